/*
 * Fills the target activity's car id from the launching intent's "car_id" string extra when
 * ARouter injects it, after fetching ARouter's serialization service; an absent extra leaves the
 * field null.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetCarCertNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetCarCertNewActivity substitute = (SetCarCertNewActivity)target;
    substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
  }
}
