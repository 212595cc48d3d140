/*
 * Binds the banner row of the owner-car list. Items whose show type is TYPE_BANNER use the banner
 * layout, and their SlideBannerView receives a BannerCoverAdapter built from the item's banner
 * list.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.BannerCoverAdapter;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.android.widget.SlideBannerView;

public class OCarListBannerDelegate implements ItemViewDelegate<DataOwnerCarList.OwnerCarItem>{

    private Context mContext;
    private BannerCoverAdapter mBannerCoverAdapter;

    public OCarListBannerDelegate(Context context){
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return R.layout.adapter_header_banner;
    }

    @Override
    public boolean isForViewType(DataOwnerCarList.OwnerCarItem item, int position) {
        return DataOwnerCarList.OwnerCarType.TYPE_BANNER == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, DataOwnerCarList.OwnerCarItem item, int position) {
        SlideBannerView bannerView = holder.getView(R.id.o_banner);
        // The adapter is created once, from the first item bound. Later binds reuse it and ignore
        // any newer item's banner list.
        if(mBannerCoverAdapter==null){
            mBannerCoverAdapter = new BannerCoverAdapter(mContext, item.getBannerList());
        }
        // The same adapter instance is set again on every bind.
        bannerView.setAdapter(mBannerCoverAdapter);
    }
}
