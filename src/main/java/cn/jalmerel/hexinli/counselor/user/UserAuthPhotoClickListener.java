/*
 * Opens a CenterDialog of photo options when a certification image box is clicked. The listener
 * keeps the box view and an optional path so that UserAuthPhotoOptionListener can act on the
 * chosen option.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.views.CenterDialog;

class UserAuthPhotoClickListener implements View.OnClickListener {

    final View view;
    final String path;
    final UserAuthActivity activity;

    UserAuthPhotoClickListener(UserAuthActivity activity, View view, String path) {
        this.activity = activity;
        this.view = view;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        CenterDialog dialog=new CenterDialog();
        dialog.setmOnSelectItemListener(new UserAuthPhotoOptionListener(this));
        dialog.show(activity.getFragmentManager());
    }
}
