/*
 * Loads the coupons valid for the given car, time range, cover flag and time-limited amount, and
 * lets the user tap them into a comma-separated selection held in mSelectCoupons. On confirm it
 * either hands that string back to the caller or, when an order id came in, asks the server for a
 * reminder before changing the order's coupons. mSelectCoupons is the one source the adapter draws
 * its checks from, so every change to it is pushed into the adapter straight after. isChangeCoupon
 * is fixed in onCreate from the order id, and it must be set before the adapter is built.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.model.DataChangeCouponRemind;
import com.alvotra.android.mine.model.DataSelectCoupons;
import com.alvotra.android.mine.view.adapter.SelectCouponAdapter;
import com.alvotra.common.controller.arouter.ARouterPath;
import com.alvotra.common.model.order.DataModifyOrderInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons usable for one order, at most one per group (car owner / platform). Without an order id
 * the picked codes go back under "coupon"; with one, the order's bound coupons are preselected
 * and confirming changes them on the server, then asks the order screens to refresh.
 */
public class SelectCouponsActivity extends BaseActivity {

    /**
     * Implicit broadcast action; a receiver has to listen for exactly this string, since the
     * action is the only thing set on the sent intent.
     */
    private static final String ACTION_CHANGE_COUPON = "com.alvotra.android.ACTION_CHANGE_COUPON";

    /**
     * Empty or missing puts the screen in pick-and-return mode; otherwise this is the order whose
     * coupons get changed.
     */
    private String mOrderId;
    /**
     * Car, time range, cover flag and time-limited amount go unchanged into the coupon query, so
     * the server lists only coupons valid for them.
     */
    private String mCarId;
    private String mStart;
    private String mEnd;
    private int mNonDeductible;
    private float mTimeLimitAmount;
    /** Comma-separated codes, for example "A1,B2". */
    private String mSelectCoupons;
    /**
     * True only when an order id was given; it decides both the adapter's mode and which branch
     * confirm takes.
     */
    private boolean isChangeCoupon;

