/*
 * Shows a list of strings with one selectable row whose look depends on the mode set with setType.
 * In TYPE_ITEM mode the selected row stays plain white while the others get the filter background.
 * In TYPE_VALUE mode the selected row gets orange text and a check mark. Selection and data
 * changes redraw the list, while a mode change shows at the next redraw.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.ResourceUtil;

import java.util.List;

public class FilterItemAdapter extends BaseAdapter implements Filterable {
	public static final int TYPE_ITEM = 0;
	public static final int TYPE_VALUE = 1;

	private Context mContext = null;
	private LayoutInflater mInflater = null;
	private List<String> mDatas = null;
	private int mType = TYPE_ITEM;
	/**
	 * -1 marks no selection, so no row matches until setSelectedIndex is called.
	 */
	private int mSelectedIndex = -1;
	
	public FilterItemAdapter(Context context, List<String> datas) {
		mContext = context;
		mDatas = datas;
		mInflater = LayoutInflater.from(mContext);
	}
	
	public void setSelectedIndex(int selectedIndex){
		mSelectedIndex = selectedIndex;
		
		this.notifyDataSetChanged();
	}
	
	public void setType(int type){
		mType = type;
	}
	
	public void clear(){
		mDatas.clear();
		this.notifyDataSetChanged();
	}
	
	public void setData(List<String> datas){
		// Replaces the list reference; clear and loadMore then change that same list object in
		// place.
		mDatas = datas;
		
		this.notifyDataSetChanged();
	}

	public void loadMore(List<String> list) {
		mDatas.addAll(list);
		this.notifyDataSetChanged();
	}

	public List<String> getData(){
		return mDatas;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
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
		final CharSequence info = mDatas.get(position);
		View view;
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.adapter_filer_item, null);
			holder.value = (TextView) view.findViewById(R.id.tv_value);
			holder.check = (ImageView) view.findViewById(R.id.im_check);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		// Text color, background and check mark are reset before the selection styling because a
		// recycled view may still carry the previous row's state.
		holder.value.setText(info);
		holder.check.setVisibility(View.GONE);
		
		holder.value.setTextColor(ResourceUtil.getColor(R.color.black));
		view.setBackgroundColor(ResourceUtil.getColor(R.color.white));
		// Only the selected row in TYPE_VALUE mode is highlighted; only unselected rows in
		// TYPE_ITEM mode get the filter background.
		if(mSelectedIndex == position){
			if(mType == TYPE_VALUE){
				holder.value.setTextColor(ResourceUtil.getColor(R.color.orange));

				holder.check.setVisibility(View.VISIBLE);
			}
		} else {
			if(mType == TYPE_ITEM){
				view.setBackgroundResource(R.drawable.bg_item_filter);
			}
		}
		
		return view;
	}

	@Override
	public Filter getFilter() {
		return null;
	}
	
	class ViewHolder{
		TextView value;
		ImageView check;
	}
}
