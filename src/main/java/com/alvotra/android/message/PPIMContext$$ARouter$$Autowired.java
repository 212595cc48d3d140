/*
 * ARouter injector that PPIMContext's constructor reaches through ARouter.inject(this). inject
 * casts the target and fills its messageService field with the service routed at
 * /message/message_service.
 */
package com.alvotra.android.message;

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
    // The cast throws ClassCastException if target is not a PPIMContext.
    substitute.messageService = (MessageService)ARouter.getInstance().build("/message/message_service").navigation();
    
  }
}
