/*
 * Adds nothing to the common DrawableCenterTextView; both constructors pass their arguments
 * straight to the matching parent constructors.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common DrawableCenterTextView.
 */
public class DrawableCenterTextView extends com.alvotra.common.view.widget.DrawableCenterTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
