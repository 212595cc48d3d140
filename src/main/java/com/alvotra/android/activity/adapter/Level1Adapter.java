/*
 * Shows a list of strings as a first-level selection column, highlighting one row with a white
 * background and giving the rest a line color. Each row's text can be wrapped with a shared prefix
 * set by setItemExtraText.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.ResourceUtil;

import java.util.ArrayList;

public class Level1Adapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<String> mDatas;
    private final LayoutInflater mInflater;
    /**
     * Defaults to 0, so the first row is highlighted before setSelectItem is called.
     */
    private int mSelectIndex;
    private boolean needExtraText;
    private String mExtraText;

    public Level1Adapter(final Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setDatas(final ArrayList<String> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setSelectItem(final int index) {
        mSelectIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw the list; the new text appears once the views are next bound, for example
     * after setDatas or setSelectItem.
     */
    public void setItemExtraText(boolean need, String extraText) {
        needExtraText = need;
        mExtraText = extraText;
    }

    @Override
    public int getCount() {
        // No data yet counts as an empty list.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns the position itself, boxed as an Integer, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_select_level1, null);

            holder.tv = (TextView) convertView.findViewById(R.id.tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String text;
        if (needExtraText) {
            // With extra text "All" and item "12", the row reads "All (12)".
            text = mExtraText + " (" + mDatas.get(position) + ")";
        } else {
            text = mDatas.get(position);
        }
        holder.tv.setText(text);

        // The background is set in both branches because a recycled view keeps the previous row's
        // color.
        if (position == mSelectIndex) {
            convertView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        } else {
            convertView.setBackgroundColor(ResourceUtil.getColor(R.color.common_line_color_2));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }

}
