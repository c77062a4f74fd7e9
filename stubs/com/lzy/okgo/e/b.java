// Stand-in for OkGo 2.x's request (BaseRequest) under its shrunk name com.lzy.okgo.e.b:
// new b(url).params(map).execute(callback) POSTs the parameters as a form through OkHttp 3.14.9 off
// the main thread and answers to a com.lzy.okgo.b.d callback on the main looper.
package com.lzy.okgo.e;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.b.d;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ao;
import okhttp3.g;

public class b {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public b(String url) {
        this.url = url;
    }

    public b params(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return this;
    }

    public void execute(final d callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.a(b.this);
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
                ao answer = new ao(response);
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    deliver(answer.h().f(), answer, null);
                } catch (Exception e) {
                    deliver(null, answer, e);
                } finally {
                    response.close();
                }
            }

            private void deliver(final String text, final ao answer, final Exception error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            callback.a(text, new g(call), answer);
                        } else {
                            callback.a(new g(call), answer, error);
                        }
                        callback.a(text, error);
                    }
                });
            }
        });
    }
}
