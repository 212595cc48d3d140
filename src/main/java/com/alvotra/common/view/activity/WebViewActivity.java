/*
 * Hosts a WebViewFragment under a title bar with back and share buttons, and caps how many of
 * these pages are open at once with a static counter that onCreate raises and onDestroy lowers.
 * Each lifecycle override builds a JoinPoint and hands a closure to the TraceActivity advice. When
 * that closure is run, it calls the matching static aroundBody method, which holds the real logic
 * and reaches the superclass through the super$ helpers. The back button and the hardware back key
 * feed one debounced click stream that either steps back in the fragment or closes the page. The
 * fragment's title callback can show a share button whose JSON extra opens a bottom dialog for
 * sharing through WXManager, with progress reported through the ShareCallback methods.
 */
package com.alvotra.common.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.common.R;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.controller.third.ShareShift;
import com.alvotra.common.controller.third.WXManager;
import com.alvotra.common.databinding.ActivityWebviewBinding;
import com.alvotra.common.model.WebShareInfo;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.js.action.BaseSetTitleBarAction;
import com.alvotra.common.view.fragment.WebViewFragment;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements WebViewFragment.ChangeTitleCallback, WXManager.ShareCallback {

    /**
     * Counts the open instances across the whole process. It is raised on every onCreate,
     * including pages that then finish for being over the limit, and lowered on every onDestroy,
     * so a rejected page still balances the count once it is destroyed.
     */
    private static int count = 0;
    /**
     * With 5, the sixth page open at the same time is rejected, because count reaches 6, which is
     * greater than 5.
     */
    public static final int MAX_PAGE_COUNT = 5;
    /**
     * When the clicks grouped in one quiet window reach this number, the page closes outright
     * instead of stepping back once.
     */
    public static final int FINISH_CLICK_COUNT = 3;
    /**
     * These static join point descriptions are filled once by ajc$preClinit and reused by every
     * call of the matching lifecycle override.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    /**
     * Package-private so the ARouter injector in the same package can set it from the "page_url"
     * extra; it is null when the extra is absent.
     */
    String url;
    private ActivityWebviewBinding activityWebviewBinding;
    private WebViewFragment webViewFragment;
    /**
     * The last shared URL and channel, set by share2Weixin and sent with the click tracking event.
     */
    private String shareUrl;
    private String shareChannel;

    static {
        // Must run before any lifecycle call, because the overrides pass these static parts to
        // Factory.makeJP.
        ajc$preClinit();
    }

    // join point descriptions for the traced lifecycle methods
    private static void ajc$preClinit() {
        // In each signature the first string is the modifier flags as in
        // java.lang.reflect.Modifier (1 public, 4 protected), and multi-parameter types and names
        // are joined with colons.
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.common.view.activity.WebViewActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 72);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.alvotra.common.view.activity.WebViewActivity", "", "",
                "", "void"), 110);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "com.alvotra.common.view.activity.WebViewActivity",
                "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 116);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.alvotra.common.view.activity.WebViewActivity",
                "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 237);
    }

    static final void onCreate_aroundBody0(WebViewActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // The superclass onCreate runs first, so the Activity contract is met even when the page
        // is rejected right after.
        activity.super$onCreate(savedInstanceState);
        count++;
        // 最多同时存在5个
        if (count > MAX_PAGE_COUNT) {
            // Past the limit, the page shows a toast and finishes before injection and layout, so
            // activityWebviewBinding and webViewFragment stay null for this instance.
            ToastUtil.show("\u52a0\u8f7d\u5931\u8d25\uff0c\u5f53\u524d\u6253\u5f00\u7684\u7f51\u9875\u592a\u591a");
            activity.finish();
            return;
        }
        //注入参数
        ARouter.getInstance().inject(activity);
        // The layout is bound before the click stream is set up, because rlWebBack comes from this
        // binding.
        activity.activityWebviewBinding = DataBindingUtil.setContentView(activity, R.layout.activity_webview);
        // share() makes the buffer and its debounce boundary observe one click source, so both see
        // the same clicks.
        Observable<Unit> observable = RxView.clicks(activity.activityWebviewBinding.rlWebBack).share();
        // Clicks are collected until 200 ms pass with no new click, then emitted as a count. For
        // example, three taps 100 ms apart yield 3 and finish the page, while a single tap yields
        // 1 and steps back.
        observable.buffer(observable.debounce(200, TimeUnit.MILLISECONDS)).map(List::size)
                .compose(activity.<Integer>bindUntil())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clickCount -> {
                    if (clickCount >= FINISH_CLICK_COUNT) {
                        activity.finish();
                    } else {
                        activity.backAction();
                    }
                });
        // The fragment arguments are the intent's title, the injected url, and page_action, which
        // defaults to true when the intent lacks it.
        Bundle bundle = new Bundle();
        bundle.putString("page_title", activity.getIntent().getStringExtra("page_title"));
        bundle.putString("page_url", activity.url);
        bundle.putBoolean("page_action", activity.getIntent().getBooleanExtra("page_action", true));
        // A recreated activity reuses the fragment restored from saved state instead of adding
        // another one.
        if (savedInstanceState != null && activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_webview_container) instanceof WebViewFragment) {
            activity.webViewFragment = (WebViewFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_webview_container);
            return;
        }
        // On first creation, or on a restore whose container holds no WebViewFragment, a new
        // fragment is built from these arguments and added.
        activity.webViewFragment = WebViewFragment.get(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_webview_container, activity.webViewFragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this call and its bundle, and state carries exactly what
            // WebViewActivity$AjcClosure1 unpacks.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            // The advice receives the closure linked to its join point, and the body runs only
            // when the advice proceeds through it.
            aspect.activityOnXXXAdvice(new WebViewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice, checked ones included, propagates unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    static final void onDestroy_aroundBody2(WebViewActivity activity, JoinPoint point) {
        activity.super$onDestroy();
        // Lowered after the superclass teardown. Pages rejected in onCreate also pass here, which
        // keeps the counter balanced.
        count--;
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, point};
            aspect.activityOnXXXAdvice(new WebViewActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // keyCode is boxed once for the join point and again for the closure state, and the
            // advice's Object result is unboxed into the returned boolean.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, Conversions.intObject(keyCode), event);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(keyCode), event, point};
            return Conversions.booleanValue(aspect.activityOnXXXAdvice(new WebViewActivity$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final boolean onKeyDown_aroundBody4(WebViewActivity activity, int keyCode, KeyEvent event, JoinPoint point) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is routed through the back button's click so it joins the same
            // debounced stream, and it is reported as consumed.
            activity.activityWebviewBinding.rlWebBack.performClick();
            return true;
        }
        // All other keys keep the default Activity handling.
        return activity.super$onKeyDown(keyCode, event);
    }

    /**
     * 点击返回按钮的执行动作
     */
    private void backAction() {
        // Delegates history navigation to the fragment; nothing happens while no fragment is
        // assigned.
        if (webViewFragment != null) {
            webViewFragment.onBack();
        }
    }

    @Override
    public void changeTitle(BaseSetTitleBarAction.TitleBarInfo info) {
        // Called by the fragment with title bar data. The share button appears only when the bar
        // asks for it and its extra is non-empty; otherwise it is made invisible, keeping its
        // layout space, and loses its listener so an older info cannot be shared.
        activityWebviewBinding.tvTitle.setText(info.title);
        if (info.isShareRightBtn() && !TextUtils.isEmpty(info.shareExtra)) {
            activityWebviewBinding.rlWebRight.setVisibility(View.VISIBLE);
            activityWebviewBinding.rlWebRight.setOnClickListener((clickView) -> shareToWeChat(info));
        } else {
            activityWebviewBinding.rlWebRight.setVisibility(View.INVISIBLE);
            activityWebviewBinding.rlWebRight.setOnClickListener(null);
        }
    }

    public void shareToWeChat(BaseSetTitleBarAction.TitleBarInfo info) {
        String shareExtra = info.shareExtra;
        try {
            // The extra is parsed as a JSON object. Missing title and content fall back to the
            // same default text, the url falls back to the page's own url, and the image falls
            // back to empty; malformed JSON is only logged and no dialog opens.
            JSONObject textObject = new JSONObject(shareExtra);
            String title = textObject.optString("title", "\u74dc\u5b50\u79df\u8f66");
            String content = textObject.optString("content", "\u74dc\u5b50\u79df\u8f66");
            String pageUrl = textObject.optString("url", url);
            String shareImg = textObject.optString("img", "");
            WebShareInfo shareinfo = new WebShareInfo(shareImg, pageUrl, title, content);
            showShareDialog(shareinfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //弹出 用户选择的 状态框
    public void showShareDialog(final WebShareInfo info) {
        View rootView = View.inflate(mContext, R.layout.layout_share_to_wechat, null);//引入弹窗布局
        // All three buttons share one listener, which shares only for the two target views and
        // dismisses the dialog on every click, cancel included.
        final Dialog dialog = new Dialog(mContext, R.style.common_dialog);
        dialog.setContentView(rootView);
        dialog.show();
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.view_share_weixin) {//分享微信
                share2Weixin(info, true);
            } else if (id == R.id.view_share_pengyou) {// 分享朋友圈
                share2Weixin(info, false);
            }
            dialog.dismiss();
        };
        ViewGroup weixinView = rootView.findViewById(R.id.view_share_weixin);
        ViewGroup pengyouView = rootView.findViewById(R.id.view_share_pengyou);
        TextView cancelBtn = rootView.findViewById(R.id.share_cancel_btn);
        weixinView.setOnClickListener(listener);
        pengyouView.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);
        Window window = dialog.getWindow();
        // The window is stretched to full width, stripped of padding and pinned to the bottom, so
        // the sheet sits along the screen's lower edge.
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    private void share2Weixin(WebShareInfo info, boolean isShareWeiXin) {
        // The share payload copies the picture, link, title and description from the parsed info.
        ShareShift shareInfo = new ShareShift.Builder()
                .setPicUrl(info.getPic())
                .setWebpageUrl(info.getUrl())
                .setTitle(info.getTitle())
                .setDesc(info.getContent())
                .build();
        shareUrl = info.getUrl();
        // true shares through share2Weixin and records the channel "friend"; false uses
        // share2WXPengYou and records "circle". Either way, WXManager reports back to this
        // activity through the ShareCallback methods.
        if (isShareWeiXin) {
            shareChannel = "friend";
            WXManager.getInstance().share2Weixin(shareInfo, this);
        } else {
            shareChannel = "circle";
            WXManager.getInstance().share2WXPengYou(shareInfo, this);
        }
        // The click is tracked as soon as the share is started, not after it succeeds, with the
        // url and channel as parameters.
        Map<String, String> map = new HashMap<>(2);
        map.put("url", shareUrl);
        map.put("share_channel", shareChannel);
        TrackingUtil.trackingClick("901545645857", PageType.WEB,this.getClass().getSimpleName(), map);
    }

    @Override
    public void shareStart() {
        // The progress dialog stays up from the start of the share until shareSucceed or
        // shareFailed hides it.
        showProgressDialog("\u6b63\u5728\u751f\u6210\u5206\u4eab", false);
    }

    @Override
    public void shareSucceed() {
        hideProgressDialog();
    }

    @Override
    public void shareFailed() {
        hideProgressDialog();
    }

    static final void onActivityResult_aroundBody6(WebViewActivity activity, int requestCode, int resultCode, Intent data,
            JoinPoint point) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment after the superclass has handled them, so the fragment sees
        // every result delivered to this activity.
        activity.webViewFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // This makeJP overload takes the arguments as one array, and the state order must
            // match what WebViewActivity$AjcClosure7 reads.
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            aspect.activityOnXXXAdvice(new WebViewActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so no throws clause is needed; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These helpers let the static aroundBody methods reach the superclass implementations, which
     * static code cannot call through super directly.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private boolean super$onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
