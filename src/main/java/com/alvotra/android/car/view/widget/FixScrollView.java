/*
 * A vertical NestedScrollView with no over-scroll effect. It leaves sideways swipes to its
 * children, such as horizontal pagers, by not intercepting touch streams in which horizontal
 * movement dominates.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class FixScrollView extends NestedScrollView {

    public FixScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Total absolute movement on each axis since the last ACTION_DOWN, plus the previous touch
     * point, used to decide whether a gesture is mainly horizontal.
     */
    private float xDistance, yDistance, xLast, yLast;

    // Mostly horizontal drags are not intercepted, so horizontal children keep them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = event.getX();
                yLast = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // The running totals decide, not the last step alone. For example, moves of (10,
                // 2) then (5, 1) give 15 against 3, so the event goes on to the child; a tie falls
                // through to the normal scroll check.
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
