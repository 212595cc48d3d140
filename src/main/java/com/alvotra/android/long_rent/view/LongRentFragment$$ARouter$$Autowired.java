/*
 * Injects LongRentFragment's @Autowired field through ARouter. It looks up the serialization
 * service, then assigns longRentService the object that the route "/long_rent/long_rent_service"
 * resolves to.
 */
package com.alvotra.android.long_rent.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.LongRentService;

public class LongRentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LongRentFragment substitute = (LongRentFragment)target;
    // The cast expects that route to resolve to a LongRentService; navigation results are
    // otherwise unchecked here.
    substitute.longRentService = (LongRentService) ARouter.getInstance().build("/long_rent/long_rent_service").navigation();
  }
}
