/*
 * Handler that redraws the activity's avatar when it receives message 232. It loads the file at
 * activity.photoPath with Glide, shows the default avatar while loading, applies
 * AvatarTransformation and puts the result into avatarImage. Other message codes are ignored.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;
import android.os.Message;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.AvatarTransformation;

import com.bumptech.glide.Glide;

import java.io.File;

class UserInfoAvatarHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoAvatarHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 232: {
                File file = new File(activity.photoPath);
                Glide.with(activity)
                        .load(file).placeholder(R.drawable.my_default_avatar_icon)
                        .transform(new AvatarTransformation(GyApplication.instance))
                        .into(activity.avatarImage);
                break;
            }
        }
    }
}
