/*
 * Implements OrderDetailService by running four owner decisions (accepting or rejecting an order,
 * and accepting or rejecting a penalty) through OrderDetailRequest, and by returning fixed type
 * codes. Each decision builds its Observable from the request singleton and hands it, with the
 * caller's lifecycle interface, to RXLifeCycleUtil.request. The caller's Data callback is wrapped
 * in an adapter typed to DataOwnerOrderOperation, which forwards the success data or the failure
 * status and message.
 */
package com.alvotra.android.order_detail.controller;

import android.content.Context;

import com.alvotra.android.order_detail.model.bean.DataOwnerOrderOperation;
import com.alvotra.common.controller.arouter.OrderDetailService;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.RXLifeCycleUtil;

import io.reactivex.Observable;

public class OrderDetailServiceImpl implements OrderDetailService {

    /**
     * Nothing to set up: the Context is ignored, and the request singleton is created on first use
     * instead.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void postAcceptOrder(String orderId, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, final RXLifeCycleUtil.RequestCallback3<Data> requestCallback) {
        Observable<AlvoTraResponse<DataOwnerOrderOperation>> observable = OrderDetailRequest.getInstance().postAcceptOrder(orderId);
        // The anonymous callback adapts types: RXLifeCycleUtil reports a DataOwnerOrderOperation,
        // and this callback passes that same object unchanged to the caller's callback.
        RXLifeCycleUtil.request(observable, rxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<DataOwnerOrderOperation>() {
            @Override
            public void onSuccess(DataOwnerOrderOperation data) {
                // requestCallback may be null. The observable is still handed to
                // RXLifeCycleUtil.request and its outcome is simply dropped.
                if (requestCallback != null) {
                    requestCallback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int status, String msg) {
                // Status and message are forwarded untouched, with no remapping of codes.
                if (requestCallback != null) {
                    requestCallback.onFail(status, msg);
                }
            }
        });
    }

    @Override
    public void postAcceptPenalty(String orderId, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, final RXLifeCycleUtil.RequestCallback3<Data> requestCallback) {
        // Sends accept=1 to order.confirm_penalty; the callback wiring is the same as in
        // postAcceptOrder.
        Observable<AlvoTraResponse<DataOwnerOrderOperation>> observable = OrderDetailRequest.getInstance().postAcceptPenalty(orderId);
        RXLifeCycleUtil.request(observable, rxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<DataOwnerOrderOperation>() {
            @Override
            public void onSuccess(DataOwnerOrderOperation data) {
                if (requestCallback != null) {
                    requestCallback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int status, String msg) {
                if (requestCallback != null) {
                    requestCallback.onFail(status, msg);
                }
            }
        });
    }

    @Override
    public void postRejectOrder(String orderId, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, final RXLifeCycleUtil.RequestCallback3<Data> requestCallback) {
        // Sends accept "0" to order.confirm through the same forwarding adapter.
        Observable<AlvoTraResponse<DataOwnerOrderOperation>> observable = OrderDetailRequest.getInstance().postRejectOrder(orderId);
        RXLifeCycleUtil.request(observable, rxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<DataOwnerOrderOperation>() {
            @Override
            public void onSuccess(DataOwnerOrderOperation data) {
                if (requestCallback != null) {
                    requestCallback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int status, String msg) {
                if (requestCallback != null) {
                    requestCallback.onFail(status, msg);
                }
            }
        });
    }

    @Override
    public void postRejectPenalty(String orderId, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, final RXLifeCycleUtil.RequestCallback3<Data> requestCallback) {
        // Sends accept=0 to order.confirm_penalty through the same forwarding adapter.
        Observable<AlvoTraResponse<DataOwnerOrderOperation>> observable = OrderDetailRequest.getInstance().postRejectPenalty(orderId);
        RXLifeCycleUtil.request(observable, rxLifeCycleInterface, new RXLifeCycleUtil.RequestCallback3<DataOwnerOrderOperation>() {
            @Override
            public void onSuccess(DataOwnerOrderOperation data) {
                if (requestCallback != null) {
                    requestCallback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int status, String msg) {
                if (requestCallback != null) {
                    requestCallback.onFail(status, msg);
                }
            }
        });
    }

    /**
     * A fixed code with no backing field. The break-fee pair below uses opposite signs, 3 and -3.
     */
    @Override
    public int getTypeRejectOrder() {
        return -1;
    }

    @Override
    public int getTypeAcceptBreakFee() {
        return 3;
    }

    @Override
    public int getTypeRejectBreakFee() {
        return -3;
    }

}
