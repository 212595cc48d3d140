package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common FlowLayout.
 */
public class FlowLayout extends com.alvotra.common.view.widget.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
