package cn.jalmerel.hexinli.counselor.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Tag backgrounds drawn in code, in a given color.
 */
public class DrawableUtil {

    /**
     * A rounded rectangle filled with color; radiusDp is the corner radius in dp.
     */
    public static Drawable createRoundDrawable(Context context, int radiusDp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dpToPxFloat(context, radiusDp));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * A tag button: outlined in color on white, filled with color when checked or pressed.
     */
    public static Drawable createCommonButtonBackground(Context context, int color) {
        // The cast holds because createRoundDrawable always returns a GradientDrawable, and only
        // that type takes a stroke.
        GradientDrawable normal = (GradientDrawable) createRoundDrawable(context, 4, Color.WHITE);
        normal.setStroke(DensityUtils.dpToPx(context, 1), color);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, createRoundDrawable(context, 4, color));
        states.addState(new int[]{android.R.attr.state_pressed}, createRoundDrawable(context, 4, color));
        // A StateListDrawable uses the first state set that matches, and an empty set matches
        // every state, so this one must stay last.
        states.addState(new int[]{}, normal);
        return states;
    }
}
