package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.databinding.ActivitySubmitOrderBinding;
import com.alvotra.android.create_order.model.DataOrderNew;
import com.alvotra.android.create_order.model.DataSubmitOrderInfo;
import com.alvotra.android.create_order.model.DataSubmitPrecheck;
import com.alvotra.android.create_order.view.widget.SubmitOrderItem;
import com.alvotra.common.controller.arouter.ARouterPath;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import java.util.List;

/**
 * Order submission: loads the order page info for the car and the chosen service type, prechecks
 * the rental time to show the fees, then creates the order and opens its detail page.
 */
public class SubmitOrderActivity extends BaseActivity {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private ActivitySubmitOrderBinding mBinding;
    private DataCarInfo mCarInfo;
    private int mServiceType;
    private String mStart;
    private String mEnd;
    // Options from the order page info, sent back with the precheck and the order.
    private String mFuelType;
    private String mOutOfCity;
    private String mNonDeductible;
    private String mCoupons;
    private String mPrecheckSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarInfo = (DataCarInfo) getIntent().getSerializableExtra(ChooseServiceTypeActivity.EXTRA_CAR);
        if (mCarInfo == null) {
            finish();
            return;
        }
        mServiceType = getIntent().getIntExtra("service_type", 0);
        SiftEntity sift = mCarInfo.getSiftEntity();
        if (sift != null && sift.getSiftTime() != null) {
            mStart = DateUtil.calendar2String(sift.getSiftTime().getStartTime(), TIME_PATTERN);
            mEnd = DateUtil.calendar2String(sift.getSiftTime().getEndTime(), TIME_PATTERN);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_submit_order);
        mBinding.setOption(new TitleBarOption("提交订单"));
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        showProgressDialog();
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().getSubmitOrderInfo(mCarInfo.getId(), mServiceType),
                this, new RXLifeCycleUtil.RequestCallback3<DataSubmitOrderInfo>() {
                    @Override
                    public void onSuccess(DataSubmitOrderInfo data) {
                        DataSubmitOrderInfo.OperationInfo op = data.getOperationInfo();
                        if (op != null) {
                            mFuelType = String.valueOf(op.getFuelType());
                            mOutOfCity = String.valueOf(op.getIsOutOfCity());
                            mNonDeductible = String.valueOf(op.getIsNonDeductible());
                            mCoupons = op.getCoupons();
                        }
                        precheck();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Prices the order for the chosen time and options; the returned signature must accompany the
     * order, so submitting waits for a successful precheck.
     */
    private void precheck() {
        mBinding.btnSubmit.setEnabled(false);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderPreCheck(mCarInfo.getId(), mServiceType,
                mStart, mEnd, mFuelType, mOutOfCity, mCoupons, mNonDeductible, null, 0, 0, null, null, null),
                this, new RXLifeCycleUtil.RequestCallback3<DataSubmitPrecheck>() {
                    @Override
                    public void onSuccess(DataSubmitPrecheck data) {
                        hideProgressDialog();
                        showPrecheck(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }

    private void showPrecheck(DataSubmitPrecheck data) {
        mPrecheckSign = data.getPrecheckSign();
        fillItems(mBinding.layoutFeeInfo, data.getFeeInfo());
        fillItems(mBinding.layoutDiscountInfo, data.getDiscountInfo());
        mBinding.tvDiscountAmount.setText(data.getDiscountAmount());
        mBinding.tvTotalFee.setText(data.getTotalFee());
        DataSubmitPrecheck.DepositFeeInfo deposit = data.getDepositFeeInfo();
        if (deposit != null) {
            mBinding.layoutDeposit.setVisibility(View.VISIBLE);
            mBinding.tvDepositTotal.setText(deposit.getTotalDepositFee());
            mBinding.tvDepositDiscountAmount.setText(deposit.getDiscountDeposit());
            fillItems(mBinding.layoutDepositFeeInfo, deposit.getDepositInfo());
        } else {
            mBinding.layoutDeposit.setVisibility(View.GONE);
        }
        // A must-read notice has to be accepted through the check box before submitting.
        String mustRead = data.getMustReadMsg();
        mBinding.layoutRequire.setVisibility(TextUtils.isEmpty(mustRead) ? View.GONE : View.VISIBLE);
        mBinding.tvRentRequire.setText(mustRead);
        mBinding.btnSubmit.setEnabled(true);
    }

    private void fillItems(LinearLayout container, List<DataSubmitPrecheck.FeeItem> items) {
        container.removeAllViews();
        if (items == null) {
            return;
        }
        for (DataSubmitPrecheck.FeeItem item : items) {
            SubmitOrderItem row = new SubmitOrderItem(this);
            row.setLeftIcon(item.getLeftIcon());
            row.setLeftText(item.getLeftText());
            row.setRightText(item.getRightText());
            row.setTipDialog(item.getTipDialog());
            container.addView(row);
        }
    }

    private void submit() {
        if (mBinding.layoutRequire.getVisibility() == View.VISIBLE && !mBinding.checkBoxRequire.isChecked()) {
            ToastUtil.show("请先阅读并同意租车须知");
            return;
        }
        showProgressDialog("正在提交订单", false);
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().createOrder(mCarInfo.getId(), mServiceType,
                mStart, mEnd, mFuelType, mCoupons, mOutOfCity, mNonDeductible, null, mPrecheckSign, null, null, null),
                this, new RXLifeCycleUtil.RequestCallback3<DataOrderNew>() {
                    @Override
                    public void onSuccess(DataOrderNew data) {
                        hideProgressDialog();
                        ARouter.getInstance()
                                .build(ARouterPath.ROUTE_ORDER_DETAIL_RENTER)
                                .withString("order_id", data.getOrderId())
                                .navigation(mContext);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgressDialog();
                        ToastUtil.show(msg);
                    }
                });
    }
}
