/*
 * Shows one order to its renter and routes every order action through a single handler. Without an
 * "order_id" extra the screen finishes at once. Otherwise the presenter loads the order, and
 * OrderDetailCallback stores it in mDataOrder, gives it to the presenter and redraws everything
 * through refreshData. Taps from the sections, dialogs and insurance row all go to the one
 * ImpDefaultOrderOp from getImpOrderOp. Its interrupt listener sends known op types to presenter
 * calls, coupon change, payment or finish. The order refreshes on pull, on two RxBus events, after
 * a successful payment, and when photo upload or coupon selection returns. The screen switches
 * between progress, content and error states, and the title bar's detail link shows only with
 * content.
 */
package com.alvotra.android.order_detail.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.RenterOrderInfoActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.databinding.ActivityOrderDetailRenterBinding;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.presenter.CarRenterOrderOpPresenter;
import com.alvotra.android.order_detail.view.widget.intf.ICommonOrderView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.arouter.ARouterPath;
import com.alvotra.common.controller.arouter.PayService;
import com.alvotra.common.controller.pay.PayConstants;
import com.alvotra.common.controller.pay.PayResultCallback;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.net.ApiParameters;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Renter-side order detail screen (route /order_detail/order_detail_renter). It loads the order for
 * the "order_id" extra, renders status, task, insurance and guide sections, and sends order
 * operations (pay, doors, return car, coupon, review...) to the presenter or the pay service.
 */
public class RenterOrderDetailActivity extends BaseActivity implements ICommonOrderView {

    /**
     * Only a RESULT_OK answer for this code refreshes the order; other results fall through to the
     * pay service.
     */
    private static final int REQUEST_CODE_CHANGE_COUPON = 0x1002;

