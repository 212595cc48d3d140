/*
 * A HorizontalScrollView whose horizontal over-scroll limits are widened by a fixed
 * MAX_SCROLL_VALUE on both sides, so the content can be dragged past either end. Vertical limits
 * stay exactly as the framework passes them in. overScrollBy clamps the proposed position to these
 * limits and hands the result to onOverScrolled.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.alvotra.common.utils.Utils;

public class SpringBackHorScrollView extends HorizontalScrollView {
    /**
     * Converted from 100dp to pixels once, when the class loads.
     */
    private static final int MAX_SCROLL_VALUE = Utils.dip2px(100.0F);

    public SpringBackHorScrollView(Context context) {
        super(context);
    }

    public SpringBackHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {

        int newScrollX = deltaX + scrollX;
        int newScrollY = deltaY + scrollY;
        // horizontally the content may be pulled an extra MAX_SCROLL_VALUE past both edges
        int left = -maxOverScrollX - MAX_SCROLL_VALUE;
        // Example: with scrollRangeX 500, maxOverScrollX 0 and MAX_SCROLL_VALUE 300, the allowed
        // scrollX runs from -300 to 800.
        int right = maxOverScrollX + scrollRangeX + MAX_SCROLL_VALUE;

        int top = -maxOverScrollY;
        int bottom = maxOverScrollY + scrollRangeY;
        boolean clampedX = false;
        if (newScrollX > right) {
            newScrollX = right;
            clampedX = true;
        } else if (newScrollX < left) {
            newScrollX = left;
            clampedX = true;
        }

        boolean clampedY = false;
        if (newScrollY > bottom) {
            newScrollY = bottom;
            clampedY = true;
        } else if (newScrollY < top) {
            newScrollY = top;
            clampedY = true;
        }

        // onOverScrolled applies the clamped position. The return value is true when either axis
        // hit a limit.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY);

        return clampedX || clampedY;
    }
}
