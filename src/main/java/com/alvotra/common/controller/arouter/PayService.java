/*
 * Provider contract for payment, resolved through ARouter. It covers setup with an activity, an id
 * and a result callback, two steps that each take a parameter map, clearing, and forwarding
 * activity results from H5.
 */
package com.alvotra.common.controller.arouter;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alvotra.common.controller.pay.PayResultCallback;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.Map;

public interface PayService extends IProvider {

    void payStep1(Map<String, String> params);

    void payStep2(Map<String, String> params);

    void clear();

    void initPayManager(BaseActivity baseActivity, String fundauth_id, PayResultCallback mPayResultCallback);

    void dealResultCodeFromH5(int requestCode, int resultCode, Intent data);

}
