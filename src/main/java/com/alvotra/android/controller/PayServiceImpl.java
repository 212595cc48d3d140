/*
 * Adapts the PayService interface to a PayManager. initPayManager builds the manager for an
 * activity, a user id and a result callback, and the other methods forward their arguments to it.
 */
package com.alvotra.android.controller;

import android.content.Context;
import android.content.Intent;

import com.alvotra.android.manager.PayManager;
import com.alvotra.common.controller.arouter.PayService;
import com.alvotra.common.controller.pay.PayResultCallback;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.Map;

public class PayServiceImpl implements PayService {
    /**
     * Null until initPayManager runs. Every forwarding method checks it, so payment calls made
     * before initialisation do nothing.
     */
    private PayManager mPayManager;

    @Override
    public void init(Context context) {
    }

    @Override
    public void initPayManager(BaseActivity activity, String userId, PayResultCallback callback) {
        // Each call replaces any earlier manager with a new one.
        mPayManager = new PayManager(activity, userId, callback);
    }

    @Override
    public void clear() {
        if (mPayManager != null) {
            mPayManager.clear();
        }
    }

    @Override
    public void payStep1(Map<String, String> params) {
        if (mPayManager != null) {
            mPayManager.payStep1(params);
        }
    }

    @Override
    public void payStep2(Map<String, String> params) {
        if (mPayManager != null) {
            mPayManager.payStep2(params);
        }
    }

    @Override
    public void dealResultCodeFromH5(int requestCode, int resultCode, Intent data) {
        if (mPayManager != null) {
            mPayManager.dealResultCodeFromH5(requestCode, resultCode, data);
        }
    }
}
