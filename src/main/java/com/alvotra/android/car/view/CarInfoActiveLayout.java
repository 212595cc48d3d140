/*
 * Shows one owned car: brand, model and plate text, description tabs, a swipeable photo pager with
 * a "current/total" counter, a grid of function shortcuts and a three-item function bar. setData
 * is the entry point and has to run before refreshFuncsBar, because every builder here reads the
 * stored car. Tapping the brand and model area starts CarBaseInfoActivity and passes the car as
 * the "owner_car" extra. Height is measured as unspecified, so the layout reports its full content
 * height.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.activity.CarBaseInfoActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.CarFunctionAdapter;
import com.alvotra.android.car.adapter.CarInfoPagerAdapter;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataBanner;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarInfoActiveLayout extends LinearLayout implements View.OnClickListener {
	private Context mContext;
	private ViewPager mViewPager;
	private RecyclerView mRvFunction;
	private OCarFuncsBar mFuncsBar;
	private OCarDetailDescTabsView mDescTabsView;
	private TextView mTvPageIndicator;
	private View mLayoutBrandGenre;
	private TextView mTvBrandStr,mTvGenreStr,mTvCarPlate;
	private DataOwnerCarInfo.OwnerCar mCar;
	/**
	 * Number of non-empty photos; the page counter uses it as the total.
	 */
	private int mCarImageCount;
	private CarInfoPagerAdapter mPagerAdapter;
	private CarFunctionAdapter carFunctionAdapter;

	public CarInfoActiveLayout(Context context) {
		this(context, null);
	}

	public CarInfoActiveLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		mContext = context;
		setOrientation(LinearLayout.VERTICAL);
		// Inflates into this layout, so the views found below are its own children.
		LayoutInflater.from(mContext).inflate(R.layout.layout_car_info_active_new, this);
		mViewPager = (ViewPager) findViewById(R.id.slide_cover);
		mDescTabsView = (OCarDetailDescTabsView) findViewById(R.id.layout_desc);
		mRvFunction = (RecyclerView) findViewById(R.id.rv_function);
		mFuncsBar = (OCarFuncsBar) findViewById(R.id.funcs_bar);
		mTvPageIndicator = (TextView) findViewById(R.id.tv_page_indicator);
		mLayoutBrandGenre = findViewById(R.id.layout_brand_genre);
		mTvBrandStr=findViewById(R.id.tv_brand_str);
		mTvGenreStr=findViewById(R.id.tv_genre_str);
		mTvCarPlate=findViewById(R.id.tv_car_plate);
		mLayoutBrandGenre.setOnClickListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * item must be non-null, because its getters are called directly. Text and tabs are set first,
	 * then the grid, pager and bar are rebuilt from the stored car.
	 */
	public void setData(DataOwnerCarInfo.OwnerCar item) {
		mCar = item;
		Utils.setTextAndVisible(mCar.getBrandStr(), mTvBrandStr);
		Utils.setTextAndVisible(mCar.getModuleStr(), mTvGenreStr);
		Utils.setTextAndVisible(mCar.getLicencePlateNo(), mTvCarPlate);
		mDescTabsView.setData(mCar.getDescTabs(), mCar.getId());
		initRecyclerView();
		refreshCover();
		refreshFuncsBar();
	}

	private void refreshCover() {
		ArrayList<String>imgs=new ArrayList<>();
		ArrayList<String>imgStaus=new ArrayList<>();
		// The limit of 4 gives at most four parts, and the last part keeps any further commas. For
		// example, "a,,b" gives ["a","","b"], and a and b are kept. Each kept photo takes the
		// status at the same index i.
		String [] list=mCar.getPhotos().split(",",4);
		String [] imgFlags=mCar.getPhotosCheckStatus().split(",",4);
		for (int i=0;i<list.length;i++){
			if (!Utils.isEmpty(list[i])){
				imgs.add(list[i]);
				imgStaus.add(imgFlags[i]);
			}
		}
		// With no photos, one empty entry with status "0" is paged; the counter is neither shown
		// nor updated, and mCarImageCount keeps its earlier value.
		if (imgs.size()==0){
			imgs.add("");
			imgStaus.add("0");
		}else {
			mCarImageCount = imgs.size();
			mTvPageIndicator.setVisibility(VISIBLE);
			// Starts at "1/N" because the pager opens on its first page.
			mTvPageIndicator.setText("1"+"/"+mCarImageCount);
		}
		mPagerAdapter=new CarInfoPagerAdapter(mContext,mCar,imgs,imgStaus);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.addOnPageChangeListener(new OnSlideImageListener());
	}

	/**
	 * Builds three items in a fixed order: GPS, sale tool and garage friends. The bar gets a
	 * minimal car item with only the box flag and id copied over.
	 */
	public void refreshFuncsBar() {
		DataOwnerCarList.OwnerCarItem ownerCarItem=new DataOwnerCarList.OwnerCarItem();
		ownerCarItem.setHasIcarbox(mCar.getHasIcarbox());
		ownerCarItem.setId(mCar.getId());
		List<DataOwnerCarList.DataOCarFuncItem>funcsList=new ArrayList<>();

		DataOwnerCarList.DataOCarFuncItem ofuncGps=new DataOwnerCarList.DataOCarFuncItem();
		ofuncGps.setTitle("爱车定位");
		ofuncGps.setGa("click_OrderMana_CarDetail");
		ofuncGps.setType("car_gps");
		ofuncGps.setImgId(R.drawable.ic_ocar_detail_func_gps);

		DataOwnerCarList.DataOCarFuncItem ofuncSale=new DataOwnerCarList.DataOCarFuncItem();
		ofuncSale.setTitle(ResourceUtil.getString(R.string.car_info_sale_manager));
		ofuncSale.setGa("click_OperaTool_CarDetail");
		ofuncSale.setType("h5");
		ofuncSale.setImgId(R.drawable.ic_ocar_detail_func_baseinfo);
		ofuncSale.setUrl(mCar.getSaleToolUrl());

		DataOwnerCarList.DataOCarFuncItem ofuncFriend=new DataOwnerCarList.DataOCarFuncItem();
		ofuncFriend.setTitle(ResourceUtil.getString(R.string.car_info_garage_friend));
		ofuncFriend.setGa("click_FriendManagement_CarDetail");
		ofuncFriend.setType("h5");
		ofuncFriend.setImgId(R.drawable.ic_ocar_detail_func_garage);
		ofuncFriend.setCount(mCar.getGarageApplyCount());
		String url = ResourceUtil.getStaticResource("url_garagemanager_car_friend");
		// Joins car_id with '&' when the static URL already has a query and with '?' otherwise:
		// "path?x=1" becomes "path?x=1&car_id=7", and "path" becomes "path?car_id=7".
		final String urlP = url.contains("?") ? "&car_id=" + mCar.getId() : "?car_id=" + mCar.getId();
		url+=urlP;
		ofuncFriend.setUrl(url);
		funcsList.add(ofuncGps);
		funcsList.add(ofuncSale);
		funcsList.add(ofuncFriend);

		ownerCarItem.setFuncList(funcsList);
		mFuncsBar.setData(ownerCarItem);
	}


	/**
	 * Uses a four-column grid. Each shortcut is added only when its flag is exactly 1, in a fixed
	 * order, so five enabled flags give one row of four and a second row of one.
	 */
	private void initRecyclerView() {
		mRvFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
		List<CarFunctionAdapter.CarFunctionEntity> carFunctionEntities=new ArrayList<>();
		if (mCar.getCarFriendAccess() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_car_user_visit, "车友访问"));
		}
		if (mCar.getCarPriceManager() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_price_manage, "价格管理"));
		}
		if (mCar.getCarFreeTimeSetting() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_car_use_time, "用车时长"));
		}
		if (mCar.getCarReturnSetting() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_deliver_setting, "交车设置"));
		}
		if (mCar.getCarAcceptSetting() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_order_accept_setting, "接单设置"));
		}
		if (mCar.getCarDetailInfo() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_car_introduce, "爱车介绍"));
		}
		if (mCar.getCarUploadCerti() == 1) {
			carFunctionEntities.add(new CarFunctionAdapter.CarFunctionEntity(R.drawable.ic_upload_cer, "上传证件"));
		}
		carFunctionAdapter = new CarFunctionAdapter(mCar,carFunctionEntities);
		mRvFunction.setAdapter(carFunctionAdapter);
	}

	/**
	 * Returns null rather than an empty list when there are no banners. Each converted banner gets
	 * the jump type "h5", so BannerLayout acts on it whenever its target is a web URL.
	 */
	private List<DataBanner.Banner> transBanner(List<DataOwnerCarInfo.OCarDetailBanner> banners) {
		if (Utils.isEmpty(banners)) {
			return null;
		}
		List<DataBanner.Banner> data = new ArrayList<>();
		for (DataOwnerCarInfo.OCarDetailBanner sour : banners) {
			DataBanner.Banner dest = new DataBanner.Banner();
			dest.setImg(sour.getImgUrl());
			dest.setGaAction(sour.getGaAction());
			dest.setJumpTarget(sour.getJumpUrl());
			dest.setJumpType("h5");//OCarDetail Banner为H5跳转
			data.add(dest);
		}
		return data;
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.layout_brand_genre){
			Intent intent=new Intent();
			intent.setClass(mContext,CarBaseInfoActivity.class);
			intent.putExtra("owner_car", mCar);
			mContext.startActivity(intent);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受父布局限制，按内容完整测量
		int heightSpec=MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
		super.onMeasure(widthMeasureSpec, heightSpec );
	}

	private class OnSlideImageListener implements ViewPager.OnPageChangeListener{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// position is zero-based, so page 0 shows "1/N" and the last page shows "N/N".
			mTvPageIndicator.setText((position+1)+"/"+mCarImageCount);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
}
