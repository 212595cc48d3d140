/*
 * Fills CarOrderListFragment's orderDetailService field with the service ARouter resolves for the
 * path "/order_detail/service". It runs when CarOrderListFragment.onCreate calls
 * ARouter.getInstance().inject(this), and it also fetches the SerializationService into its own
 * field.
 */
package com.alvotra.android.carowner_order.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.OrderDetailService;

public class CarOrderListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarOrderListFragment substitute = (CarOrderListFragment)target;
    substitute.orderDetailService = (OrderDetailService) ARouter.getInstance().build("/order_detail/service").navigation();
  }
}
