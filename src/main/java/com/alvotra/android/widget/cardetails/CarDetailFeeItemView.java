/*
 * Displays one line of fee text with an optional help icon beside it, inflated from a shared
 * text-with-icon layout. setData sets both at once; setContent and setImgVisible change each part
 * on its own.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class CarDetailFeeItemView extends LinearLayout {

    private TextView mTvContent;
    private ImageView mImgIcon;

    public CarDetailFeeItemView(Context context) {
        this(context, null);
    }

    public CarDetailFeeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // Adds 2dp of space above and below each item so stacked rows do not touch.
        setPadding(0, Utils.dip2px(2), 0, Utils.dip2px(2));
        LayoutInflater.from(context).inflate(R.layout.widget_text_with_icon, this);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mImgIcon = (ImageView) findViewById(R.id.img_help);
    }

    public void setData(String text, boolean hasImg) {
        mTvContent.setText(text);
        // GONE rather than INVISIBLE, so the text takes up the icon's space when the icon is
        // hidden.
        mImgIcon.setVisibility(hasImg ? VISIBLE : GONE);
    }

    public void setContent(String text) {
        mTvContent.setText(text);
    }

    public void setImgVisible(boolean isVisible) {
        mImgIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
