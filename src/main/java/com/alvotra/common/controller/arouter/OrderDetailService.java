/*
 * Provider contract, resolved through ARouter, for accepting or rejecting an order or a penalty by
 * id. Each request also takes a lifecycle interface and a callback typed with Data.
 */
package com.alvotra.common.controller.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;

public interface OrderDetailService extends IProvider {

    void postAcceptOrder(String orderId,
                         RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface,
                         RXLifeCycleUtil.RequestCallback3<Data> mRequestCallback);

    void postRejectOrder(String orderId,
                         RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface,
                         RXLifeCycleUtil.RequestCallback3<Data> mRequestCallback);

    void postAcceptPenalty(String penaltyId,
                           RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface,
                           RXLifeCycleUtil.RequestCallback3<Data> mRequestCallback);

    void postRejectPenalty(String penaltyId,
                           RXLifeCycleUtil.RXLifeCycleInterface lifeCycleInterface,
                           RXLifeCycleUtil.RequestCallback3<Data> mRequestCallback);

    /**
     * The int type codes come from the implementation, so callers obtain them through these
     * getters. This interface fixes none of their values.
     */
    int getTypeAcceptBreakFee();

    int getTypeRejectBreakFee();

    int getTypeRejectOrder();

}
