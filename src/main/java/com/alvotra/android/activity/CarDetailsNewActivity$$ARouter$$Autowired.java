/*
 * Copies launch extras into CarDetailsNewActivity's package-private fields when ARouter injects
 * it, reading the car_id string, a serializable DataCarInfo under extra_car, and the
 * extra_rescue_id string from the activity's intent.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataCarInfo;

public class CarDetailsNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarDetailsNewActivity substitute = (CarDetailsNewActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("car_id");
    // An absent extra leaves the field null; onCreate then builds mCarInfo from carId when only
    // the id was passed.
    substitute.mCarInfo = (DataCarInfo) substitute.getIntent().getSerializableExtra("extra_car");
    substitute.mRescueId = substitute.getIntent().getStringExtra("extra_rescue_id");
  }
}
