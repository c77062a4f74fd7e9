/*
 * Drives the UI for one version request. It shows a loading message before the request and hides
 * it afterwards. The response body goes to the service's parser. On error it shows the error
 * message and can schedule a retry.
 */
package cn.jalmerel.hexinli.counselor.utils.version;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

class VersionCheckCallback extends StringCallback {

    final AVersionService service;

    VersionCheckCallback(AVersionService service) {
        super();
        this.service = service;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        service.showLoading("正在检测版本...");

    }

    @Override
    public void onAfter(String cacheData, Exception e) {
        super.onAfter(cacheData, e);
        service.dismissLoading();
    }

    /**
     * Loading is dismissed only in the onAfter(String, Exception) override, not here.
     */
    @Override
    public void onSuccess(String s, Call call, Response response) {

        // The service is both the receiver and the argument of the parse call.
        service.parseVersionResponse(service,s);
    }


    @Override
    public void onError(Call call, Response response, Exception e) {
        ToastUtils.showToast(service.getApplicationContext(),e.getMessage());

        // retry the version check after the configured delay
        long checkRetryDelay = service.versionParams.getRetryDelay();
        if (checkRetryDelay > 0) {
            // A delay of zero or less means no retry. Each retry calls requestVersionCheck again,
            // so the check repeats at this interval for as long as it keeps failing.
            new Handler().postDelayed(new RetryRunnable(this), checkRetryDelay);
        }
    }
}
