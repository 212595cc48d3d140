/*
 * Fills a WebViewHtml5Activity's fields when injection runs: it looks up a message service by
 * route path, then reads the pay flag and URL from the activity's launch intent.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.MessageService;

public class WebViewHtml5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewHtml5Activity substitute = (WebViewHtml5Activity)target;
    substitute.messageService = (MessageService) ARouter.getInstance().build("/message/message_service").navigation();
    // If the intent has no "pay" extra, isPay keeps its current value.
    substitute.isPay = substitute.getIntent().getBooleanExtra("pay", substitute.isPay);
    // A missing "url" extra sets mUrl to null.
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
  }
}
