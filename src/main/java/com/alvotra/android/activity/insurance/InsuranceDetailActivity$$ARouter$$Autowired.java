/*
 * Copies a launch-intent extra into InsuranceDetailActivity when that activity calls ARouter's
 * inject, which looks up this injector for the target.
 */
package com.alvotra.android.activity.insurance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InsuranceDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InsuranceDetailActivity substitute = (InsuranceDetailActivity) target;
        // Stays null when the intent has no "insurance_id" string extra, and the detail request
        // then uses that null id.
        substitute.mInsuranceId = substitute.getIntent().getStringExtra("insurance_id");
    }
}
