/*
 * Lists map POI search results, one row per PoiItem with title, snippet and a check mark on the
 * chosen row. Row creation and binding live in static methods that use only their arguments.
 * getView passes them the inflater, the holder stored as the view's tag and the current check
 * position. setResult and setCheckPosition both redraw the list.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.alvotra.android.R;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;

import java.util.List;

public class ICarsMapAdapter extends BaseAdapter {
	private Context mContext = null;
	private List<PoiItem> mPoiItems = null;
	private LayoutInflater mInflater = null;
	/**
	 * Starts at 0, so the first result appears checked until another position is set.
	 */
	private int mCheckPosition = 0;
	
	public ICarsMapAdapter(Context context, List<PoiItem> items) {
		mContext = context;
		mPoiItems = items;
		mInflater = LayoutInflater.from(mContext);
	}
	
	public void setResult(List<PoiItem> items) {
		mPoiItems = items;
		
		this.notifyDataSetChanged();
	}
	
	public void setCheckPosition(int position) {
		mCheckPosition = position;
		
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mPoiItems == null ? 0 : mPoiItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions yield null, and getView then leaves that row unbound.
		if (mPoiItems != null && mPoiItems.size() > position) {
			return mPoiItems.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (null == convertView) {
			view = getView(mInflater);
		} else {
			view = convertView;
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		
		PoiItem item = (PoiItem) getItem(position);
		if (item != null) {
			buildView(item, holder, position, mCheckPosition);
		}
		
		return view;
	}
	
	/**
	 * Inflates the map row and stores its holder as the view tag, which getView reads back for
	 * both new and recycled views.
	 */
	public static View getView(LayoutInflater inflater) {
		ViewHolder holder = new ViewHolder();
		View view = inflater.inflate(R.layout.adapter_map, null);
		holder.title = (TextView) view.findViewById(R.id.tv_place);
		holder.snippet = (TextView) view.findViewById(R.id.tv_snippet);
		holder.im = (ImageView) view.findViewById(R.id.im_check);
		view.setTag(holder);
		
		return view;
	}
	
	public static void buildView(PoiItem item, ViewHolder holder, int position, int checkPosition) {
		holder.title.setText(item.getTitle());
		String snippet = item.getSnippet();
		// Only row 0 falls back to the POI type description when its snippet is empty; row 0 with
		// an empty snippet shows its type description, while row 3 in the same case shows the
		// no-snippet message below.
		if (position == 0 && TextUtils.isEmpty(snippet)) {
			snippet = item.getTypeDes();
		}
		
		L.d("position:" + position + "#snippet:" + snippet);
		
		if (TextUtils.isEmpty(snippet)) {
			holder.snippet.setText(R.string.map_msg_no_snippet);
		} else {
			holder.snippet.setText(snippet);
		}
		
		// The checked row shows the selected icon and red text; the others hide the icon and use
		// blue, with the snippet in the 50 variant. Both branches set every property because rows
		// are recycled.
		if (checkPosition == position) {
			holder.im.setVisibility(View.VISIBLE);
			holder.im.setImageResource(R.drawable.ic_selected);
			holder.title.setTextColor(ResourceUtil.getColor(R.color.startred));
			holder.snippet.setTextColor(ResourceUtil.getColor(R.color.startred));
		} else {
			holder.im.setVisibility(View.GONE);
			holder.title.setTextColor(ResourceUtil.getColor(R.color.startblue));
			holder.snippet.setTextColor(ResourceUtil.getColor(R.color.startblue_50));
		}
	}
	
	public static class ViewHolder {
		TextView title;
		TextView snippet;
		ImageView im; 
	}
}