    private SkeletonLayout mSkeletonLayout;
    /**
     * Holds the coupon list; select and confirm read its data and bound codes rather than keeping
     * a copy.
     */
    private SelectCouponAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupons);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_ORDER_ID);
        mCarId = intent.getStringExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_CAR_ID);
        mSelectCoupons = intent.getStringExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_COUPON);
        mStart = intent.getStringExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_START);
        mEnd = intent.getStringExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_END);
        // Missing extras default to 0 for both the cover flag and the time-limited amount.
        mNonDeductible = intent.getIntExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_NONDEDUCTIBLE, 0);
        mTimeLimitAmount = intent.getFloatExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_TIME_LIMIT_AMOUNT, 0);
        // Must come before initViews, because the adapter is created with this flag.
        isChangeCoupon = !TextUtils.isEmpty(mOrderId);
        initViews();
        requestData();
    }

    private void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("选择优惠券");
        findViewById(R.id.btn_right).setOnClickListener(v -> confirm());
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        mSkeletonLayout.setErrorRetryListener(v -> requestData());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Built with the codes from the caller; in change mode these are replaced once the order's
        // bound coupons arrive.
        mAdapter = new SelectCouponAdapter(mSelectCoupons, isChangeCoupon);
        // A tap passes the item at that position to select, which decides whether it can toggle.
        mAdapter.setOnItemClickListener((adapter, view, position) -> select(mAdapter.getData().get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    private void requestData() {
        // Clears an earlier error or empty state, so a retry starts from the loading view.
        mSkeletonLayout.hideState();
        mSkeletonLayout.showLoading();
        RXLifeCycleUtil.request(MineRequest.getInstance().userCoupons(mStart, mEnd, mNonDeductible, mTimeLimitAmount, mCarId, mOrderId),
                this, new RXLifeCycleUtil.RequestCallback3<DataSelectCoupons>() {
                    @Override
                    public void onSuccess(DataSelectCoupons result) {
                        mSkeletonLayout.hideLoading();
                        // A return of 0 switches to the empty state; the hidden loading view is
                        // not shown again.
                        if (mAdapter.setData(result) == 0) {
                            mSkeletonLayout.showState(SkeletonLayout.EMPTY);
                        }
                        // Overwrites the codes passed in, so confirm compares against the same
                        // bound set and an unchanged selection needs no request.
                        if (isChangeCoupon) {
                            // The adapter preselects the coupons already bound to the order.
                            mSelectCoupons = mAdapter.getBindCoupons();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // The error state shows the message, and its retry calls requestData
                        // again.
                        ToastUtil.show(errorMessage);
                        mSkeletonLayout.hideLoading();
                        mSkeletonLayout.showState(SkeletonLayout.ERROR);
                        mSkeletonLayout.setErrorText(errorMessage);
                    }
                });
    }

    /**
     * Toggles the tapped coupon and drops any other one of its group. Status 2 is unusable.
     */
    private void select(DataSelectCoupons.Coupon coupon) {
        if (coupon.getStatus() == 2) {
            return;
        }
        // Rebuilt from the current list rather than edited in place, so codes not in the list drop
        // out of the selection.
        List<String> codes = new ArrayList<>();
        boolean wasSelected = false;
        // Example: with selection "A1,B2", A1 in the plate group and B2 not, tapping C3 of the
        // plate group drops A1, keeps B2 and adds C3, giving "B2,C3"; tapping A1 instead marks it
        // as selected and leaves "B2".
        for (DataSelectCoupons.Coupon item : mAdapter.getData()) {
            if (!isSelected(item.getCode())) {
                continue;
            }
            // The tapped coupon itself is never copied, so a second tap on a selected coupon
            // removes it.
            if (item.getCode().equals(coupon.getCode())) {
                wasSelected = true;
            } else if (item.isPlate() != coupon.isPlate()) {
                codes.add(item.getCode());
            }
        }
        if (!wasSelected) {
            codes.add(coupon.getCode());
        }
        // An empty list joins to an empty string, which isSelected treats as nothing selected.
        mSelectCoupons = TextUtils.join(",", codes);
        mAdapter.setSelectedCoupon(mSelectCoupons);
    }

    private boolean isSelected(String code) {
        // Null or empty means no coupon is selected.
        if (TextUtils.isEmpty(mSelectCoupons)) {
            return false;
        }
        // Exact match on each piece, so "A1" does not match "A10".
        for (String c : mSelectCoupons.split(",")) {
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    private void confirm() {
        // Null becomes empty so both the caller and the comparison below always get a string.
        String selected = mSelectCoupons == null ? "" : mSelectCoupons;
        if (!isChangeCoupon) {
            // Pick-and-return mode: the caller receives the codes under the same key it passed
            // them in, and nothing is sent to the server.
            setResult(RESULT_OK, new Intent().putExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_COUPON, selected));
            finish();
            return;
        }
        String bound = mAdapter.getBindCoupons() == null ? "" : mAdapter.getBindCoupons();
        // Plain string comparison: the same codes in another order, such as "B2,A1" against
        // "A1,B2", count as a change and go to the server.
        if (bound.equals(selected)) {
            finish();
            return;
        }
        showProgressDialog();
        // Asks first whether the change needs a warning; the change itself happens only in
        // changeCoupon.
        RXLifeCycleUtil.request(MineRequest.getInstance().changeCouponRemind(mOrderId, bound, selected), this,
                new RXLifeCycleUtil.RequestCallback3<DataChangeCouponRemind>() {
                    @Override
                    public void onSuccess(DataChangeCouponRemind result) {
                        hideProgressDialog();
                        // No reminder text means the change goes ahead at once.
                        if (result == null || TextUtils.isEmpty(result.getRemindTxt())) {
                            changeCoupon(bound, selected);
                        } else if (result.getCanChange() == null) {
                            ToastUtil.show(result.getRemindTxt());
                        } else {
                            DataChangeCouponRemind.CanChange canChange = result.getCanChange();
                            // Only the OK button goes on to the change; the cancel button is
                            // hidden when the server gives it no text.
                            new CommonTextDialog(SelectCouponsActivity.this)
                                    .setContentTxt(result.getRemindTxt())
                                    .setBtnOkText(canChange.getConfirmBtn())
                                    .setBtnCancelText(canChange.getCancelBtn())
                                    .setCancelVisible(!TextUtils.isEmpty(canChange.getCancelBtn()))
                                    .setBtnOkListener(v -> changeCoupon(bound, selected))
                                    .show();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // The selection stays on screen, so the user can confirm again.
                        hideProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                });
    }

    /**
     * fromCode is the order's bound codes and toCode the new selection; either may be empty.
     */
    private void changeCoupon(String fromCode, String toCode) {
        showProgressDialog();
        RXLifeCycleUtil.request(MineRequest.getInstance().changeCoupon(mOrderId, fromCode, toCode), this,
                new RXLifeCycleUtil.RequestCallback3<DataModifyOrderInfo>() {
                    @Override
                    public void onSuccess(DataModifyOrderInfo result) {
                        hideProgressDialog();
                        // Order detail screens refresh on this broadcast.
                        sendBroadcast(new Intent(ACTION_CHANGE_COUPON));
                        // The caller also gets the new codes, as in pick-and-return mode.
                        setResult(RESULT_OK, new Intent().putExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_COUPON, toCode));
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // The order keeps its coupons and the screen stays open.
                        hideProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                });
    }
}
