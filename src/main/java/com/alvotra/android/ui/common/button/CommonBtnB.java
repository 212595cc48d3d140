/*
 * Secondary button variant built on the base setup: after super runs, it applies the common_btn_b
 * background, symmetric sPaddingLR horizontal padding with no vertical padding, and overrides the
 * text color with startblue_50.
 */
package com.alvotra.android.ui.common.button;

import android.content.Context;
import android.util.AttributeSet;

import com.alvotra.android.ui.common.R;

/**
 * 次要按钮：蓝框蓝字，48dp.
 */
public class CommonBtnB extends CommonBaseBtn {
    public CommonBtnB(Context context) {
        super(context);
        initView();
    }

    public CommonBtnB(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.common_btn_b);
        setPadding(sPaddingLR, 0, sPaddingLR, 0);
        setTextColor(getResources().getColor(R.color.startblue_50));
    }
}
