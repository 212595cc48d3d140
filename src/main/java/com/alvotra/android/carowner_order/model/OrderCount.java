/*
 * Plain holder for three order counts, each starting at zero.
 */
package com.alvotra.android.carowner_order.model;

public class OrderCount {

    // 待确定的订单数量
    public int pendingCount;
    // 进行中的订单数量
    public int doingCount;
    // 待评论的订单数量
    public int reviewCount;
}
