/*
 * Shows home-page banners in an auto-measured UltraViewPager, filled through a nested adapter that
 * loads each banner image and routes its clicks. setBanner swaps in a fresh adapter, and turns on
 * the indicator, looping and auto-scroll only when there is more than one banner. Touch
 * interception compares each drag with the press point so that a mostly horizontal move keeps the
 * parent from taking the gesture away from the pager.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.home.R;
import com.alvotra.android.home.model.HomeHeader;
import com.alvotra.android.home.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页banner view
 */

public class BannerView extends RelativeLayout {
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which each ACTION_MOVE in
     * onInterceptTouchEvent is measured against.
     */
    private float xDown;
    private float yDown;
    private UltraViewPager mUltraViewPager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Gives the pager an empty adapter so it has something to show before setBanner is first
     * called.
     */
    private void init() {
        Context context = getContext();
        mUltraViewPager = new UltraViewPager(context);
        mUltraViewPager.setAdapter(new BannerAdapter(context, new ArrayList<HomeHeader.Banner>()));
        mUltraViewPager.setId(R.id.HOME_BANNER_ID);
        mUltraViewPager.setAutoMeasureHeight(true);
        mUltraViewPager.setRatio(1.62f);
        mUltraViewPager.setItemRatio(1.62f);
        addView(mUltraViewPager);
    }

    public void setAdapter(PagerAdapter adapter) {
        mUltraViewPager.setAdapter(adapter);
    }

    /**
     * Replaces the adapter instead of updating the old one, and rewinds to the first page. The
     * list must be non-null because its size picks the mode. Two or more banners get a dot
     * indicator (3 dp, 4 dp padding, 45 dp above the bottom), infinite looping and auto-scroll
     * every 4000 ms. Zero or one banner turns all three off, so a single image stays still.
     */
    public void setBanner(List<HomeHeader.Banner> banners) {
        setAdapter(new BannerAdapter(getContext(), banners));
        mUltraViewPager.setCurrentItem(0);
        if (banners.size() > 1) {
            mUltraViewPager.initIndicator(getResources().getColor(R.color.purple_assist_light), Color.WHITE, Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(45))
                    .build();
            mUltraViewPager.setInfiniteLoop(true);
            mUltraViewPager.setAutoScroll(4000);
        } else {
            mUltraViewPager.disableIndicator();
            mUltraViewPager.setInfiniteLoop(false);
            mUltraViewPager.disableAutoScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下的时候记录屏幕下的xy
                xDown = ev.getRawX();
                yDown = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float xMove = ev.getRawX();
                float yMove = ev.getRawY();
                // xy 移动的距离
                int xDistance = (int) (xMove - xDown);
                int yDistance = (int) (yMove - yDown);

                // A mostly horizontal drag asks the parent not to intercept, so the pager keeps
                // the swipe; a mostly vertical drag hands it back so the parent can scroll.
                if (Math.abs(xDistance) >= Math.abs(yDistance))
                    getParent().requestDisallowInterceptTouchEvent(true);
                else
                    getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Always false: this view only steers the parent and never takes the gesture from its
        // children.
        return false;
    }

    static class BannerAdapter extends BaseBannerAdapter {
        private Context mContext;
        private List<HomeHeader.Banner> banners;

        BannerAdapter(Context context, List<HomeHeader.Banner> banners) {
            mContext = context;
            this.banners = banners;
        }


        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            // Reuses the supplied view when there is one, which must then be an ImageView;
            // otherwise it creates a new one.
            ImageView view;
            if (convertView == null) {
                view = new ImageView(mContext);
            } else {
                view = (ImageView) convertView;
            }
            GlideApp.with(mContext)
                    .load(banners.get(position).getImgUrl())
                    .imgCenterNoSize()
                    .into(view);

            // The route path is read at click time, and an empty path makes the click do nothing.
            // Otherwise the click records a tracking event with a 1-based slot label, so position
            // 0 gets suffix _1. It then opens the path, parsed as a Uri, through ARouter.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String scheme = banners.get(position).getRoutePath();
                    if (!TextUtils.isEmpty(scheme)) {
                        HashMap<String, String> map = new HashMap<>(1);
                        map.put("url", scheme);
                        map.put("ca_c", "cheyoubanner_" + (position + 1));
                        TrackingUtil.trackingClick(EventIds.HOME_BANNER_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                        ARouter.getInstance()
                                .build(Uri.parse(scheme))
                                .navigation(mContext);
                    }
                }
            });

            return view;
        }
    }
}
