/*
 * ARouter calls inject on a SetNotRentActivity to copy its launch extras into fields: the int
 * "from" into isFrom, keeping the field's current value when absent, and the string "car_id" into
 * mCarId.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNotRentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNotRentActivity substitute = (SetNotRentActivity)target;
    substitute.isFrom = substitute.getIntent().getIntExtra("from", substitute.isFrom);
    substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
  }
}
