// Stand-in for Glide 3's BitmapTransformation: a step applied, off the main thread, to a decoded bitmap before it is shown.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation {

    /**
     * Glide takes its bitmap pool from this context; this stub ignores it.
     */
    public BitmapTransformation(Context context) {
    }

    /**
     * Returns the transformed bitmap (or toTransform itself when nothing changes). outWidth/outHeight are
     * the size of the view it goes to, or the bitmap's own size when that is not known.
     */
    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
