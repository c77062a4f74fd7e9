// Stand-in for glide-transformations 2.x BlurTransformation (jp.wasabeef.glide.transformations): blurs the bitmap
// with the given radius (two box-blur passes each way, which together give a tent-shaped kernel of that radius).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int half = Math.max(1, radius / 2);
        if (radius < 1 || width == 0 || height == 0) {
            return toTransform;
        }
        int[] pixels = new int[width * height];
        int[] turned = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        // This stub blurs on the CPU with repeated box-blur passes. glide-transformations 2.x
        // instead blurs with RenderScript's ScriptIntrinsicBlur where it is available.
        for (int pass = 0; pass < 2; pass++) {
            blurRows(pixels, turned, width, height, half);
            blurRows(turned, pixels, height, width, half);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Box-blurs each row of src (width x height) and writes it as a column of dst (height x width). */
    private static void blurRows(int[] src, int[] dst, int width, int height, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                dst[x * height + y] = ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                int in = src[row + Math.min(x + r + 1, width - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
