/*
 * When ARouter injects RenterEvaluateFragment in onCreate, this sets the fragment's
 * package-private mSelectCarId from the "car_id" string in its arguments.
 */
package com.alvotra.android.order_detail.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RenterEvaluateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RenterEvaluateFragment substitute = (RenterEvaluateFragment)target;
    substitute.mSelectCarId = substitute.getArguments().getString("car_id");
  }
}
