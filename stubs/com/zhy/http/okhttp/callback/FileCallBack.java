// Stand-in for okhttputils' FileCallBack: on the worker thread it writes the answer's body to
// destFileDir/destFileName, reporting inProgress(progress 0..1, total, id) on the main looper as it
// goes, then hands the file to onResponse(File,int) and onDownloaded(File,int) on the main looper.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        ResponseBody body = response.body();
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

    /**
     * onDownloaded is this stub's own hook and is not part of okhttputils' FileCallBack. It runs
     * on the main looper right after onResponse.
     */
    public void onDownloaded(File response, int id) {
    }

    private static final class Progress implements Runnable {
        final FileCallBack callback;
        final float progress;
        final long total;
        final int id;

        Progress(FileCallBack callback, float progress, long total, int id) {
            this.callback = callback;
            this.progress = progress;
            this.total = total;
            this.id = id;
        }

        @Override
        public void run() {
            callback.inProgress(progress, total, id);
        }
    }

    private static final class Result implements Runnable {
        final FileCallBack callback;
        final File file;
        final int id;

        Result(FileCallBack callback, File file, int id) {
            this.callback = callback;
            this.file = file;
            this.id = id;
        }

        @Override
        public void run() {
            callback.onResponse(file, id);
            callback.onDownloaded(file, id);
        }
    }
}
