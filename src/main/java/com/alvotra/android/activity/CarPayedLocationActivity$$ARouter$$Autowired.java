/*
 * Copies the launching Intent's extras into a CarPayedLocationActivity's package-private fields:
 * the car from "extra_car", the mode from "extra_type" and the chosen index from
 * "extra_select_index".
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataCarInfo;

public class CarPayedLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarPayedLocationActivity substitute = (CarPayedLocationActivity)target;
    substitute.mCarInfo = (DataCarInfo)substitute.getIntent().getSerializableExtra("extra_car");
    // When an int extra is absent, the field's current value is the default, so mType stays
    // TYPE_JUST_LOOK and mSelectedLocation stays 0.
    substitute.mType = substitute.getIntent().getIntExtra("extra_type", substitute.mType);
    substitute.mSelectedLocation = substitute.getIntent().getIntExtra("extra_select_index", substitute.mSelectedLocation);
  }
}
