/*
 * A pop-up list of sort options from SiftFactory, with the currently selected option highlighted.
 * A tap on a row sends the chosen sort to the context that opened the pop-up. A SortHost gets the
 * sort written into its SiftEntity; its sort button is refreshed, its dialog hidden, a full
 * refresh started and the click tracked. DreamCarListActivity and FeaturedCarListActivity receive
 * the sort through selectSort. setSelectSort creates the adapter, so the list stays empty until it
 * is called.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.DreamCarListActivity;
import com.alvotra.android.activity.FeaturedCarListActivity;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.android.statistic.PageType;
import com.alvotra.android.statistic.TrackingUtil;
import com.alvotra.android.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSortPopUp extends PopupWindow {

    /** The calls the older search screen took; the current SearchCarActivity sorts through create_order's pop-up. */
    interface SortHost { SiftEntity getSiftEntity(); void refreshBtnSort(); void hideDialogContainer(); void performRefresh(boolean resetAll); }


    private Context mContext;
    private View mContentView;
    private ListView mListView;

    private SearchSortAdapter mAdapter;
    /**
     * The option list is read once in the constructor. The adapter and the click handler both
     * index into it by position, so each row maps to the same option in both.
     */
    private List<SiftEntity.SiftSort> mSiftSorts;
    private SiftEntity.SiftSort mSelectSort;

    public SearchSortPopUp(final Context context){
        super(context);
        mContext = context;
        mSiftSorts = SiftFactory.getInstance().getOriginSiftSortItems();
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        // A focusable pop-up receives key events, so the back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(false);

        mContentView = LayoutInflater.from(mContext).inflate(R.layout.popup_sort,null);
        setContentView(mContentView);
        // The width is half the screen minus 10 dp. On a 1080 px screen at density 3.0, that is
        // 540 - 30 = 510 px. The height is fixed at 340 dp.
        setWidth(Utils.getScreenWidth()/2 - Utils.dip2px(10));
        setHeight(Utils.dip2px(340));
        // This drawable replaces the transparent background set above.
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_sort_popup));

        mListView = (ListView) mContentView.findViewById(R.id.listview_sort);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hosts are checked in this order: SortHost, then the two list activities. For any
                // other context the click does nothing and the pop-up stays open.
                if (mContext instanceof SortHost) {
                    SiftEntity siftEntity = ((SortHost) context).getSiftEntity();
                    SiftEntity.SiftSort siftSort = mSiftSorts.get(position);
                    // The sort is written into the host's entity before refreshBtnSort and
                    // performRefresh run, so both see the new choice.
                    siftEntity.setSelectSort(siftSort);
                    ((SortHost) context).refreshBtnSort();
                    ((SortHost) context).hideDialogContainer();

                    ((SortHost) context).performRefresh(true);
                    Map<String, String> map = new HashMap<>();
                    // The tracking event records the chosen option's display value.
                    map.put("zc_short_rentlist_filter", siftSort.getValue());
                    TrackingUtil.trackingClick("901545642821", PageType.SHORT_RENT_LIST_SEARCH, SearchCarActivity.class.getSimpleName(), map);
                    SearchSortPopUp.this.dismiss();
                } else if (mContext instanceof DreamCarListActivity){
                    ((DreamCarListActivity) mContext).selectSort(mSiftSorts.get(position));
                    SearchSortPopUp.this.dismiss();
                } else if (mContext instanceof FeaturedCarListActivity) {
                    ((FeaturedCarListActivity) mContext).selectSort(mSiftSorts.get(position));
                    SearchSortPopUp.this.dismiss();
                }
            }
        });

    }

    /**
     * The first call creates and attaches the adapter; later calls only redraw the rows. Passing
     * null leaves every row unhighlighted.
     */
    public void setSelectSort(SiftEntity.SiftSort sort){
        mSelectSort = sort;

        if(mAdapter == null){
            mAdapter = new SearchSortAdapter();
            mListView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }

    }


    class SearchSortAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null option list is shown as an empty list.
            return mSiftSorts == null ? 0:mSiftSorts.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the SiftSort at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // On first use the row is inflated and its child views are cached in a holder stored
            // as the tag. Recycled rows reuse that holder.
            if(view == null){
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.adpter_filter_sort,null);
                holder.value = (TextView) view.findViewById(R.id.tv_value);
                holder.check = (ImageView) view.findViewById(R.id.im_check);
                holder.line = view.findViewById(R.id.line);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            SiftEntity.SiftSort siftSort = mSiftSorts.get(position);
            String siftSortValue = siftSort.getValue();
            holder.value.setText(siftSortValue);
            // Rows are matched by key, so a different SiftSort object with the same key is still
            // highlighted. The selected sort's key must not be null, because equals is called on
            // it.
            if(mSelectSort!=null && mSelectSort.getKey().equals(siftSort.getKey())){
                holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.startred));
                // SiftFactory supplies each option's own checked or unchecked icon.
                holder.check.setImageResource(SiftFactory.getInstance().getCurrentCheckImageRes(siftSort));
            }else {
                holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
                holder.check.setImageResource(SiftFactory.getInstance().getCurrentUncheckImageRes(siftSort));
            }
            // The last row hides its divider. With 5 options, for example, only row 4 has no line.
            holder.line.setVisibility(position == getCount()-1 ? View.GONE : View.VISIBLE);

            return view;
        }

        class ViewHolder {
            TextView value;
            ImageView check;
            View line;
        }
    }


}
