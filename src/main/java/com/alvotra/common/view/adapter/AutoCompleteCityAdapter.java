/*
 * Supplies rows to a dropdown list and narrows them by a typed prefix. Until the first filter
 * pass, mObjects is the caller's list, and add, insert, remove and clear edit it directly. The
 * first pass copies it into mOriginalValues; after that those methods edit the copy, and mObjects
 * holds only the latest filtered result. ArrayFilter builds the matches on the filter's worker
 * thread, and publishResults swaps them in on the UI thread. createViewFromResource binds each
 * row's text and styles one placeholder text differently, and onItemClick hands the chosen item to
 * the optional OnTextClickListener.
 */
package com.alvotra.common.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;
import com.alvotra.common.model.DataCity;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @param <T>
 */
public class AutoCompleteCityAdapter<T> extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {

    private Context mContext;
    private int mResource;      //每一项的布局
    /**
     * Layout for dropdown rows; init sets it to the same value as mResource.
     */
    private int mDropDownResource;
    /**
     * 所有内容
     */
    private List<T> mObjects;   //原始数据 根据过滤内容更改了所显示出来的结果
    /**
     * 锁对象
     */
    private final Object mLock = new Object();
    /**
     * Id of the TextView inside the row layout. The constructor always passes 0, which means the
     * inflated root itself is the TextView.
     */
    private int mFieldId = 0;
    /**
     * Gate for notifications after edits. notifyDataSetChanged resets it to true and nothing in
     * this class sets it false, so every edit notifies.
     */
    private boolean mNotifyOnChange = true;
    // A copy of the original mObjects array, initialized from and then used instead as soon as
    // the mFilter ArrayFilter is used. mObjects will then only contain the filtered values.
    private ArrayList<T> mOriginalValues;
    /**
     * Created on the first getFilter call and then reused for every later filter request.
     */
    private AutoCompleteCityAdapter<T>.ArrayFilter mFilter;

    private LayoutInflater mInflater;
    /**
     * Receives the clicked item; while it is null, onItemClick does nothing.
     */
    private OnTextClickListener mListener;

    ArrayList<String> mHistory = new ArrayList<>();

    public interface OnTextClickListener {
        void onTextClick(Object o);
    }

