/*
 * Acts on the option picked in the photo dialog for one of three certification boxes, each
 * identified by the clicked view's id. Index 0 opens PhotoViewActivity with the box's image path.
 * Index 1 sets photoTarget to 0, 1 or 2, the same codes UserAuthHandler uses, and opens the photo
 * picker. Any other index does nothing.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.CenterDialog;

class UserAuthPhotoOptionListener implements CenterDialog.OnSelectItemListener {

    final UserAuthPhotoClickListener clickHolder;

    UserAuthPhotoOptionListener(UserAuthPhotoClickListener clickHolder) {
        this.clickHolder = clickHolder;
    }

    @Override
    public void onSelect(int selectIndex) {
        if (selectIndex == 0) {
            //查看图片
            Intent intent = new Intent(clickHolder.activity.getApplicationContext(), PhotoViewActivity.class);
            // Stays null if the view id matches none of the three boxes, in which case the viewer
            // is started with a null path extra.
            String path = null;
            switch (clickHolder.view.getId()) {
                case R.id.fl_zhengshu_box:
                    // A path passed to the click listener wins; otherwise the activity's stored
                    // path for that box is used. For example, an empty clickHolder.path on
                    // fl_idcard_forground_box falls back to idCardPhoto1Path.
                    if (!StringUtils.isEmptyString(clickHolder.path)) {
                        path = clickHolder.path;
                    } else {
                        path = clickHolder.activity.qualificationCertificatePath;
                    }
                    break;
                case R.id.fl_idcard_forground_box:
                    if (!StringUtils.isEmptyString(clickHolder.path)) {
                        path = clickHolder.path;
                    } else {
                        path = clickHolder.activity.idCardPhoto1Path;
                    }
                    break;
                case R.id.fl_idcard_backgorund_box:
                    if (!StringUtils.isEmptyString(clickHolder.path)) {
                        path = clickHolder.path;
                    } else {
                        path = clickHolder.activity.idCardPhoto2Path;
                    }
                    break;
            }
            Logger.error("path= " + path);
            intent.putExtra("path", path);
            clickHolder.activity.startActivity(intent);
        } else if (selectIndex == 1) {
            //从新选择图片
            Logger.error("------->\u4ece\u65b0\u9009\u62e9\u56fe\u7247------->selectIndex=  " + clickHolder.activity.photoTarget);
            // The log line above prints photoTarget before it is reassigned, so it shows the
            // previous box. An unmatched id leaves photoTarget unchanged, and the picker then
            // opens for whichever box was last set.
            switch (clickHolder.view.getId()) {
                case R.id.fl_zhengshu_box:
                    //从新选择资质认证证书
                    clickHolder.activity.photoTarget = 0;
                    break;
                case R.id.fl_idcard_forground_box:
                    //身份证正面
                    clickHolder.activity.photoTarget = 1;
                    break;
                case R.id.fl_idcard_backgorund_box:
                    //身份证反面
                    clickHolder.activity.photoTarget = 2;
                    break;
            }
            clickHolder.activity.showPhotoPicker(clickHolder.activity.photoTarget);
        }
    }
}
