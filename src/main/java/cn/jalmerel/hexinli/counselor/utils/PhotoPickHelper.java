package cn.jalmerel.hexinli.counselor.utils;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts the photo choice picked in the bottom menu: 0 takes a new photo with the camera (into a
 * fresh file under temp/ of external storage), 1 picks one from the gallery.
 */
public class PhotoPickHelper {

    /**
     * Any which other than 0 or 1 starts nothing.
     */
    public void setOption(int which, TakePhoto takePhoto) {
        if (which == 0) {
            // The millisecond timestamp gives each capture a new file name.
            File file = new File(Environment.getExternalStorageDirectory(), "temp/" + System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else if (which == 1) {
            takePhoto.onPickFromGallery();
        }
    }
}
