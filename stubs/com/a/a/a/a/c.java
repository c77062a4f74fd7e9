// Stand-in for okhttputils' PostFormBuilder under its shrunk name com.a.a.a.a.c, which here is also
// the request call it builds (that class's name is never written): a(url), a(tag), b(params) or
// a(params), a(name, fileName, File) adds a file, a() builds, b(callback) sends. The same builder
// serves okhttputils under its real name (url, tag, params, build, execute). The parameters go as
// form fields, or, once a file is added, as a multipart form whose upload reports progress to the
// callback's a(progress 0..1, total, id) on the main looper. The client com.a.a.a.a_2 sends it.
package com.a.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class c {

    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final List<Object[]> files = new ArrayList<Object[]>();

    public c a(String url) {
        this.url = url;
        return this;
    }

    public c a(Object tag) {
        this.tag = tag;
        return this;
    }

    public c a(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public c b(Map<String, String> params) {
        return a(params);
    }

    public c a(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
        return this;
    }

    public c a() {
        return this;
    }

    public void b(com.a.a.a.b.a_2<?> callback) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Object[] file : files) {
                String type = URLConnection.guessContentTypeFromName((String) file[1]);
                multipart.addFormDataPart((String) file[0], (String) file[1], RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), (File) file[2]));
            }
            body = new ProgressBody(multipart.build(), callback);
        }
        com.a.a.a.a_2.a().execute(new Request.Builder().url(url).post(body).build(), tag, callback);
    }

    // okhttputils' real names for the same builder and call

    public c url(String url) {
        return a(url);
    }

    public c tag(Object tag) {
        return a(tag);
    }

    public c params(Map<String, String> params) {
        return a(params);
    }

    public c build() {
        return this;
    }

    public void execute(com.a.a.a.b.a_2<?> callback) {
        b(callback);
    }

    /** A request body that reports how much of it has been written. */
    private static final class ProgressBody extends RequestBody {
        final RequestBody body;
        final com.a.a.a.b.a_2<?> callback;

        ProgressBody(RequestBody body, com.a.a.a.b.a_2<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final Handler main = new Handler(Looper.getMainLooper());
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0 && (int) (written * 100 / total) != lastPercent) {
                        lastPercent = (int) (written * 100 / total);
                        final float progress = written * 1f / total;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.a(progress, total, 0);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
