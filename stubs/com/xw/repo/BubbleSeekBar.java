// Stand-in for BubbleSeekBar (com.xw.repo.BubbleSeekBar): a seek bar over a float range, from 0 to 100 by
// default or to android:max from the layout, in steps of 0.01, with the value shown above the thumb.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import java.util.Locale;

public class BubbleSeekBar extends SeekBar {
    private static final int STEPS = 100;

    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean maxGiven = attrs != null
                && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "max") != null;
        setMax((maxGiven ? getMax() : 100) * STEPS);
        valuePaint.setColor(Color.rgb(0xFF, 0x5C, 0x3C));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (valuePaint.getTextSize() * 1.5f),
                getPaddingRight(), getPaddingBottom());
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress * STEPS));
    }

    /**
     * getProgress() here is SeekBar's, counted in hundredths (50.0 gives 5000), while
     * BubbleSeekBar's own getProgress() gives the value rounded to a whole number.
     */
    public float getProgressFloat() {
        return getProgress() / (float) STEPS;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        float x = thumb != null ? getPaddingLeft() - getThumbOffset() + thumb.getBounds().centerX()
                : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) getMax();
        canvas.drawText(String.format(Locale.US, "%.2f", getProgressFloat()), x,
                getPaddingTop() - valuePaint.getTextSize() * 0.4f, valuePaint);
    }
}
