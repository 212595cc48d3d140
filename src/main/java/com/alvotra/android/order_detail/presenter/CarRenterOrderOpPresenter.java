/*
 * Renter-side form of OrderCommonOpPresenter: it reports role 0, fetches the order detail together
 * with a pay status, and shows an OK/Cancel confirmation before calling the inherited endTrip. It
 * also publishes string constants for guide and fee action names. requestData reads mPayStatus at
 * call time, so setPayStatus has to run first for the fetch to carry a status.
 */
package com.alvotra.android.order_detail.presenter;

import android.content.Context;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.view.widget.intf.ICommonOrderView;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.view.dialog.CommonTextDialog;

public class CarRenterOrderOpPresenter extends OrderCommonOpPresenter {
    public static final String ORDER_RENTER_AUTH = "RenterAuthenticationGuide";
    public static final String ORDER_RENTER_BACK = "back";
    public static final String ORDER_CHANGE_COUPON = "ChangeCoupon";
    public static final String ORDER_PAY_CAR_FEE = "PayCarFeeGuide";
    public static final String ORDER_PAY_RENT_FEE = "PayRentFeeGuide";
    public static final String ORDER_PAY_ORANGE_FEE = "PayExtraDepositFeeGuide";
    public static final String ORDER_PAY_OFFENCE_FEE = "PayOffenceGuide";//违章

    /**
     * Null until setPayStatus is called.
     */
    private String mPayStatus;


    public CarRenterOrderOpPresenter(Context context, RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface, ICommonOrderView commonOrderView) {
        super(context, lifeCycleInterface, commonOrderView);

    }


    /**
     * 0表示车租者,1表示车主
     */
    @Override
    public int getRole() {
        return 0;
    }

    /**
     * 刷新订单数据
     */
    @Override
    public void requestData() {
        // Each refresh reads the current mPayStatus, so a later setPayStatus affects only the next
        // call.
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getRenterOrderDetail(mOrderId, mPayStatus), mLifeCycleInterface, mRequestDataCallback);
    }


    /***
     * 确认还车的提示
     */
    @Override
    public void endTripGuide() {
        // This dialog, unlike the owner's, sets explicit OK and Cancel button texts.
        new CommonTextDialog(mContext).setTitleTxt(R.string.use_car_activity_end_dialog_title).setContentTxt(R.string.use_car_activity_end_dialog_msg).setBtnOkText(R.string.button_ok)
                .setBtnOkListener(v -> endTrip()).setBtnCancelText(R.string.button_cancel).show();
    }

    public void setPayStatus(String payStatus) {
        this.mPayStatus = payStatus;
    }

}
