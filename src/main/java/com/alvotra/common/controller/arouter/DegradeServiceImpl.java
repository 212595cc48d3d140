/*
 * Global degrade handler that ARouter calls through onLost when a route cannot be found and the
 * caller passed no navigation callback. Here the lost postcard is only logged.
 */
package com.alvotra.common.controller.arouter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

public class DegradeServiceImpl implements DegradeService {

    private static final String TAG = DegradeServiceImpl.class.getSimpleName();

    @Override
    public void init(Context context) {
        Log.e(TAG, " init");
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        Log.e(TAG, " onLost " + postcard.toString());
    }

}
