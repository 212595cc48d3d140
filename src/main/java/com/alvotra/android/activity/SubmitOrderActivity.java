/*
 * Reads the car and service type from the intent, fetches the order page info, then runs a
 * precheck that prices the order. Every later change of coupon, delivery, fuel type, leaving the
 * city, cover or the discount clock updates its field and runs the precheck again. The precheck
 * response overwrites coupons, leaving the city and cover, redraws the fee, discount and deposit
 * rows, and stores the signature that submit sends with the order. The submit button is disabled
 * whenever a precheck starts and enabled only by a successful one, so an order is only created
 * with the signature of the latest precheck.
 */
package com.alvotra.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.controller.CreateOrderRequest;
import com.alvotra.android.create_order.controller.DiscountShareManger;
import com.alvotra.android.create_order.databinding.ActivitySubmitOrderBinding;
import com.alvotra.android.create_order.model.DataOrderNew;
import com.alvotra.android.create_order.model.DataSubmitOrderInfo;
import com.alvotra.android.create_order.model.DataSubmitPrecheck;
import com.alvotra.android.create_order.view.widget.SubmitOrderItem;
import com.alvotra.common.controller.arouter.ARouterPath;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.model.order.DataFuelType;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Order submission: loads the order page info for the car and the chosen service type, prices the
 * rental time with the chosen coupon and delivery, then creates the order and opens its detail
 * page.
 */
public class SubmitOrderActivity extends BaseActivity {

    /**
     * Format for the start and end times sent with the precheck, the coupon selector and the
     * order.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Request codes that onActivityResult uses to tell the coupon result from the delivery result.
     */
    private static final int REQUEST_COUPON = 1;
    private static final int REQUEST_DELIVER = 2;

