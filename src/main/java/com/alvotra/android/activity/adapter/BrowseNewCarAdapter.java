/*
 * Feeds a ListView with vehicles that mix two row kinds, car rows and banner rows, chosen by each
 * vehicle's showType. getView inflates a new row or reuses a recycled one, keeping its holder in
 * the view tag, then fills it through buildCarView or buildBannerView. updateItem finds an
 * on-screen row and runs the same builders on it, so one entry can be redrawn without rebuilding
 * the list. Both paths rely on the tag holding the holder type that matches the row kind.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataVehicleGlist;
import com.alvotra.android.net.json.DataVehicleGlist.BrowseLabel;
import com.alvotra.android.net.json.DataVehicleGlist.DataTextWithColor;
import com.alvotra.android.net.json.DataVehicleGlist.Vehicle;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.search.FixBrowseLabelsView;

import java.util.ArrayList;
import java.util.List;

public class BrowseNewCarAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, so the adapter reads whatever that list holds at the
	 * time of each call.
	 */
	private List<Vehicle> mCars = null;
	private Context mContext = null;
	private LayoutInflater mLyouatInflater = null;
	private static final int TYPE_CAR = 0;
	private static final int TYPE_BANNER = 1;

	public BrowseNewCarAdapter(Context context, List<Vehicle> cars) {
		mContext = context;
		mCars = cars;
		mLyouatInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mCars == null ? 0 : mCars.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list; otherwise the position is passed straight to get.
		return Utils.isEmpty(mCars) ? null : mCars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two type constants, because ListView expects getItemViewType to return
		// values from 0 up to this count minus one.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// showType 1 marks a banner entry
		if (1 == mCars.get(position).getShowType()) {
			return TYPE_BANNER;
		} else {
			return TYPE_CAR;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Vehicle car = (Vehicle) getItem(position);
		int type = getItemViewType(position);
		ViewHodler holder = null;
		BannerViewHolder bannerViewHolder = null;
		// ListView only hands back a recycled view that had the same view type, so the tag cast in
		// the else branch matches the type.
		if (convertView == null) {
			switch (type) {
				case TYPE_BANNER: {
					bannerViewHolder = new BannerViewHolder();
					convertView = mLyouatInflater.inflate(R.layout.layout_search_banner, null);
					bannerViewHolder.bannerImg = (ImageView) convertView.findViewById(R.id.img_banner);
					convertView.setTag(bannerViewHolder);
					break;
				}
				case TYPE_CAR: {
					holder = new ViewHodler();
					convertView = mLyouatInflater.inflate(R.layout.layout_new_car, null);
					holder.cover = (ImageView) convertView.findViewById(R.id.im_car_avatar_useless);
					holder.make = (TextView) convertView.findViewById(R.id.tv_make);
					holder.location = (TextView) convertView.findViewById(R.id.tv_address);
					holder.count = (TextView) convertView.findViewById(R.id.tv_count);
					holder.confirmedRate = (TextView) convertView.findViewById(R.id.tv_confirmed_rate);
					holder.priceUnit = (TextView) convertView.findViewById(R.id.tv_price_unit);
					holder.priceDayNew = (TextView) convertView.findViewById(R.id.tv_price_day_new);
					holder.trans = (ImageView) convertView.findViewById(R.id.img_at_mt);
					holder.good = (TextView) convertView.findViewById(R.id.tv_good);
					holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
					holder.layoutLabels = (FixBrowseLabelsView) convertView.findViewById(R.id.ll_labels);
					holder.subway = (ImageView) convertView.findViewById(R.id.img_subway);
					holder.line = convertView.findViewById(R.id.line);
					convertView.setTag(holder);
					break;
				}

			}
		} else {
			switch (type) {
				case TYPE_BANNER: {
					bannerViewHolder = (BannerViewHolder) convertView.getTag();
					break;
				}
				case TYPE_CAR: {
					holder = (ViewHodler) convertView.getTag();
					break;
				}
			}
		}

		switch (type) {
			case TYPE_BANNER: {
				this.buildBannerView(bannerViewHolder, position, car);
				break;
			}
			case TYPE_CAR: {
				this.buildCarView(holder, position, car);
				break;
			}
		}

		return convertView;
	}

	private void buildBannerView(BannerViewHolder holder, int position, Vehicle car) {
		// The banner height is tied to the screen width, e.g. 1080 px wide gives (int)(1080 *
		// 0.21) = 226 px.
		int width = Utils.getScreenWidth();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bannerImg.getLayoutParams();
		params.height = (int) (width * 0.21);
		holder.bannerImg.setLayoutParams(params);
		GlideApp.with(mContext).load(car.getBannerImgUrl()).imgBanner().into(holder.bannerImg);
	}

	private void buildCarView(ViewHodler holder, int position, Vehicle car) {
		String maker = car.getMake() + " " + car.getModule();
		holder.make.setText(maker);
		// A transmission value of 1 shows the manual icon, and every other value shows the
		// automatic icon.
		if (car.getTransmission() == 1) {
			holder.trans.setImageResource(R.drawable.ic_browse_mt);
		} else {
			holder.trans.setImageResource(R.drawable.ic_browse_at);
		}
		if (!Utils.isEmpty(car.getPriceUnit())) {
			holder.priceUnit.setText(car.getPriceUnit());
		}
		holder.priceDayNew.setText(car.getPriceDailyNew());
		//距地铁站
		holder.subway.setImageResource(1 == car.getIsNearSubway() ? R.drawable.ic_carlist_subway : R.drawable.ic_dreamcar_distance);
		holder.distance.setText(car.getDistance());

		// The measurement below reads this string, so a hidden rate contributes zero width.
		String confirmedRate = "";
		DataVehicleGlist.DataTextWithColor dtwc = car.getConfirmedRate();
		// The view is shown only when the car has a rate and hidden otherwise;
		// confirmedRate stays "" and adds no width below.
		if (dtwc != null && !Utils.isEmpty(dtwc.getContent())) {
			holder.confirmedRate.setVisibility(View.VISIBLE);
			confirmedRate = dtwc.getContent();
			holder.confirmedRate.setText(Html.fromHtml(confirmedRate));
		} else {
			holder.confirmedRate.setVisibility(View.GONE);
		}

		//位置
		DataTextWithColor dtwcAddr = car.getAddress();
		// An empty address clears the row's address text.
		if (dtwcAddr != null && !Utils.isEmpty(dtwcAddr.getContent())) {
			String address = dtwcAddr.getContent();
			holder.location.setText(Html.fromHtml(address));
		} else {
			holder.location.setText("");
		}

		// Loading the cover goes through ImageCacheManager rather than Glide directly.
		ImageCacheManager.resizeCarListImage(car.getCoverPhoto(), holder.cover);

		holder.good.setText(car.getCollectCount());
		//计算labels剩余的宽度
		int usedWidth = (int) holder.confirmedRate.getPaint().measureText(confirmedRate) +
				(int) holder.good.getPaint().measureText(car.getCollectCount()) +
				Utils.dip2px(148);
		//生成标签
		ArrayList<BrowseLabel> labels = car.getLabels();
		// The labels get the screen width minus the rate text, the collect count text and the
		// fixed 148 term converted by Utils.dip2px. For example, on a 1080 px screen, a 100 px
		// rate, a 40 px count and a term that converts to 444 px leave 496 px for labels.
		holder.layoutLabels.refreshData(labels, Utils.getScreenWidth() - usedWidth);
		// The divider is hidden only on the last entry of the list.
		holder.line.setVisibility(position == mCars.size() - 1 ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Converts the adapter position to a child index by subtracting the first visible position. A
	 * negative index means the row is scrolled above the screen, and getChildAt gives null for
	 * rows below it. In both cases nothing is redrawn.
	 */
	public void updateItem(ListView listView, int position) {
		int visiblePosition = position - listView.getFirstVisiblePosition();
		if (visiblePosition >= 0) {
			View itemView = listView.getChildAt(visiblePosition);
			if (itemView == null) {
				return;
			}
			Object tag = itemView.getTag();
			// The tag type, not the data, decides which builder runs, so the row keeps the kind it
			// was inflated as.
			if (tag instanceof ViewHodler) {
				buildCarView((ViewHodler) tag, position, mCars.get(position));
			} else if (tag instanceof BannerViewHolder) {
				buildBannerView((BannerViewHolder) tag, position, mCars.get(position));
			}
		}
	}

	/**
	 * Caches the car row's child views so a recycled row skips findViewById.
	 */
	class ViewHodler {
		ImageView cover;
		TextView confirmedRate;
		TextView make;
		TextView location;
		TextView count;
		TextView priceUnit;
		TextView priceDayNew;
		ImageView trans;
		TextView good;
		TextView distance;
		FixBrowseLabelsView layoutLabels;
		View line;
		ImageView subway;
	}

	/**
	 * Holds the banner row's only image.
	 */
	class BannerViewHolder {
		ImageView bannerImg;
	}
}
