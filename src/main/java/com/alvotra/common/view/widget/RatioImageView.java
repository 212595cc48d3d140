/*
 * Measures the image normally, then replaces one side with a size derived from the other through
 * mRatio, which is width divided by height. A ratio of zero or less, the default, leaves the
 * normal measurement in place.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with a fixed aspect ratio: ratio = width / height. Mode 1 keeps the measured height and
 * derives the width, mode 2 keeps the width and derives the height.
 */
public class RatioImageView extends AppCompatImageView {
    public static final int MODE_HEIGHT_FIXED = 1;
    public static final int MODE_WIDTH_FIXED = 2;

    private float mRatio;
    private int mMode = MODE_WIDTH_FIXED;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio, int mode) {
        mRatio = ratio;
        mMode = mode;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Also guards the division by mRatio below.
        if (mRatio <= 0) {
            return;
        }
        if (mMode == MODE_HEIGHT_FIXED) {
            int height = getMeasuredHeight();
            // Height 200 with ratio 1.5 gives width 300; the cast truncates any fraction.
            setMeasuredDimension((int) (height * mRatio), height);
        } else {
            int width = getMeasuredWidth();
            // Any mode other than 1 keeps the width: width 300 with ratio 1.5 gives height 200,
            // whatever the parent's height spec allows.
            setMeasuredDimension(width, (int) (width / mRatio));
        }
    }
}
