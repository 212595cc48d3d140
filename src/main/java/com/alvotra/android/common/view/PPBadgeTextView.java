package com.alvotra.android.common.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alvotra.android.R;

/**
 * Red pill-shaped badge that shows a count, e.g. unread messages or pending orders.
 */
public class PPBadgeTextView extends AppCompatTextView {

    public PPBadgeTextView(Context context) {
        this(context, null);
    }

    public PPBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(getContext(), R.color.red));
        // A large radius keeps the ends round however wide the text grows.
        bg.setCornerRadius(50 * dp);
        setBackground(bg);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        setMinWidth((int) (16 * dp));
        setMinHeight((int) (16 * dp));
        setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
    }

    /**
     * Shows the count as given; callers decide when to hide the badge.
     */
    public void setBadgeCount(String count) {
        setText(count);
    }
}
