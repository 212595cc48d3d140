/*
 * Button variant whose initView runs after the base constructor, so sPaddingLR is already set; it
 * uses the common_btn_e background, symmetric horizontal padding and a startred text color instead
 * of the base color.
 */
package com.alvotra.android.ui.common.button;

import android.content.Context;
import android.util.AttributeSet;

import com.alvotra.android.ui.common.R;

/**
 * 取消订单按钮：红字，48dp.
 */
public class CommonBtnE extends CommonBaseBtn {
    public CommonBtnE(Context context) {
        super(context);
        initView();
    }

    public CommonBtnE(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.common_btn_e);
        setPadding(sPaddingLR, 0, sPaddingLR, 0);
        setTextColor(getResources().getColor(R.color.startred));
    }
}
