/*
 * Click callbacks from a car detail screen to its host. List-item callbacks pass the tapped view,
 * its position and the item's data, while the others pass only the view. onClickCoupon takes its
 * arguments in a different order (pos, coupon, view).
 */
package com.alvotra.android.interfaces;

import android.view.View;

import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataCarModule;

public interface RCarDetailInterface {
    public abstract void onActionClickFeeItem(View view, int pos, DataCarInfo.FeesInfo fee);

    public abstract void onClickCoupon(int pos, DataCarModule.CardetailCoupon coupon, View view);

    public abstract void onClickConfig(View view, int pos, DataCarModule.LimitServer server);

    public abstract void onActionClickLimitServer(View view, int pos, DataCarModule.LimitServer server);

    public abstract void onActionClickMap(View view);

    public abstract void onActionClickDiscountTag(View view, int pos, DataCarModule.SaleItem sale);

    public abstract void onActionClickAllReview(View view);

    public abstract void onClickAllDisc(View view);

    public abstract void onActionClickToChat(View view);

    public abstract void onActionClickNoRent(View view);

    public abstract void onActionClickToUserCenter(View view);

    public abstract void onActionClickQRCode(View view);
}
