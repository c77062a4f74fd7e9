/*
 * Converts dp to pixels by multiplying by the display density, rounding for the int forms, and
 * reads the screen width in pixels.
 */
package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;

/**
 * dp to pixel conversion for this screen's density, and the screen width.
 */
public class DensityUtils {

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 and becomes 28.
        return Math.round(dpToPxFloat(context, dp));
    }

    /**
     * dp2px and dip2px only call dpToPx.
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
