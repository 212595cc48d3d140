/*
 * Owner-side form of OrderCommonOpPresenter: it reports role 1, fetches the owner's order detail
 * into the inherited mRequestDataCallback, and asks for confirmation before calling the inherited
 * endTrip. resumeOrder parses a JSON string through CommonRequest.filterParameterString, reads
 * can_resume_order, and shows a message for 0 or 2. For 1 it shows a confirmation dialog that
 * posts the resume request. mOrderId, mContext and mLifeCycleInterface all come from the base
 * class, and both network calls use the current mOrderId.
 */
package com.alvotra.android.order_detail.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.view.widget.intf.ICommonOrderView;
import com.alvotra.common.controller.CommonRequest;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.view.dialog.CommonTextDialog;

import java.util.HashMap;

public class CarOwnerOrderOpPresenter extends OrderCommonOpPresenter {

    public CarOwnerOrderOpPresenter(Context context, RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface, ICommonOrderView commonOrderView) {
        super(context, lifeCycleInterface, commonOrderView);

    }

    /**
     * 刷新订单数据
     */
    @Override
    public void requestData() {
        // The request is tied to the view's lifecycle interface, and the reply lands in the
        // callback shared with the base class.
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getOwnerOrderDetail(mOrderId), mLifeCycleInterface, mRequestDataCallback);
    }


    /**
     * 车主的订单
     */
    @Override
    public int getRole() {
        // 1 here, against 0 in CarRenterOrderOpPresenter.
        return 1;
    }

    /***
     * 确认还车的提示
     */
    @Override
    public void endTripGuide() {
        // endTrip is called only from the OK listener.
        new CommonTextDialog(mContext).setTitleTxt(R.string.owner_order_detail_end_dialog_title).setContentTxt(R.string.owner_order_detail_end_dialog_msg)
                .setBtnOkListener(v -> endTrip()).show();
    }

    /**
     * 恢复行程
     *
     * @param jsonStr {"can_resume_order":0}//0：不能恢复订单；1：可以恢复订单；2：不能再恢复订单
     */
    public void resumeOrder(String jsonStr) {
        // Null or empty input returns before any dialog is shown.
        if (TextUtils.isEmpty(jsonStr)) return;
        HashMap<String, String> map = CommonRequest.filterParameterString(jsonStr);
        String result = "";
        if (map.containsKey("can_resume_order")) {//0：不能恢复订单；1：可以恢复订单；2：不能再恢复订单
            result = map.get("can_resume_order");
        }
        // A missing key leaves result empty, so nothing is shown.
        if (TextUtils.isEmpty(result)) return;
        // A non-numeric value makes Integer.valueOf throw NumberFormatException; numbers other
        // than 0, 1 and 2 match no case and do nothing.
        int payResult = Integer.valueOf(result);
        switch (payResult) {
            case 0:
                ShowDialogUtil.showDefaultAlertDialog(mContext, "当前订单无法恢复行程");
                break;
            case 1:
                new CommonTextDialog(mContext).setTitleTxt(R.string.dialog_title_tip).setContentTxt(R.string.owner_order_detail_resume_order).setBtnOkListener(v -> {
                    // The progress dialog opens only after the user confirms, just before the
                    // request goes out.
                    showProgressDialog(mContext.getString(R.string.wait));
                    // The reply goes to a CommonApiCallback built with 2.
                    RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postOrderCarNotReturn(mOrderId, true), mLifeCycleInterface, new CommonApiCallback(2));
                }).show();
                break;
            case 2:
                ShowDialogUtil.showDefaultAlertDialog(mContext, mContext.getString(R.string.owner_order_detail_not_return_dialog_msg_more));
                break;
        }
    }

}
