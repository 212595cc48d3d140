/*
 * A fixed-size dropdown that lists search sort options from SiftFactory.sOriginSiftSortItems, each
 * with an icon picked by its key. The icons come from two arrays indexed like
 * SiftFactory.sortApis, so the position of a sort key in sortApis picks the checked or unchecked
 * drawable. setSelectSort records the current sort and builds or refreshes the adapter, which
 * highlights the row whose key matches. Tapping a row passes that sort to the OnSearchSortCallback
 * and closes the popup.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;
import com.alvotra.common.controller.SiftFactory;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class SearchSortPopUp extends PopupWindow {
    private Context mContext;
    private ListView mListView;
    /**
     * Kept in the same order as SiftFactory.sortApis, and parallel to mUncheckIds; entry 0 is also
     * the fallback icon.
     */
    private static int[] mCheckIds = {R.drawable.ic_sort_all, R.drawable.ic_sort_location,
            R.drawable.ic_sort_price, R.drawable.ic_sort_rate, R.drawable.ic_sort_review,
            R.drawable.ic_sort_count, R.drawable.ic_sort_year};
    private static int[] mUncheckIds = {R.drawable.ic_sort_all_un, R.drawable.ic_sort_location_un,
            R.drawable.ic_sort_price_un, R.drawable.ic_sort_rate_un, R.drawable.ic_sort_review_un,
            R.drawable.ic_sort_count_un, R.drawable.ic_sort_year_un};
    /**
     * Holds the factory's own list, so changes made to it show up the next time the adapter
     * redraws.
     */
    private List<SiftEntity.SiftSort> mSiftSorts = SiftFactory.sOriginSiftSortItems;
    private SearchSortAdapter mAdapter;
    private SiftEntity.SiftSort mSelectSort;
    private OnSearchSortCallback mOnSearchSortCallback;

    /**
     * The transparent background is replaced a few lines later by bg_sort_popup, which is the one
     * in effect. The popup is focusable but not outside-touchable and measures 160 by 376 dp.
     */
    public SearchSortPopUp(Context context) {
        super(context);
        mContext = context;
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,
                com.alvotra.android.create_order.R.color.transparent)));
        setFocusable(true);
        setOutsideTouchable(false);
        View view = View.inflate(mContext, com.alvotra.android.create_order.R.layout.popup_sort, null);
        setContentView(view);
        setWidth(Utils.dip2px(160.0F));
        setHeight(Utils.dip2px(376.0F));
        setBackgroundDrawable(ContextCompat.getDrawable(mContext,
                com.alvotra.android.create_order.R.drawable.bg_sort_popup));
        mListView = view.findViewById(com.alvotra.android.create_order.R.id.listview_sort);
        // The position indexes mSiftSorts, the same list the adapter draws, so the reported sort
        // matches the tapped row.
        mListView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (mOnSearchSortCallback != null) {
                mOnSearchSortCallback.selectSort(mSiftSorts.get(position));
            }
            dismiss();
        });
    }

    /**
     * The adapter is created only here, so this must run before the list shows any rows; later
     * calls just redraw. A null sort leaves every row unhighlighted.
     */
    public void setSelectSort(SiftEntity.SiftSort sort) {
        mSelectSort = sort;
        if (mAdapter == null) {
            mAdapter = new SearchSortAdapter();
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Searches sortApis linearly for the sort's key. A key found at position 2 returns the third
     * unchecked drawable, and a null sort or an unknown key returns the first.
     */
    public static int getCurrentUncheckImageRes(SiftEntity.SiftSort siftSort) {
        if (siftSort != null) {
            for (int index = 0; index < SiftFactory.sortApis.length; index++) {
                if (SiftFactory.sortApis[index].equals(siftSort.getKey())) {
                    return mUncheckIds[index];
                }
            }

        }
        return mUncheckIds[0];
    }

    public void setOnSearchSortCallback(OnSearchSortCallback onSearchSortCallback) {
        mOnSearchSortCallback = onSearchSortCallback;
    }

    /**
     * Same lookup as getCurrentUncheckImageRes, but returns the checked drawable.
     */
    private static int getCurrentCheckImageRes(SiftEntity.SiftSort siftSort) {
        if (siftSort != null) {
            for (int index = 0; index < SiftFactory.sortApis.length; index++) {
                if (SiftFactory.sortApis[index].equals(siftSort.getKey())) {
                    return mCheckIds[index];
                }
            }
        }
        return mCheckIds[0];
    }

    public interface OnSearchSortCallback {
        void selectSort(SiftEntity.SiftSort siftSort);
    }

    class SearchSortAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mSiftSorts == null ? 0 : mSiftSorts.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the sort object; callers read sorts from mSiftSorts
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // Inflates a row and stores its views in a ViewHolder tag only when no recycled view
            // is given; recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(
                        com.alvotra.android.create_order.R.layout.item_search_car_filter_sort, parent, false);
                holder.value = view.findViewById(com.alvotra.android.create_order.R.id.tv_value);
                holder.check = view.findViewById(com.alvotra.android.create_order.R.id.im_check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            SiftEntity.SiftSort sort = mSiftSorts.get(position);
            holder.value.setText(sort.getValue());
            // Matching goes by key, not by object identity, so a sort object from another list
            // with the same key still highlights. A selected sort must have a non-null key.
            if (mSelectSort != null && mSelectSort.getKey().equals(sort.getKey())) {
                holder.value.setTextColor(ContextCompat.getColor(mContext,
                        com.alvotra.android.create_order.R.color.purple_assist_dark));
                holder.check.setImageResource(getCurrentCheckImageRes(sort));
                // A fixed translucent highlight colour for the selected row.
                view.setBackgroundColor(Color.parseColor("#198251DD"));
            } else {
                holder.value.setTextColor(ContextCompat.getColor(mContext,
                        com.alvotra.android.create_order.R.color.grey_level_1));
                holder.check.setImageResource(getCurrentUncheckImageRes(sort));
                // Unselected rows reset the text colour, icon and background because a recycled
                // view may still carry the highlight.
                view.setBackground(ContextCompat.getDrawable(mContext,
                        com.alvotra.android.create_order.R.drawable.sl_search_car_filter_bg));
            }

            return view;
        }

        class ViewHolder {
            TextView value;
            ImageView check;
        }
    }
}
