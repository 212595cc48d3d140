/*
 * ARouter provider interface whose implementations get and set the current LongRentFilterEvent.
 */
package com.alvotra.common.controller.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.alvotra.common.model.event.LongRentFilterEvent

interface LongRentService : IProvider {

    fun getLongRentFilter(): LongRentFilterEvent

    fun setLongRentFilter(longRentFilter: LongRentFilterEvent)

}
