/*
 * Shows a list of strings as rows of centered text with a divider under each. Callers pass the
 * list to setDatas and mark one row with setSelectItem, and both calls redraw the list. getView
 * gives the marked row its own color and hides the divider on the last row.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.ResourceUtil;

import java.util.ArrayList;

public class Level2Adapter extends BaseAdapter {
	private Context mContext = null;
	private LayoutInflater mInflater = null;
	private ArrayList<String> mDatas;
	/**
	 * Defaults to 0, so the first row is drawn as selected until setSelectItem is called.
	 */
	private int mSelectIndex;

	public Level2Adapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void setSelectItem(int position) {
		mSelectIndex = position;
		notifyDataSetChanged();
	}

	public void setDatas(ArrayList<String> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the string, so callers who need the text must
		// read it from their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_select_level2,
					null);
			viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
			viewHolder.line = convertView.findViewById(R.id.line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv.setText(mDatas.get(position));
		viewHolder.tv.setGravity(Gravity.CENTER);

		// Both branches set a color because a recycled row view keeps the color of the row it
		// showed before.
		if (position == mSelectIndex) {
			viewHolder.tv
					.setTextColor(ResourceUtil
							.getColor(R.color.common_font_color_a));
		} else {
			viewHolder.tv
					.setTextColor(ResourceUtil
							.getColor(R.color.common_font_color_4));
		}

		// With three items only position 2 hides the divider; the else branch turns it back on for
		// recycled views that were last before.
		if (position == mDatas.size() - 1) {
			viewHolder.line.setVisibility(View.GONE);
		} else {
			viewHolder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv;
		View line;
	}

}
