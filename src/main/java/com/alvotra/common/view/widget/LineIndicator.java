/*
 * Sets a pager indicator's look: a 19dp by 4dp line with 2dp rounded corners in the start_purple
 * colour; MODE_EXACTLY makes it use that fixed line width.
 */
package com.alvotra.common.view.widget;

import android.content.Context;

import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LineIndicator extends LinePagerIndicator {

    public LineIndicator(Context context) {
        super(context);
        setMode(LinePagerIndicator.MODE_EXACTLY);
        setLineHeight(Utils.dip2px(4));
        setLineWidth(Utils.dip2px(19));
        setRoundRadius(Utils.dip2px(2));
        setColors(getResources().getColor(R.color.start_purple));
    }
}
