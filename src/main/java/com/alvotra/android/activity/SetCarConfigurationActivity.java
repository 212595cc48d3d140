/*
 * Loads a car's configuration options, shows them as choices and saves the chosen ones back to the
 * server. onCreate injects the car id and title, builds the views, and then calls requestData to
 * fetch the list. CarConfigureCallback stores the result in mDataOCarCharacter, makes the save
 * button visible when the list is non-empty and fills a ConfigChoiceAdapter. Pressing save joins
 * the chosen keys with getPluginStr and sends them through editPlugin. EditConfigCallback closes
 * the screen on success.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.car.R;
import com.alvotra.android.car.adapter.ConfigChoiceAdapter;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivitySetCarConfigurationBinding;
import com.alvotra.android.car.model.DataOCarCharacter;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

public class SetCarConfigurationActivity extends BaseActivity {

    @Autowired(name = "car_id")
    String mCarId;

    @Autowired(name = "title")
    String mTitle;

    private ActivitySetCarConfigurationBinding mDataBinding;
    private TitleBarOption mTitleBarOption;
    /**
     * Holds the last loaded configuration; getPluginStr reads its list when saving, and it is set
     * before the save button is made visible.
     */
    private DataOCarCharacter mDataOCarCharacter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because the title bar text reads mTitle.
        ARouter.getInstance().inject(this);
        initViews();
        requestData();
    }

    private void initViews() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_car_configuration);
        // A missing or empty title extra falls back to the default configuration title.
        mTitleBarOption = new TitleBarOption(TextUtils.isEmpty(mTitle) ? getString(R.string.ret_car_configure) : mTitle)
                .setRightOpText("\u4fdd\u5b58");
        mTitleBarOption.setRightOpListener(v -> {
            // The progress dialog stays up until EditConfigCallback hides it on either outcome.
            showProgressDialog(getString(R.string.saving), false);
            // getPluginStr is evaluated at tap time from the items held in mDataOCarCharacter.
            RXLifeCycleUtil.request(CarRequest.getInstance().editPlugin(mCarId, getPluginStr()), this, new EditConfigCallback());
        });
        mDataBinding.setOption(mTitleBarOption);
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData());
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void requestData() {
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CarRequest.getInstance().configList(mCarId), this, new CarConfigureCallback());

    }

    /**
     * Joins the keys of items whose choosed flag is 1 with commas; for example, keys a, b and c
     * with only b unchosen give "a,c", and no chosen items give an empty string.
     */
    private String getPluginStr() {
        List<DataOCarCharacter.DataCarConfig> list = mDataOCarCharacter.getConfigList();
        StringBuilder builder = new StringBuilder();
        for (DataOCarCharacter.DataCarConfig item : list) {
            if (item.getChoosed() == 1) {
                builder.append(item.getKey()).append(",");
            }
        }
        // Drops the trailing comma left by the loop; the length check keeps charAt from failing
        // when nothing was appended.
        if ((builder.length() > 0) && (',' == builder.charAt(builder.length() - 1))) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private class EditConfigCallback implements RXLifeCycleUtil.RequestCallback3<Data> {

        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.save_success);
            // Closes the screen only on success; after a failure the user stays and can try saving
            // again.
            finish();
        }

        @Override
        public void onFail(int error, String msg) {
            hideProgressDialog();
            ToastUtil.show(TextUtils.isEmpty(msg) ? getString(R.string.save_fail) : msg);
        }
    }

    private class CarConfigureCallback implements RXLifeCycleUtil.RequestCallback3<DataOCarCharacter> {

        @Override
        public void onSuccess(DataOCarCharacter data) {
            mDataBinding.skeletonLayout.hideLoading();
            mDataOCarCharacter = data;
            List<DataOCarCharacter.DataCarConfig> list = mDataOCarCharacter.getConfigList();
            // An empty list stops here, so the skeleton is hidden but no adapter or save button is
            // shown.
            if (Utils.isEmpty(list)) return;
            mTitleBarOption.setRightVisible(true);
            ConfigChoiceAdapter mAdapter = new ConfigChoiceAdapter();
            // A non-empty description is added as a footer view below the options.
            if (!TextUtils.isEmpty(mDataOCarCharacter.getDesc())) {
                // Inflating with the RecyclerView as parent but without attaching gives the tip
                // the list's layout params, and the adapter adds it as a footer.
                TextView tv = (TextView) LayoutInflater.from(SetCarConfigurationActivity.this).inflate(R.layout.item_ocar_config_tip, mDataBinding.recyclerView, false);
                tv.setText(mDataOCarCharacter.getDesc());
                mAdapter.addFooterView(tv);
            }
            mDataBinding.recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(list);
        }

        @Override
        public void onFail(int error, String msg) {
            // No fallback text is used here; the server message goes to both the toast and the
            // error view as it was given.
            ToastUtil.show(msg);
            mDataBinding.skeletonLayout.hideLoading();
            mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            mDataBinding.skeletonLayout.setErrorText(msg);
        }
    }
}
