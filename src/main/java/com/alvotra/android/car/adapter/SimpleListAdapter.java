/*
 * Shows an array of strings as a single-choice list, marking one row with a check icon and a
 * highlight color. setData and setSelectedIndex each replace state and redraw the whole list; rows
 * reuse inflated views through a holder stored in the view tag.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.common.view.activity.BaseActivity;

public class SimpleListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * -1 means no row is selected, so every check icon stays hidden.
     */
    private int mSelectedIndex = -1;
    private String[] mData;

    public SimpleListAdapter(BaseActivity context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    public void setData(String[] data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows no rows before setData is called.
        return mData == null ? 0 : mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries its holder in its tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_simple_list, parent, false);
            viewHolder.tvLabel = (TextView) convertView.findViewById(R.id.tv_label);
            viewHolder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            viewHolder.line = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String str = mData[position];
        viewHolder.tvLabel.setText(str);
        // Only a first row whose text equals the no-limit string is drawn bold; the text color set
        // here is replaced by the selection branch below, so the selection state decides the final
        // color.
        if (position == 0 && mContext.getString(R.string.no_limit).equals(str)) {
            viewHolder.tvLabel.getPaint().setFakeBoldText(true);
            viewHolder.tvLabel.setTextColor(mContext.getResources().getColor(R.color.black_dark));
        } else {
            viewHolder.tvLabel.getPaint().setFakeBoldText(false);
            viewHolder.tvLabel.setTextColor(mContext.getResources().getColor(R.color.common_font_color_4));
        }
        if (mSelectedIndex == position) {
            viewHolder.ivCheck.setVisibility(View.VISIBLE);
            viewHolder.tvLabel.setTextColor(mContext.getResources().getColor(R.color.common_font_color_a));
        } else {
            viewHolder.ivCheck.setVisibility(View.INVISIBLE);
            viewHolder.tvLabel.setTextColor(mContext.getResources().getColor(R.color.common_font_color_4));
        }
        //最后一行不显示分割线
        if (position == getCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's label, check icon and divider so getView avoids repeated findViewById
     * calls.
     */
    class ViewHolder {
        TextView tvLabel;
        ImageView ivCheck;
        View line;
    }
}
