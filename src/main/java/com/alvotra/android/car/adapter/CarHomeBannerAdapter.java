/*
 * Supplies banner pages for the car home screen, one ImageView per banner in the given list. Each
 * page loads its image through GlideApp. On tap, if the banner's target is a web URL, it records a
 * click event and then opens the target in WebViewActivity.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvotra.android.car.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.utils.Patterns;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.adapter.BaseBannerAdapter;

import java.util.HashMap;
import java.util.List;

public class CarHomeBannerAdapter extends BaseBannerAdapter {
    private final List<DataBanner.Banner> bannerList;
    private final Context mContext;

    public CarHomeBannerAdapter(List<DataBanner.Banner> bannerList, Context context) {
        this.bannerList = bannerList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        // Pages are plain ImageViews created on demand, and a passed-in view is reused as is.
        if (convertView == null) {
            convertView = new ImageView(mContext);
        }
        ImageView imageView = (ImageView) convertView;
        //可以使用Glide 或者 Picasso等框架加载图片
        final DataBanner.Banner mBanner = bannerList.get(position);
        GlideApp.with(convertView).load(mBanner.getImg()).imgCenterNoSize().into(imageView);
        // The listener is set on every bind so that a reused view always opens the banner at its
        // current position.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jumpType = mBanner.getJumpType();
                // A banner without a jump type does nothing on tap; the type is only checked for
                // emptiness, and its value is otherwise unused.
                if (TextUtils.isEmpty(jumpType))
                    return;
                String jumpTarget = mBanner.getJumpTarget();
                // 仅网页链接可跳转
                if (!TextUtils.isEmpty(jumpTarget) && matchWebUrl(jumpTarget)) {
                    // Reached only when the target matches the whole WEB_URL pattern, since
                    // matches() tests the full string.
                    HashMap<String, String> eventParams = new HashMap<>(1);
                    eventParams.put("url", jumpTarget);
                    // The tracking label is 1-based, so the banner at position 0 is reported as
                    // chezhubanner_1.
                    eventParams.put("ca_c", "chezhubanner_" + (position + 1));
                    TrackingUtil.trackingClick(EventIds.CAR_BANNER_CLICK, PageType.CAR, getClass().getSimpleName(), eventParams);
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("page_url", jumpTarget));
                }
            }
        });
        return convertView;
    }

    private boolean matchWebUrl(String str) {
        return Patterns.WEB_URL.matcher(str).matches();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the page view itself, so a view belongs to a page only by
        // identity.
        return view == o;
    }
}
