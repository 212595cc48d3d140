/*
 * Copies the launch intent's extras into the target activity's package-visible fields when ARouter
 * injection runs: the order id, action and class as strings, and the photo limit as an int.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MultiImageUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiImageUploadActivity substitute = (MultiImageUploadActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
    substitute.mAction = substitute.getIntent().getStringExtra("action");
    substitute.mClass = substitute.getIntent().getStringExtra("class");
    // When the "number" extra is absent, the field keeps its current value, which is 60 unless
    // changed before injection.
    substitute.mMaxCount = substitute.getIntent().getIntExtra("number", substitute.mMaxCount);
  }
}
