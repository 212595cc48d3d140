/*
 * Copies the launching intent's "value", "type" and "code" extras into a NewInvitationActivity's
 * fields. The activity calls it through ARouter.getInstance().inject after setting its content
 * view.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataInvitationCode;

public class NewInvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This field is looked up from the router again on every injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NewInvitationActivity; any other object fails this cast with a
    // ClassCastException.
    NewInvitationActivity substitute = (NewInvitationActivity)target;
    substitute.mValue = substitute.getIntent().getStringExtra("value");
    substitute.mType = substitute.getIntent().getStringExtra("type");
    // If the extra is absent this is null, and initData then fetches the invitation data from the
    // server.
    substitute.mCode = (DataInvitationCode) substitute.getIntent().getSerializableExtra("code");
  }
}
