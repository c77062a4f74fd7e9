/*
 * Makes a square ARGB bitmap as wide as the image's shorter side and paints a circle into it,
 * using the image as shader, shifted so that the circle covers the image's middle.
 */
package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops an image to the largest centered circle (transparent outside it), for round photos.
 */
public class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    public CircleCropTransformation(Context context) {
        super(context);
    }

    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix center = new Matrix();
        // Shifts the image so that its centered square starts at 0,0: a 400x300 image gives size
        // 300 and an offset of -50, 0.
        center.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(center);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // A circle centered at (radius, radius) with this radius touches all four edges of the
        // square.
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }
}
