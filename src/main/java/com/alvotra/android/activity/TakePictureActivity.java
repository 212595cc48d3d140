/*
 * Shows an order's photo modules in a list and reloads them whenever an upload screen started from
 * that list returns. The list is fetched for the order id and the optional "class" source type
 * taken from the intent. The adapter starts each module's upload screen itself using
 * REQUEST_UPLOAD, and onActivityResult matches that code to trigger loadModules again. A skeleton
 * layout covers the loading, empty and error states, and its retry button runs the same load. A
 * one-time guide overlay stays hidden once a stored preference flag records that it was tapped
 * away.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.InsuranceRequest;
import com.alvotra.android.order_detail.controller.OrderDetailPreference;
import com.alvotra.android.order_detail.databinding.ActivityTakePictureBinding;
import com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto;
import com.alvotra.android.order_detail.view.adapter.TakePictureAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * An order's photo modules (take car, return car, sightseeing, ...); a tap opens the module's
 * upload screen, and the list reloads when it comes back.
 */
public class TakePictureActivity extends BaseActivity {

    /**
     * Handed to the adapter so that results from the upload screens it opens can be recognised in
     * onActivityResult.
     */
    private static final int REQUEST_UPLOAD = 0x11;

    private ActivityTakePictureBinding mBinding;
    private TakePictureAdapter mAdapter;
    private String mOrderId;
    private String mFromType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        // "class" is sent by the violation screen ("order"); order screens send none.
        mFromType = getIntent().getStringExtra("class");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_take_picture);
        mBinding.setOption(new TitleBarOption(getString(R.string.set_insurance_picture_title_default)));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TakePictureAdapter(this, REQUEST_UPLOAD, mOrderId);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.skeletonLayout.setErrorRetryListener(view -> loadModules());
        // The guide shows until it is dismissed once.
        OrderDetailPreference preference = OrderDetailPreference.get();
        boolean guided = preference.getSharedPreferences(OrderDetailPreference.KEY_FIRST_PHOTOGRAPH_GUIDE, false);
        mBinding.takeGuide.setVisibility(guided ? View.GONE : View.VISIBLE);
        mBinding.takeGuide.setOnClickListener(v -> {
            preference.setEditor(OrderDetailPreference.KEY_FIRST_PHOTOGRAPH_GUIDE, true);
            v.setVisibility(View.GONE);
        });
        // Only this first load shows the loading skeleton; retries and reloads after an upload
        // call loadModules directly without it.
        mBinding.skeletonLayout.showLoading();
        loadModules();
    }

    private void loadModules() {
        // Clears any earlier empty or error state before requesting, so a retry or reload starts
        // from a plain list.
        mBinding.skeletonLayout.hideState();
        // mFromType is null when an order screen opened this activity, and it is passed through
        // unchanged.
        RXLifeCycleUtil.request(InsuranceRequest.getInstance().getPhotoModule(mOrderId, mFromType), this,
                new RXLifeCycleUtil.RequestCallback3<DataSyncInsurancePhoto>() {
                    @Override
                    public void onSuccess(DataSyncInsurancePhoto result) {
                        mBinding.skeletonLayout.hideLoading();
                        // Emptiness is checked on the adapter's data after the replacement, so the
                        // EMPTY state reflects what the list actually holds.
                        mAdapter.setNewData(result.getPhotoModule());
                        if (mAdapter.getData().isEmpty()) {
                            mBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        // The failure message is shown twice: once as a toast and once as the
                        // skeleton's error text.
                        ToastUtil.show(msg);
                        mBinding.skeletonLayout.hideLoading();
                        mBinding.skeletonLayout.setErrorText(msg);
                        mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so a cancelled upload screen also reloads the list.
        if (requestCode == REQUEST_UPLOAD) {
            loadModules();
        }
    }
}
