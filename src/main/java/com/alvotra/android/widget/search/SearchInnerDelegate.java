/*
 * Renders TYPE_NOT_RENT rows of the search results as one horizontally centered line of text, the
 * row's inner title. getItemViewLayout builds the row in code and convert relies on that
 * structure, so the two must change together.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.util.Utils;

public class SearchInnerDelegate implements ItemViewDelegate<DataSearchCars.SearchCar> {

    private Context mContext;

    public SearchInnerDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        // The row is a FrameLayout holding exactly one TextView. convert finds the TextView as
        // child 0, so adding another child in front of it would break that cast.
        FrameLayout layout = new FrameLayout(mContext);
        TextView tvInner = new TextView(mContext);
        tvInner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvInner.setTextColor(ContextCompat.getColor(mContext, R.color.startblue_50));
        tvInner.setGravity(Gravity.CENTER_HORIZONTAL);
        // The text has 3 dp padding above and below and a 16 dp left margin, filling the rest of
        // the row's width.
        tvInner.setPadding(0, Utils.dip2px(3), 0, Utils.dip2px(3));
        tvInner.setBackgroundColor(Color.parseColor("#f8f8f8"));
        FrameLayout.LayoutParams lpInner = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpInner.leftMargin = Utils.dip2px(16);
        tvInner.setLayoutParams(lpInner);
        layout.addView(tvInner);
        // The outer row takes the full screen width with wrap-content height, so its height
        // follows the text.
        layout.setLayoutParams(new RecyclerView.LayoutParams(Utils.getScreenWidth(), RecyclerView.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public boolean isForViewType(DataSearchCars.SearchCar item, int position) {
        // TYPE_NOT_RENT rows show the inner title
        return DataSearchCars.SearchItem.TYPE_NOT_RENT == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, DataSearchCars.SearchCar searchCar, int position) {
        ((TextView)((FrameLayout)holder.getConvertView()).getChildAt(0)).setText(searchCar.getInnerTitle());
    }
}
