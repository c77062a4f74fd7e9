// Stand-in for Glide 3's DrawableRequestBuilder / DrawableTypeRequest, with the member names the app calls.
// The image (http(s) URL, file path or File) is read and decoded
// on a background thread, the transformations are applied there, and the result is set on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class DrawableRequestBuilder {
    private static final String TAG = "Glide";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "glide-load");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** The last load started into each ImageView (main thread only), so a recycled row shows its own image. */
    private static final Map<ImageView, Object> VIEW_LOADS = new WeakHashMap<ImageView, Object>();

    private final Context context;
    private final Object model;
    private Drawable placeholder;
    private int placeholderId;
    private final List<BitmapTransformation> transformations = new ArrayList<BitmapTransformation>();

    DrawableRequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public DrawableRequestBuilder placeholder(Drawable drawable) {
        placeholder = drawable;
        placeholderId = 0;
        return this;
    }

    public DrawableRequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholder = null;
        return this;
    }

    public DrawableRequestBuilder transform(BitmapTransformation... transformations) {
        this.transformations.clear();
        this.transformations.addAll(Arrays.asList(transformations));
        return this;
    }

    public DrawableRequestBuilder bitmapTransform(BitmapTransformation... transformations) {
        return transform(transformations);
    }

    /** Results are always set without a cross-fade here. */
    public DrawableRequestBuilder dontAnimate() {
        return this;
    }

    /** Shows the placeholder, then the loaded image, in the view (call on the main thread). */
    public void into(final ImageView view) {
        final Object load = new Object();
        VIEW_LOADS.put(view, load);
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (isEmptyModel()) {
            return;
        }
        // Unlike Glide, an earlier load into the same view is not cancelled: it keeps running and
        // only its result is dropped. No transformation is picked from the view's scale type
        // either, where Glide applies centerCrop or fitCenter when none is set. So without
        // transform() the bitmap is shown as decoded, only sampled down by powers of two.
        start(viewSize(view, true), viewSize(view, false), new Delivery() {
            @Override
            public void deliver(Bitmap bitmap) {
                if (VIEW_LOADS.get(view) == load) {
                    VIEW_LOADS.remove(view);
                    view.setImageDrawable(new GlideBitmapDrawable(view.getResources(), bitmap));
                }
            }
        });
    }

    /** Hands the loaded image, at its own size, to the target on the main thread. */
    public <Y extends Target<GlideDrawable>> Y into(final Y target) {
        if (!isEmptyModel()) {
            start(0, 0, new Delivery() {
                @Override
                public void deliver(Bitmap bitmap) {
                    target.onResourceReady(new GlideBitmapDrawable(context.getResources(), bitmap), null);
                }
            });
        }
        return target;
    }

    /**
     * get() on the returned future gives the downloaded file (kept in the cache directory, one file per URL),
     * or the file itself for a local model.
     */
    public Future<File> downloadOnly(int width, int height) {
        return EXECUTOR.submit(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return downloadFile();
            }
        });
    }

    private interface Delivery {
        void deliver(Bitmap bitmap);
    }

    private boolean isEmptyModel() {
        return model == null || (model instanceof String && ((String) model).length() == 0);
    }

    private static int viewSize(ImageView view, boolean width) {
        int size = width ? view.getWidth() : view.getHeight();
        if (size <= 0 && view.getLayoutParams() != null) {
            size = width ? view.getLayoutParams().width : view.getLayoutParams().height;
        }
        return size > 0 ? size : 0;
    }

    private void start(final int width, final int height, final Delivery delivery) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Nothing is cached, so every load reads and decodes the source again, even a
                    // URL that downloadOnly has already stored. Glide keeps a memory cache and a
                    // disk cache.
                    final Bitmap bitmap = decode(width, height);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            delivery.deliver(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // A failure is only logged. The view keeps its placeholder and a Target is
                    // never told, and neither is one whose model is empty. Glide instead calls the
                    // target's onLoadFailed and can show an error drawable.
                    Log.w(TAG, "load failed: " + model, e);
                }
            }
        });
    }

    /** Reads, decodes (sampled down towards width x height when known) and transforms the image. */
    private Bitmap decode(int width, int height) throws IOException {
        byte[] data = readAll(open());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + model);
        }
        int outWidth = width > 0 ? width : bitmap.getWidth();
        int outHeight = height > 0 ? height : bitmap.getHeight();
        for (BitmapTransformation transformation : transformations) {
            bitmap = transformation.transform(bitmap, outWidth, outHeight);
        }
        return bitmap;
    }

    private File downloadFile() throws IOException {
        File local = localFile();
        if (local != null) {
            return local;
        }
        File dir = new File(context.getCacheDir(), "glide");
        dir.mkdirs();
        File file = new File(dir, sha1((String) model));
        File part = new File(dir, file.getName() + ".part");
        InputStream in = open();
        OutputStream out = new FileOutputStream(part);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot store " + file);
        }
        return file;
    }

    private static String sha1(String text) throws IOException {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                name.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private File localFile() {
        if (model instanceof File) {
            return (File) model;
        }
        String path = (String) model;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        return new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }

    private InputStream open() throws IOException {
        File local = localFile();
        if (local != null) {
            return new FileInputStream(local);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL((String) model).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + model);
        }
        return connection.getInputStream();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
