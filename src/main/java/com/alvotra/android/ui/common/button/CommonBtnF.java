/*
 * Button variant that layers onto the base setup the common_btn_f background, sPaddingLR left and
 * right padding with none top or bottom, and the common_font_color_2 text color, replacing the
 * default blue text.
 */
package com.alvotra.android.ui.common.button;

import android.content.Context;
import android.util.AttributeSet;

import com.alvotra.android.ui.common.R;

/**
 * 订单进行按钮：白底灰字，48dp.
 */
public class CommonBtnF extends CommonBaseBtn {
    public CommonBtnF(Context context) {
        super(context);
        initView();
    }

    public CommonBtnF(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.common_btn_f);
        setPadding(sPaddingLR, 0, sPaddingLR, 0);
        setTextColor(getResources().getColor(R.color.common_font_color_2));
    }
}
