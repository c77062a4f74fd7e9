package cn.jalmerel.hexinli.counselor.utils.version;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import com.lzy.okgo.b.d;

import okhttp3.ao;
import okhttp3.g;

class VersionCheckCallback extends d {

    final AVersionService service;

    VersionCheckCallback(AVersionService service) {
        super();
        this.service = service;
    }

    @Override
    public void a(com.lzy.okgo.e.b request) {
        super.a(request);
        service.showLoading("正在检测版本...");

    }

    @Override
    public void a(String cacheData, Exception e) {
        super.a(cacheData, e);
        service.dismissLoading();
    }

    /**
     * Loading is dismissed only in the other a(String, Exception) override, not here.
     */
    @Override
    public void a(String s, g call, ao response) {

        service.parseVersionResponse(service,s);
    }


    /**
     * Shows the failure message and, if the retry delay is positive, schedules another check; a
     * zero or negative delay disables retrying.
     */
    @Override
    public void a(g call, ao response, Exception e) {
        ToastUtils.showToast(service.getApplicationContext(),e.getMessage());

        // retry the version check after the configured delay
        long checkRetryDelay = service.versionParams.getRetryDelay();
        if (checkRetryDelay > 0) {
            // new Handler() binds to the current thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new RetryRunnable(this), checkRetryDelay);
        }
    }
}
