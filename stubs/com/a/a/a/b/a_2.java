// Stand-in for okhttputils' Callback<T> under its shrunk name com.a.a.a.b.a_2. The client
// (com.a.a.a.a_2) calls, on the main looper unless noted: a(aj,int) before the request; a(ao,int) on
// the worker thread with the answer (the callback parses it and hands on its own result); a(g,
// Exception,int) when the request or the parse fails; a(int) after, either way. a(T,int) is the
// result, a(float,long,int) the progress and a(String) a message, for the callbacks that give them.
package com.a.a.a.b;

import okhttp3.aj;
import okhttp3.ao;
import okhttp3.g;

public abstract class a_2<T> {

    public void a(aj request, int id) {
    }

    public abstract Object a(ao response, int id) throws Exception;

    public void a(T response, int id) {
    }

    public void a(g call, Exception e, int id) {
    }

    public void a(int id) {
    }

    public void a(float progress, long total, int id) {
    }

    public void a(String message) {
    }
}
