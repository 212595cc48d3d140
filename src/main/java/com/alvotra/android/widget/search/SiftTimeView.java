package com.alvotra.android.widget.search;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old search screen's name for the create_order SiftTimeView.
 */
public class SiftTimeView extends com.alvotra.android.create_order.view.widget.SiftTimeView {

    /**
     * Both constructors only forward to the create_order SiftTimeView, which holds all behaviour.
     */
    public SiftTimeView(Context context) {
        super(context);
    }

    public SiftTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
