// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto: what a TakePhotoActivity's
// getTakePhoto() offers. onPickFromCapture opens the system camera, writing the photo to the
// given file: Uri (or content: Uri; null: a new file in the app's cache); onPickFromGallery
// opens the system gallery. The chosen photo goes to the activity's takeSuccess(TResult).
package com.jph.takephoto.app;

import android.net.Uri;

public interface TakePhoto {

    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();
}
