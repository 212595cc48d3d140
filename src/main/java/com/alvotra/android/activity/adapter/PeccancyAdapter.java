/*
 * Shows a list of illegal records. Each row holds a car name, plate, order time, illegal time, a
 * colored status label and a cover image. The list is given at construction or replaced with
 * setIllegalList, which redraws. getView reuses row views through a holder kept in the view's tag.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.android.util.ResourceUtil;

import java.util.List;

public class PeccancyAdapter extends BaseAdapter {
	private Context mContext;
	private List<DataIllega.IllegalRecord> mRecords;
	private LayoutInflater mInflater;

	public PeccancyAdapter(Context context, List<DataIllega.IllegalRecord> data) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mRecords = data;
	}

	public void setIllegalList(List<DataIllega.IllegalRecord> records) {
		mRecords = records;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mRecords == null ? 0 : mRecords.size();
	}

	@Override
	public Object getItem(int i) {
		// A null list gives null here, matching getCount, which reports 0 items for it.
		return mRecords == null ? null : mRecords.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// The first time a row view is used, the layout is inflated and its child views are cached
		// in a holder on the tag. Later calls with a recycled view read that holder back instead
		// of looking the views up again.
		if (view == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.adapter_illegal_record, null);
			holder.cover = (ImageView) view
					.findViewById(R.id.im_car_avatar_useless);
			holder.carName = (TextView) view.findViewById(R.id.tv_make);
			holder.plate = (TextView) view
					.findViewById(R.id.tv_plate_no_useless);
			holder.orderTime = (TextView) view
					.findViewById(R.id.tv_order_time);
			holder.illegalTime = (TextView) view
					.findViewById(R.id.tv_confirm_rate);
			holder.status = (TextView) view.findViewById(R.id.tv_order_status);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		DataIllega.IllegalRecord record = mRecords.get(i);
		holder.carName.setText(record.getCarModule());
		holder.plate.setText(record.getPlate());
		holder.orderTime.setText(record.getOrderTime());
		holder.illegalTime.setText(record.getIllegalTime());

		String status = record.getStatus();
		// Status strings are compared exactly. "pass" gets its own label and color, and "pending"
		// gets its own label. Any other value, including null, shows the reject label in the same
		// color as pending.
		if ("pass".equals(status)) {
			holder.status.setTextColor(ResourceUtil
					.getColor(R.color.common_bg_color_d));
			holder.status.setText(R.string.illegal_area_records_pass);
		} else if ("pending".equals(status)) {
			holder.status.setTextColor(ResourceUtil
					.getColor(R.color.common_font_color_a));
			holder.status.setText(R.string.illegal_area_records_pending);
		} else {
			holder.status.setTextColor(ResourceUtil
					.getColor(R.color.common_font_color_a));
			holder.status.setText(R.string.illegal_area_records_reject);
		}

		// The cover is requested on every bind, using the current record's URL and this row's
		// ImageView.
		ImageCacheManager.resizeCarListImage(record.getUrl(), holder.cover);
		return view;
	}

	class ViewHolder {
		ImageView cover;
		TextView carName, plate, orderTime, illegalTime, status;
	}
}
