// Stand-in for OkGo 2.x's request (BaseRequest): new BaseRequest(url).params(map).execute(callback)
// POSTs the parameters as a form through OkHttp 3.14.9 off the main thread and answers to a
// callback.StringCallback on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequest {

    /**
     * Every request goes through this one default OkHttpClient, while OkGo sends through the
     * client configured on OkGo.getInstance(), so timeouts, cookies and interceptors set there do
     * not apply here.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest params(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
            }
        });
        final Call call = CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(null, null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    deliver(response.body().string(), response, null);
                } catch (Exception e) {
                    deliver(null, response, e);
                } finally {
                    response.close();
                }
            }

            private void deliver(final String text, final Response answer, final Exception error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.onSuccess(text, call, answer);
                        } else {
                            callback.onError(call, answer, error);
                        }
                        callback.onAfter(text, error);
                    }
                });
            }
        });
    }
}
