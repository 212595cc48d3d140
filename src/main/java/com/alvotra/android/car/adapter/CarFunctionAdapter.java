/*
 * Builds the owner's car-management tiles and handles taps on them. The constructor adds one
 * icon-and-label entry for each capability flag on the car that equals 1, in a fixed order, and
 * registers the adapter as its own item click listener. A tap dispatches on the tile's label. Two
 * labels look up a row whose title contains the same text and follow that row's URL. The others
 * start a settings screen with the car id, and every recognised label then records a click event.
 */
package com.alvotra.android.car.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.car.statistic.EventIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.activity.OCarSettingEntryActivity;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.activity.SetRentDurationActivity;
import com.alvotra.android.car.R;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarFunctionAdapter extends BaseQuickAdapter<CarFunctionAdapter.CarFunctionEntity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    private String carId;
    /**
     * Rows from the first group of the car's activity list; the URL-driven tiles search these rows
     * by title.
     */
    private List<DataSettingList.DataRowOp> rowOpList;

    public CarFunctionAdapter(DataOwnerCarInfo.OwnerCar ownerCar) {
        super(R.layout.adapter_car_function);
        carId = ownerCar.getId();
        // Requires getCarActivities() to hold at least one group, because get(0) is read
        // unconditionally.
        rowOpList = ownerCar.getCarActivities().get(0);
        List<CarFunctionEntity> data = new ArrayList<>();
        // The order of these checks is the order in which tiles appear. For example, a car with
        // only the price and upload flags set gets two tiles, with price first.
        if (ownerCar.getCarFriendAccess() == 1) {// 车友访问
            data.add(new CarFunctionEntity(R.drawable.ic_car_user_visit, "车友访问"));
        }
        if (ownerCar.getCarPriceManager() == 1) {// 价格管理
            data.add(new CarFunctionEntity(R.drawable.ic_price_manage, "价格管理"));
        }
        if (ownerCar.getCarFreeTimeSetting() == 1) {// 用车时长
            data.add(new CarFunctionEntity(R.drawable.ic_car_use_time, "用车时长"));
        }
        if (ownerCar.getCarReturnSetting() == 1) {// 交车设置
            data.add(new CarFunctionEntity(R.drawable.ic_deliver_setting, "交车设置"));
        }
        if (ownerCar.getCarAcceptSetting() == 1) {// 接单设置
            data.add(new CarFunctionEntity(R.drawable.ic_order_accept_setting, "接单设置"));
        }
        if (ownerCar.getCarDetailInfo() == 1) {// 爱车介绍
            data.add(new CarFunctionEntity(R.drawable.ic_car_introduce, "爱车介绍"));
        }
        if (ownerCar.getCarUploadCerti() == 1) {// 上传证件
            data.add(new CarFunctionEntity(R.drawable.ic_upload_cer, "上传证件"));
        }
        setNewData(data);
        // Because the adapter is its own click listener, taps reach onItemClick below without any
        // outside wiring.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarFunctionEntity item) {
        helper.setImageResource(R.id.iv_func, item.iconId);
        helper.setText(R.id.tv_func, item.name);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The label doubles as the dispatch key, so every case string must match the text given in
        // the constructor exactly. A label changed in only one place would stop its tile from
        // opening anything.
        String name = getData().get(position).name;
        switch (name) {
            case "车友访问":
                for (int i = 0; i < rowOpList.size(); i++) {
                    DataSettingList.DataRowOp dataRowOp = rowOpList.get(i);
                    // Only the first row whose title contains the visitor-access label is
                    // followed. If no row matches, nothing opens, but the click is still tracked
                    // below.
                    if (dataRowOp.getTitle().contains("车友访问")) {
                        String url = dataRowOp.getUrl();
                        // URLs with the alvotra prefix are app routes handed to ARouter as a
                        // parsed Uri; any other URL opens in the web view.
                        if (url.startsWith("alvotra")) {
                            Uri uri = Uri.parse(url);
                            ARouter.getInstance()
                                    .build(uri)
                                    .navigation(mContext);
                        } else {
                            toWebView(dataRowOp.getUrl());
                        }
                        break;
                    }
                }
                TrackingUtil.trackingClick(EventIds.CAR_INFO_VISIT_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
            case "价格管理":
                toPriceManager(carId);
                TrackingUtil.trackingClick(EventIds.CAR_INFO_PRICE_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
            case "用车时长":
                toSetFreeTime(carId);
                TrackingUtil.trackingClick(EventIds.CAR_INFO_DURATION_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
            case "交车设置":
                // Same lookup as the visitor tile, keyed on the delivery-settings label, with the
                // same first-match and no-match behaviour.
                for (int i = 0; i < rowOpList.size(); i++) {
                    DataSettingList.DataRowOp dataRowOp = rowOpList.get(i);
                    if (dataRowOp.getTitle().contains("交车设置")) {
                        String url = dataRowOp.getUrl();
                        if (url.startsWith("alvotra")) {
                            Uri uri = Uri.parse(url);
                            ARouter.getInstance()
                                    .build(uri)
                                    .navigation(mContext);
                        } else {
                            toWebView(dataRowOp.getUrl());
                        }
                        break;
                    }
                }
                TrackingUtil.trackingClick(EventIds.CAR_INFO_DELIVER_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
            case "接单设置":
                toSettingEntry(carId, "takeorder_setting", "接单设置");
                TrackingUtil.trackingClick(EventIds.CAR_INFO_RECEIVE_ORDER_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
            case "爱车介绍":
                toSettingEntry(carId, "car_desc", "爱车介绍");
                TrackingUtil.trackingClick(EventIds.CAR_INFO_BRIEF_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
            case "上传证件":
                toFileUpload(carId);
                TrackingUtil.trackingClick(EventIds.CAR_INFO_CERT_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
                break;
        }
    }

    /**
     * The URL is trimmed before loading, so leading or trailing whitespace in the row data does
     * not reach the web view.
     */
    private void toWebView(String url) {
        new WebViewHelper.Builder()
                .setContext(mContext)
                .setUrl(url.trim())
                .toWebView();
    }

    /**
     * This launcher and the next two start their screen directly, passing the car id under the
     * car_id extra.
     */
    private void toPriceManager(String carId) {
        Intent intent = new Intent(mContext, SetCarPriceActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toFileUpload(String carId) {
        Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toSetFreeTime(String carId) {
        Intent intent = new Intent(mContext, SetRentDurationActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    /**
     * Starts nothing when carId or type is empty by Utils.isEmpty, yet the caller still records
     * the click.
     */
    private void toSettingEntry(String carId, String type, String title) {
        if (!Utils.isEmpty(carId) && !Utils.isEmpty(type)) {
            Intent intent = new Intent(mContext, OCarSettingEntryActivity.class);
            intent.putExtra("car_id", carId);
            intent.putExtra("setting_type", type);
            intent.putExtra("title", title);
            mContext.startActivity(intent);
        }
    }

    /**
     * A tile's icon resource and label. The label is both the text shown and the key that
     * onItemClick switches on.
     */
    class CarFunctionEntity {
        int iconId;
        String name;

        CarFunctionEntity(int icondId, String name) {
            this.iconId = icondId;
            this.name = name;
        }

    }
}
