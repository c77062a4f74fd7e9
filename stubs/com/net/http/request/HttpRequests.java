// Stand-in for the HTTP wrapper com.net.http.request.HttpRequests: post().url(..).tag(..).content(params)
// .build().execute(callback) sends the parameters as a form POST through okhttputils' stand-in
// (com.zhy.http.okhttp), so it takes the same callbacks and its requests are cancelled by tag the same way.
package com.net.http.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class HttpRequests {

    private final PostFormBuilder builder = OkHttpUtils.post();

    public static HttpRequests post() {
        return new HttpRequests();
    }

    public HttpRequests url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequests tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public HttpRequests content(Map<String, String> content) {
        builder.params(content);
        return this;
    }

    public PostFormBuilder build() {
        return builder;
    }
}
