/*
 * Backs an auto-complete drop-down that shows either search-history entries or items matching the
 * typed text, on the ArrayAdapter model. getCount, getItem and the row builder all read the shown
 * list mObjects. The first filter pass copies mObjects into mOriginalValues; from then on add,
 * insert, remove and clear edit that copy, while each query swaps in a new shown list. An empty
 * query shows the list given to setHistoryData, and any other query shows the items whose
 * lower-cased text contains it. mShowHistory, set by the filter, tells the row builder whether
 * history snippets may appear.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alvotra.android.R;
import com.alvotra.android.db.entity.SearchHistory;
import com.alvotra.android.net.json.DataNewVehicles;
import com.alvotra.android.util.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类似android.widget.ArrayAdapter<String>
 */
public class AutoCompleteAdapter<T> extends BaseAdapter implements Filterable {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<T> mObjects;
    private int mResource;
    private int mDropDownResource;
    private int mFieldId = 0;
    /**
     * When false, the mutators below skip their notification; notifyDataSetChanged sets it back to
     * true, so setNotifyOnChange(false) lasts only until the next notification.
     */
    private boolean mNotifyOnChange = true;
    /**
     * Null until the first filter pass; after that it is the full list, and mObjects holds only
     * the current filter result.
     */
    private ArrayList<T> mOriginalValues;
    private AutoCompleteAdapter<T>.ArrayFilter mFilter;
    /**
     * Set to true by an empty query and false by a non-empty one; the filter writes it and row
     * binding reads it.
     */
    private boolean mShowHistory = false;
    /**
     * Guards the copy into mOriginalValues and later edits to it, since Filter.performFiltering
     * runs on a worker thread while the mutators run on the caller's thread.
     */
    private final Object mLock = new Object();
    /**
     * Shown instead of matches when the query is empty; setHistoryData replaces the reference and
     * accepts null.
     */
    private List<T> mHistory = new ArrayList<T>();

    public AutoCompleteAdapter(Context context, int resource) {
        init(context, resource, 0, new ArrayList<T>());
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId) {
        init(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, T[] items) {
        init(context, resource, textViewResourceId, Arrays.asList(items));
    }

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<T> list) {
        init(context, resource, textViewResourceId, list);
    }

    public AutoCompleteAdapter(Context context, int resource, T[] items) {
        init(context, resource, 0, Arrays.asList(items));
    }

    public AutoCompleteAdapter(Context context, int resource, List<T> list) {
        init(context, resource, 0, list);
    }

    /**
     * Before any filtering the item goes straight into the shown list; afterwards it only enters
     * the full list and appears after the next filter pass.
     */
    public void add(T t) {
        {
            if (mOriginalValues != null) {
                synchronized (mLock) {
                    mOriginalValues.add(t);
                    if (mNotifyOnChange)
                        notifyDataSetChanged();
                }
            } else {
                mObjects.add(t);
                if (mNotifyOnChange)
                    notifyDataSetChanged();
            }
            return;
        }
    }

