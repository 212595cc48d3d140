/*
 * Lists filter strings in one of two looks set by setType. In TYPE_ITEM mode, unselected rows get
 * the bg_item_filter background and the selected row stays white. In TYPE_VALUE mode, the selected
 * row turns orange and shows a check mark. The data list is shared with the caller and is changed
 * in place by clear and loadMore.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.ResourceUtil;

import java.util.List;

public class FilterItemAdapter extends BaseAdapter implements Filterable {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_VALUE = 1;

    private LayoutInflater mInflater;
    private List<String> mDatas;
    /**
     * -1 selects no row.
     */
    private int mSelectedIndex = -1;
    private int mType = TYPE_ITEM;

    public FilterItemAdapter(Context context, List<String> data) {
        mDatas = data;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        // No refresh happens here. The new mode shows on the next redraw, for example after
        // setData or setSelectedIndex.
        mType = type;
    }

    public void clear() {
        // Empties the caller's list in place and needs a non-null list.
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setData(List<String> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void loadMore(List<String> more) {
        // Appends to the same list object, so the caller sees the new entries too.
        mDatas.addAll(more);
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CharSequence getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        CharSequence data = getItem(position);
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.adapter_filer_item, parent, false);
            holder.value = view.findViewById(R.id.tv_value);
            holder.check = view.findViewById(R.id.im_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Text colour, check mark and background are reset to defaults on every call, because the
        // row may be recycled from a selected one.
        holder.value.setText(data);
        holder.check.setVisibility(View.GONE);
        holder.value.setTextColor(ResourceUtil.getColor(R.color.startblue));
        view.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        if (mSelectedIndex == position) {
            if (mType == TYPE_VALUE) {
                holder.value.setTextColor(ResourceUtil.getColor(R.color.orange));
                holder.check.setVisibility(View.VISIBLE);
            }
        } else {
            // In TYPE_VALUE mode, an unselected row keeps the defaults set above.
            if (mType == TYPE_ITEM) {
                view.setBackgroundResource(R.drawable.bg_item_filter);
            }
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    class ViewHolder {
        ImageView check;
        TextView value;
    }

}
