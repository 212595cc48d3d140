/*
 * Fills CarOrderDetailAdapter's orderDetailService from the ARouter route /order_detail/service;
 * the adapter's constructor calls ARouter.inject, which runs this before any click can reach the
 * service.
 */
package com.alvotra.android.carowner_order.view.adapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.OrderDetailService;

public class CarOrderDetailAdapter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarOrderDetailAdapter substitute = (CarOrderDetailAdapter)target;
    substitute.orderDetailService = (OrderDetailService) ARouter.getInstance().build("/order_detail/service").navigation();
  }
}