    /**
     * Routed like add; index is checked against whichever list is chosen, so an index beyond that
     * list's size throws IndexOutOfBoundsException.
     */
    public void insert(T t, int index) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.add(index, t);
                if (mNotifyOnChange)
                    notifyDataSetChanged();
            }
        } else {
            mObjects.add(index, t);
            if (mNotifyOnChange)
                notifyDataSetChanged();
        }
    }

    /**
     * After filtering has begun this removes the first equal element from the full list only, so a
     * row already on screen stays until the next filter pass.
     */
    public void remove(T t) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.remove(t);
            }
        } else {
            mObjects.remove(t);
        }

        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * After filtering has begun this only empties the full list, and the current filter result
     * stays shown.
     */
    public void clear() {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.clear();
            }
        } else {
            mObjects.clear();
        }
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * Sorts only the shown list; after an empty query that is the history list itself, so the
     * caller's history list is reordered, and the full list keeps its order.
     */
    public void sort(Comparator<? super T> comparator) {
        Collections.sort(mObjects, comparator);

        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * Overridden so that every notification re-enables automatic notification.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * Row and drop-down layouts start as the same id, and the list is kept by reference; for the
     * array constructors it is a fixed-size Arrays.asList view, on which add and insert throw
     * UnsupportedOperationException until filtering has made a copy.
     */
    private void init(Context context, int resource, int textViewResourceId, List<T> list) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = mDropDownResource = resource;
        mObjects = list;
        mFieldId = textViewResourceId;
    }

    /**
     * Takes effect at the next empty query; the list is held by reference, so changes made to it
     * later appear in rows bound while history is shown.
     */
    public void setHistoryData(List<T> mSearchHistoryItems) {
        this.mHistory = mSearchHistoryItems;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A null shown list, which follows an empty query when no history is set, counts as zero rows.
     */
    public int getCount() {
        return mObjects != null ? mObjects.size() : 0;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T t) {
        return mObjects.indexOf(t);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mResource);
    }

    /**
     * Reuses the given view and reads its ViewHolder from the tag, so any recycled view must also
     * come from ICarsMapAdapter.getView. SearchHistory rows go through ICarsMapAdapter.buildView
     * with a PoiItem made from the entry and -1 as the last argument; other items only get title
     * text, with snippet and icon hidden.
     */
    private View createViewFromResource(int position, View view, ViewGroup parent, int resource) {
        // Rows come from ICarsMapAdapter's layout, so the resource argument is never
        // inflated here.
        if (view == null)
            view = ICarsMapAdapter.getView(mInflater);
        ICarsMapAdapter.ViewHolder holder = (ICarsMapAdapter.ViewHolder) view.getTag();
        T item = getItem(position);
        if (item instanceof SearchHistory) {
            SearchHistory history = ((SearchHistory) item);
            String title = history.getTitle();
            // A null or empty title is replaced by the custom-position string.
            if (TextUtils.isEmpty(title)) {
                title = mContext.getString(R.string.map_msg_custom_position);
            }
            // The entry's String.valueOf form becomes the PoiItem id, and its lat/lng becomes the
            // point.
            ICarsMapAdapter.buildView(new PoiItem(String.valueOf(history), new LatLonPoint(history.getLat(), history.getLng()), title, history.getSnippet()), holder, position, -1);
            // Reset on every bind because a recycled row may have been centred by the
            // hidden-snippet case below.
            holder.title.setGravity(Gravity.LEFT);
            // the snippet is only shown while the search history is listed
            if (!mShowHistory) {
                holder.snippet.setVisibility(View.GONE);
            } else {
                // History entries flagged to hide the snippet show only a centred title.
                if (history.isHideSnippet()) {
                    holder.snippet.setVisibility(View.GONE);
                    holder.title.setGravity(Gravity.CENTER);
                } else {

                    holder.snippet.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // ParentBrand rows show the brand name; any other item uses String.valueOf, so a null
            // item shows "null".
            String title = item instanceof DataNewVehicles.ParentBrand
                    ? ((DataNewVehicles.ParentBrand) item).getBrandName() : String.valueOf(item);
            holder.snippet.setVisibility(View.GONE);
            holder.title.setText(title);
            holder.im.setVisibility(View.GONE);
        }
        return view;
    }

    public void setDropDownViewResource(int resource) {
        mDropDownResource = resource;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mDropDownResource);
    }

    /**
     * textViewResId is passed as the row layout argument, and the resulting list is fixed-size.
     */
    public static AutoCompleteAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId) {
        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        return new AutoCompleteAdapter<CharSequence>(context, textViewResId, strings);
    }

    public boolean isShowHistory() {
        return mShowHistory;
    }

    /**
     * Only one instance exists per adapter; getFilter creates it on first use.
     */
    private class ArrayFilter extends Filter {

        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            L.i("performFiltering", constraint + "  =0");
            // The first pass snapshots the shown list as the full list, so later passes filter
            // that snapshot and never narrow their own earlier results.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<T>(mObjects);
                }
            }
            // Null or empty input switches to history mode and returns the history list itself
            // rather than a copy, so publishResults makes it the shown list.
            if (constraint == null || constraint.length() == 0) {
                mShowHistory = true;
                synchronized (mLock) {
                    L.d("mSearchHistoryItems ArrayFilter:" + (mHistory == null ? 0 : mHistory.size()));
                    results.values = mHistory;
                    results.count = mHistory != null ? mHistory.size() : 0;
                }
            } else {
                mShowHistory = false;
                L.i("performFiltering", constraint + "  =2");
                // Lower-casing both sides makes the match case-insensitive: typing "AB" becomes
                // "ab", which keeps an item whose toString is "Cab Stand" because "cab stand"
                // contains "ab".
                String search = constraint.toString().toLowerCase();
                ArrayList<T> objects = mOriginalValues;
                int count = objects.size();
                ArrayList<T> newValues = new ArrayList<T>(count);
                for (int i = 0; i < count; i++) {
                    T value = objects.get(i);
                    String filterValue = value.toString().toLowerCase();
                    if (filterValue.contains(search)) {
                        newValues.add(value);
                    } else {
                        String words[] = filterValue.split(" ");
                        for (String word : words) {
                            if (word.contains(search)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        /**
         * Runs on the UI thread after performFiltering. Non-null results replace the shown list;
         * zero results, including a null history list, invalidate the data, and one or more send a
         * normal change notification, which also re-enables mNotifyOnChange.
         */
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                mObjects = (List<T>) results.values;
            }
            L.d("mSearchHistoryItems mObjects:" + (mObjects == null ? 0 : mObjects.size()));
            if (results != null && results.count > 0) {
                notifyDataSetChanged();
                L.i("Current_text", "publishResults  " + results.count);
            } else {
                notifyDataSetInvalidated();
            }
        }

        private ArrayFilter() {
        }

    }

    /**
     * Created on first use and reused for every later query.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

}
