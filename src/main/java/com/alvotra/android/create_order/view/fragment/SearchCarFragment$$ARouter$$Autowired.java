/*
 * Copies a SearchCarFragment's route arguments into its fields. inject casts the target and reads
 * the "name" and "search_params" strings from its arguments bundle into mTitleName and
 * mSiftParams; it also looks up the router's SerializationService.
 */
package com.alvotra.android.create_order.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchCarFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchCarFragment substitute = (SearchCarFragment)target;
    substitute.mTitleName = substitute.getArguments().getString("name");
    substitute.mSiftParams = substitute.getArguments().getString("search_params");
  }
}
