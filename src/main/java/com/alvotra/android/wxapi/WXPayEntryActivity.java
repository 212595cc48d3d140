/*
 * Receives WeChat SDK pay results. onCreate and onNewIntent build a join point and a closure for
 * the TraceActivity advice. That closure runs the aroundBody method, which calls the superclass
 * and passes the current intent to WXManager with this activity as event handler. onResp turns a
 * pay response into a local broadcast carrying its code and message, then closes the activity.
 */
package com.alvotra.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.common.controller.third.WXManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Broadcast action and extra keys; receivers must match these exact strings.
     */
    public static final String ACTION_WEIXIN_PAY_RESULT = "com.alvotra.android.ACTION_WEIXIN_PAY_RESULT";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_RESULT_STRING = "result_str";

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    // Join point descriptors for the tracing aspect wrapped around onCreate / onNewIntent
    private static void ajc$preClinit() {
        Factory factory = new Factory("WXPayEntryActivity.java", WXPayEntryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.wxapi.WXPayEntryActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 23);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.alvotra.android.wxapi.WXPayEntryActivity",
                "android.content.Intent", "intent", "", "void"), 30);
    }

    /**
     * The superclass runs first, then the launching intent goes to WXManager.
     */
    static final void onCreate_aroundBody0(WXPayEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        WXManager.getInstance().handleIntent(activity.getIntent(), activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            // The order here (activity, bundle, join point) must match the casts in
            // WXPayEntryActivity$AjcClosure1.run.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new WXPayEntryActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onNewIntent_aroundBody2(WXPayEntryActivity activity, Intent intent, JoinPoint joinPoint) {
        activity.super$onNewIntent(intent);
        // setIntent must come first, because the next line reads the intent back through
        // getIntent.
        activity.setIntent(intent);
        WXManager.getInstance().handleIntent(activity.getIntent(), activity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, intent);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, intent, joinPoint};
            aspect.activityOnXXXAdvice(new WXPayEntryActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are broadcast, with errCode and errStr; any other type just closes
        // the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(ACTION_WEIXIN_PAY_RESULT);
            intent.putExtra(EXTRA_RESULT_CODE, resp.errCode);
            intent.putExtra(EXTRA_RESULT_STRING, resp.errStr);
            sendBroadcast(intent);
        }
        finish();
    }

    /**
     * Lets checked throwables escape undeclared, since T is inferred as unchecked; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static aroundBody methods reach superclass lifecycle methods.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
