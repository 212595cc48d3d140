/*
 * Fills the messageService field of an IMListFragment handed to inject by resolving a route path
 * through ARouter.
 */
package com.alvotra.android.message.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.controller.arouter.MessageService;

public class IMListFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException unless target is an IMListFragment.
        IMListFragment substitute = (IMListFragment)target;
        // Whatever the path resolves to must implement MessageService, or this cast fails.
        substitute.messageService = (MessageService) ARouter.getInstance().build("/message/message_service").navigation();
    }
}
