/*
 * Pretreatment hook that ARouter runs before each navigation. It logs the postcard and always
 * returns true, so every navigation continues to ARouter's own handling, and init only logs.
 */
package com.alvotra.common.controller.arouter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

public class PretreatmentServiceImpl implements PretreatmentService {

    private static final String TAG = PretreatmentServiceImpl.class.getSimpleName();

    @Override
    public void init(Context context) {
        Log.e(TAG, TAG + " init");
    }

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        Log.e(TAG, TAG + " onPretreatment " + postcard.toString());
        // 跳转前预处理，如果需要自行处理跳转，该方法返回 false 即可
        return true;
    }


}
