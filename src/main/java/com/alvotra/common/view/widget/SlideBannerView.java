package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner of pages from a BaseBannerAdapter, shown by an inner ViewPager that fills this layout.
 */
public class SlideBannerView extends FrameLayout {

    private final ViewPager mViewPager;

    public SlideBannerView(Context context) {
        // Delegates with null attrs, so both constructors build the inner pager.
        this(context, null);
    }

    public SlideBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is the only child and fills this layout. getInnerViewPager exposes it for
        // anything this class does not forward.
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getInnerViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    /**
     * Jumps to the page without animation; out-of-range indexes are clamped by the pager.
     */
    public void setCurrentIndex(int index) {
        mViewPager.setCurrentItem(index, false);
    }
}
