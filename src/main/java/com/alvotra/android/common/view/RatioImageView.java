package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common RatioImageView.
 */
public class RatioImageView extends com.alvotra.common.view.widget.RatioImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
