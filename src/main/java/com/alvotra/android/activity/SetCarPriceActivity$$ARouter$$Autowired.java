/*
 * Sets a SetCarPriceActivity's mCarId from the "car_id" string extra of its launching intent when
 * ARouter injects into it. It looks up ARouter's SerializationService first.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetCarPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetCarPriceActivity substitute = (SetCarPriceActivity)target;
    // The value is null when the intent lacks the extra, and the cast above fails for any other
    // target type.
    substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
  }
}
