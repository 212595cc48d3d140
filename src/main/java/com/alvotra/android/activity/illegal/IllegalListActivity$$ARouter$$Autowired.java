/*
 * Copies the "extra_order_id" and "extra_info_from" string extras into IllegalListActivity's
 * mOrderId and mInfoFrom when ARouter injects it; each field is null when its extra is absent.
 */
package com.alvotra.android.activity.illegal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IllegalListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IllegalListActivity substitute = (IllegalListActivity)target;
    substitute.mOrderId = substitute.getIntent().getStringExtra("extra_order_id");
    substitute.mInfoFrom = substitute.getIntent().getStringExtra("extra_info_from");
  }
}
