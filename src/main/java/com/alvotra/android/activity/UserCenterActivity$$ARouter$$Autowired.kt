/*
 * Copies the launch extras into the target UserCenterActivity's public fields when ARouter injects
 * it, reading the show status, user id and anchor from the activity's own intent.
 */
package com.alvotra.android.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserCenterActivity
        // The field's current value is the default, so a missing extra leaves mShowStatus at 0.
        substitute.mShowStatus = substitute.intent.getIntExtra("extra_show_status", substitute.mShowStatus)
        substitute.mUserId = substitute.intent.getStringExtra("extra_user_id")
        substitute.mAnchor = substitute.intent.getStringExtra("extra_anchor")
    }
}
