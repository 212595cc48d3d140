/*
 * Supplies banner pages from a list of DataBanner.Banner items. getView builds a fresh
 * BannerLayout for each position and tags it with a holder, and the holder's refreshView fills it
 * from the list and sets a tracking pair chosen by the banner's position string; setBanners swaps
 * the list and notifies the adapter.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alvotra.android.car.view.BannerLayout;
import com.alvotra.common.model.DataBanner;
import com.alvotra.android.widget.BaseBannerAdapter;

import java.util.List;

public class BannerCoverAdapter extends BaseBannerAdapter {

    protected Context mContext;
    protected List<DataBanner.Banner> mBanners;

    public BannerCoverAdapter(Context context, List<DataBanner.Banner> banners) {
        mContext = context;
        mBanners = banners;
    }

    public void setBanners(List<DataBanner.Banner> banners) {
        mBanners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mBanners == null ? 0 : mBanners.size();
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
    public int getItemPosition(Object object) {
        // Every page reports POSITION_NONE, so no page is kept as still in place after a data
        // change.
        return POSITION_NONE;
    }

    private class BannerHolder extends BaseBannerHolder {
        BannerLayout bannerLayout;

        @Override
        public void refreshView() {
            // Reads the current list at the holder's inherited position, so the list must still
            // hold that index when this runs.
            DataBanner.Banner banner = mBanners.get(position);
            bannerLayout.setBanner(banner);
            if ("DRIVER_HOME".equals(banner.getPosition())) {
                bannerLayout.setGAInfo("FindCar", "click_banner_CarList");
            } else if ("OWNER_HOME".equals(banner.getPosition())) {
                bannerLayout.setGAInfo("Owner", "click_banner_Owner");
            }
        }

    }
}
