/*
 * Runs when ARouter injects an EvaluateFromRenterActivity, copying the intent's "car_id" string
 * extra into mSelectCarId, which is null when the extra is absent.
 */
package com.alvotra.android.activity.evaluate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class EvaluateFromRenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluateFromRenterActivity substitute = (EvaluateFromRenterActivity)target;
    // This key matches the one the activity forwards to its fragment.
    substitute.mSelectCarId = substitute.getIntent().getStringExtra("car_id");
  }
}
