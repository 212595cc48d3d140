package com.alvotra.common.view.interfaces;

import androidx.viewpager.widget.ViewPager;

/**
 *
 * A PageIndicator is responsible to show visually the current page of a ViewPager. It contains
 * a {@link ViewPager.OnPageChangeListener} to be externally notified of the page changes
 * triggered by touch gestures. It also has methods to be notified of the
 * ViewPager related events.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    /**
     * Call after the pager's page count changes so the indicator redraws.
     */
    void notifyDataSetChanged();
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
