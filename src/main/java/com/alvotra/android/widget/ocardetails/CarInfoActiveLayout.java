/*
 * Shows an owner's car in its active state: a cover slider, a banner slider, brand, model and
 * plate text, description tabs, a bar of three function entries and optional activity rows. The
 * constructor inflates the layout and gives a single ImpDefaultOCarOp to the tabs, the function
 * bar and the rows, so actions from those children all go to one handler. The brand/model block
 * uses the same handler to open the full info. setData stores the car and fills each section from
 * it, so it must run before refreshFuncsBar or any click. The host registers an
 * OCarDetailInterface through setOperationCallback, and a successful pending-order result asks it
 * to refresh.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.adapter.BannerCoverAdapter;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.dialog.RejectReasonDialog;
import com.alvotra.android.interfaces.ImpDefaultOCarOp;
import com.alvotra.android.interfaces.OCarDetailInterface;
import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.net.json.DataBanner;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.android.net.json.DataOwnerOrderList;
import com.alvotra.android.net.json.DataSettingList;
import com.alvotra.android.util.PendingOrderOperation;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.SlideBannerView;

import java.util.ArrayList;
import java.util.List;

public class CarInfoActiveLayout extends LinearLayout implements View.OnClickListener, PendingOrderOperation.OrderOperationListener {
    private SlideBannerView mBannerView, mSlideCover;
    private BasePPActivity mContext;
    private DataOwnerCarInfo.OwnerCar mCar;
    private View mLayoutBrandGenre;
    private OCarOpInterface mDefaultOwnerOp;
    private OCarDetailInterface mOperationCallback;
    private OCarFuncsBar mFuncsBar;
    private OCarDetailDescTabsView mDescTabsView;
    private OCarDetailRowsView mLayoutRows;
    private TextView mTvBrandStr, mTvGenreStr, mTvCarPlate;

    public CarInfoActiveLayout(Context context) {
        this(context, null);
    }

    public CarInfoActiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // initViews must run first because it sets mContext; the same handler instance is shared
        // by all three child views below.
        mDefaultOwnerOp = new ImpDefaultOCarOp(mContext);
        mDescTabsView.setOcarOpCallback(mDefaultOwnerOp);
        mFuncsBar.setOcarOpCallback(mDefaultOwnerOp);
        mLayoutRows.setOcarOpCallback(mDefaultOwnerOp);
    }

    private void initViews(Context context) {
        // The cast requires the hosting context to be a BasePPActivity; any other Context throws
        // ClassCastException here.
        mContext = (BasePPActivity) context;

        this.setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_car_info_active_new, this);

        mSlideCover = (SlideBannerView) findViewById(R.id.slide_cover);
        mDescTabsView = (OCarDetailDescTabsView) findViewById(R.id.layout_desc);
        mBannerView = (SlideBannerView) findViewById(R.id.banner);
        mLayoutRows = (OCarDetailRowsView) findViewById(R.id.layout_rows);
        mFuncsBar = (OCarFuncsBar) findViewById(R.id.funcs_bar);

        mLayoutBrandGenre = findViewById(R.id.layout_brand_genre);
        mTvBrandStr = (TextView) findViewById(R.id.tv_brand_str);
        mTvGenreStr = (TextView) findViewById(R.id.tv_genre_str);
        mTvCarPlate = (TextView) findViewById(R.id.tv_car_plate);

        mLayoutBrandGenre.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the host callback means results arriving after detach no longer refresh the
        // host, since pendingOperationResult checks for null.
        mOperationCallback = null;
    }

    public void setOperationCallback(OCarDetailInterface operationCallback) {
        this.mOperationCallback = operationCallback;
    }

    public void setData(DataOwnerCarInfo.OwnerCar car) {
        this.mCar = car;
        Utils.setTextAndVisble(mCar.getBrandStr(), mTvBrandStr);
        Utils.setTextAndVisble(mCar.getModuleStr(), mTvGenreStr);
        Utils.setTextAndVisble(mCar.getLicencePlateNo(), mTvCarPlate);

        // transBanner yields null rather than an empty list when the car has no banners.
        List<DataBanner.Banner> banners = transBanner(car.getBanners());
        if (!Utils.isEmpty(banners)) {
            mBannerView.setAdapter(new BannerCoverAdapter(mContext, banners));
        } else {
            mBannerView.setVisibility(GONE);
        }

        // The car id goes with the tabs so their operations can refer to this car.
        mDescTabsView.setData(mCar.getDescTabs(), mCar.getId());
        refreshCover();
        refreshFuncsBar();
        refreshRows();
    }

    /**
     * 显示车辆封面图片
     */
    private void refreshCover() {
        List<OCarDetailCoverAdapter.DataOCarCover> carCovers = new ArrayList<>();
        // The limit of 4 caps both arrays at four entries, and any further commas stay inside the
        // last entry; photosStatus is indexed with the photo index, so it must have at least as
        // many entries as photos.
        String[] photos = mCar.getPhotos().split(",", 4);
        String[] photosStatus = mCar.getPhotosCheckStatus().split(",", 4);
        for (int i = 0; i < photos.length; i++) {
            OCarDetailCoverAdapter.DataOCarCover cover = new OCarDetailCoverAdapter.DataOCarCover(photos[i], photosStatus[i]);
            // A status of "1" on the first photo makes it the only cover and stops the loop, even
            // if its URL is empty; for example, photos "a,b" with statuses "1,0" give just [a].
            if (i == 0 && "1".equals(photosStatus[i])) {
                carCovers.add(cover);
                break;
            }
            // Otherwise only photos with status "0" and a non-empty URL are kept; for example,
            // photos "a,b,c" with statuses "0,1,0" give [a, c].
            if ("0".equals(photosStatus[i]) && !Utils.isEmpty(photos[i])) {
                carCovers.add(cover);
            }
        }

        // When nothing qualifies, one status-"0" cover is shown, using the car's cover photo if it
        // has one and an empty image otherwise, so the slider is never empty.
        if (carCovers.size() == 0) {
            OCarDetailCoverAdapter.DataOCarCover cover = new OCarDetailCoverAdapter.DataOCarCover("", "0");
            if (!Utils.isEmpty(mCar.getCoverPhoto())) {
                cover.setImg(mCar.getCoverPhoto());
            }
            carCovers.add(cover);
        }
        mSlideCover.setAdapter(new OCarDetailCoverAdapter(carCovers, mCar, mContext));
    }

    /**
     * 刷新功能区域
     */
    public void refreshFuncsBar() {
        // The bar reads the car id and box flag from a list-style item built here instead of the
        // car itself; mCar must already be set by setData.
        DataOwnerCarList.OwnerCarItem item = new DataOwnerCarList.OwnerCarItem();
        item.setHasIcarbox(mCar.getHasIcarbox());
        item.setId(mCar.getId());
        List<DataOwnerCarList.DataOCarFuncItem> funcList = new ArrayList<>();

        DataOwnerCarList.DataOCarFuncItem gps = new DataOwnerCarList.DataOCarFuncItem();
        gps.setTitle("\u7231\u8f66\u5b9a\u4f4d");
        gps.setGa("click_OrderMana_CarDetail");
        gps.setType("car_gps");
        gps.setImgId(R.drawable.ic_ocar_detail_func_gps);

        DataOwnerCarList.DataOCarFuncItem manageCar = new DataOwnerCarList.DataOCarFuncItem();
        manageCar.setTitle(ResourceUtil.getString(R.string.car_info_sale_manager));
        manageCar.setGa("click_OperaTool_CarDetail");
        manageCar.setType("h5");
        manageCar.setImgId(R.drawable.ic_ocar_detail_func_baseinfo);
        manageCar.setUrl(mCar.getSaleToolUrl());

        DataOwnerCarList.DataOCarFuncItem manageFriends = new DataOwnerCarList.DataOCarFuncItem();
        manageFriends.setTitle(ResourceUtil.getString(R.string.car_info_garage_friend));
        manageFriends.setGa("click_FriendManagement_CarDetail");
        manageFriends.setType("h5");
        manageFriends.setImgId(R.drawable.ic_ocar_detail_func_garage);
        manageFriends.setCount(mCar.getGarageApplyCount());
        // The car id is appended with "&" when the configured URL already has a query and with "?"
        // otherwise; for example, a URL ending in "?x=1" for car 42 becomes "?x=1&car_id=42".
        String url = ResourceUtil.getStaticResource("url_garagemanager_car_friend");
        if (url.contains("?")) {
            manageFriends.setUrl(url + "&car_id=" + mCar.getId());
        } else {
            manageFriends.setUrl(url + "?car_id=" + mCar.getId());
        }

        // The bar receives the entries in this fixed order: location, sale tool, then garage
        // friends.
        funcList.add(gps);
        funcList.add(manageCar);
        funcList.add(manageFriends);
        item.setFuncList(funcList);
        mFuncsBar.setData(item);
    }

    /**
     * 刷新下面的相关信息
     */
    private void refreshRows() {
        List<List<DataSettingList.DataRowOp>> rows = mCar.getCarActivities();
        // The rows section appears only when the car carries activity rows and is hidden
        // otherwise.
        if (!Utils.isEmpty(rows)) {
            mLayoutRows.setVisibility(VISIBLE);
            mLayoutRows.setData(rows, mCar);
        } else {
            mLayoutRows.setVisibility(GONE);
        }
    }

    /**
     * Converts each detail banner into a generic banner that opens its jump URL as an h5 page;
     * returns null for a missing or empty list.
     */
    private List<DataBanner.Banner> transBanner(List<DataOwnerCarInfo.OCarDetailBanner> bannerList) {
        if (Utils.isEmpty(bannerList)) {
            return null;
        }
        List<DataBanner.Banner> banners = new ArrayList<>();
        for (DataOwnerCarInfo.OCarDetailBanner banner : bannerList) {
            DataBanner.Banner b = new DataBanner.Banner();
            b.setImg(banner.getImgUrl());
            b.setGaAction(banner.getGaAction());
            b.setJumpTarget(banner.getJumpUrl());
            b.setJumpType("h5");
            banners.add(b);
        }

        return banners;
    }

    @Override
    public void onClick(View v) {
        // Only the brand/model block registers this listener in this class.
        switch (v.getId()) {
            case R.id.layout_brand_genre:
                if (mDefaultOwnerOp != null) {
                    mDefaultOwnerOp.toAllInfo(mCar);
                }
                break;
        }
    }

    @Override
    public void pendingOperationResult(DataOwnerOrderList.OwnerOrderItem item, int op, boolean success) {
        // A failed operation does nothing; a successful one always asks the host to refresh.
        if (success) {
            if (mOperationCallback != null) {
                mOperationCallback.onActionRefresh();
            }
            // An op of -1 also opens the reject-reason list dialog for the order's id and its car
            // id.
            if (-1 == op) {
                RejectReasonDialog.showRejectListDialog(mContext, item.getOrderId(), item.getCarId());
            }
        }
    }
}
