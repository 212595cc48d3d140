/*
 * Pager adapter that recycles page views: destroyItem detaches a page and queues it, and
 * instantiateItem hands the oldest queued view to getView as convertView, or null when the queue
 * is empty. Subclasses must fully rebind any convertView they are given.
 */
package com.alvotra.common.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedList;
import java.util.Queue;

public abstract class BaseBannerAdapter extends PagerAdapter {
    private Queue<View> mViewList = new LinkedList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, mViewList.isEmpty() ? null : mViewList.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewList.offer(view);
    }

    protected abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
