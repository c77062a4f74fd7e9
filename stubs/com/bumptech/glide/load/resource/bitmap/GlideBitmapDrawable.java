// Stand-in for Glide 3's GlideBitmapDrawable: a loaded (and transformed) bitmap as a GlideDrawable.
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * This gives no ConstantState (Drawable's default null), unlike Glide's, which returns one for
 * newDrawable copies.
 */
public class GlideBitmapDrawable extends GlideDrawable {
    private final BitmapDrawable drawable;

    public GlideBitmapDrawable(Resources res, Bitmap bitmap) {
        drawable = new BitmapDrawable(res, bitmap);
    }

    public Bitmap getBitmap() {
        return drawable.getBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.setBounds(getBounds());
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
