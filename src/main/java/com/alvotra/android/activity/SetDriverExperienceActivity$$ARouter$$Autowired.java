/*
 * Fills a SetDriverExperienceActivity's car id and title from its launch Intent extras "car_id"
 * and "title". The activity runs this through ARouter's inject during its startup.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetDriverExperienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetDriverExperienceActivity substitute = (SetDriverExperienceActivity)target;
    // A missing extra leaves the field null, and the activity falls back to a default title when
    // mTitle is empty.
    substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
