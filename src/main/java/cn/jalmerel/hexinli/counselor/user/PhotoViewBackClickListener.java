/*
 * Back button handler for the photo screen; a click only finishes PhotoViewActivity.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class PhotoViewBackClickListener implements View.OnClickListener {

    final PhotoViewActivity activity;

    PhotoViewBackClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
