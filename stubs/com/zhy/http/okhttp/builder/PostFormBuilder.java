// Stand-in for okhttputils' PostFormBuilder, which here is also the request call it builds (that
// class's name is never written): url, tag, params, addFile(name, fileName, File), build, then
// execute(callback) sends. The parameters go as form fields, or, once a file is added, as a
// multipart form whose upload reports progress to the callback's inProgress(progress 0..1, total,
// id) on the main looper. The client OkHttpUtils sends it.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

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

public class PostFormBuilder {

    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final List<Object[]> files = new ArrayList<Object[]>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public PostFormBuilder addFile(String name, String fileName, File file) {
        files.add(new Object[]{name, fileName, file});
        return this;
    }

    /**
     * build() hands back this same builder in this stub, so execute() lives here. In okhttputils,
     * build() returns a separate RequestCall that carries execute().
     */
    public PostFormBuilder build() {
        return this;
    }

    public void execute(Callback<?> callback) {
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
        OkHttpUtils.getInstance().execute(new Request.Builder().url(url).post(body).build(), tag, callback);
    }

    /** A request body that reports how much of it has been written. */
    private static final class ProgressBody extends RequestBody {
        final RequestBody body;
        final Callback<?> callback;

        ProgressBody(RequestBody body, Callback<?> callback) {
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
                                // The id is always 0 here because this stub has no id(int) setter.
                                // In okhttputils, the id set on the builder reaches inProgress.
                                callback.inProgress(progress, total, 0);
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
