/*
 * Copies the launching Intent's extras into IMDetailActivity's package-visible fields when ARouter
 * injection runs for that activity. Each key matches the name in the activity's @Autowired
 * annotations. The header is read as a Serializable and cast, eight values are read as strings,
 * and the rent type is read as an int.
 */
package com.alvotra.android.activity.im;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataIMAssist;

public class IMDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The SerializationService is looked up on every inject call, but none of the fields below use
    // it.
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
    // The field's current value is the default, so a missing extra keeps the activity's initial 0.
    substitute.mRentType = substitute.getIntent().getIntExtra("extra_rent_type", substitute.mRentType);
  }
}
