// Stand-in for OkGo 2.x's StringCallback under its shrunk name com.lzy.okgo.b.d, sent by
// com.lzy.okgo.e.b: a(request) before, a(text, call, response) with the answer as text, or
// a(call, response, error) on failure, then a(text or null, error or null) after; all on the main looper.
package com.lzy.okgo.b;

import okhttp3.ao;
import okhttp3.g;

public abstract class d {

    public void a(com.lzy.okgo.e.b request) {
    }

    public abstract void a(String s, g call, ao response);

    public void a(g call, ao response, Exception e) {
    }

    public void a(String s, Exception e) {
    }
}