    private ActivitySubmitOrderBinding mBinding;
    private DataCarInfo mCarInfo;
    /**
     * Defaults to 0 when the intent has none; sent unchanged with the page info, precheck and
     * order.
     */
    private int mServiceType;
    /**
     * Null when the car carries no sift time, and passed on as null.
     */
    private String mStart;
    private String mEnd;
    // Options from the order page info, sent back with the precheck and the order.
    private String mFuelType;
    /**
     * Strings made with String.valueOf from the server's values; the row taps in showOperations
     * switch them between "1" and "0".
     */
    private String mOutOfCity;
    private String mNonDeductible;
    /** The coupon codes the last precheck applied; "-1" for none. */
    private String mCoupons;
    /**
     * 0 until a coupon comes back from the selector, then 1 for every later precheck.
     */
    private int mIsSelectCoupon;
    /**
     * Set only while the shared discount clock runs; null means no time-limited amount is sent.
     */
    private Float mTimeLimitAmount;
    /** The car's place the order starts from, and the delivery and pick-up addresses chosen. */
    private DataCarModule.Location mSendPlace;
    private MapEntity mDeliverLocation;
    private MapEntity mTakeLocation;
    /**
     * Last successful precheck; chooseDelivery and toReduceDeposit read it and do nothing while it
     * is null.
     */
    private DataSubmitPrecheck mPrecheck;
    /**
     * Sent with the order; replaced by each successful precheck.
     */
    private String mPrecheckSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCarInfo = (DataCarInfo) getIntent().getSerializableExtra(ChooseServiceTypeActivity.EXTRA_CAR);
        // Without a car nothing here can be requested, so the screen closes at once.
        if (mCarInfo == null) {
            finish();
            return;
        }
        mServiceType = getIntent().getIntExtra("service_type", 0);
        SiftEntity sift = mCarInfo.getSiftEntity();
        if (sift != null && sift.getSiftTime() != null) {
            // Both times are set together; when the sift or its time is missing they stay null.
            mStart = DateUtil.calendar2String(sift.getSiftTime().getStartTime(), TIME_PATTERN);
            mEnd = DateUtil.calendar2String(sift.getSiftTime().getEndTime(), TIME_PATTERN);
        }
        DataCarModule.CarSendServiceInfo sendInfo = mCarInfo.getCarSendServiceInfo();
        List<DataCarModule.LocationWithHandoverTime> places = sendInfo == null ? null : sendInfo.getSendCarPlaces();
        if (places != null && !places.isEmpty()) {
            int index = mCarInfo.getRequestAddressIndex();
            // An out-of-range index falls back to the first place: with three places an index of 5
            // or -1 picks places.get(0).
            mSendPlace = places.get(index >= 0 && index < places.size() ? index : 0);
        }
        // The binding must exist before startDiscountClock and the listeners below use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_submit_order);
        mBinding.setOption(new TitleBarOption("提交订单"));
        mBinding.btnSubmit.setOnClickListener(v -> submit());
        mBinding.layoutGoReduceDeposit.setOnClickListener(v -> toReduceDeposit());
        mBinding.skeletonLayout.setErrorRetryListener(v -> loadOrderInfo());
        // Runs before loadOrderInfo so the first precheck already carries the time-limited amount.
        startDiscountClock();
        loadOrderInfo();
    }

    /** The time-limited discount shared from the car page holds while its clock runs. */
    private void startDiscountClock() {
        DiscountShareManger share = DiscountShareManger.getInstance();
        // With no running clock the amount stays null and the clock view is left as the layout
        // sets it.
        if (!share.isShowDiscountTimer(0)) {
            return;
        }
        mTimeLimitAmount = share.getAmount();
        mBinding.carOrderFloatColck.setVisibility(View.VISIBLE);
        mBinding.carOrderFloatColck.init(share.getClockLeftTime(0));
        mBinding.carOrderFloatColck.onStart();
        // When the clock runs out the amount is dropped and the order is priced again without it.
        mBinding.carOrderFloatColck.setOnTimeCompleteListener(() -> {
            mBinding.carOrderFloatColck.setVisibility(View.GONE);
            mTimeLimitAmount = null;
            precheck();
        });
    }

    private void loadOrderInfo() {
        mBinding.skeletonLayout.hideState();
        // The loading view stays up until the chained precheck finishes, which hides it on success
        // or failure.
        mBinding.skeletonLayout.showLoading();
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().getSubmitOrderInfo(mCarInfo.getId(), mServiceType),
                this, new RXLifeCycleUtil.RequestCallback3<DataSubmitOrderInfo>() {
                    @Override
                    public void onSuccess(DataSubmitOrderInfo data) {
                        DataSubmitOrderInfo.OperationInfo op = data.getOperationInfo();
                        // Coupons, options and rows are taken from the page info only when it has
                        // operation info; the precheck may replace them.
                        if (op != null) {
                            mFuelType = String.valueOf(op.getFuelType());
                            mOutOfCity = String.valueOf(op.getIsOutOfCity());
                            mNonDeductible = String.valueOf(op.getIsNonDeductible());
                            mCoupons = op.getCoupons();
                            showOperations(op);
                        }
                        showProtocol(data.getProtocolInfo());
                        // Runs even without operation info, with the option fields still null.
                        precheck();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mBinding.skeletonLayout.hideLoading();
                        // Error state whose retry reloads the page info and then prechecks again.
                        mBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                        mBinding.skeletonLayout.setErrorText(msg);
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * Prices the order for the chosen time and options; the returned signature must accompany the
     * order, so submitting waits for a successful precheck.
     */
    private void precheck() {
        // Disabled first so no order can be submitted with a signature from before this change.
        mBinding.btnSubmit.setEnabled(false);
        showProgressDialog();
        // Sends the current value of every option field, so callers change a field first and then
        // call precheck.
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().orderPreCheck(mCarInfo.getId(), mServiceType,
                mStart, mEnd, mFuelType, mOutOfCity, mCoupons, mNonDeductible, mTimeLimitAmount, mIsSelectCoupon, 0,
                mSendPlace, mDeliverLocation, mTakeLocation),
                this, new RXLifeCycleUtil.RequestCallback3<DataSubmitPrecheck>() {
                    @Override
                    public void onSuccess(DataSubmitPrecheck data) {
                        hideProgressDialog();
                        mBinding.skeletonLayout.hideLoading();
                        showPrecheck(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed precheck leaves the submit button disabled and the previous
                        // rows on screen until a later precheck succeeds.
                        hideProgressDialog();
                        mBinding.skeletonLayout.hideLoading();
                        ToastUtil.show(msg);
                    }
                });
    }

    private void showPrecheck(DataSubmitPrecheck data) {
        // Kept whole for the delivery and deposit taps, which need its tips, statuses and reduce
        // info.
        mPrecheck = data;
        mPrecheckSign = data.getPrecheckSign();
        DataSubmitOrderInfo.OperationInfo op = data.getOperationInfo();
        if (op != null) {
            // The server's applied coupons, leaving-the-city and cover values replace the local
            // ones; mFuelType is not read back.
            mCoupons = op.getCoupons();
            mOutOfCity = String.valueOf(op.getIsOutOfCity());
            mNonDeductible = String.valueOf(op.getIsNonDeductible());
            showOperations(op);
        }
        fillItems(mBinding.layoutFeeInfo, data.getFeeInfo());
        fillItems(mBinding.layoutDiscountInfo, data.getDiscountInfo());
        // The discount line shows only when there is at least one discount row.
        boolean discounted = data.getDiscountInfo() != null && !data.getDiscountInfo().isEmpty();
        mBinding.llDiscountLineInfo.setVisibility(discounted ? View.VISIBLE : View.GONE);
        mBinding.tvDiscountAmount.setText("已优惠¥" + data.getDiscountAmount());
        mBinding.tvTotalFee.setText("¥" + data.getTotalFee());
        DataSubmitPrecheck.BottomInfo bottom = data.getBottomInfo();
        if (bottom != null && !TextUtils.isEmpty(bottom.getButtonText())) {
            mBinding.btnSubmit.setText(bottom.getButtonText());
        }
        DataSubmitPrecheck.DepositFeeInfo deposit = data.getDepositFeeInfo();
        if (deposit != null) {
            mBinding.layoutDeposit.setVisibility(View.VISIBLE);
            mBinding.tvDepositTotal.setText("押金合计¥" + deposit.getTotalDepositFee());
            // The reduced-deposit text is hidden, not just emptied, when the server gives no
            // discount deposit.
            mBinding.tvDepositDiscountAmount.setVisibility(TextUtils.isEmpty(deposit.getDiscountDeposit()) ? View.GONE : View.VISIBLE);
            mBinding.tvDepositDiscountAmount.setText("已减免¥" + deposit.getDiscountDeposit());
            fillItems(mBinding.layoutDepositFeeInfo, deposit.getDepositInfo());
        } else {
            mBinding.layoutDeposit.setVisibility(View.GONE);
        }
        // The deposit title leads to reducing the deposit when the server offers it.
        DataSubmitPrecheck.ReleaseFee reduce = data.getReduceDepositInfo();
        // Same test as toReduceDeposit, so the arrow shows exactly when a tap on the deposit row
        // opens a page.
        boolean canReduce = reduce != null && !TextUtils.isEmpty(reduce.getUrl());
        mBinding.ivDepositRightArrow.setVisibility(canReduce ? View.VISIBLE : View.GONE);
        // Falls back to a fixed title when there is no reduce info or no description.
        mBinding.tvDepositTitle.setText(reduce != null && !TextUtils.isEmpty(reduce.getDesc()) ? reduce.getDesc() : "押金");
        mBinding.tvInvoice.setText(data.getInvoiceAmount());
        // Enabled only here, after every row is drawn.
        mBinding.btnSubmit.setEnabled(true);
    }

    private void fillItems(LinearLayout container, List<DataSubmitPrecheck.FeeItem> items) {
        // Cleared first so each precheck replaces the rows instead of adding to them; a null list
        // leaves the section empty.
        container.removeAllViews();
        if (items == null) {
            return;
        }
        for (DataSubmitPrecheck.FeeItem item : items) {
            SubmitOrderItem row = new SubmitOrderItem(this);
            row.setPadding(0, Utils.dip2px(4), 0, Utils.dip2px(4));
            row.setLeftIcon(item.getLeftIcon());
            row.setLeftText(item.getLeftText());
            row.setRightText(item.getRightText());
            row.setTipDialog(item.getTipDialog());
            container.addView(row);
        }
    }

    /**
     * The option rows (coupon, delivery, fuel, leaving the city, non-deductible cover, licence, web page); a row's
     * action decides where its tap leads. A tap on the leaving-the-city or cover row turns that choice over.
     */
    private void showOperations(DataSubmitOrderInfo.OperationInfo op) {
        // A null list returns before clearing, so the rows from the previous call stay.
        if (op.getOperationList() == null) {
            return;
        }
        mBinding.layoutOperationInfo.removeAllViews();
        // Each row's listener is chosen by its action; an unknown action, or a web page row with
        // no URL, gets no listener.
        for (DataSubmitOrderInfo.OperationItem item : op.getOperationList()) {
            SubmitOrderItem row = new SubmitOrderItem(this);
            row.setMinimumHeight(Utils.dip2px(48));
            row.setLeftIcon(item.getLeftIcon());
            row.setLeftText(item.getLeftText());
            row.setRightText(item.getRightText());
            row.setTipDialog(item.getTipDialog());
            if (DataSubmitOrderInfo.OperationItem.ACTION_COUPON.equals(item.getAction())) {
                row.setOnClickListener(v -> chooseCoupon());
            } else if (DataSubmitOrderInfo.OperationItem.ACTION_DELIVER_CAR.equals(item.getAction())) {
                row.setOnClickListener(v -> chooseDelivery(item.getTipNextPage()));
            } else if (DataSubmitOrderInfo.OperationItem.ACTION_FUEL_TYPE.equals(item.getAction())) {
                row.setOnClickListener(v -> chooseFuelType());
            } else if (DataSubmitOrderInfo.OperationItem.ACTION_OUT_OF_CITY.equals(item.getAction())) {
                row.setOnClickListener(v -> {
                    // Any value other than "1", null included, becomes "1"; the precheck then
                    // sends the new value and may return another.
                    mOutOfCity = "1".equals(mOutOfCity) ? "0" : "1";
                    precheck();
                });
            } else if (DataSubmitOrderInfo.OperationItem.ACTION_NON_DEDUCTIBLE.equals(item.getAction())) {
                row.setOnClickListener(v -> {
                    mNonDeductible = "1".equals(mNonDeductible) ? "0" : "1";
                    precheck();
                });
            } else if (DataSubmitOrderInfo.OperationItem.ACTION_RENTER_AUTH.equals(item.getAction())) {
                // Opens the licence page by route path; no result is awaited and nothing is priced
                // again on return.
                row.setOnClickListener(v -> ARouter.getInstance().build("/mine/driver_license_info").navigation(this));
            } else if (DataSubmitOrderInfo.OperationItem.ACTION_H5.equals(item.getAction()) && !TextUtils.isEmpty(item.getUrl())) {
                row.setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("page_title", item.getLeftText()).putExtra("page_url", item.getUrl())));
            }
            mBinding.layoutOperationInfo.addView(row);
        }
    }

    /** The rent agreement beside the check box; its linked ranges ("start,end") open their pages. */
    private void showProtocol(DataSubmitOrderInfo.ProtocolInfo info) {
        // Hiding the layout also lets submit skip the agreement check.
        if (info == null || TextUtils.isEmpty(info.getFullText())) {
            mBinding.layoutRequire.setVisibility(View.GONE);
            return;
        }
        String text = info.getFullText();
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        if (info.getItems() != null) {
            for (DataSubmitOrderInfo.ProtocolItem link : info.getItems()) {
                // A missing range, or one without exactly two parts, adds no link.
                String[] range = TextUtils.isEmpty(link.getRange()) ? new String[0] : link.getRange().split(",");
                if (range.length != 2) {
                    continue;
                }
                // Example: range "3,9" makes characters 3 to 8 clickable, and the page title is
                // text.substring(3, 9), the same six characters.
                int start = Integer.parseInt(range[0].trim());
                int end = Integer.parseInt(range[1].trim());
                // Each span captures its own link, start and end, so several ranges open their own
                // pages.
                content.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("page_title", text.substring(start, end));
                        intent.putExtra("page_url", link.getUrl());
                        startActivity(intent);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mBinding.tvRentRequire.setText(content);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        mBinding.tvRentRequire.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.layoutRequire.setVisibility(View.VISIBLE);
    }

    private void chooseCoupon() {
        // No order id is passed, so the selector returns the chosen codes instead of changing an
        // order; the current coupons go in as its preselection.
        ARouter.getInstance().build(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS)
                .withString(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_CAR_ID, mCarInfo.getId())
                .withString(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_COUPON, mCoupons)
                .withString(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_START, mStart)
                .withString(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_END, mEnd)
                .withInt(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_NONDEDUCTIBLE, "1".equals(mNonDeductible) ? 1 : 0)
                .withFloat(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_TIME_LIMIT_AMOUNT, mTimeLimitAmount == null ? 0 : mTimeLimitAmount)
                .navigation(this, REQUEST_COUPON);
    }

    private void chooseDelivery(String[] tips) {
        // Needs a precheck for the tips and statuses and a send place to start from; otherwise the
        // tap is ignored.
        if (mPrecheck == null || mSendPlace == null) {
            return;
        }
        // The current delivery and pick-up addresses go along so the choice screen starts from
        // them; its result comes back under REQUEST_DELIVER.
        startActivityForResult(DeliverCarServiceChoiceActivity.toPage(this, mPrecheck.getDeliverPlaceTip(),
                mPrecheck.getDeliverPlaceStatus(), mPrecheck.getDeliverTakeTip(), mPrecheck.getDeliverTakeStatus(),
                mStart, mEnd, tips, mCarInfo.getId(), mSendPlace, mDeliverLocation, mTakeLocation), REQUEST_DELIVER);
    }

    /** The fuel cost types of the static resource fuel_cost_type; the chosen index is sent as fuel_type. */
    private void chooseFuelType() {
        List<DataFuelType> types = null;
        try {
            // Parse errors are logged and treated like an empty list, so the tap then does
            // nothing.
            types = new Gson().fromJson(ResourceUtil.getStaticResource("fuel_cost_type"), new TypeToken<List<DataFuelType>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (types == null || types.isEmpty()) {
            return;
        }
        String[] titles = new String[types.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = types.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setTitle("油费方式")
                .setSingleChoiceItems(titles, mFuelType == null ? 0 : Integer.parseInt(mFuelType), (dialog, which) -> {
                    dialog.dismiss();
                    mFuelType = String.valueOf(which);
                    precheck();
                }).show();
    }

    private void toReduceDeposit() {
        // Opens a page only while a precheck with a reduce URL is at hand.
        DataSubmitPrecheck.ReleaseFee reduce = mPrecheck == null ? null : mPrecheck.getReduceDepositInfo();
        if (reduce == null || TextUtils.isEmpty(reduce.getUrl())) {
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("page_title", reduce.getDesc());
        intent.putExtra("page_url", reduce.getUrl());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing and need no new precheck.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_COUPON) {
            // The selector's string, possibly empty for no coupon, stands in mCoupons until the
            // precheck sends back what it applied.
            mCoupons = data.getStringExtra(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_COUPON);
            mIsSelectCoupon = 1;
            precheck();
        } else if (requestCode == REQUEST_DELIVER) {
            // Either address may come back null; both are replaced and the order is priced again.
            mDeliverLocation = (MapEntity) data.getSerializableExtra(DeliverCarServiceChoiceActivity.EXTRA_DELIVER_LOCATION);
            mTakeLocation = (MapEntity) data.getSerializableExtra(DeliverCarServiceChoiceActivity.EXTRA_TAKE_LOCATION);
            precheck();
        }
    }

    private void submit() {
        // The agreement has to be checked only while the agreement line is shown.
        if (mBinding.layoutRequire.getVisibility() == View.VISIBLE && !mBinding.checkBoxRequire.isChecked()) {
            ToastUtil.show("请先阅读并同意租车服务协议");
            return;
        }
        showProgressDialog("正在提交订单", false);
        // Sends the fields and signature of the last successful precheck, since the button stays
        // disabled while any precheck is pending or after one fails.
        RXLifeCycleUtil.request(CreateOrderRequest.getInstance().createOrder(mCarInfo.getId(), mServiceType,
                mStart, mEnd, mFuelType, mCoupons, mOutOfCity, mNonDeductible, mTimeLimitAmount, mPrecheckSign,
                mSendPlace, mDeliverLocation, mTakeLocation),
                this, new RXLifeCycleUtil.RequestCallback3<DataOrderNew>() {
                    @Override
                    public void onSuccess(DataOrderNew data) {
                        hideProgressDialog();
                        // The new order's id opens the renter's order detail, and this screen then
                        // closes.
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
