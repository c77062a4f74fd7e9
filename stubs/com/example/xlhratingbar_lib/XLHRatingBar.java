// Stand-in for XLHRatingBar (com.example.xlhratingbar_lib): a row of five stars, the first N of them selected.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class XLHRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    /**
     * XML attributes are ignored, so there are always five 16dp stars with none selected. The
     * library reads starCount, countSelected and the star drawables from its attributes.
     */
    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            StateListDrawable star = new StateListDrawable();
            star.addState(new int[]{android.R.attr.state_selected}, star(Color.rgb(0xFF, 0xB4, 0x00), size));
            star.addState(new int[]{}, star(Color.rgb(0xDD, 0xDD, 0xDD), size));
            ImageView view = new ImageView(context);
            view.setImageDrawable(star);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            addView(view, params);
        }
    }

    public void setCountSelected(int count) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < count);
        }
    }

    private static ShapeDrawable star(int color, int size) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? 50f : 20f;
            float x = 50f + (float) (radius * Math.cos(angle));
            float y = 52f + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100f, 100f));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }
}
