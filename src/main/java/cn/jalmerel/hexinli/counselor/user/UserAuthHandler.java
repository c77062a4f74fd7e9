/*
 * Handler that reloads one of the three certification images on UserAuthActivity, chosen by the
 * message's what code and always passing null as the third argument to loadImage.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;
import android.os.Message;

/**
 * 修改图片，执行更新操作
 */
class UserAuthHandler extends Handler {

    final UserAuthActivity activity;

    UserAuthHandler(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The codes match the photoTarget values set in UserAuthPhotoOptionListener: 0 for the
        // zhengshu views, 1 for the ID card front and 2 for the ID card back. Any other code is
        // ignored.
        switch (msg.what) {
            case 0:
                activity.loadImage(activity.zhengshuText, activity.zhengshuBox, null);
                break;
            case 1:
                activity.loadImage(activity.idCardFrontImage, activity.idCardFrontBox, null);
                break;
            case 2:
                activity.loadImage(activity.idCardBackImage, activity.idCardBackBox, null);
                break;
        }

    }
}
