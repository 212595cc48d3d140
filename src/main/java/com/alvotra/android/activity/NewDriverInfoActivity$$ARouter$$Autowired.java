/*
 * Copies the launching intent's "select_index" int extra into NewDriverInfoActivity.mOperateIndex
 * when ARouter injects the activity. If the extra is absent, the field keeps its current value.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewDriverInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewDriverInfoActivity substitute = (NewDriverInfoActivity)target;
    substitute.mOperateIndex = substitute.getIntent().getIntExtra("select_index", substitute.mOperateIndex);
  }
}
