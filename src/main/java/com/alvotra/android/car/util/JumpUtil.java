/*
 * Turns a row action on car screens into navigation. operateByType reads the row's type string and
 * picks one private helper, which either starts an Activity with an Intent carrying "car_id" (and
 * for some helpers "title"), opens a web view for a URL, or routes by path through ARouter. Every
 * Intent launch goes through the Context given to the constructor, and no Intent here sets
 * FLAG_ACTIVITY_NEW_TASK, so that context should be an Activity. A type that matches no branch
 * does nothing. toCarDetail is static and needs no instance.
 */
package com.alvotra.android.car.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.CarRealTimeLocationActivity;
import com.alvotra.android.activity.OCarSettingEntryActivity;
import com.alvotra.android.activity.SetAutoAcceptOrderActivity;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetCarConfigurationActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.activity.SetDriverExperienceActivity;
import com.alvotra.android.activity.SetHandoverTimeActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.activity.SetRentDurationActivity;
import com.alvotra.android.car.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.model.DataBaseRowOp;

public class JumpUtil {
    /**
     * Held for the life of this object; every Intent launch and the web view helper below use it.
     */
    private Context mContext;

    public JumpUtil(Context context) {
        mContext = context;
    }

    private void toSetFreeTime(String carId) {
        // Reached for type "car_freetime"; carId is not checked, so a null id still starts the
        // screen with a null extra.
        Intent intent = new Intent(mContext, SetRentDurationActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    /**
     * 设置爱车不可租时间
     *
     * @param carId
     */
    private void toSetNoRent(String carId) {
        Intent intent = new Intent(mContext, SetNotRentActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    /**
     * 爱车描述
     *
     * @param carId
     */
    private void toCarDescription(String carId) {
        Intent intent = new Intent(mContext, SetCarDescActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toHandoverSetting(String carId, String title) {
        // This helper and the next two reuse toSettingEntry and differ only in the setting_type
        // string, which equals the type that selected them in operateByType.
        toSettingEntry(carId, "handover_setting", title);
    }

    private void toTakeOrderSetting(String carId, String title) {
        toSettingEntry(carId, "takeorder_setting", title);
    }

    private void toCarDescSetting(String carId, String title) {
        toSettingEntry(carId, "car_desc", title);
    }

    /**
     * 设置配置
     *
     * @param carId
     * @param title
     */
    private void toSetOCarConfig(String carId, String title) {
        Intent intent = new Intent(mContext, SetCarConfigurationActivity.class);
        intent.putExtra("car_id", carId);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * 驾驶员资质要求
     *
     * @param carId
     * @param title
     */
    private void toDriverExperience(String carId, String title) {
        Intent intent = new Intent(mContext, SetDriverExperienceActivity.class);
        intent.putExtra("car_id", carId);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * 自动接单
     *
     * @param carId
     * @param title
     */
    private void toAutoAccept(String carId, String title) {
        Intent intent = new Intent(mContext, SetAutoAcceptOrderActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }


    /**
     * 设置提前取车时间
     *
     * @param carId
     */
    private void toHandoverTime(String carId) {
        Intent intent = new Intent(mContext, SetHandoverTimeActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toPriceManager(String carId) {
        Intent intent = new Intent(mContext, SetCarPriceActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toRealTimeLocation(String carId) {
        Intent intent = new Intent(mContext, CarRealTimeLocationActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toFileUpload(String carId) {
        Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
        intent.putExtra("car_id", carId);
        mContext.startActivity(intent);
    }

    private void toRenterComment(String carId) {
        // Resolves the screen by ARouter path instead of by class, and calls navigation() without
        // a Context, so it does not use mContext.
        ARouter.getInstance()
                .build("/order_detail/evaluate_from_renter")
                .withString("car_id", carId)
                .navigation();
    }


    public void operateByType(DataBaseRowOp dataBaseRowOp, String carId) {
        // Each comparison puts the constant first, so a null type matches nothing and the call
        // ends quietly; dataBaseRowOp itself must not be null. Only "h5" uses the row's URL, and
        // only the setting, config, driver and auto-accept branches read its title. For example,
        // type "car_gps" first records CAR_INFO_LOCATION_CLICK with page OWNER_CAR_DETAIL and then
        // opens the location screen.
        String type = dataBaseRowOp.getType();
        if ("h5".equals(type)) {
            toWebViewActivity(dataBaseRowOp.getUrl());
        } else if ("car_price".equals(type)) {
            toPriceManager(carId);
        } else if ("car_gps".equals(type)) {
            // Tracking runs before the launch; getSimpleName() gives the runtime class name, which
            // is "JumpUtil" for a plain instance.
            TrackingUtil.trackingClick(EventIds.CAR_INFO_LOCATION_CLICK, PageType.OWNER_CAR_DETAIL, getClass().getSimpleName());
            toRealTimeLocation(carId);
        } else if ("car_freetime".equals(type)) {
            toSetFreeTime(carId);
        } else if ("file_upload".equals(type)) {
            toFileUpload(carId);
        } else if ("car_comments".equals(type)) {
            toRenterComment(carId);
        } else if ("calendar".equals(type)) {
            toSetNoRent(carId);
        } else if ("car_introduce".equals(type)) {
            toCarDescription(carId);
        } else if ("handover_setting".equals(type)) {
            toHandoverSetting(carId, dataBaseRowOp.getTitle());
        } else if ("takeorder_setting".equals(type)) {
            toTakeOrderSetting(carId, dataBaseRowOp.getTitle());
        } else if ("car_desc".equals(type)) {
            toCarDescSetting(carId, dataBaseRowOp.getTitle());
        } else if ("car_accessory".equals(type)) {
            toSetOCarConfig(carId, dataBaseRowOp.getTitle());
        } else if ("driver_limit".equals(type)) {
            toDriverExperience(carId, dataBaseRowOp.getTitle());
        } else if ("auto_order_accept".equals(type)) {
            toAutoAccept(carId, dataBaseRowOp.getTitle());
        } else if ("handover_time_limit".equals(type)) {
            toHandoverTime(carId);
        }

    }

    private void toSettingEntry(String carId, String settingType, String title) {
        // Returns without launching when carId or settingType is null or empty; title may be null
        // and is passed on unchanged.
        if (TextUtils.isEmpty(carId) || TextUtils.isEmpty(settingType)) {
            return;
        }
        Intent intent = new Intent(mContext, OCarSettingEntryActivity.class);
        intent.putExtra("car_id", carId);
        // This extra is the only difference between the three callers, so one activity class
        // serves all of them.
        intent.putExtra("setting_type", settingType);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }


    private void toWebViewActivity(String url) {
        // A null or empty URL does nothing; otherwise the builder gets the context and URL, and
        // toWebView() does the launch.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new WebViewHelper.Builder()
                .setContext(mContext)
                .setUrl(url)
                .toWebView();
    }

    /**
     * 查看爱车详情
     *
     * @param carId
     */
    public static void toCarDetail(Context context, String carId) {
        // Static, so callers supply their own Context, which is passed to navigation(); a null or
        // empty carId returns without navigating.
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        ARouter.getInstance().build("/create_order/car_detail_new")
                .withString("car_id", carId)
                .navigation(context);
    }
}
