/*
 * Fills the target activity's car id and title from the launching intent's "car_id" and "title"
 * string extras when ARouter injects it. An absent extra leaves its field null, and the activity
 * then falls back to a default title.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetCarConfigurationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetCarConfigurationActivity substitute = (SetCarConfigurationActivity)target;
    substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
