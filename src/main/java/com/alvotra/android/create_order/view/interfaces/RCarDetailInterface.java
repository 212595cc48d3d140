/*
 * Declares the click callbacks a car detail screen passes to its host, covering the map, fee
 * items, discount tags, the QR code, the no-rent action, chat, the user centre, all reviews,
 * limit-service and configuration entries, the full discount list and coupons, each with the
 * tapped view or its related data.
 */
package com.alvotra.android.create_order.view.interfaces;

import android.view.View;

import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;

public interface RCarDetailInterface {
    void onActionClickMap(View parent);

    void onActionClickFeeItem(View view, int position, DataCarInfo.FeesInfo feeItem);

    void onActionClickDiscountTag(View view, int position, DataCarModule.SaleItem saleItem);

    void onActionClickQRCode(View parent);

    void onActionClickNoRent(View parent,boolean addNoCar);

    void onActionClickToChat(View parent);

    void onActionClickToUserCenter(View parent);

    void onActionClickAllReview(View parent);

    void onActionClickLimitServer(View view,int type, DataCarModule.LimitServer limitServer);

    void onClickAllDisc(View view);

    void onClickConfig(View view,int type, DataCarModule.LimitServer limitServer);

    void onClickCoupon(int type,DataCarModule.CardetailCoupon coupon);
}
