/*
 * A ViewPager adapter that recycles page views. destroyItem parks each removed view in a list, and
 * instantiateItem reuses one from that list before asking the subclass to inflate a new one. A
 * reused view is refreshed only through a BaseBannerHolder stored as the view's tag.
 */
package com.alvotra.android.widget;

import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner的适配器
 */
public abstract class BaseBannerAdapter extends PagerAdapter {

    private List<View> mViewList = new ArrayList<>();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is the
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (mViewList.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());

            view = getView(inflater, position);

        } else {
            // A recycled view may have shown another position. Without a holder tag it keeps that
            // old content.
            view = mViewList.remove(0);
        }

        BaseBannerHolder holder = (BaseBannerHolder) view.getTag();
        if (holder != null) {
            holder.position = position;
            holder.refreshView();
        }

        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
            Object object) {
        View view = (View) object;
        container.removeView(view);
        mViewList.add(view);
    }

    /**
     * 获取item布局
     * @param inflater  Layout加载器
     * @param position  item位置
     * @return          布局 View
     */
    public abstract View getView(LayoutInflater inflater, int position);

    /**
     * Subclasses set an instance as the tag of each view that getView returns. refreshView is
     * called right after position is set to the page being shown.
     */
    public static abstract class BaseBannerHolder {

        public int position;

        public abstract void refreshView();

    }

}
