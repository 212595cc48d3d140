/*
 * A horizontal row pairing a text line with a help icon, inflated from a shared layout, with 2dp
 * of vertical padding. Callers set the text, its size and colour, and whether the icon is shown.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;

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
        setPadding(0, Utils.dip2px(2), 0, Utils.dip2px(2));
        LayoutInflater.from(context).inflate(R.layout.widget_text_with_icon, this);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mImgIcon = (ImageView) findViewById(R.id.img_help);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentTextSizeAndColor(int size, int color) {
        // The size goes to TextView.setTextSize(float), which treats it as scaled pixels (sp); the
        // colour is an ARGB int and not a resource id.
        mTvContent.setTextSize(size);
        mTvContent.setTextColor(color);
    }

    public void setImgVisible(boolean visible) {
        // A hidden icon is set to GONE rather than INVISIBLE, so it takes no space and the text
        // can use the full row.
        mImgIcon.setVisibility(visible ? VISIBLE : GONE);
    }
}
