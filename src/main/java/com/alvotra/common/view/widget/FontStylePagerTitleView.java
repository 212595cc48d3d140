package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager tab title that is bold while selected and normal otherwise, on top of the colour change.
 */
public class FontStylePagerTitleView extends SimplePagerTitleView {

    public FontStylePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Bold is set after the parent's selection handling. DEFAULT_BOLD replaces any custom
        // typeface set on this view.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
