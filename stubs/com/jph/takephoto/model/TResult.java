// Stand-in for TakePhoto's com.jph.takephoto.model.TResult: getImage() gives the photo handed to TakePhotoActivity.takeSuccess.
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
