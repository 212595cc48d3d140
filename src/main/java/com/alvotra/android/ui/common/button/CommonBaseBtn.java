/*
 * Base button that makes itself focusable and clickable, centers its text, fixes its height at
 * 48dp, and sets the font size and a default color. The height, the shared horizontal padding and
 * the font size are cached in static fields on the first construction, with zero meaning "not yet
 * computed". Subclasses read sPaddingLR after this constructor has run.
 */
package com.alvotra.android.ui.common.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.alvotra.android.ui.common.CommonUIUtils;
import com.alvotra.android.ui.common.R;

/**
 * 基础按钮.
 */
public class CommonBaseBtn extends Button {
    /**
     * Pixel height shared by every instance, computed once from the first context's display
     * metrics.
     */
    private static int sHeight;
    protected static int sPaddingLR;
    private static float sFontSize;

    public CommonBaseBtn(Context context) {
        super(context);
        init();
    }

    public CommonBaseBtn(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        init();
    }

    private void init() {
        setFocusable(true);
        setClickable(true);

        setGravity(Gravity.CENTER);
        if (sHeight == 0) {
            sHeight = CommonUIUtils.dip2px(getContext(), 48);
        }
        setHeight(sHeight);

        // horizontal padding shared with subclasses
        if(sPaddingLR == 0) {
            sPaddingLR = CommonUIUtils.dip2px(getContext(), 18);
        }

        if(sFontSize == 0f) {
            sFontSize= getResources().getDimension(R.dimen.common_font_size_4);
        }
        // getDimension already returns pixels, so the unit is given as PX; the default SP unit
        // would scale the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sFontSize);//setTextSize px
        setTextColor(getResources().getColor(R.color.startblue));
    }
}
