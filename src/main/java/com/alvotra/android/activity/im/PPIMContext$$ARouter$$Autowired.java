/*
 * Fills the fields of a PPIMContext passed to inject. It fetches ARouter's SerializationService
 * into its own field, then casts the target and assigns its messageService from the
 * "/app/message_service" route.
 */
package com.alvotra.android.activity.im;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.MessageService;

public class PPIMContext$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PPIMContext substitute = (PPIMContext)target;
    substitute.messageService = (MessageService) ARouter.getInstance().build("/app/message_service").navigation();
  }
}
