/*
 * Feeds a banner widget with BannerLayout pages built from DataBanner.Banner entries and binds
 * each page through a holder kept in the view's tag. setBanners swaps the whole list, and because
 * getItemPosition reports every page as gone, the pager rebuilds all pages.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.alvotra.android.net.json.DataBanner;
import com.alvotra.android.widget.BannerLayout;
import com.alvotra.android.widget.BaseBannerAdapter;

import java.util.List;

public class BannerCoverAdapter extends BaseBannerAdapter {
    protected Context mContext;
    protected List<DataBanner.Banner> mBanners;

    public BannerCoverAdapter(Context context, List<DataBanner.Banner> datas) {
        mContext = context;
        mBanners = datas;
    }

    /**
     * The list is kept by reference; null is allowed and means no pages.
     */
    public void setBanners(List<DataBanner.Banner> banners) {
        mBanners = banners;
        notifyDataSetChanged();
    }

    @Override
    public View getView(LayoutInflater inflater, int position) {
        BannerLayout bannerLayout = new BannerLayout(mContext);
        BannerHolder holder = new BannerHolder();
        holder.bannerLayout = bannerLayout;
        bannerLayout.setTag(holder);
        return bannerLayout;
    }

    @Override
    public int getCount() {
        return mBanners == null ? 0 : mBanners.size();
    }

    /**
     * POSITION_NONE tells the pager that no existing page keeps its place, so after
     * notifyDataSetChanged every page is destroyed and rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    private class BannerHolder extends BaseBannerHolder {
        BannerLayout bannerLayout;

        @Override
        public void refreshView() {
            DataBanner.Banner banner = mBanners.get(position);
            bannerLayout.setBanner(banner);
            // The banner's position string selects the analytics category and action; any other
            // position sets neither here.
            if ("DRIVER_HOME".equals(banner.getPosition())) {
                bannerLayout.setGAInfo("FindCar", "click_banner_CarList");
            } else if ("OWNER_HOME".equals(banner.getPosition())) {
                bannerLayout.setGAInfo("Owner", "click_banner_Owner");
            }

        }
    }
}
