/*
 * Fills a SearchCarActivity's title and search-parameter fields from its launch intent when
 * ARouter injects it. inject fetches ARouter's SerializationService, casts the target, and copies
 * the "name" and "search_params" string extras, leaving a field null when its extra is absent.
 */
package com.alvotra.android.activity.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchCarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchCarActivity substitute = (SearchCarActivity)target;
    substitute.mTitleName = substitute.getIntent().getStringExtra("name");
    substitute.mSiftParams = substitute.getIntent().getStringExtra("search_params");
  }
}
