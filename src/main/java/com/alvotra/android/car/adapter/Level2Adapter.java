/*
 * Shows a list of strings as rows for a second selection level, colouring the selected row's text
 * differently from the rest.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.ResourceUtil;

import java.util.List;

public class Level2Adapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private List<String> mData;
    /**
     * Defaults to 0, so the first row is coloured as selected until setSelectItem is called.
     */
    private int mSelectIndex;

    public Level2Adapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectItem(int position) {
        mSelectIndex = position;
        notifyDataSetChanged();
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the string at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.adapter_select_level2, viewGroup, false);
            holder.tv = view.findViewById(R.id.tv);
            holder.line = view.findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Trimmed, so leading or trailing whitespace in the data is not displayed.
        holder.tv.setText(mData.get(position).trim());
        if (position == mSelectIndex) {
            // Both branches set the colour because rows are recycled; a reused view would
            // otherwise keep the selected colour.
            holder.tv.setTextColor(ResourceUtil.getColor(R.color.start_purple));
        } else {
            holder.tv.setTextColor(ResourceUtil.getColor(R.color.c_797979));
        }
        return view;
    }

    class ViewHolder {
        TextView tv;
        View line;
    }

}
