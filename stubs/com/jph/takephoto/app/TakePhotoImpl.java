// Part of the TakePhoto stand-in (com.jph.takephoto): starts the system camera (writing to the
// caller's Uri; a file: Uri goes out through the app's FileProvider) or gallery for a
// TakePhotoActivity, and on RESULT_OK keeps the photo's path, writes a compressed JPEG copy
// (long side at most 1280 px) to the app's cache and calls takeSuccess with both paths.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A cancelled pick or capture ends silently here, while TakePhoto calls the activity's
 * takeCancel().
 */
class TakePhotoImpl implements TakePhoto {

    static final String CAPTURE_URI = "takephoto.captureUri";
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int MAX_SIDE = 1280;

    private final TakePhotoActivity activity;
    Uri captureUri;

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        if (outPutUri == null) {
            outPutUri = Uri.fromFile(new File(photoDir(), "capture_" + System.currentTimeMillis() + ".jpg"));
        }
        captureUri = outPutUri;
        Uri target = outPutUri;
        if ("file".equals(outPutUri.getScheme())) {
            // Another app may not be handed a file: Uri, so the camera gets the file through the
            // app's FileProvider (authority <package>.fileprovider, declared in the manifest).
            File file = new File(outPutUri.getPath());
            file.getParentFile().mkdirs();
            target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return; // cancelled: nothing was taken
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? captureUri : (data == null ? null : data.getData());
        if (uri == null) {
            Log.w("TakePhoto", "no photo came back");
            return;
        }
        try {
            String originalPath = localPath(uri);
            // Compression always runs here, with a fixed 1280 px limit and JPEG quality 80, while
            // TakePhoto compresses only after onEnableCompress is given a CompressConfig.
            String compressPath = compress(originalPath);
            activity.takeSuccess(new TResult(new TImage(originalPath, compressPath)));
        } catch (IOException e) {
            Log.w("TakePhoto", "could not read the photo " + uri, e);
        }
    }

    /** The photo's file path; a content: photo is copied into the cache first. */
    private String localPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(photoDir(), "original_" + System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out = new FileOutputStream(file);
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
        return file.getAbsolutePath();
    }

    private String compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File file = new File(photoDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    private File photoDir() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }
}
