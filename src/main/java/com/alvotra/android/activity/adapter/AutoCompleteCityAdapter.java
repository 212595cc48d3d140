/*
 * Backs a city auto-complete list on the ArrayAdapter model, drawing each row as one TextView. The
 * first filter pass copies the shown list mObjects into mOriginalValues; afterwards add, insert,
 * remove and clear edit that copy. Each non-empty query replaces mObjects with the items that have
 * a comma-separated condition starting with the typed text, and an empty query leaves nothing
 * shown. A row whose text equals the not-opened-city message gets an underlined style with an
 * icon. The adapter can also serve as the list's OnItemClickListener and passes each clicked item
 * to an OnTextClickListener.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.home.model.DataCity;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 类似android.widget.ArrayAdapter<String>
 */
public class AutoCompleteCityAdapter<T> extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<T> mObjects;
    private int mResource;
    private int mDropDownResource;
    /**
     * 0 means the whole row layout is the TextView; any other value is the id of the TextView
     * inside the row.
     */
    private int mFieldId = 0;
    /**
     * Cleared by setNotifyOnChange(false) and set back to true by every notifyDataSetChanged call.
     */
    private boolean mNotifyOnChange = true;
    /**
     * Null until the first filter pass; after that it holds the full list while mObjects holds the
     * current matches.
     */
    private ArrayList<T> mOriginalValues;
    private ArrayFilter mFilter;
    /**
     * Guards the copy into mOriginalValues and later edits to it, since filtering runs on a worker
     * thread.
     */
    private final Object mLock = new Object();
    private OnTextClickListener mListener;

    ArrayList<String> mHistory = new ArrayList<String>();

    public AutoCompleteCityAdapter(Context context, int resource) {
        init(context, resource, 0, new ArrayList<T>());
    }

    public AutoCompleteCityAdapter(Context context, int resource, int textViewResourceId) {
        init(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public AutoCompleteCityAdapter(Context context, int resource, int textViewResourceId, T[] items) {
        init(context, resource, textViewResourceId, Arrays.asList(items));
    }

    public AutoCompleteCityAdapter(Context context, int resource, int textViewResourceId, List<T> list) {
        init(context, resource, textViewResourceId, list);
    }

    public AutoCompleteCityAdapter(Context context, int resource, T[] items) {
        init(context, resource, 0, Arrays.asList(items));
    }

    public AutoCompleteCityAdapter(Context context, int resource, List<T> list) {
        init(context, resource, 0, list);
    }

    /**
     * Before any filtering the item joins the shown list; afterwards it only joins the full list
     * and appears after the next query.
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
     * Routed like add; index is checked against whichever list is chosen.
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
     * After filtering has begun this removes the item from the full list only, so a row already
     * shown stays until the next query.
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
     * After filtering has begun this only empties the full list, and the current matches stay
     * shown.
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
     * Sorts only the shown list, so the full list used by the next query keeps its order.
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
     * The list is kept by reference; for the array constructors it is a fixed-size Arrays.asList
     * view, on which add and insert throw UnsupportedOperationException until filtering has made a
     * copy.
     */
    private void init(Context context, int resource, int textViewResourceId, List<T> list) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = mDropDownResource = resource;
        mObjects = list;
        mFieldId = textViewResourceId;
    }

    /**
     * A null argument is ignored, so the previous list stays.
     */
    public void setHistoryData(ArrayList<String> history) {
        if (history != null) {
            this.mHistory = history;
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * After an empty query mObjects is null, so this reports no rows.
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
     * Inflates the layout only when no view is given to recycle; a target that is not a TextView
     * is reported as an IllegalStateException that wraps the ClassCastException.
     */
    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view;
        if (convertView == null) {
            view = mInflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }
        TextView text;
        try {
            if (mFieldId == 0) {
                text = (TextView) view;
            } else {
                text = (TextView) view.findViewById(mFieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        T item = getItem(position);
        // CharSequence items are set as they are and skip the styling below; other items are shown
        // through toString.
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            text.setText(item.toString());

            // Rows whose text equals the not-opened-city message get font size 5 and colour 5 from
            // resources, an underline and a leading icon.
            if (ResourceUtil.getString(R.string.select_city_no_open_find).equals(item.toString())) {

                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_5));

                text.setTextColor(ResourceUtil.getColor(R.color.common_font_color_5));

                // setFlags replaces every paint flag, so the underline is set alone and
                // anti-aliasing is added back on the next line.
                text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                text.getPaint().setAntiAlias(true);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_no_open_city_black);
                // Compound drawables need bounds, so the icon is given its minimum size, with 6dp
                // between it and the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                text.setCompoundDrawablePadding(Utils.dip2px(6.0F));

                text.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Each setting changed in the message branch is reset here, since a recycled view
                // may last have shown that row; setting only ANTI_ALIAS_FLAG also drops the
                // underline.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
                text.setTextColor(ResourceUtil.getColor(R.color.common_font_color_4));
                text.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                text.setCompoundDrawables(null, null, null, null);

            }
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
    public static AutoCompleteCityAdapter<CharSequence> createFromResource(Context context, int textArrayResId, int textViewResId) {
        CharSequence[] strings = context.getResources().getTextArray(textArrayResId);
        return new AutoCompleteCityAdapter<CharSequence>(context, textViewResId, strings);
    }

    private class ArrayFilter extends Filter {
        CharSequence prefix;

        protected FilterResults performFiltering(CharSequence constraint) {
            this.prefix = constraint;
            FilterResults results = new FilterResults();
            // The first pass snapshots the shown list, and every later query filters that
            // snapshot.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<T>(mObjects);
                }
            }
            // When the query is empty as judged by Utils.isEmpty, the results keep their defaults
            // (values null, count 0), so publishResults clears the shown list.
            if (!Utils.isEmpty(constraint)) {

                // Only the typed text is lower-cased; the conditions are compared as stored.
                String prefixString = constraint.toString().toLowerCase();
                ArrayList<T> objects = mOriginalValues;
                int count = objects.size();
                ArrayList<T> newValues = new ArrayList<T>(count);
                for (int i = 0; i < count; i++) {
                    T value = objects.get(i);
                    String[] words = null;
                    String valueText = value.toString();
                    // DataCity items match on getConditions instead of toString; a null string
                    // never matches.
                    if (value instanceof DataCity) {
                        valueText = ((DataCity) value).getConditions();
                    }
                    if (valueText != null) {
                        words = valueText.split(",");
                        // For conditions "beijing,bj" and input "B", the prefix becomes "b" and
                        // the first piece matches, so the city is added once and the loop stops.
                        for (String word : words) { // 匹配条件以逗号分隔
                            if (word.startsWith(prefixString)) {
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
         * results.values is assigned even when it is null, so an empty query leaves mObjects null;
         * a null or empty list invalidates the data, and a non-empty one sends a change
         * notification.
         */
        protected void publishResults(CharSequence constraint, FilterResults results) {

            mObjects = (List<T>) results.values;

            if (mObjects != null && mObjects.size() > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();

        }

        private ArrayFilter() {

        }

    }

    /**
     * Created on first use and reused for every query.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }


    /**
     * Takes the item from the clicked AdapterView's own adapter; nothing happens until setListener
     * has supplied a listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        if (mListener != null) {

            Object item = parent.getItemAtPosition(position);
            mListener.onTextClick(item);
        }
    }

    public void setListener(OnTextClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the clicked item as an untyped Object.
     */
    public interface OnTextClickListener {
        void onTextClick(Object obj);
    }
}
