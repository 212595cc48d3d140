/*
 * Copies three values from an OwnerEvaluateFragment's argument bundle into its routing fields when
 * ARouter injects it. The arguments must already be set, because getArguments() is used without a
 * null check.
 */
package com.alvotra.android.order_detail.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerEvaluateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OwnerEvaluateFragment substitute = (OwnerEvaluateFragment)target;
    substitute.mCarId = substitute.getArguments().getString("extra_car_id");
    // getInt returns 0 when the key is absent, so a missing role arrives as 0.
    substitute.mCrole = substitute.getArguments().getInt("extra_crole");
    substitute.mPageType = substitute.getArguments().getString("extra_pagetype");
  }
}
