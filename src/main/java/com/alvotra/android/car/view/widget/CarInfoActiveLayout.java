/*
 * Shows one owner car: brand, model and plate texts, a paged image cover with a position counter,
 * description tabs, a four-column function grid and a bar of three fixed function entries. setData
 * stores the car and fills every part from it. It must therefore run before a tap on the brand
 * area, which opens CarBaseInfoActivity with the car as the owner_car extra. refreshCover pairs
 * each image with its check status, and a page listener keeps the counter in step with the pager.
 */
package com.alvotra.android.car.view.widget;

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
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarInfoActiveLayout extends LinearLayout implements View.OnClickListener {
    private ViewPager mViewPager;
    private RecyclerView mRvFunction;
    private TextView mTvPageIndicator;
    private TextView mTvBrandStr;
    private TextView mTvCarPlate;
    private TextView mTvGenreStr;
    private OCarFuncsBar mFuncsBar;
    private Context mContext;
    private DataOwnerCarInfo.OwnerCar mCar;
    private OCarDetailDescTabsView mDescTabsView;
    /**
     * Number of non-empty images from the last setData that had any; used as the page counter's
     * denominator.
     */
    private int mCarImageCount;

    public CarInfoActiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_info_active, this);
        mViewPager = findViewById(R.id.slide_cover);
        mDescTabsView = findViewById(R.id.layout_desc);
        mRvFunction = findViewById(R.id.rv_function);
        mFuncsBar = findViewById(R.id.funcs_bar);
        mTvPageIndicator = findViewById(R.id.tv_page_indicator);
        View layoutBrandGenre = findViewById(R.id.layout_brand_genre);
        mTvBrandStr = findViewById(R.id.tv_brand_str);
        mTvCarPlate = findViewById(R.id.tv_car_plate);
        mTvGenreStr = findViewById(R.id.tv_genre_str);
        layoutBrandGenre.setOnClickListener(this);
    }

    public void setData(DataOwnerCarInfo.OwnerCar car) {
        mCar = car;
        Utils.setTextAndVisible(mCar.getBrandStr(), mTvBrandStr);
        Utils.setTextAndVisible(mCar.getModuleStr(), mTvGenreStr);
        Utils.setTextAndVisible(mCar.getLicencePlateNo(), mTvCarPlate);
        mDescTabsView.setData(mCar.getDescTabs(), mCar.getId());
        // initRecyclerView, refreshCover and refreshFuncsBar all read mCar, so the assignment
        // above must come first.
        initRecyclerView();
        refreshCover();
        refreshFuncsBar();
    }

    private void refreshCover() {
        List<String> photoList = new ArrayList<>();
        List<String> checkStatusList = new ArrayList<>();
        // Both strings are split with a limit of 4, giving at most four entries, and the last
        // entry keeps any further commas. Each kept photo takes the status at the same index, so
        // the status string needs at least as many entries as the photo string.
        String[] photos = mCar.getPhotos().split(",", 4);
        String[] photosCheckStatus = mCar.getPhotosCheckStatus().split(",", 4);
        for (int i = 0; i < photos.length; i++) {
            // Empty entries are dropped along with their status: "a.jpg,,b.jpg" keeps a.jpg and
            // b.jpg with the statuses at index 0 and 2, and the counter reads 1/2.
            if (!Utils.isEmpty(photos[i])) {
                photoList.add(photos[i]);
                checkStatusList.add(photosCheckStatus[i]);
            }
        }
        // With no photos, a single empty image with status "0" is shown and the counter is left
        // untouched.
        if (photoList.isEmpty()) {
            photoList.add("");
            checkStatusList.add("0");
        } else {
            mCarImageCount = photoList.size();
            mTvPageIndicator.setVisibility(VISIBLE);
            mTvPageIndicator.setText("1/" + mCarImageCount);
        }
        CarInfoPagerAdapter pagerAdapter = new CarInfoPagerAdapter(mContext, mCar, photoList, checkStatusList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new OnSlideImageListener());
    }


    private void refreshFuncsBar() {
        // Builds a fresh item holding only what the bar is given here: the car id, the icarbox
        // flag and the function list.
        DataOwnerCarList.OwnerCarItem ownerCarItem = new DataOwnerCarList.OwnerCarItem();
        ownerCarItem.setHasIcarbox(mCar.getHasIcarbox());
        ownerCarItem.setId(mCar.getId());
        List<DataOwnerCarList.DataOCarFuncItem> funcsList = new ArrayList<>();
        // The first entry has the car_gps type; the other two are h5 entries, one carrying the
        // sale tool URL and one the garage apply count.
        DataOwnerCarList.DataOCarFuncItem locateFunc = new DataOwnerCarList.DataOCarFuncItem();
        locateFunc.setTitle("爱车定位");
        locateFunc.setGa("click_OrderMana_CarDetail");
        locateFunc.setType("car_gps");
        locateFunc.setImgId(R.drawable.ic_ocar_detail_func_gps);
        DataOwnerCarList.DataOCarFuncItem managerFunc = new DataOwnerCarList.DataOCarFuncItem();
        managerFunc.setTitle(ResourceUtil.getString(R.string.car_info_sale_manager));
        managerFunc.setGa("click_OperaTool_CarDetail");
        managerFunc.setType("h5");
        managerFunc.setImgId(R.drawable.ic_ocar_detail_func_baseinfo);
        managerFunc.setUrl(mCar.getSaleToolUrl());
        DataOwnerCarList.DataOCarFuncItem garageFunc = new DataOwnerCarList.DataOCarFuncItem();
        garageFunc.setTitle(ResourceUtil.getString(R.string.car_info_garage_friend));
        garageFunc.setGa("click_FriendManagement_CarDetail");
        garageFunc.setType("h5");
        garageFunc.setImgId(R.drawable.ic_ocar_detail_func_garage);
        garageFunc.setCount(mCar.getGarageApplyCount());
        funcsList.add(locateFunc);
        funcsList.add(managerFunc);
        funcsList.add(garageFunc);
        ownerCarItem.setFuncList(funcsList);
        mFuncsBar.setData(ownerCarItem);
    }

    private void initRecyclerView() {
        // Four function cells per row; the adapter receives the whole car.
        mRvFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
        CarFunctionAdapter adapter = new CarFunctionAdapter(mCar);
        mRvFunction.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_brand_genre) {
            Intent intent = new Intent();
            intent.setClass(mContext, CarBaseInfoActivity.class);
            // Passed whole as an extra, so OwnerCar must be Parcelable or Serializable.
            intent.putExtra("owner_car", mCar);
            mContext.startActivity(intent);
        }
    }

    // Measure height unconstrained so the whole content is laid out
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged; only the height limit is dropped.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    private class OnSlideImageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Pages are zero-based, so page 0 of three shows 1/3.
            mTvPageIndicator.setText(position + 1 + "/" + mCarImageCount);
        }
    }
}
