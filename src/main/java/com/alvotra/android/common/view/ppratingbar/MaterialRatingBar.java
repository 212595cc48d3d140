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

    /**
     * Listener that receives this class, as the old screens declare it.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        super.setOnRatingChangeListener(listener == null ? null
                : (com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar.OnRatingChangeListener) (bar, rating) -> listener.onRatingChanged(this, rating));
    }
}
