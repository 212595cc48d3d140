/*
 * Shows a list of strings as single-text rows for a first selection level, and highlights the
 * selected row with a grey background. When extra text is enabled, each row reads as the extra
 * text followed by the item in parentheses.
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

public class Level1Adapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private List<String> mData;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectItem is called.
     */
    private int mSelectIndex;
    private boolean needExtraText;
    private String mExtraText;

    public Level1Adapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setSelectItem(int position) {
        mSelectIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Does not request a redraw, so the change only appears on the next bind. Calling it before
     * setData or setSelectItem makes it show at once.
     */
    public void setItemExtraText(boolean needExtra, String extraText) {
        needExtraText = needExtra;
        mExtraText = extraText;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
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
            view = mInflater.inflate(R.layout.adapter_select_level1, viewGroup, false);
            holder.tv = view.findViewById(R.id.tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Example: extra text "X" and item "Y" give "X (Y)"; with the flag off, only "Y" is shown.
        holder.tv.setText(needExtraText ? mExtraText + " (" + mData.get(position) + ")" : mData.get(position));
        if (position == mSelectIndex) {
            // Both branches set the background because rows are recycled; setting only one would
            // leave a stale highlight on reused views.
            view.setBackgroundColor(ResourceUtil.getColor(R.color.c_ededed));
        } else {
            view.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        }
        return view;
    }

    class ViewHolder {
        TextView tv;
    }

}
