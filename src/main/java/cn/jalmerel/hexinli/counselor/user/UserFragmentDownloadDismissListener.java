/*
 * When the download loading dialog is dismissed, cancels every OkHttpUtils request tagged
 * "DownloadFileTag", so closing the dialog also stops the download. This tag must match the one
 * set on the download request for the cancel to reach it.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.androidloadingdialog.LoadingDialog;

import com.zhy.http.okhttp.OkHttpUtils;

class UserFragmentDownloadDismissListener implements LoadingDialog.OnDimissListener {
    final UserFragment fragment;

    UserFragmentDownloadDismissListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDimiss() {
        Logger.log("dialog dimiss. do cancel download request");
        OkHttpUtils.getInstance().cancelTag("DownloadFileTag");
    }
}
