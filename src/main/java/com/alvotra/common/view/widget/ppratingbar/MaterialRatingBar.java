/*
 * Wraps the platform rating bar so callers get a two-argument listener that fires only for ratings
 * the user sets, not ratings set in code.
 */
package com.alvotra.common.view.widget.ppratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Star rating bar whose listener hears only the bar and the new rating, and only on user changes.
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }

    private OnRatingChangeListener mOnRatingChangeListener;

    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        // Uses the platform rating bar style attribute as the default style.
        super(context, attrs, android.R.attr.ratingBarStyle);
        // Installed once here and never replaced; it forwards to whatever listener is set later,
        // or to none.
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && mOnRatingChangeListener != null) {
                mOnRatingChangeListener.onRatingChanged(MaterialRatingBar.this, rating);
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }
}
