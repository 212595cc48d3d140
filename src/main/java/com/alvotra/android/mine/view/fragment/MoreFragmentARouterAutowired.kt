/*
 * Sets MoreFragment's messageService by building the "/app/message_service" route through ARouter
 * and casting the result. The field stays null when navigation returns null.
 * ARouter.getInstance().inject(this) in onCreateView triggers this.
 */
package com.alvotra.android.mine.view.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.alvotra.common.controller.arouter.MessageService

class `MoreFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as MoreFragment
        target.messageService = ARouter.getInstance().build("/app/message_service").navigation() as MessageService?
    }
}
