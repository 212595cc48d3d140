/*
 * Implements the sample provider: init only logs, and sayHello always returns the fixed string
 * "hello".
 */
package com.alvotra.common.controller.arouter;

import android.content.Context;
import android.util.Log;

public class SampleServiceImpl implements SampleService {

    private static final String TAG = SampleServiceImpl.class.getSimpleName();

    @Override
    public void init(Context context) {
        Log.e(TAG, TAG + " init");
    }

    @Override
    public String sayHello() {
        return "hello";
    }

}
