package com.alvotra.android.common.view.ppratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for the common MaterialRatingBar.
 */
public class MaterialRatingBar extends com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
