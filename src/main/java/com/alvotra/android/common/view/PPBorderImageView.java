/*
 * Exposes the common PPBorderImageView under this package, passing both constructors unchanged to
 * the parent class.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common PPBorderImageView.
 */
public class PPBorderImageView extends com.alvotra.common.view.widget.PPBorderImageView {

    public PPBorderImageView(Context context) {
        super(context);
    }

    public PPBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
