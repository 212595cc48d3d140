/*
 * A ViewPager whose touch paging can be switched off, and which catches IllegalArgumentException
 * thrown while intercepting touches.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    private boolean canScroll = true;
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When scrolling is off, the pager does not intercept, so child views still receive
            // their touches.
            if (canScroll) {
                return super.onInterceptTouchEvent(event);
            } else {
                return false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // A caught exception is treated as not intercepting, so the touch goes on to the
            // children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true consumes the event, so it reaches neither the pager's paging logic
            // nor a parent.
            return true;
        }
    }


}
