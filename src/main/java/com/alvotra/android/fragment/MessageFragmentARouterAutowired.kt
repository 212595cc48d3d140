/*
 * Fills MessageFragment's messageService by navigating to the "/app/message_service" route and
 * casting the result, and also fetches a SerializationService from ARouter into a field.
 */
package com.alvotra.android.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.common.controller.arouter.MessageService

class `MessageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = o as MessageFragment
        target.messageService = ARouter.getInstance().build("/app/message_service").navigation() as MessageService?
    }
}
