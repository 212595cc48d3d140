/*
 * Methods an order view exposes so shared order logic can show or hide progress, reach its order
 * operations and refresh it.
 */
package com.alvotra.android.order_detail.view.widget.intf;

import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;

public interface ICommonOrderView {
    void showProgressDialog(String msg);

    void hideProgressDialog();

    ImpDefaultOrderOp getImpOrderOp();

    void autoRefresh();
}
