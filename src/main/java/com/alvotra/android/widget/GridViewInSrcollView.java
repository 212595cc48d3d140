package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common non-scrolling grid.
 */
public class GridViewInSrcollView extends com.alvotra.common.view.widget.GridViewInSrcollView {

    /**
     * Constructors only; all grid behaviour comes from the parent class.
     */
    public GridViewInSrcollView(Context context) {
        super(context);
    }

    /**
     * Layout inflation goes through this two-argument constructor.
     */
    public GridViewInSrcollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
