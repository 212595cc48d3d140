/*
 * Fills InsuranceListActivity.mOrderId from the "order_id" intent string extra when that activity
 * calls ARouter's inject.
 */
package com.alvotra.android.activity.insurance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InsuranceListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InsuranceListActivity substitute = (InsuranceListActivity) target;
        // Left null when the extra is missing, and the pager adapter then receives that null.
        substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
    }
}
