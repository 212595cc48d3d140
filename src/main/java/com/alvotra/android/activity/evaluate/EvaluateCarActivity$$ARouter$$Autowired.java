/*
 * Copies the launch intent's extras into an EvaluateCarActivity's fields when ARouter injection
 * runs: car id and page type as strings, role as an int.
 */
package com.alvotra.android.activity.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class EvaluateCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateCarActivity substitute = (EvaluateCarActivity)target;
    substitute.mCarId = substitute.getIntent().getStringExtra("extra_car_id");
    // The field's current value is the fallback, so a missing extra leaves the role unchanged (0
    // on a fresh activity).
    substitute.mCrole = substitute.getIntent().getIntExtra("extra_crole", substitute.mCrole);
    substitute.mPageType = substitute.getIntent().getStringExtra("extra_pagetype");
  }
}
