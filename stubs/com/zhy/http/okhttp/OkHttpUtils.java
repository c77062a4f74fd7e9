// Stand-in for okhttputils' OkHttpUtils under its real name com.zhy.http.okhttp.OkHttpUtils, the same
// class as the shrunk com.a.a.a.a_2 (which does the work): post() starts a form POST
// (url, tag, params, build, execute), getInstance().cancelTag(tag) cancels the requests with that tag.
package com.zhy.http.okhttp;

import com.a.a.a.a.c;
import com.a.a.a.a_2;

public class OkHttpUtils {

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static c post() {
        return a_2.f();
    }

    public void cancelTag(Object tag) {
        a_2.a().a(tag);
    }
}
