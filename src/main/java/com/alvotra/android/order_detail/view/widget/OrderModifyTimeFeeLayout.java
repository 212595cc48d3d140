/*
 * Shows a horizontal row of three text fields, inflated from one layout: a title, an original
 * value and a new value. Each setter only replaces the text of its field.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.order_detail.R;

public class OrderModifyTimeFeeLayout extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvOriginal;
    private TextView mTvNew;

    public OrderModifyTimeFeeLayout(Context context) {
        this(context, null);
    }

    public OrderModifyTimeFeeLayout(Context context, AttributeSet attrs) {
        // This passes -1 as the default style attribute, and every constructor ends in initView.
        this(context, attrs, -1);
    }

    public OrderModifyTimeFeeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Orientation is set before inflating, so the inflated children are laid out side by side.
        setOrientation(LinearLayout.HORIZONTAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_modify_time_fee, this);
        mTvTitle = view.findViewById(R.id.tv_title_order_modify_time_fee);
        mTvOriginal = view.findViewById(R.id.tv_original_order_modify_time_fee);
        mTvNew = view.findViewById(R.id.tv_new_order_modify_time_fee);
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setOriginalText(String text) {
        mTvOriginal.setText(text);
    }

    public void setNewText(String text) {
        mTvNew.setText(text);
    }
}
