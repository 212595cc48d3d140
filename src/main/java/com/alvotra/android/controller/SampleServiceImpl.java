/*
 * Registers a sample service with ARouter under a fixed path. init only writes an error-level log
 * entry, and sayHello returns a constant greeting.
 */
package com.alvotra.android.controller;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvotra.common.controller.arouter.SampleService;

@Route(path = "/common/sample_service", name = "common sample service name")
public class SampleServiceImpl implements SampleService {

    private static final String TAG = SampleServiceImpl.class.getSimpleName();
    @Override
    public void init(Context context) {
        Log.e(TAG, TAG + " init");
    }

    @Override
    public String sayHello() {
        return "hello" ;
    }
}
