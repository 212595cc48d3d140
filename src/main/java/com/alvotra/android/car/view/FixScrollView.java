/*
 * A nested scroll view that leaves mostly horizontal drags to its children, such as a ViewPager,
 * and reports scroll changes. Touch interception sums horizontal and vertical travel from each
 * down event and gives up the gesture once horizontal travel leads. The bottom listener fires on
 * every scroll change within mTriggerDistance of the end and can be paused with
 * setScrollListenEnable.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 解决嵌套ViewPager和ScrollView滑动冲突问题。
 */
public class FixScrollView extends NestedScrollView {
    /**
     * Travel totals and the last touch point, reset on each ACTION_DOWN.
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * Distance in pixels before the true bottom at which the bottom callback starts firing. It is
     * 0 until set.
     */
    private int mTriggerDistance;
    private boolean scrollListenEnable = true;
    private OnScrollToBottomListener onScrollToBottom;
    private OnScrollViewChangedListener onScrollViewChangedListener;

    public FixScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off over-scroll effects at the edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setTriggerDistance(int distance) {
        mTriggerDistance = distance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion still adds up. For example,
                // moves of 10 px across and 4 px down give 10 > 4, and the event is not
                // intercepted.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance) {
                    // Returning false leaves the gesture with the child. A tie or mostly vertical
                    // travel falls through to normal NestedScrollView interception.
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottom = listener;
    }

    public void setScrollListenEnable(boolean enable) {
        scrollListenEnable = enable;
    }

    public void setOnScrollViewChangedListener(OnScrollViewChangedListener listener) {
        onScrollViewChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (onScrollToBottom != null && scrollListenEnable) {
            // Compares the viewport bottom with the content height minus the trigger. With height
            // 1000, range 3000 and trigger 200, the callback fires once top reaches 1800 and again
            // on each later scroll change.
            if (getHeight() + top >= computeVerticalScrollRange() - mTriggerDistance) {
                onScrollToBottom.onScrollBottomListener(true);
            }
        }
        // This listener runs on every change, whatever scrollListenEnable is set to.
        if (onScrollViewChangedListener != null) {
            onScrollViewChangedListener.onInternalScrollChanged(left, top, oldLeft, oldTop);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isAtButtom);
    }

    public interface OnScrollViewChangedListener {
        void onInternalScrollChanged(int left, int top, int oldLeft, int oldTop);
    }
}
