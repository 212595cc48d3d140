/*
 * Fills OwnerOrderDetailActivity's order id from the launching intent: inject fetches ARouter's
 * SerializationService, casts the target, and copies the "order_id" string extra into mOrderId.
 * The field stays null when the extra is absent.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OwnerOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OwnerOrderDetailActivity substitute = (OwnerOrderDetailActivity)target;
        // This assignment is why mOrderId is package-private; onCreateBody finishes the activity
        // when the value is null or empty.
        substitute.mOrderId = substitute.getIntent().getStringExtra("order_id");
    }

}
