/*
 * A multi-type list delegate that renders rows whose show type is TYPE_SIFT_LABELS as a
 * SearchSiftFlowView. getItemViewLayout returns a new view instance instead of a layout id.
 * convert then hands each matching row's item to that view's setData.
 */
package com.alvotra.android.widget.search;

import android.content.Context;

import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataSearchCars;

public class SearchSiftFlowDelegate implements ItemViewDelegate<DataSearchCars.SearchCar> {
    private Context mContext;

    public SearchSiftFlowDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return new SearchSiftFlowView(mContext);
    }

    @Override
    public boolean isForViewType(DataSearchCars.SearchCar item, int position) {
        return DataSearchCars.SearchItem.TYPE_SIFT_LABELS == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, DataSearchCars.SearchCar searchCar, int position) {
        // The instanceof check skips binding when the holder's view is not a SearchSiftFlowView.
        if (holder.getConvertView() instanceof SearchSiftFlowView) {
            ((SearchSiftFlowView) holder.getConvertView()).setData(searchCar);
        }
    }
}
