/*
 * Cancels every OkHttpUtils request tagged "UploadFileTag" when the upload loading dialog is
 * dismissed, so closing the dialog also stops the upload. The tag string must match the one on the
 * request.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.androidloadingdialog.LoadingDialog;

import com.zhy.http.okhttp.OkHttpUtils;

class UserFragmentUploadDismissListener implements LoadingDialog.OnDimissListener {
    final UserFragment fragment;

    UserFragmentUploadDismissListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDimiss() {
        Logger.log("dialog dimiss. do cancel upload request");
        OkHttpUtils.getInstance().cancelTag("UploadFileTag");
    }
}
