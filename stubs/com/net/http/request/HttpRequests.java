// Stand-in for the HTTP wrapper com.net.http.request.HttpRequests: post().url(..).tag(..).content(params)
// .build().execute(callback) sends the parameters as a form POST through okhttputils' stand-in
// (com.a.a.a), so it takes the same callbacks and its requests are cancelled by tag the same way.
package com.net.http.request;

import com.a.a.a.a.c;
import com.a.a.a.a_2;

import java.util.Map;

public class HttpRequests {

    private final c builder = a_2.e();

    public static HttpRequests post() {
        return new HttpRequests();
    }

    public HttpRequests url(String url) {
        builder.a(url);
        return this;
    }

    public HttpRequests tag(Object tag) {
        builder.a(tag);
        return this;
    }

    public HttpRequests content(Map<String, String> content) {
        builder.b(content);
        return this;
    }

    public c build() {
        return builder;
    }
}
