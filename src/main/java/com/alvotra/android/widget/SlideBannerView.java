package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager fed by a BaseBannerAdapter. With wrap_content height it takes the height of its
 * tallest page.
 */
public class SlideBannerView extends ViewPager {

    public SlideBannerView(Context context) {
        super(context);
    }

    public SlideBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Jumps to the page without animation; out-of-range indexes are clamped by the pager.
     */
    public void setCurrentIndex(int index) {
        setCurrentItem(index, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a non-exact height (wrap_content or at_most) is worked out here; an exact height
        // goes straight to the pager.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its natural height. Only pages that are
                // children right now are measured.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children the height becomes 0.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
