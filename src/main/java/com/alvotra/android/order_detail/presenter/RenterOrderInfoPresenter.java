/*
 * Loads summary info for one order through the refreshable base, supplying the getOrderInfo
 * request for the id given at construction.
 */
package com.alvotra.android.order_detail.presenter;

import com.alvotra.android.order_detail.contract.IRefreshableContract;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.common.net.RXLifeCycleUtil;

import io.reactivex.Observable;

/**
 * 订单概要信息Presenter
 */
public class RenterOrderInfoPresenter extends RefreshablePresenter {

    private String mOrderId;
    public RenterOrderInfoPresenter(IRefreshableContract.IRefreshableView refreshableView, RXLifeCycleUtil.RXLifeCycleInterface rxLifeCycleInterface, String orderId) {
        super(refreshableView, rxLifeCycleInterface);
        this.mOrderId = orderId;
    }



    @Override
    protected Observable getRequestObservable() {
        // Builds a new observable on each call, always with the same order id.
        return OrderDetailRequest.getInstance().getOrderInfo(mOrderId);
    }
}
