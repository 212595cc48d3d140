/*
 * Robolectric tests that drive the coupon screens: from the 我的 tab through the wallet into the
 * coupon list and its history, and the help web page with its JS bridge and a rotation.
 * Robolectric records started intents without launching them, so each screen is built by hand from
 * the intent the previous one started.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CouponActivity;
import com.alvotra.android.activity.KtUserAccountActivity;
import com.alvotra.android.activity.CouponHistoryActivity;
import android.webkit.WebView;
import com.alvotra.common.view.activity.WebViewActivity;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class CouponTest {
    @Test
    public void usableCouponsAreListedAndExpiredOnesAreInTheHistory() {
        Ui.login("13900000002"); // holds a usable and an expired coupon
        // 我的 → 钱包 → 代金券 (the route the server gives the wallet's coupon row).
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        // MainScreenTest.mine taps the 我的 tab and returns that fragment's view; the wallet row is
        // tapped there.
        MainScreenTest.mine(main).findViewById(R.id.tv_wallet).performClick();
        KtUserAccountActivity wallet = Robolectric.buildActivity(KtUserAccountActivity.class,
                MainScreenTest.next(main, KtUserAccountActivity.class)).setup().get();
        Ui.see(Ui.root(wallet), "代金券");
        // The coupon row is tapped only once tv_coupon has text, which waits for the wallet's data
        // to arrive.
        Ui.await(() -> ((TextView) wallet.findViewById(R.id.tv_coupon)).length() > 0);
        wallet.findViewById(R.id.fl_coupon).performClick();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                MainScreenTest.next(wallet, CouponActivity.class)).setup().get();
        // Waiting for one usable coupon to appear first means the two assertions after it check a
        // loaded list, not an empty one.
        Ui.await(() -> Ui.shows(Ui.root(coupons), "周末租车券"));
        assertTrue(Ui.shows(Ui.root(coupons), "满300元可用"));
        // The expired coupon must not be in the usable list.
        assertTrue(!Ui.shows(Ui.root(coupons), "新用户立减"));

        assertTrue(Ui.click(Ui.root(coupons), "查看历史代金券"));
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();
        // The history loads asynchronously too, so the expired coupon is awaited before the other
        // checks.
        Ui.await(() -> Ui.shows(Ui.root(history), "新用户立减"));
        assertTrue(Ui.shows(Ui.root(history), "已过期"));
        assertTrue(!Ui.shows(Ui.root(history), "周末租车券"));
    }

    /** The app's own help page gets the JS bridge: the page's setTitleBar call retitles the screen. */
    @Test
    public void couponHelpPageAnswersBridgeCalls() throws Exception {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        coupons.findViewById(R.id.btn_coupon_help).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(page), "代金券帮助");
        // ShadowWebView returns the object registered under this interface name, so the test can
        // call it as the page's JavaScript would.
        Object bridge = shadowOf(Ui.find(Ui.root(page), WebView.class)).getJavascriptInterface("WVJBInterface");
        // Looked up by name because the bridge's class is not referenced here; setAccessible lets
        // the call work even if that class is not public.
        Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        // The message names the handler and its data; share_extra is itself a JSON string, hence
        // the doubly escaped quotes.
        notice.invoke(bridge, "{\"handlerName\":\"setTitleBar\",\"data\":{\"title\":\"代金券使用规则\",\"right_btn_icon\":\"share\","
                + "\"share_extra\":\"{\\\"title\\\":\\\"代金券\\\"}\"}}");
        Ui.see(Ui.root(page), "代金券使用规则");
        // its share button offers WeChat, which is not installed here: the app says so
        assertTrue(Ui.tap(Ui.root(page), "分享"));
        // The share options appear in a dialog, so the tap goes to the latest dialog's window
        // rather than the activity.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友");
        Ui.await(() -> "未检测到微信应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Turning the phone on the help page keeps one page: the restored one, not a new one stacked over it. */
    @Test
    public void couponHelpPageStaysOnePageWhenTurned() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        coupons.findViewById(R.id.btn_coupon_help).performClick();
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup();
        // recreate runs the destroy and create cycle with saved state, as a rotation does.
        page.recreate();
        Ui.see(Ui.root(page.get()), "代金券帮助");
        // Exactly one child in the web view container shows the restored page was reused, not
        // stacked over with a second one.
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.fl_webview_container)).getChildCount());
    }
}
