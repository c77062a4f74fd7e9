// Stand-in for okhttputils' OkHttpUtils under its shrunk name com.a.a.a.a_2: a() is the instance,
// e() and f() start a POST (form fields, or multipart once files are added; see com.a.a.a.a.c), and
// a(Object tag) cancels every running request with that tag, so its callback hears nothing more.
// The transport is OkHttp 3.14.9. Callback order: before, then on the worker the callback's parse of
// the answer, then error (transport, HTTP status or parse failure), then after; all but the parse on
// the main looper.
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.aj;
import okhttp3.ao;
import okhttp3.g;

public class a_2 {

    private static final int BEFORE = 0;
    private static final int ERROR = 1;
    private static final int AFTER = 2;

    private static a_2 instance;

    private final OkHttpClient client = new OkHttpClient();
    private final List<Running> running = new ArrayList<Running>();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static com.a.a.a.a.c e() {
        return new com.a.a.a.a.c();
    }

    public static com.a.a.a.a.c f() {
        return new com.a.a.a.a.c();
    }

    public void a(Object tag) {
        synchronized (running) {
            for (Running r : running) {
                if (tag.equals(r.tag)) {
                    r.canceled = true;
                    r.call.cancel();
                }
            }
        }
    }

    /** Sends the request built by com.a.a.a.a.c and drives the callback. */
    public void execute(Request request, Object tag, final com.a.a.a.b.a_2<?> callback) {
        final int id = 0;
        final Running r = new Running(tag, client.newCall(request), new aj(request));
        synchronized (running) {
            running.add(r);
        }
        deliver(new Delivery(r, callback, BEFORE, null, id));
        r.call.enqueue(new Callback() {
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
                        callback.a(new ao(response), id);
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

    private void finish(Running r, com.a.a.a.b.a_2<?> callback, Exception error, int id) {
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
        final aj request;
        volatile boolean canceled;

        Running(Object tag, Call call, aj request) {
            this.tag = tag;
            this.call = call;
            this.request = request;
        }
    }

    private static final class Delivery implements Runnable {
        final Running r;
        final com.a.a.a.b.a_2<?> callback;
        final int kind;
        final Exception error;
        final int id;

        Delivery(Running r, com.a.a.a.b.a_2<?> callback, int kind, Exception error, int id) {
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
                callback.a(r.request, id);
            } else if (kind == ERROR) {
                callback.a(new g(r.call), error, id);
            } else {
                callback.a(id);
            }
        }
    }
}
