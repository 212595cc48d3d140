/*
 * When ARouter calls inject with a RescueOrderActivity, it copies the launching intent's
 * "rescue_id" string extra into that activity's mRescueId. If the extra is absent, the field is
 * set to null.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RescueOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RescueOrderActivity substitute = (RescueOrderActivity)target;
    substitute.mRescueId = substitute.getIntent().getStringExtra("rescue_id");
  }
}
