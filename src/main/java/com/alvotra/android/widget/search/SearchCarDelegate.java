/*
 * Supplies the list row for search results whose show type is TYPE_CAR. Each row is a new
 * SearchCarView, and convert hands the row data to it only when the recycled view really is one.
 */
package com.alvotra.android.widget.search;

import android.content.Context;

import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataSearchCars;

public class SearchCarDelegate implements ItemViewDelegate<DataSearchCars.SearchCar> {

    private Context mContext;

    public SearchCarDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return new SearchCarView(mContext);
    }

    @Override
    public boolean isForViewType(DataSearchCars.SearchCar item, int position) {
        return item.getShowType() == DataSearchCars.SearchItem.TYPE_CAR;
    }

    @Override
    public void convert(ViewHolder holder, DataSearchCars.SearchCar searchCar, int position) {
        if(holder.getConvertView() instanceof SearchCarView) {
            ((SearchCarView) holder.getConvertView()).setData(searchCar);
        }
    }


}
