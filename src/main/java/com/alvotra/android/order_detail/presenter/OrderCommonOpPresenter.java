/*
 * Base presenter for order actions. Subclasses supply the role, the data request and the end-trip
 * guide. It opens the evaluation and car-location screens, and sends open-door, close-door,
 * end-trip and custom API requests through RXLifeCycleUtil, tied to the given lifecycle. Callers
 * must set the order data and id with the setters before using the actions, because the methods
 * read those fields directly. Every request that goes out first shows the view's progress dialog
 * and passes a CommonApiCallback whose type picks the success handling. Both outcomes dismiss the
 * dialog, and most successes ask the view to auto-refresh the order.
 */
package com.alvotra.android.order_detail.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alvotra.android.activity.RenterCarLocationActivity;
import com.alvotra.android.activity.evaluate.EvaluateShowActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.view.widget.intf.ICommonOrderView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.controller.LocationFactory;
import com.alvotra.common.model.MapEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;

import io.reactivex.Observable;

public abstract class OrderCommonOpPresenter {

    public static final String OP_COMMENT_GUIDE = "CommentGuide";

    public static final String OP_END_TRIP_GUIDE = "EndTheTripGuide";

    public static final String OP_VIEW_CAR_POSITION = "ViewCarPositon";

    public static final String OP_OPEN_DOOR = "OpenDoor";

    public static final String OP_CLOSE_DOOR = "CloseDoor";

    public static final String OP_REFRESH = "refresh";

    public static final String OP_REQUEST_API = "request_api";

    protected DataOrderDetail mDataOrder;

    protected String mOrderId;

    protected RXLifeCycleUtil.RequestCallback3 mRequestDataCallback;

    protected Context mContext;

    protected RXLifeCycleUtil.RXLifeCycleInterface mLifeCycleInterface;

    protected ICommonOrderView mOrderCommonOpView;

    public OrderCommonOpPresenter(Context context, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, ICommonOrderView rentOrderOpView) {
        this.mContext = context;
        this.mLifeCycleInterface = rxLifeCycleInterface;
        this.mOrderCommonOpView = rentOrderOpView;
    }

    public void setDataOrder(DataOrderDetail dataOrder) {
        this.mDataOrder = dataOrder;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void setRequestDataCallback(RXLifeCycleUtil.RequestCallback3 requestDataCallback) {
        this.mRequestDataCallback = requestDataCallback;
    }

    /**
     * Role code sent as the "role" extra when the evaluation write screen is opened.
     */
    public abstract int getRole();

    public abstract void requestData();

    public abstract void endTripGuide();

    /**
     * Needs mDataOrder with a common section. A commented flag of 0 opens the write screen with
     * the order id and role; any other value opens the show screen with only the order id.
     */
    public void commentGuide() {
        if (mDataOrder.getCommon().getCommented() == 0) {
            Intent intent = new Intent(mContext, EvaluateWriteActivity.class);
            intent.putExtra("order_id", mOrderId);
            intent.putExtra("role", getRole());
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, EvaluateShowActivity.class);
            intent.putExtra("order_id", mOrderId);
            mContext.startActivity(intent);
        }
    }


    /**
     * Builds the request from apiSignature via CommonRequest. If that returns null, no dialog is
     * shown and nothing is sent. Otherwise the dialog stays up until the TYPE_CUSTOM_API callback
     * dismisses it.
     */
    public void requestCustomApi(String apiSignature) {
        Observable observable = CommonRequest.getInstance().customRequest(apiSignature);
        if (observable != null) {
            showProgressDialog("正在提交...");
            RXLifeCycleUtil.request(observable, mLifeCycleInterface, new CommonApiCallback(CommonApiCallback.TYPE_CUSTOM_API));
        }
    }


    /**
     * Reloading is handed to the view's auto-refresh rather than fetched here.
     */
    public void refreshOrder() {
        this.mOrderCommonOpView.autoRefresh();
    }

