/*
 * Backs an auto-complete dropdown of search-history entries and brand or plain-text suggestions.
 * The rows on screen live in mObjects, and the first filtering pass copies that list into
 * mOriginalValues. From then on, add, insert, remove and clear edit that copy, so their changes
 * appear only after the next filtering pass. An empty query publishes mHistory and sets
 * mShowHistory, while a non-empty query publishes the items whose lower-cased string form contains
 * the lower-cased query. Rows are inflated by the static getView(LayoutInflater); SearchHistory
 * items are filled through buildView, and every other item gets a single title line.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alvotra.android.car.R;
import com.alvotra.android.car.model.SearchHistory;
import com.alvotra.common.model.DataNewVehicles;
import com.alvotra.common.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoCompleteAdapter<T> extends BaseAdapter implements Filterable {

    /**
     * List currently shown. publishResults replaces it wholesale, so after an empty query it is
     * the very mHistory list, and it is null when mHistory was null.
     */
    private List<T> mObjects;

    /**
     * Guards creation and edits of mOriginalValues, because filtering runs on the Filter's worker
     * thread while add, remove and the rest run on the caller's thread.
     */
    private final Object mLock = new Object();

    private int mResource;

    private int mDropDownResource;

    private int mFieldId = 0;

    private Context mContext;

    private AutoCompleteAdapter.ArrayFilter mFilter;

    /**
     * Null until the first filtering pass. Once set, it is the pool that every later query
     * searches and the list that add, insert, remove and clear change.
     */
    private ArrayList<T> mOriginalValues;

    private LayoutInflater mInflater;

    /**
     * Every notifyDataSetChanged call resets this to true, so setNotifyOnChange(false) suppresses
     * refreshes only until the next notification.
     */
    private boolean mNotifyOnChange = true;

    /**
     * Written by the filter on its worker thread and read while binding rows. It is true after an
     * empty query, which lets SearchHistory rows show their snippet.
     */
    private boolean mShowHistory = false;

    /**
     * Rows offered for an empty query. Each constructor starts it empty, and setHistoryData
     * replaces the reference rather than copying the list.
     */
    private List<T> mHistory;


    public AutoCompleteAdapter(Context context, int resource, List<T> objects) {
        mHistory = new ArrayList<>();
        init(context, resource, 0, objects);
    }

    public AutoCompleteAdapter(Context context, int resource, T[] objects) {
        mHistory = new ArrayList<>();
        init(context, resource, 0, Arrays.asList(objects));
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        mHistory = new ArrayList<>();
        init(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId) {
        mHistory = new ArrayList<>();
        init(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        mHistory = new ArrayList<>();
        init(context, resource, textViewResourceId, objects);
    }


    public void add(T object) {
        // Before any filtering the item goes straight into the shown list. Afterwards it only
        // enters the search pool and shows up once a query matches it.
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.add(object);
                if (mNotifyOnChange) notifyDataSetChanged();
            }
        } else {
            mObjects.add(object);
            if (mNotifyOnChange) notifyDataSetChanged();
        }
    }

    public void insert(T object, int index) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.add(index, object);
                if (mNotifyOnChange) notifyDataSetChanged();
            }
        } else {
            mObjects.add(index, object);
            if (mNotifyOnChange) notifyDataSetChanged();
        }
    }

    public void remove(T object) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.remove(object);
            }
        } else {
            mObjects.remove(object);
        }
        // Notifies whenever mNotifyOnChange is set, even if the object was not in the list.
        if (mNotifyOnChange) notifyDataSetChanged();
    }


    public void clear() {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.clear();
            }
        } else {
            mObjects.clear();
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }


    public void sort(Comparator<? super T> comparator) {
        // Sorts only the shown list, not mOriginalValues, so the next filter pass returns matches
        // in pool order. After an empty query this reorders the history list in place.
        Collections.sort(mObjects, comparator);
        if (mNotifyOnChange) notifyDataSetChanged();
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    // 修改数据时是否自动调用notifyDataSetChanged,默认为true
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    private void init(Context context, int resource, int textViewResourceId, List<T> objects) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The drop-down resource starts equal to the row resource until setDropDownViewResource
        // changes it.
        mResource = mDropDownResource = resource;
        mObjects = objects;
        mFieldId = textViewResourceId;
    }

    public void setHistoryData(List<T> history){
        // Stored by reference, so later edits the caller makes to this list appear the next time
        // the query is empty.
        mHistory = history;
    }

    // 获取context
    public Context getContext() {
        return mContext;
    }

    // 返回当前列表数目
    @Override
    public int getCount() {
        // mObjects can be null after a filter publishes a null history, so null counts as zero
        // rows.
        return mObjects == null ? 0 : mObjects.size();
    }

    // 获取item
    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    // 获取item位置
    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    // 返回位置索引
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever filtering narrows or reorders the
        // rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mResource);
    }

    /**
     * Items that are neither SearchHistory nor ParentBrand are shown by their string form.
     */
    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view;
        if (convertView == null) {
            // New rows come from the static inflater, which attaches the ViewHolder read below as
            // the view's tag; recycled rows keep their holder.
            view = getView(mInflater);
        } else {
            view = convertView;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        T item = getItem(position);
        if (item instanceof SearchHistory) {
            SearchHistory history = ((SearchHistory) item);
            String title = history.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = mContext.getString(R.string.map_msg_custom_position);
            }
            // History entries are wrapped in a PoiItem so they bind through buildView like map
            // results. Passing -1 as selectItem never equals a position, so these rows always get
            // the unselected icon and colours.
            PoiItem poiItem = new PoiItem(item + "", new LatLonPoint(history.getLat(), history.getLng()), title, history.getSnippet());
            buildView(poiItem, viewHolder, position, -1);
            // Gravity is reset on every bind because a recycled row may still be centred from an
            // earlier history row whose snippet was hidden.
            viewHolder.title.setGravity(Gravity.LEFT);
            // With a typed query the snippet is hidden. On the empty-query history list each entry
            // decides through isHideSnippet, and the title is centred when its snippet is hidden.
            if (!mShowHistory) {
                viewHolder.snippet.setVisibility(View.GONE);
            } else {
                if (history.isHideSnippet()) {
                    viewHolder.snippet.setVisibility(View.GONE);
                    viewHolder.title.setGravity(Gravity.CENTER);
                } else {
                    viewHolder.snippet.setVisibility(View.VISIBLE);
                }
            }
        } else {//品牌
            String brandName = item instanceof DataNewVehicles.ParentBrand
                    ? ((DataNewVehicles.ParentBrand) item).getBrandName() : String.valueOf(item);
            viewHolder.snippet.setVisibility(View.GONE);
            viewHolder.title.setText(brandName);
            viewHolder.im.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 生产initView,可复用基类
     * @param inflater
     * @return
     */
    public static View getView(LayoutInflater inflater) {
        ViewHolder viewHolder = new ViewHolder();

        // Inflated without a parent, so the layout params of the XML root are not applied.
        View convertView = inflater.inflate(R.layout.adapter_auto_complete, null);
        viewHolder.title = convertView.findViewById(R.id.tv_place);
        viewHolder.snippet = convertView.findViewById(R.id.tv_snippet);
        viewHolder.im = convertView.findViewById(R.id.im_check);
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * 生成view 及补充相关,可复用基类
     * @param item
     * @param viewHolder
     * @param position
     * @param selectItem
     */
    public static void buildView(PoiItem item, ViewHolder viewHolder, int position, int selectItem) {
        // Only position 0 falls back to the type description. For example, a first row with an
        // empty snippet shows getTypeDes(), and if that is empty too it shows the no-snippet text;
        // other rows go straight to the no-snippet text.
        viewHolder.title.setText(item.getTitle());

        String snippet = item.getSnippet();
        if (position == 0 && TextUtils.isEmpty(snippet))
            snippet = item.getTypeDes();
        if (TextUtils.isEmpty(snippet))
            viewHolder.snippet.setText(R.string.map_msg_no_snippet);
        else
            viewHolder.snippet.setText(snippet);

        // When selectItem equals position, the row gets the check icon and red text; passing -1
        // leaves every row unselected.
        if (selectItem == position) {
            viewHolder.im.setVisibility(View.VISIBLE);
            viewHolder.im.setImageResource(R.drawable.ic_selected);
            //被选中的item高亮
            viewHolder.title.setTextColor(ResourceUtil.getColor(R.color.startred));
            viewHolder.snippet.setTextColor(ResourceUtil.getColor(R.color.startred));
        } else {
            viewHolder.im.setVisibility(View.GONE);
            viewHolder.title.setTextColor(ResourceUtil.getColor(R.color.startblue));
            viewHolder.snippet.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
        }
    }

    // 设置下拉Resource
    public void setDropDownViewResource(int dropDownResource) {
        mDropDownResource = dropDownResource;
    }

    // 下拉列表的view
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mDropDownResource);
    }

    // 从resource创建AutoCompleteAdapter
    public static AutoCompleteAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId) {
        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        // Plain strings from the array are drawn like brand rows, using their text.
        return new AutoCompleteAdapter<CharSequence>(context, textViewResId, strings);
    }

    public boolean isShowHistory() {
        return mShowHistory;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created lazily and reused for every query.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();

            // The pool is a snapshot of whatever list is shown at the first query, and later
            // queries never re-read mObjects.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<T>(mObjects);
                }
            }

            // An empty query shows the history list itself rather than a copy. For example, with
            // three history entries the count is 3 and those entries become the rows.
            if (prefix == null || prefix.length() == 0) {
                mShowHistory = true;
                synchronized (mLock) {
                    filterResults.values = mHistory;
                    filterResults.count = mHistory != null ? mHistory.size() : 0;
                }
            } else {
                mShowHistory = false;
                // Matching is a case-insensitive substring test. For example, query "ba" keeps an
                // item whose toString() is "Alba Motors", because "alba motors" contains "ba".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<T> values = mOriginalValues;
                int count = values.size();

                ArrayList<T> newValues = new ArrayList<T>(count);

                for (int i = 0; i < count; i++) {
                    final T item = values.get(i);
                    final String valueText = item.toString().toLowerCase();
                    //整体或任一空格分隔的单词包含关键字即可搜索到
                    if (valueText.contains(prefixString )) {
                        newValues.add(item);
                    }else {
                        String[] words = valueText.split(" ");
                        for (String word : words) {
                            if (word.contains(prefixString)) {
                                newValues.add(item);
                                break;
                            }
                        }
                    }
                }

                filterResults.values = newValues;
                filterResults.count = newValues.size();
            }

            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            if (results != null) {
                // Replaces the shown list wholesale. A count of zero invalidates the data set
                // instead of just refreshing it.
                mObjects = (List<T>) results.values;
            }
            if (results != null && results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Row views are looked up once in getView(LayoutInflater) and kept as the row's tag, so
     * recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public TextView title;
        public TextView snippet;
        public ImageView im;
    }

}
