package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.common.utils.Utils;

/**
 * Centred footer for an empty or reminder state: an image, a title, a description and a button,
 * top to bottom. Callers fill and show the parts they need through the fields.
 */
public class CommonFooterView extends LinearLayout {

    public final ImageView mImageView;
    public final TextView mTvTitle;
    public final TextView mTvDesc;
    public final Button mButton;

    public CommonFooterView(Context context) {
        this(context, null);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 15dp on every side.
        int padding = Utils.dip2px(15);
        setPadding(padding, padding, padding, padding);
        mImageView = new ImageView(context);
        mTvTitle = new TextView(context);
        mTvDesc = new TextView(context);
        mButton = new Button(context);
        // Centres the lines of wrapped text inside each view. The views themselves are centred by
        // this layout's gravity.
        mTvTitle.setGravity(Gravity.CENTER);
        mTvDesc.setGravity(Gravity.CENTER);
        // The order of these addView calls fixes the top-to-bottom order. All four parts start
        // visible, so callers hide the ones they do not fill.
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
