package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old coupon lists' name for the mine module's VerticalDashView.
 */
public class VerticalDashView extends com.alvotra.android.mine.view.widget.VerticalDashView {

    /**
     * Only the inflation constructor is declared, so code must pass an AttributeSet.
     */
    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
