/*
 * Fills CalendarPriceActivity's autowired mData: inject casts the target, reads the serializable
 * extra under "data_price_calendar" from its launch intent and casts it to DataCalendarPrice,
 * leaving null when that extra is absent.
 */
package com.alvotra.android.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.model.DataCalendarPrice;

public class CalendarPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CalendarPriceActivity substitute = (CalendarPriceActivity)target;
    substitute.mData = (com.alvotra.common.model.DataCalendarPrice)substitute.getIntent().getSerializableExtra("data_price_calendar");
  }
}
