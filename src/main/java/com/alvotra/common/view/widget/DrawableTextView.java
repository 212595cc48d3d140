package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose compound drawables are drawn at the text height when they are larger, so an
 * icon next to a short label does not stretch the row.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs the drawables set from XML through the override again, now that the attributes have
        // set the final text size.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Example: a 14px text size gives ceil(16.8) = 17px as the largest drawable height.
        int size = (int) Math.ceil(getTextSize() * 1.2f);
        super.setCompoundDrawables(fit(left, size), fit(top, size), fit(right, size), fit(bottom, size));
    }

    private static Drawable fit(Drawable d, int size) {
        if (d == null) {
            return null;
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Drawables with no intrinsic size, or no taller than the limit, keep their own size. A
        // negative size becomes 0.
        if (w <= 0 || h <= 0 || h <= size) {
            d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
        } else {
            // Keeps the aspect ratio while scaling the height down to the text line.
            d.setBounds(0, 0, w * size / h, size);
        }
        return d;
    }
}
