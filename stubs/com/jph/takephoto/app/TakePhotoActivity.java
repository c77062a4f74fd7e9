// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoActivity: an Activity whose
// getTakePhoto() takes a photo with the system camera or picks one from the system gallery and
// hands it, with a compressed copy, to takeSuccess(TResult), which subclasses override.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {

    private TakePhotoImpl takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The camera app may have pushed this activity out while it ran.
            getTakePhoto();
            takePhoto.captureUri = savedInstanceState.getParcelable(TakePhotoImpl.CAPTURE_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takePhoto != null) {
            outState.putParcelable(TakePhotoImpl.CAPTURE_URI, takePhoto.captureUri);
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only success reaches the activity here; TakePhotoActivity also has takeFail and takeCancel
     * to override.
     */
    public void takeSuccess(TResult result) {
    }
}
