/*
 * A ListView that calls a listener when a touch starts below a band at its top. It only watches
 * the touch: the result from the ListView's own interception is always returned unchanged, so
 * scrolling and item clicks behave as in a plain ListView.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.alvotra.common.utils.Utils;

/**
 * 监听ListView焦点改变
 */
public class FocusChangeListView extends ListView {
    private ListFocusChangeListener listFocusChangeListener;
    /**
     * The height of the top band, in pixels, taken once from Utils.dip2px(30) when the view is
     * constructed.
     */
    private final int editTextHeight = Utils.dip2px(30);

    public interface ListFocusChangeListener {
        void onListFocusChange();
    }

    public FocusChangeListView(Context context) {
        super(context);
    }

    public FocusChangeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusChangeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture calls the listener at most once. A touch
        // that starts at or above the band height is ignored.
        if (listFocusChangeListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getY() > editTextHeight) {
                listFocusChangeListener.onListFocusChange();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setListFocusChangeListener(ListFocusChangeListener listFocusChangeListener) {
        this.listFocusChangeListener = listFocusChangeListener;
    }
}
