/*
 * Downloads one image through Glide at original size (Integer.MIN_VALUE for both dimensions) and
 * records the resulting file in the activity's fileCache, keyed by the image URL.
 */
package cn.jalmerel.hexinli.counselor.user;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.concurrent.ExecutionException;

class UserAuthImagePreloadTask implements Runnable {

    final UserAuthActivity activity;
    final String imageUrl;

    UserAuthImagePreloadTask(UserAuthActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        try {
            // get() blocks until the download ends, so run belongs on a worker thread. If the
            // thread is interrupted or the download fails, the URL gets no fileCache entry and the
            // stack trace is only printed.
            File imageFile = Glide.with(activity.getApplicationContext())
                    .load(imageUrl)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            activity.fileCache.put(imageUrl, imageFile);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }
}
