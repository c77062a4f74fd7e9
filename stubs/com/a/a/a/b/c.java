// Stand-in for okhttputils' FileCallBack under its shrunk name com.a.a.a.b.c: on the worker thread it
// writes the answer's body to destFileDir/destFileName, reporting a(progress 0..1, total, id) on the
// main looper as it goes, then hands the file to a(File,int) and b(File,int) on the main looper.
package com.a.a.a.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ao;

public abstract class c extends a_2<File> {

    private final String destFileDir;
    private final String destFileName;

    public c(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public Object a(ao response, int id) throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        ao.Body body = response.h();
        long total = body.contentLength();
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                sum += n;
                if (total > 0 && (int) (sum * 100 / total) != lastPercent) {
                    lastPercent = (int) (sum * 100 / total);
                    main.post(new Progress(this, sum * 1f / total, total, id));
                }
            }
        } finally {
            out.close();
            in.close();
        }
        main.post(new Result(this, file, id));
        return file;
    }

    public void b(File response, int id) {
    }

    private static final class Progress implements Runnable {
        final c callback;
        final float progress;
        final long total;
        final int id;

        Progress(c callback, float progress, long total, int id) {
            this.callback = callback;
            this.progress = progress;
            this.total = total;
            this.id = id;
        }

        @Override
        public void run() {
            callback.a(progress, total, id);
        }
    }

    private static final class Result implements Runnable {
        final c callback;
        final File file;
        final int id;

        Result(c callback, File file, int id) {
            this.callback = callback;
            this.file = file;
            this.id = id;
        }

        @Override
        public void run() {
            callback.a(file, id);
            callback.b(file, id);
        }
    }
}
