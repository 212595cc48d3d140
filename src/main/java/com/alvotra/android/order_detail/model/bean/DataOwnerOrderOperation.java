/*
 * Holds an order operation response that Gson reads into two optional dialogs: dialog matched by
 * field name and orderOperationDialog from send_car_tip. Either one is null when its key is
 * missing.
 */
package com.alvotra.android.order_detail.model.bean;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.net.Data;

public class DataOwnerOrderOperation extends Data {

    private DataCommonDialog dialog;
    @SerializedName("send_car_tip")
    private OrderOperationDialog orderOperationDialog;

    public DataCommonDialog getDialog() {
        return dialog;
    }

    public void setDialog(DataCommonDialog dialog) {
        this.dialog = dialog;
    }

    public OrderOperationDialog getOrderOperationDialog() {
        return orderOperationDialog;
    }

    public void setOrderOperationDialog(OrderOperationDialog orderOperationDialog) {
        this.orderOperationDialog = orderOperationDialog;
    }

}
