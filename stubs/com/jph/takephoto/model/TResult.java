// Stand-in for TakePhoto's com.jph.takephoto.model.TResult, with its shrunk b() (getImage):
// the photo handed to TakePhotoActivity.takeSuccess.
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage b() {
        return image;
    }
}
