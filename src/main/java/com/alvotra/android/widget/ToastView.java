package com.alvotra.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.R;

/**
 * Top banner that shows one line of incoming chat text; ToastViewFactory adds it to the window.
 */
public class ToastView extends LinearLayout {

    private TextView mTvContent;
    private Bundle mBundle;

    public ToastView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
        // 12dp in pixels; at a density of 3.0 this is 36 px on every side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mTvContent = new TextView(context);
        mTvContent.setTextColor(ContextCompat.getColor(context, R.color.white));
        // SP units make the text follow the user's font scale.
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Long messages are cut to one line.
        mTvContent.setSingleLine(true);
        mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the text changes; setBundle is separate, so text and bundle can come from different
     * messages.
     */
    public void setText(String text) {
        mTvContent.setText(text);
    }

    /**
     * Keeps the push bundle (with the IM message) that the shown text came from.
     */
    public void setBundle(Bundle bundle) {
        // The same Bundle reference is kept, not a copy; getBundle returns null until this is
        // called.
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
