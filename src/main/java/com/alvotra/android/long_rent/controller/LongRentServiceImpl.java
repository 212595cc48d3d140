package com.alvotra.android.long_rent.controller;

import android.content.Context;

import com.alvotra.common.controller.arouter.LongRentService;
import com.alvotra.common.model.event.LongRentFilterEvent;

/**
 * Route /long_rent/long_rent_service. Holds the long-rent filter the home find-car card sets and
 * the long-rent tab reads; -1 everywhere means no filter.
 */
public class LongRentServiceImpl implements LongRentService {

    /**
     * volatile, so a filter set on one thread is seen by readers on another. The three -1 values
     * mean no filter.
     */
    private volatile LongRentFilterEvent mLongRentFilter = new LongRentFilterEvent(-1, -1, -1);

    @Override
    public void init(Context context) {
    }

    @Override
    public LongRentFilterEvent getLongRentFilter() {
        return mLongRentFilter;
    }

    @Override
    public void setLongRentFilter(LongRentFilterEvent longRentFilter) {
        // Stores the given object as is, null included.
        mLongRentFilter = longRentFilter;
    }
}
