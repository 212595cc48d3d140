/*
 * Global ARouter interceptor that logs each navigation's postcard and passes it through unchanged.
 * ARouter calls init once with a context, then calls process for every navigation it intercepts.
 */
package com.alvotra.common.controller.arouter;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class ARouterInterceptor implements IInterceptor {

    private static final String TAG = ARouterInterceptor.class.getSimpleName();

    private Context mContext;

    @Override
    public void init(Context context) {
        Log.e(TAG, TAG + " init");
        mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Log.e(TAG, TAG + " process " + postcard.toString());
        // Skipping both onContinue and onInterrupt would leave the navigation waiting until
        // ARouter's interceptor timeout runs out.
        callback.onContinue(postcard);  // 处理完成，交还控制权
    }

}
