/*
 * Receives WeChat SDK callbacks for login and sharing. onCreate and onNewIntent each build a join
 * point and a closure, then let the TraceActivity advice run the closure. The closure calls the
 * matching aroundBody method, which runs the superclass method and passes the intent to WXManager
 * with this activity as event handler. onResp posts the result on RxBus (plus the auth code on
 * success), toasts on failure and finishes.
 */
package com.alvotra.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.R;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    /**
     * Filled once by ajc$preClinit from the static initializer, before any lifecycle call uses
     * them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    // Join point descriptors for the tracing aspect wrapped around onCreate / onNewIntent
    private static void ajc$preClinit() {
        Factory factory = new Factory("WXEntryActivity.java", WXEntryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.wxapi.WXEntryActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.alvotra.android.wxapi.WXEntryActivity",
                "android.content.Intent", "intent", "", "void"), 31);
    }

    /**
     * The superclass runs first, as Android requires, then the launching intent is handed to
     * WXManager.
     */
    static final void onCreate_aroundBody0(WXEntryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        WXManager.getInstance().handleIntent(activity.getIntent(), activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            // The order here (activity, bundle, join point) must match the casts in
            // WXEntryActivity$AjcClosure1.run.
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new WXEntryActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onNewIntent_aroundBody2(WXEntryActivity activity, Intent intent, JoinPoint joinPoint) {
        activity.super$onNewIntent(intent);
        // The new intent is stored so that later getIntent calls see it instead of the one that
        // first started the activity.
        activity.setIntent(intent);
        WXManager.getInstance().handleIntent(intent, activity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, intent);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, intent, joinPoint};
            aspect.activityOnXXXAdvice(new WXEntryActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Round-trips the generic response through a Bundle to rebuild it as a SendAuth.Resp, whose
     * code field holds the authorization code.
     */
    private String getAuthCode(BaseResp baseResp) {
        Bundle bundle = new Bundle();
        baseResp.toBundle(bundle);
        SendAuth.Resp resp = new SendAuth.Resp(bundle);
        return resp.code;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result;
        // Picks the toast text, e.g. ERR_USER_CANCEL gives errcode_cancel; any unlisted code gives
        // errcode_unknown.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                RxBus.getInstance().send(RxBusConstant.EVENT_CODE_WEI_XIN_AUTH_CODE, getAuthCode(baseResp));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        // Every response posts its raw error code; the toast appears only for failures.
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_WEI_XIN_SHARE_RESULT, baseResp.errCode);
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.show(result);
        }
        finish();
    }

    /**
     * T is inferred as an unchecked type at the call site, so checked throwables pass through
     * undeclared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static aroundBody methods reach superclass methods they cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
