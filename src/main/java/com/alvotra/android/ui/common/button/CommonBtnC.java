/*
 * Text button variant: relies on the base constructor having computed sPaddingLR, then sets the
 * common_btn_c background, equal left and right padding and a pp_white text color that replaces
 * the base default.
 */
package com.alvotra.android.ui.common.button;

import android.content.Context;
import android.util.AttributeSet;

import com.alvotra.android.ui.common.R;

/**
 * 文字按钮：白字，48dp.
 */
public class CommonBtnC extends CommonBaseBtn {
    public CommonBtnC(Context context) {
        super(context);
        initView();
    }

    public CommonBtnC(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.common_btn_c);
        setPadding(sPaddingLR, 0, sPaddingLR, 0);
        setTextColor(getResources().getColor(R.color.pp_white));
    }
}
