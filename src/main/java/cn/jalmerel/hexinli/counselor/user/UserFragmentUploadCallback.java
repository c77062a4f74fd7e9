/*
 * Drives the loading dialog for a file upload and reacts to the result. onBefore creates the
 * dialog and stores it on the fragment, inProgress rewrites its percentage text, and onAfter hides
 * it. On success it shows a toast, refreshes user info through the activity and clears the
 * fragment's audioUrl. A SocketException or a reported failure shows a toast instead.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import java.net.SocketException;

import okhttp3.Call;
import okhttp3.Request;

class UserFragmentUploadCallback extends StringCallback {
    final UserFragment fragment;
    /**
     * This is only the initial dialog text; inProgress builds its own string and never writes back
     * to this field.
     */
    private String uploadText = "正在上传文件 0%";

    UserFragmentUploadCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);

        fragment.uploadDialog = ((BaseActivity) fragment.getActivity())
                .showLoadingDialog(uploadText);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // instanceof also matches subclasses of SocketException. Any other exception shows nothing
        // here.
        if (e instanceof SocketException) {
            ToastUtils.show(fragment.getActivity(), "文件上传超时！");
        }
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        int percent = (int) (progress * 100);
        Logger.log("上传进度------------------> " + percent);

        String text;
        // Same padding as the download text: 7 gets a space before "7%", while 63 does not.
        if (String.valueOf(percent).length() < 2) {
            text = "正在上传文件 " + percent + "%";
        } else {
            text = "正在上传文件" + percent + "%";
        }
        // This relies on onBefore having stored uploadDialog before any progress arrives.
        fragment.uploadDialog.setLoadingText(text);
    }

    @Override
    public void onResponse(String response, int id) {
        ToastUtils.show(fragment.getActivity(), "上传成功");
        ((BaseActivity) fragment.getActivity()).updateUserInfo();
        // Cleared after a successful upload. This is the same field that the download callback
        // fills with a file URI.
        fragment.audioUrl = null;
    }

    @Override
    public void onAfter(int id) {
        // 完成的时候调用
        super.onAfter(id);
        ((BaseActivity) fragment.getActivity()).hideLoading();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(fragment.getActivity(), msg);
    }
}