    private String mOrderId;
    private ActivityOrderDetailRenterBinding mDataBinding;
    private DataOrderDetail mDataOrder;
    private ImpDefaultOrderOp mDefaultOrderOp;
    private TitleBarOption mTitleBarOption;
    private CarRenterOrderOpPresenter mOrderOpPresenter;
    private PayService mPayService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        // The return matters: nothing below, including the binding and the presenter, is set up
        // for a missing or empty id.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_renter);
        mTitleBarOption = new TitleBarOption("")
                .setRightVisible(true)
                .setTitleText("订单信息")
                .setRightOpText("详细信息")
                .setRightTextColor(ResourceUtil.getColor(R.color.startblue_75))
                .setRightTextSize((int) Utils.sp2px(16))
                .setRightOpListener(v -> {
                    Intent intent = new Intent(getApplicationContext(), RenterOrderInfoActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    startActivity(intent);
                });
        mDataBinding.setOption(mTitleBarOption);
        // A retry shows the progress state again before reloading.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> {
            showProgressLayout();
            mOrderOpPresenter.requestData();
        });

        // The presenter must exist before the refresh listener and the requestData calls below can
        // use it.
        initOrderOpHandler();
        mDataBinding.refreshHeaderView.setOnRefreshListener(refreshLayout -> mOrderOpPresenter.requestData());
        showProgressLayout();
        mOrderOpPresenter.requestData();

        initRxBusReceivers();
        // getImpOrderOp creates the shared handler on its first call, so both layouts get the same
        // instance.
        mDataBinding.layoutOrderTask.setBaseOp(getImpOrderOp());
        mDataBinding.layoutOrderGuideAssist.setBaseOp(getImpOrderOp());
    }

    private void initOrderOpHandler() {
        mOrderOpPresenter = new CarRenterOrderOpPresenter(mContext, this, this);
        mOrderOpPresenter.setOrderId(mOrderId);
        // Set by the pay flow that opened this screen; sent with every refresh.
        mOrderOpPresenter.setPayStatus(getIntent().getStringExtra(ARouterPath.ROUTE_ORDER_DETAIL_RENTER_KEY_PAY_SUCCESS));
        mOrderOpPresenter.setRequestDataCallback(new OrderDetailCallback());
    }

    @SuppressLint("CheckResult")
    private void initRxBusReceivers() {
        // Either event refreshes the order through the presenter without showing the progress
        // state.
        RxBus.withActivity(this)
                .setEventCodeArray(new int[]{RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER})
                .onNext(rxEvent -> mOrderOpPresenter.refreshOrder())
                .create();
    }

    /**
     * Redraws every section from mDataOrder. It does nothing until the first successful load.
     */
    public void refreshData() {
        if (mDataOrder == null) {
            return;
        }
        // 1. 通用信息
        mDataBinding.layoutOrderCommon.setData(mDataOrder);

        // 2. 进度
        float lineMargin = 100.0F;
        DataOrderDetail.OrderDetailStatus status = mDataOrder.getStatus();
        if (status != null && status.getStatusList() != null) {
            // The current index is passed minus one.
            mDataBinding.layoutOrderStatus.setData(status.getStatusList(), status.getCurrentStatusIndex() - 1);
            // Width minus 20dp, divided by the step count less 0.2, times the adjusted index plus
            // 0.4. For example, a 1080px screen with 20dp = 60px, four steps and current index 2
            // gives 1020 / 3.8 × 1.4 ≈ 375.8. The result goes to the task layout below.
            lineMargin = (Utils.getScreenWidth() - Utils.dip2px(20.0F)) / (status.getStatusList().length - 0.2F) * (status.getCurrentStatusIndex() - 1 + 0.4F);
        }

        // 3. 订单待办
        DataOrderDetail.OrderDetailCar car = mDataOrder.getCommon().getCar();
        // Without a car, a null car id is passed.
        mDataBinding.layoutOrderTask.setData(mDataOrder.getCommon().getOrderId(), car == null ? null : car.getCarId(), mDataOrder.getFirstTask(), lineMargin);
        // Accepting the task triggers a refresh of the order.
        mDataBinding.layoutOrderTask.setOrderAcceptListener(() -> mOrderOpPresenter.refreshOrder());

        // 4. 保险
        DataOrderDetail.OrderAction insurance = mDataOrder.getInsurance();
        // The row shows only when insurance has a title, and a tap runs its op through the shared
        // handler.
        if (insurance == null || TextUtils.isEmpty(insurance.getTitle())) {
            mDataBinding.tvOrderInsurance.setVisibility(View.GONE);
        } else {
            mDataBinding.tvOrderInsurance.setVisibility(View.VISIBLE);
            mDataBinding.tvOrderInsurance.setText(insurance.getTitle());
            mDataBinding.tvOrderInsurance.setOnClickListener(v -> getImpOrderOp().operateByType(insurance.getOp()));
        }

        // 5. 订单 guide & assist
        mDataBinding.layoutOrderGuideAssist.setData(mDataOrder.getGuide(), mDataOrder.getAssist());

        // 6. 通用弹窗
        if (mDataOrder.getAlert() != null) {
            showCommonOpDialog(mDataOrder.getAlert().getRiskDialog());
            showCommonOpDialog(mDataOrder.getAlert().getPreDialog());
        }
    }

    @Override
    public ImpDefaultOrderOp getImpOrderOp() {
        // Created once and reused, so every section and dialog shares this listener.
        if (mDefaultOrderOp == null) {
            mDefaultOrderOp = new ImpDefaultOrderOp(this, mOrderId, 0);
            // Returns true for the types handled here and false for any other type.
            mDefaultOrderOp.setInterruptOpListener(op -> {
                switch (op.getType()) {
                    case CarRenterOrderOpPresenter.OP_VIEW_CAR_POSITION:
                        mOrderOpPresenter.viewCarPosition();
                        break;
                    case CarRenterOrderOpPresenter.OP_COMMENT_GUIDE:
                        mOrderOpPresenter.commentGuide();
                        break;
                    case CarRenterOrderOpPresenter.OP_OPEN_DOOR:
                        mOrderOpPresenter.requestOpenDoor();
                        break;
                    case CarRenterOrderOpPresenter.OP_CLOSE_DOOR:
                        mOrderOpPresenter.requestCloseDoor();
                        break;
                    case CarRenterOrderOpPresenter.OP_END_TRIP_GUIDE:
                        mOrderOpPresenter.endTripGuide();
                        break;
                    case CarRenterOrderOpPresenter.OP_REFRESH:
                        mOrderOpPresenter.refreshOrder();
                        break;
                    case CarRenterOrderOpPresenter.OP_REQUEST_API:
                        mOrderOpPresenter.requestCustomApi(op.getParams());
                        break;
                    case CarRenterOrderOpPresenter.ORDER_RENTER_AUTH:
                        // Driver-license auth is done by the handler itself rather than the
                        // presenter.
                        mDefaultOrderOp.toDriverLicense();
                        break;
                    case CarRenterOrderOpPresenter.ORDER_RENTER_BACK:
                        finish();
                        break;
                    case CarRenterOrderOpPresenter.ORDER_CHANGE_COUPON:
                        changeCoupon();
                        break;
                    case CarRenterOrderOpPresenter.ORDER_PAY_RENT_FEE:
                        // The four payment cases differ only in the PayConstants type passed to
                        // pay.
                        pay(PayConstants.PAY_TYPE_RENTAL_FEE, op);
                        break;
                    case CarRenterOrderOpPresenter.ORDER_PAY_CAR_FEE:
                        pay(PayConstants.PAY_TYPE_CAR_FEE, op);
                        break;
                    case CarRenterOrderOpPresenter.ORDER_PAY_OFFENCE_FEE:
                        pay(PayConstants.PAY_TYPE_OFFENCE_FEE, op);
                        break;
                    case CarRenterOrderOpPresenter.ORDER_PAY_ORANGE_FEE:
                        pay(PayConstants.PAY_TYPE_ORANGE_FEE, op);
                        break;
                    default:
                        return false;
                }
                return true;
            });
        }
        return mDefaultOrderOp;
    }

    private void changeCoupon() {
        // The car id is null before the first load or when the order has no car.
        DataOrderDetail.OrderDetailCar car = mDataOrder == null ? null : mDataOrder.getCommon().getCar();
        ARouter.getInstance().build(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS)
                .withString(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_ORDER_ID, mOrderId)
                .withString(ARouterPath.ROUTE_MINE_USER_SELECT_COUPONS_KEY_EXTRA_CAR_ID, car == null ? null : car.getCarId())
                .navigation(this, REQUEST_CODE_CHANGE_COUPON);
    }

    /**
     * Starts the order payment; the op params ("k=v&...") are sent along with the order id.
     */
    private void pay(String payType, DataUserInfo.BaseOp op) {
        if (mPayService == null) {
            // Fetched through ARouter on the first payment and kept for later payments and
            // onActivityResult.
            mPayService = ARouter.getInstance().navigation(PayService.class);
        }
        // Cleared before every new initPayManager call, and again in onDestroy.
        mPayService.clear();
        mPayService.initPayManager(this, payType, new PayResultCallback() {
            @Override
            public void paySuccess(PayConstants.PayChannel channel) {
                ToastUtil.show("支付成功");
                // The pay status "1" is sent with later refreshes.
                mOrderOpPresenter.setPayStatus("1");
                mOrderOpPresenter.refreshOrder();
            }

            @Override
            public void payFailed(PayConstants.PayChannel channel, String message) {
                ToastUtil.show(TextUtils.isEmpty(message) ? "支付失败" : message);
            }

            @Override
            public void payCancel(PayConstants.PayChannel channel) {
                ToastUtil.show("支付已取消");
            }
        });
        // The op's "k=v&..." string is parsed first and order_id is added afterwards.
        ApiParameters params = CommonRequest.filterParameterString(op.getParams());
        params.put("order_id", mOrderId);
        mPayService.payStep1(params);
    }

    @Override
    public void autoRefresh() {
        mDataBinding.refreshHeaderView.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Upload returns refresh whatever the result, coupon returns only on RESULT_OK, and every
        // other code goes to the pay service when one exists.
        if (requestCode == ImpDefaultBaseOp.REQUEST_CODE_UPLOAD_PHOTO
                || (requestCode == REQUEST_CODE_CHANGE_COUPON && resultCode == Activity.RESULT_OK)) {
            mOrderOpPresenter.refreshOrder();
        } else if (mPayService != null) {
            mPayService.dealResultCodeFromH5(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Null if no payment was ever started on this screen.
        if (mPayService != null) {
            mPayService.clear();
        }
        super.onDestroy();
    }

    private void showCommonOpDialog(DataCommonDialog dialog) {
        if (dialog == null) return;
        CommonOperationDialog commonOperationDialog = new CommonOperationDialog(this);
        // The dialog cannot be dismissed by cancelling, and its ops run through the shared
        // handler; setData is called after show.
        commonOperationDialog.setCancelable(false);
        commonOperationDialog.setDefaultBaseOp(getImpOrderOp());
        commonOperationDialog.show();
        commonOperationDialog.setData(dialog);
    }

    private class OrderDetailCallback implements RXLifeCycleUtil.RequestCallback3<DataOrderDetail> {

        @Override
        public void onSuccess(DataOrderDetail data) {
            // Stored before the presenter and refreshData read it.
            mDataOrder = data;
            mOrderOpPresenter.setDataOrder(mDataOrder);
            showContentLayout();
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            // A default "order load failed, try later" message is used when the server gives none.
            showErrorLayout(TextUtils.isEmpty(errorMsg) ? "获取订单失败，请稍后再试" : errorMsg);
        }
    }

    private void showContentLayout() {
        // The sections are redrawn before the content is made visible.
        refreshData();
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.refreshHeaderView.refreshComplete();
        mDataBinding.nestedScrollView.setVisibility(View.VISIBLE);
        mDataBinding.skeletonLayout.hideState();
        mTitleBarOption.setRightVisible(true);
    }

    private void showProgressLayout() {
        mDataBinding.nestedScrollView.setVisibility(View.GONE);
        mDataBinding.skeletonLayout.showLoading();
        mDataBinding.skeletonLayout.hideState();
        // The detail link is hidden while loading and on error, and shown again only in
        // showContentLayout.
        mTitleBarOption.setRightVisible(false);
    }

    private void showErrorLayout(String msg) {
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.refreshHeaderView.refreshComplete();
        ToastUtil.show(msg);
        mDataBinding.nestedScrollView.setVisibility(View.GONE);
        mTitleBarOption.setRightVisible(false);
        mDataBinding.skeletonLayout.setErrorText(msg);
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }
}
