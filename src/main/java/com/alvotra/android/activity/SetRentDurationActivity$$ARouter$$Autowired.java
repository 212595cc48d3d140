/*
 * Fills SetRentDurationActivity's mCarId from the launching intent's "car_id" string extra when
 * ARouter injects it, after first looking up ARouter's SerializationService.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetRentDurationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetRentDurationActivity substitute = (SetRentDurationActivity)target;
    // Null when the intent carries no such extra.
    substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
  }
}