    /**
     * Once filtering has started, the new item goes into the unfiltered copy under mLock, so it is
     * not among the visible rows until the next filter pass; before that it is appended straight
     * to mObjects.
     */
    public void add(T object) {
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

    /**
     * Same split as add. The index is a position in mOriginalValues after the first filter pass
     * and in mObjects before it, and an out-of-range index throws from List.add.
     */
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

    /**
     * Removes the first element equal by equals; a missing item changes nothing but still triggers
     * a notification.
     */
    public void remove(T object) {
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.remove(object);
            }
        } else {
            mObjects.remove(object);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    /**
     * @param mContext
     * @param mResource
     * @param mObjects
     */
    public AutoCompleteCityAdapter(Context mContext, int mResource, List<T> mObjects) {
        init(mContext, mResource, 0, mObjects);
    }

    /**
     * Remove all elements
     */
    public void clear() {
        // After filtering has started, only the unfiltered copy is emptied, and the rows currently
        // shown stay until the next filter pass.
        if (mOriginalValues != null) {
            synchronized (mLock) {
                mOriginalValues.clear();
            }
        } else {
            mObjects.clear();
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    /**
     * Sorts the content of this adapter using the specified comparator
     *
     * @param comparator
     */
    public void sort(Comparator<? super T> comparator) {
        // Sorts, in place, only the list currently displayed: the caller's list when no filter has
        // run yet, otherwise the last filtered result.
        Collections.sort(mObjects, comparator);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Re-arms the auto-notify flag after every explicit notification.
        mNotifyOnChange = true;
    }

    private void init(Context mContext, int mResource, int mFieldId, List<T> mObjects) {
        this.mContext = mContext;
        // The inflater is fetched once here and reused by every row bind.
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDropDownResource = this.mResource = mResource;
        this.mObjects = mObjects;
        this.mFieldId = mFieldId;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        // mObjects becomes null after a filter pass whose results carried no values, for example
        // an empty prefix, and the count is then 0.
        return mObjects == null ? 0 : mObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes whenever filtering changes which
        // rows are shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mResource);
    }

    /**
     * 从item view获取text view 再用setText
     *
     * @param position
     * @param convertView
     * @param parent
     * @param resource
     * @return
     */
    @SuppressLint("WrongConstant")
    private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
        View view;
        TextView text;
        // A recycled row is reused as is, so every style change below has to be undone on the
        // other branch.
        if (convertView == null) {
            view = mInflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }
        try {
            if (mFieldId == 0) {
                //If no custom field is assigned, assume the whole resource is a TextView
                text = (TextView) view;  //获取到了装城市字的位置
            } else {
                //Otherwise, find the TextView field within the layout
                text = (TextView) view.findViewById(mFieldId);  //获取到了装城市字的位置
            }
        } catch (ClassCastException e) {
            // A root view, or mFieldId view, that is not a TextView is a setup error, so it
            // surfaces as an IllegalStateException with the cast failure as its cause.
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        T item = getItem(position);
        // CharSequence items are shown verbatim and skip the styling below.
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            text.setText(item.toString());
            // Only a row whose text equals this fixed placeholder exactly, character for
            // character, gets the smaller, underlined style with a leading icon.
            if (TextUtils.equals("新城市,告诉我们替你开通吧", item.toString())) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                text.setTextColor(ResourceUtil.getColor(R.color.common_font_color_5));
                text.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG);
                text.getPaint().setAntiAlias(true);

                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_no_open_city_black);
                // setCompoundDrawables draws with the drawable's own bounds, and a freshly loaded
                // drawable has empty bounds, so its minimum size is applied first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                text.setCompoundDrawablePadding(Utils.dip2px(6f));
                text.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Restores size, color and icon to the normal style so a recycled placeholder row
                // does not carry its look onto a city.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                text.setTextColor(ResourceUtil.getColor(R.color.common_font_color_4));
                // Keeps anti-aliasing and clears the underline set on the special row.
                text.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                text.setCompoundDrawables(null, null, null, null);
            }
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createViewFromResource(position, convertView, parent, mDropDownResource);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // The item is read through the parent AdapterView at that position rather than from
            // mObjects.
            Object item = parent.getItemAtPosition(position);
            mListener.onTextClick(item);
        }
    }

    /**
     * <p>An array filter constrains the content of the array adapter with
     * a prefix. Each item that does not start with the supplied prefix
     * is removed from the list.</p>
     */
    private class ArrayFilter extends Filter {
        CharSequence prefix;

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            this.prefix = prefix;
            FilterResults results = new FilterResults();

            // The copy is made once, on the first pass, under mLock, because this runs on the
            // filter's worker thread while edits may run on the UI thread.
            if (mOriginalValues == null) {  //如果原始数据为 空 则耀为初始的adapter内容
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<T>(mObjects);
                }
            }

            // An empty or null prefix leaves the results with no values and a count of 0.
            if (!TextUtils.isEmpty(prefix)) {
                // The prefix is lower-cased, so a typed "BJ" is compared as "bj".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<T> values = mOriginalValues;
                int count = values.size();

                ArrayList<T> newValues = new ArrayList<T>(count);

                for (int i = 0; i < count; i++) {
                    T value = values.get(i);
                    String valueText = value.toString();

                    // For DataCity items the match text is getConditions() instead of toString();
                    // a null result skips the item.
                    if (value instanceof  DataCity){
                        valueText = ((DataCity)value).getConditions();
                    }

                    // Match the prefix against each comma-separated word
                    if (valueText != null){
                        // An item matches when any comma-separated word starts with the prefix,
                        // and the break adds it only once: with text "beijing,bj" and prefix "bj",
                        // the second word matches and the item is added once.
                        String[] words = valueText.split(",");
                        int wordCount = words.length;
                        for (int k=0; k<wordCount; k++) {
                            String word = words[k];
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }


                }

                // Matches keep the order they had in mOriginalValues.
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            mObjects = (List<T>) results.values;
            // Non-empty results redraw the rows; an empty list or null values invalidate instead,
            // telling observers the data set is no longer valid rather than merely changed.
            if (mObjects != null && mObjects.size() > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

    /**
     * 设置listener
     * @param listener
     */
    public void setListener(OnTextClickListener listener){
        this.mListener =listener;
    }
}
