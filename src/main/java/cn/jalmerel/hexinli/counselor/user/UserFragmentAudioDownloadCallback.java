/*
 * Shows a progress dialog while a file downloads, then opens the downloaded file in an app that
 * handles audio. onBefore stores the dialog on the fragment. inProgress rewrites the dialog's text
 * as the percentage changes. onAfter hides the loading view, and onDownloaded builds a file URI
 * and starts a viewing activity.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.net.Uri;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.Logger;

import java.io.File;

import okhttp3.Request;

class UserFragmentAudioDownloadCallback extends com.zhy.http.okhttp.callback.FileCallBack {
    final UserFragment fragment;
    /**
     * Holds the latest progress text. Its initial value is what the dialog shows first in
     * onBefore.
     */
    private String loadingText = "正在载入文件 0%";

    UserFragmentAudioDownloadCallback(UserFragment fragment, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.fragment = fragment;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // The fragment keeps the dialog so that inProgress can update it. The cast requires the
        // host activity to be a BaseActivity.
        fragment.downloadDialog = ((BaseActivity) fragment.getActivity())
                .showLoadingDialog(loadingText);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        ((BaseActivity) fragment.getActivity()).hideLoading();
    }

    public void onFailure(String errorMessage) {

    }

    @Override
    public void onResponse(File response, int id) {

    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        // Progress arrives as a fraction, so 0.427 times 100 truncates to 42.
        int percent = (int) (progress * 100);
        Logger.log("下载进度-------------->" + percent);

        // One-digit percents get a space before the number, matching the initial text: 5 gives "
        // 5%" and 42 gives "42%".
        if (String.valueOf(percent).length() < 2) {
            loadingText = "正在载入文件 " + percent + "%";
        } else {
            loadingText = "正在载入文件" + percent + "%";
        }
        if (fragment.downloadDialog != null) {
            fragment.downloadDialog.setLoadingText(loadingText);
        }
    }

    @Override
    public void onDownloaded(File response, int id) {
        super.onDownloaded(response, id);
        fragment.audioUrl = "file:///" + response.getAbsolutePath();
        Logger.log("onResponse :" + fragment.audioUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(fragment.audioUrl), "audio/*");
        fragment.startActivity(intent);
    }
}
