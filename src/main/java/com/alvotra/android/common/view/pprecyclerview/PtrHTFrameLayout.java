package com.alvotra.android.common.view.pprecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The app's pull-to-refresh frame; header, handler and timings are set by its users.
 */
public class PtrHTFrameLayout extends PtrFrameLayout {

    public PtrHTFrameLayout(Context context) {
        this(context, null);
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrHTFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
