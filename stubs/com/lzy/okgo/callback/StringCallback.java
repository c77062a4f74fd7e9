// Stand-in for OkGo 2.x's StringCallback, sent by request.BaseRequest: onBefore(request) before,
// onSuccess(text, call, response) with the answer as text, or onError(call, response, error) on
// failure, then onAfter(text or null, error or null); all on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(String s, Exception e) {
    }
}
