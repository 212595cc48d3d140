package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common HackyViewPager.
 */
public class HackyViewPager extends com.alvotra.common.view.widget.HackyViewPager {

    /**
     * Constructors only; paging behaviour comes from the parent class.
     */
    public HackyViewPager(Context context) {
        super(context);
    }

    /**
     * XML inflation uses this (Context, AttributeSet) constructor.
     */
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
