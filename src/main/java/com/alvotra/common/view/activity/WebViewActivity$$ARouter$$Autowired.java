/*
 * Copies the launching intent's "page_url" string extra into a WebViewActivity's url field.
 * WebViewActivity.onCreate triggers this through ARouter.inject, before it builds the fragment
 * arguments that read url.
 */
package com.alvotra.common.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // A missing extra leaves url null, and that null then becomes the fragment's page_url
    // argument.
    substitute.url = substitute.getIntent().getStringExtra("page_url");
  }
}
