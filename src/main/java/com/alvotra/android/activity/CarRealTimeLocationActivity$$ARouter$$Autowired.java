/*
 * ARouter injector that copies the launching Intent's "car_id" extra into
 * CarRealTimeLocationActivity.mCarId; the target must be that activity or the cast throws.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarRealTimeLocationActivity$$ARouter$$Autowired implements ISyringe {
    /**
     * The service to autowired
     */
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CarRealTimeLocationActivity substitute = (CarRealTimeLocationActivity) target;
        // A missing extra leaves mCarId null, which onCreateBody treats as empty and finishes the
        // screen.
        substitute.mCarId = substitute.getIntent().getStringExtra("car_id");
    }
}
