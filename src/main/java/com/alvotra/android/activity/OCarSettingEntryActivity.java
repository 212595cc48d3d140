/*
 * Opens the settings list for one car, whose id, setting type and title come from intent extras.
 * With no car id the screen closes at once; otherwise it inflates the layout and shows a loading
 * skeleton. It then asks CarRequest for the settings of that car and type, with the call tied to
 * this activity's lifecycle. SettingListCallback hands a successful list to the row layout, or
 * turns a failure into a toast and a retryable error state.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityOCarSettingEntryBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Shows the setting rows of one car; the list is fetched again on create, on restart, on error
 * retry and on bus event EVENT_CODE_ACTION_CAR_ORDER.
 */
public class OCarSettingEntryActivity extends BaseActivity {

    /**
     * Extra keys callers put on the launching intent; only the car id is checked, so type and
     * title may be null and are passed on as they are.
     */
    public final static String EXTRA_CAR_ID = "car_id";
    public final static String EXTRA_SETTING_TYPE = "setting_type";
    public final static String EXTRA_TITLE = "title";

    private String mCarId;
    private String mType;
    private ActivityOCarSettingEntryBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mCarId = intent.getStringExtra(EXTRA_CAR_ID);
        mType = intent.getStringExtra(EXTRA_SETTING_TYPE);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // Returns before mBinding is assigned, so none of the setup below runs for an empty car
        // id.
        if (Utils.isEmpty(mCarId)){
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_o_car_setting_entry);
        mBinding.setOption(new TitleBarOption(title));
        mBinding.skeletonLayout.setErrorRetryListener(view -> requestData());
        // Bound to this activity, so any bus event EVENT_CODE_ACTION_CAR_ORDER triggers a refetch of the list.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER).onNext(rxEvent -> requestData()).create();

        requestData();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        requestData();
    }

    private void requestData() {
        // Clears any error state left by an earlier failure before showing loading, so a retry
        // shows the spinner and not the old error.
        mBinding.skeletonLayout.hideState();
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().settingEntry(mCarId, mType), this, new SettingListCallback());
    }

    private class SettingListCallback implements RXLifeCycleUtil.RequestCallback3<DataSettingList>{
        @Override
        public void onSuccess(DataSettingList data) {
            mBinding.skeletonLayout.hideLoading();
            // The row layout receives a car object with only its id set; all other fields keep
            // their defaults.
            DataOwnerCarInfo.OwnerCar car = new DataOwnerCarInfo.OwnerCar();
            car.setId(mCarId);
            mBinding.layoutRows.setDatas(data.getSettingList(), car);
        }

        @Override
        public void onFail(int code, String msg) {
            // The toast falls back to the save_fail string when msg is empty, but the error text
            // below still gets the raw msg.
            ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.save_fail) : msg);
            mBinding.skeletonLayout.hideLoading();
            mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mBinding.skeletonLayout.setErrorText(msg);
        }
    }
}
