/*
 * Button styled with the common_btn_h background, the shared horizontal padding sPaddingLR with no
 * vertical padding, and common font colour 2. Both constructors apply the same styling.
 */
package com.alvotra.android.ui.common.button;

import android.content.Context;
import android.util.AttributeSet;

import com.alvotra.android.ui.common.R;

public class CommonBtnH extends CommonBaseBtn {

    public CommonBtnH(Context context) {
        super(context);
        initView();
    }

    public CommonBtnH(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The background is set before the padding because setting a background can replace the view's
     * padding with the drawable's.
     */
    private void initView() {
        setBackgroundResource(R.drawable.common_btn_h);
        setPadding(sPaddingLR, 0, sPaddingLR, 0);
        setTextColor(getResources().getColor(R.color.common_font_color_2));
    }
}
