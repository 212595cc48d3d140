/*
 * Holds int operation codes, each reject code being the negative of its accept code, plus the
 * resume-order operation key.
 */
package com.alvotra.android.order_detail.utils;

public class OpConstants {

    public static final int TYPE_ACCEPT_ORDER = 1;//同意订单
    public static final int TYPE_REJECT_ORDER = -1;//拒绝订单
    public static final int TYPE_ACCEPT_BREAK_FEE = 3;//接受违约费
    public static final int TYPE_REJECT_BREAK_FEE = -3;//拒绝违约费

    public static final String OP_RESUME_ORDER = "ResumeOrder";
}
