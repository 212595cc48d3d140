/*
 * Catches every row whose show type is outside SERACH_SUPPORT_TYPES and renders it as the line
 * layout at zero height, so unsupported items take no space in the list.
 */
package com.alvotra.android.widget.search;

import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataSearchCars;

public class SearchEmptyDelegate implements ItemViewDelegate<DataSearchCars.SearchCar> {

    @Override
    public Object getItemViewLayout() {
        // A layout resource id is returned here, where the other delegates return a view built in
        // code.
        return R.layout.layout_line;
    }

    @Override
    public boolean isForViewType(DataSearchCars.SearchCar item, int position) {
        return !DataSearchCars.SearchItem.SERACH_SUPPORT_TYPES.contains(item.getShowType());
    }

    @Override
    public void convert(ViewHolder holder, DataSearchCars.SearchCar searchCar, int position) {
        View lineView = holder.getConvertView();
        lineView.getLayoutParams().height = 0;
    }
}
