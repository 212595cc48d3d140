/*
 * Supplies the list row for search results whose show type is TYPE_FOOTER. Each row is a new
 * SearchFooterView, and convert passes the row's footer to it after checking the recycled view's
 * type. A null footer still reaches setData, which then leaves the view as it was.
 */
package com.alvotra.android.widget.search;

import android.content.Context;

import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataSearchCars;

public class SearchFooterDelegate implements ItemViewDelegate<DataSearchCars.SearchCar> {

    private Context mContext;

    public SearchFooterDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return new SearchFooterView(mContext);
    }

    @Override
    public boolean isForViewType(DataSearchCars.SearchCar item, int position) {
        return DataSearchCars.SearchItem.TYPE_FOOTER == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, DataSearchCars.SearchCar searchCar, int position) {
        if(holder.getConvertView() instanceof SearchFooterView) {
            ((SearchFooterView) holder.getConvertView()).setData(searchCar.getFooter());
        }
    }
}