    public void viewCarPosition() {
        // A non-empty location tip in the alert blocks the location screen: the tip is toasted and
        // the method returns. A null alert or an empty tip falls through to the screen.
        if (mDataOrder.getAlert() != null && !TextUtils.isEmpty(mDataOrder.getAlert().getLoactionTip())) {
            ToastUtil.show(mDataOrder.getAlert().getLoactionTip());
            return;
        }
        Intent intent = new Intent(mContext, RenterCarLocationActivity.class);
        // The whole order object is passed as the "order" extra.
        intent.putExtra("order", mDataOrder);
        mContext.startActivity(intent);
    }

    public void requestOpenDoor() {
        showProgressDialog("正在开门中，估计需要40秒左右");
        // On success the open-door callback refreshes the order, while the close-door one below
        // only toasts.
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postCarOpen(mOrderId), mLifeCycleInterface, new CommonApiCallback(CommonApiCallback.TYPE_OPEN_DOOR));
    }

    public void requestCloseDoor() {
        showProgressDialog("正在关门中，估计需要40秒左右");
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postCarClose(mOrderId), mLifeCycleInterface, new CommonApiCallback(CommonApiCallback.TYPE_CLOSE_DOOR));
    }

    protected void endTrip() {
        showProgressDialog(mContext.getString(R.string.new_renter_order_return_car));
        MapEntity mapEntity = LocationFactory.getInstance().getCurrentLocation();
        // With no current location both coordinates fall back to 0, so the end-trip request is
        // still sent, for example with lat 0 and lng 0.
        double lat = (mapEntity == null) ? 0d : mapEntity.getLatitude();
        double lng = (mapEntity == null) ? 0d : mapEntity.getLongitude();
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postEndTrip(mOrderId, lat, lng), mLifeCycleInterface, new CommonApiCallback(CommonApiCallback.TYPE_END_TRIP));
    }

    /**
     * Inner, non-static class, so it can call the enclosing presenter's dialog and refresh
     * methods. Each request gets its own instance, with its type fixed at construction.
     */
    protected class CommonApiCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        public static final int TYPE_END_TRIP = 1;
        public static final int TYPE_RESUME_ORDER = 2;
        public static final int TYPE_OPEN_DOOR = 3;
        public static final int TYPE_CLOSE_DOOR = 4;
        public static final int TYPE_CUSTOM_API = 10;

        private final int mApiType;

        public CommonApiCallback(int apiType) {
            mApiType = apiType;
        }


        @Override
        public void onSuccess(Data data) {
            dismissProgressDialog();
            // A type with no case here, such as TYPE_RESUME_ORDER, only dismisses the dialog.
            switch (mApiType) {
                case TYPE_END_TRIP:
                    ToastUtil.show("结束用车成功");
                    refreshOrder();
                    // Posts bus event EVENT_CODE_REFRESH_ORDER_LIST with no payload after the order is refreshed.
                    RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_ORDER_LIST, null);
                    break;
                case TYPE_OPEN_DOOR:
                    ToastUtil.show("开门成功");
                    refreshOrder();
                    break;
                case TYPE_CLOSE_DOOR:
                    ToastUtil.show("关门成功");
                    break;
                case TYPE_CUSTOM_API:
                    ToastUtil.show("提交成功");
                    refreshOrder();
                    // Sends the same list-refresh event as the end-trip case.
                    RxBus.getInstance().send(RxBusConstant.EVENT_CODE_REFRESH_ORDER_LIST, null);
                    break;
            }
        }

        @Override
        public void onFail(int code, String message) {
            dismissProgressDialog();
            ToastUtil.show(message);
        }
    }

    /**
     * Both dialog helpers go through the view and are protected, so subclasses can override them.
     */
    protected void showProgressDialog(String message) {
        mOrderCommonOpView.showProgressDialog(message);
    }

    protected void dismissProgressDialog() {
        mOrderCommonOpView.hideProgressDialog();
    }
}
