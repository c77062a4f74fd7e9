/*
 * A Glide transformation that redraws a bitmap into a new one with its corners cut to a fixed
 * radius, set once from 5dp when it is built.
 */
package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds the corners of an image (radius 5dp), for the certificate photos.
 */
public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private final float radius;

    public RoundedCornersTransformation(Context context) {
        super(context);
        radius = DensityUtils.dpToPxFloat(context, 5);
    }

    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's width and height, and ARGB_8888 gives it an alpha channel
        // so the cut corners stay transparent.
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader fills the rounded shape with the source pixels, each at its own position.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }
}
