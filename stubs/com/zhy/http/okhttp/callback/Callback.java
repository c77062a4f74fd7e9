// Stand-in for okhttputils' Callback<T>. The client (OkHttpUtils) calls, on the main looper unless
// noted: onBefore before the request; parseNetworkResponse on the worker thread with the answer (the
// callback parses it and hands on its own result); onError when the request or the parse fails;
// onAfter after, either way. onResponse is the result and inProgress the progress, for the
// callbacks that give them.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    /**
     * Returns Object here; the library's Callback declares it to return T.
     */
    public abstract Object parseNetworkResponse(Response response, int id) throws Exception;

    public void onResponse(T response, int id) {
    }

    public void onError(Call call, Exception e, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }
}
