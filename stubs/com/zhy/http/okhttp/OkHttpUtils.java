// Stand-in for okhttputils' OkHttpUtils: getInstance() is the instance, post() starts a POST (form
// fields, or multipart once files are added; see builder.PostFormBuilder), and cancelTag(tag)
// cancels every running request with that tag, so its callback hears nothing more.
// The transport is OkHttp 3.14.9. Callback order: before, then on the worker the callback's parse of
// the answer, then error (transport, HTTP status or parse failure), then after; all but the parse on
// the main looper.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final int BEFORE = 0;
    private static final int ERROR = 1;
    private static final int AFTER = 2;

    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final List<Running> running = new ArrayList<Running>();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public void cancelTag(Object tag) {
        synchronized (running) {
            for (Running r : running) {
                if (tag.equals(r.tag)) {
                    r.canceled = true;
                    r.call.cancel();
                }
            }
        }
    }

    /** Sends the request built by PostFormBuilder and drives the callback. */
    public void execute(Request request, Object tag, final Callback<?> callback) {
        // The id handed to every callback is always 0 here, while okhttputils passes the id set on
        // the request builder.
        final int id = 0;
        final Running r = new Running(tag, client.newCall(request), request);
        synchronized (running) {
            running.add(r);
        }
        deliver(new Delivery(r, callback, BEFORE, null, id));
        r.call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(r, callback, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    if (!r.canceled) {
                        // The parsed value is dropped and onResponse is never called, while
                        // okhttputils hands that value to the callback's onResponse on the main
                        // thread before onAfter.
                        callback.parseNetworkResponse(response, id);
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                finish(r, callback, error, id);
            }
        });
    }

    private void finish(Running r, Callback<?> callback, Exception error, int id) {
        synchronized (running) {
            running.remove(r);
        }
        if (error != null) {
            deliver(new Delivery(r, callback, ERROR, error, id));
        }
        deliver(new Delivery(r, callback, AFTER, null, id));
    }

    private static void deliver(Runnable delivery) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            delivery.run();
        } else {
            new Handler(Looper.getMainLooper()).post(delivery);
        }
    }

    private static final class Running {
        final Object tag;
        final Call call;
        final Request request;
        volatile boolean canceled;

        Running(Object tag, Call call, Request request) {
            this.tag = tag;
            this.call = call;
            this.request = request;
        }
    }

    private static final class Delivery implements Runnable {
        final Running r;
        final Callback<?> callback;
        final int kind;
        final Exception error;
        final int id;

        Delivery(Running r, Callback<?> callback, int kind, Exception error, int id) {
            this.r = r;
            this.callback = callback;
            this.kind = kind;
            this.error = error;
            this.id = id;
        }

        @Override
        public void run() {
            if (r.canceled) {
                return;
            }
            if (kind == BEFORE) {
                callback.onBefore(r.request, id);
            } else if (kind == ERROR) {
                callback.onError(r.call, error, id);
            } else {
                callback.onAfter(id);
            }
        }
    }
}
