/*
 * Fills a HomeFindCarView's longRentService field through ARouter: inject casts the target and
 * assigns whatever the "/long_rent/long_rent_service" route resolves to. HomeFindCarView's
 * constructor triggers it by calling ARouter.getInstance().inject(this) as its last step.
 */
package com.alvotra.android.home.view.widget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.LongRentService;

public class HomeFindCarView$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeFindCarView substitute = (HomeFindCarView)target;
    substitute.longRentService = (LongRentService) ARouter.getInstance().build("/long_rent/long_rent_service").navigation();
  }
}
