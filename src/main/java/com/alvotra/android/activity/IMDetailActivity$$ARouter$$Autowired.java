/*
 * Copies route extras from the launching intent of IMDetailActivity into its package-private
 * fields when ARouter's inject is called, which onCreate does right after super.onCreate and
 * before it checks mTargetId. The header arrives as a serializable extra cast to
 * BaseIMAssistHeader, and every other field except the rent type is a string that stays null when
 * its extra is absent.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataIMAssist;

public class IMDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IMDetailActivity substitute = (IMDetailActivity)target;
    substitute.mDataHeader = (DataIMAssist.BaseIMAssistHeader) substitute.getIntent().getSerializableExtra("extra_im_header");
    substitute.mTargetId = substitute.getIntent().getStringExtra("extra_im_target_id");
    substitute.mConversationTypeStr = substitute.getIntent().getStringExtra("extra_im_conversation_type");
    substitute.mCarId = substitute.getIntent().getStringExtra("extra_car_id");
    substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
    substitute.mMake = substitute.getIntent().getStringExtra("extra_make");
    substitute.mTitle = substitute.getIntent().getStringExtra("extra_title");
    substitute.mPortrait = substitute.getIntent().getStringExtra("extra_portrait");
    substitute.mRole = substitute.getIntent().getStringExtra("extra_role");
    // A missing rent type extra leaves mRentType at its current value, which is 0 unless something
    // set it earlier.
    substitute.mRentType = substitute.getIntent().getIntExtra("extra_rent_type", substitute.mRentType);
  }
}
