package cn.jalmerel.hexinli.counselor.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.AppInfoUtils;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;
import cn.jalmerel.hexinli.counselor.utils.version.DownloadService;
import cn.jalmerel.hexinli.counselor.utils.version.VersionParams;
import cn.jalmerel.hexinli.counselor.views.androidloadingdialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: keeps them on the ActivityStack, and gives them toasts, the loading
 * dialog, the user info refresh and the version check.
 */
public class BaseActivity extends FragmentActivity {

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen joins the stack here and leaves it in onDestroy, so subclasses that
        // override these must call super.
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    public void showToast(String msg) {
        ToastUtils.show(getApplicationContext(), msg);
    }

    /**
     * Shows the loading dialog with the given text; without a network it only says so.
     */
    public void showLoading(String text) {
        // With no network no dialog is made, and loadingDialog still refers to the previous one.
        if (!com.shizhefei.utils.NetworkUtils.hasNetwork(getApplicationContext())) {
            showToast(getResources().getString(R.string.no_network));
            return;
        }
        showLoadingDialog(text);
    }

    public void showDefaultLoading() {
        showLoading("请稍候...");
    }

    public void showSavingDialog() {
        showLoading("正在保存...");
    }

    /**
     * Shows the loading dialog with the given text and returns it, so its text can change later.
     */
    public LoadingDialog showLoadingDialog(String text) {
        // A new dialog is made on each call and only the latest is held, so hideLoading closes
        // that one alone.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText(text);
        loadingDialog.show();
        return loadingDialog;
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void updateUserInfo() {
        updateUserInfo(null);
    }

    /**
     * Fetches the logged-in user's info again, stores it under "user_info" as the login does,
     * and posts event 1 so screens rebind it; the callback, if any, hears when the request ends.
     */
    public void updateUserInfo(ActivityCallback callback) {
        // The only field sent is the token that a logged-in request adds.
        ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=getUserAllinfo", new String[0][]);
        // Tagged with this screen, so the request can be cancelled by that tag.
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(this).build().execute(new UserInfoUpdateCallback(callback));
    }

    /**
     * Asks the server whether a newer version than this one exists; DownloadService shows it and
     * downloads it. A check the user asked for is not repeated on failure.
     */
    public void checkVersion() {
        ApiRequest request = new ApiRequest(true, "PubInfo.aspx?action=getVersion",
                new String[][]{{"VersionName", AppInfoUtils.getVersionName(this)}});
        Intent intent = new Intent(getApplicationContext(), DownloadService.class);
        intent.putExtra(VersionParams.KEY, new VersionParams(request.url, request.body, 0));
        startService(intent);
    }

    public interface ActivityCallback {
        void onComplete();
    }

    /**
     * An inner class, so it can use this screen's application context.
     */
    class UserInfoUpdateCallback extends GsonCallback<UserAllInfoRoot> {

        final ActivityCallback callback;

        UserInfoUpdateCallback(ActivityCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(UserAllInfoRoot response, int id) {
            // First store, then reload, then post: subscribers that read getUserInfo on event 1
            // see the new user.
            PreferenceUtils.setPrefObject(getApplicationContext(), "user_info", response.getOtherContent());
            GyApplication.instance.loadUserInfo();
            // Event 1 means the saved user info changed; UserFragment rebinds on it.
            EventBus.getDefault().post(1);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
