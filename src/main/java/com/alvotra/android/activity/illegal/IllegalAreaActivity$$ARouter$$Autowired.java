/*
 * Copies launch extras into an IllegalAreaActivity when ARouter injects it: the "order_id" string
 * goes into mOrderId, and the "role" int goes into mRole, which keeps its current value when the
 * launching intent has no "role" extra.
 */
package com.alvotra.android.activity.illegal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IllegalAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IllegalAreaActivity substitute = (IllegalAreaActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
    substitute.mRole = substitute.getIntent().getIntExtra("role", substitute.mRole);
  }
}
