/*
 * Renders banner rows of the search results list as a full-width image loaded from the row's
 * banner.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataBanner;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.util.Utils;

public class SearchBannerDelegate implements ItemViewDelegate<DataSearchCars.SearchCar> {

    private Context mContext;

    public SearchBannerDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        // A plain ImageView built in code serves as the row, cropped to fill the fixed size set
        // below.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = Utils.getScreenWidth();
        // Height is 21 percent of the screen width, truncated to int; a 1080 px wide screen gives
        // 226 px.
        int height = (int) (width * 0.21f); //600x126
        imageView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return imageView;
    }

    @Override
    public boolean isForViewType(DataSearchCars.SearchCar item, int position) {
        return DataSearchCars.SearchItem.TYPE_BANNER == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, DataSearchCars.SearchCar searchCar, int position) {
        // The type check keeps convert from casting a view this delegate did not build. Glide
        // shows the placeholder drawable until the banner image loads.
        if (holder.getConvertView() instanceof ImageView) {
            DataBanner.Banner banner = searchCar.getBanner();
            GlideApp.with(holder.getConvertView())
                    .load(banner.getImg())
                    .placeholder(R.drawable.ic_car_wide)
                    .into(((ImageView) holder.getConvertView()));
        }
    }
}
