package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.android.wxapi.WXPayEntryActivity;
import com.alvotra.common.controller.UserInfoController;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.unionpay.uppay.PayActivity;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/**
 * Paying an accepted order through each channel. The order stays 待支付 until the server settles the
 * payment.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class PayTest {
    private static final String RENTER = "13900000002", OWNER = "13900000001"; // the renter's wallet is empty

    @Test
    public void anOrderStaysUnpaidUntilThePaymentIsSettled() throws Exception {
        RenterOrderDetailActivity detail = unpaidOrder(44);
        // With no channel chosen the server sends the cashier page; the user picks UnionPay there.
        pick(detail, WebViewHtml5Activity::selectUnionpay);
        // After the cashier page returns, the app starts UnionPay's PayActivity, carrying the
        // transaction number tn.
        Intent union = next(detail, PayActivity.class);
        String tn = union.getStringExtra("tn");
        // The payment channel's stand-in answers "not paid".
        Activity channel = Robolectric.buildActivity(PayActivity.class, union).setup().get();
        // The channel's result goes back to the detail page, which shows 支付失败.
        shadowOf(detail).receiveResult(union, shadowOf(channel).getResultCode(), shadowOf(channel).getResultIntent());
        Ui.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server answers code 0 for a settled tn only.
        assertNotEquals(0, status(BookingTest.get("payment.query?tn=" + tn + "&access_token=" + UserInfoController.get().getToken())));

        StubServer.settlePayment(tn);
        assertEquals(0, status(BookingTest.get("payment.query?tn=" + tn + "&access_token=" + UserInfoController.get().getToken())));
        // Once settled, the order's page reads 待取车.
        open(order(detail), "待取车");
    }

    @Test
    public void weChatsAnswerComesBackThroughTheAppsEntryAsNotPaid() throws Exception {
        RenterOrderDetailActivity detail = unpaidOrder(56);
        pick(detail, WebViewHtml5Activity::selectWXPay);
        // WeChat is not on this device; its answer would come to the app's exported entry, as WeChat's SDK sends it.
        ComponentName entry = new ComponentName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        // The entry must be exported, or WeChat could not start it from outside the app.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(entry, 0).exported);
        PayResp notPaid = new PayResp();
        notPaid.errCode = PayResp.ErrCode.ERR_COMM;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = entry.getPackageName();
        answer.targetClassName = entry.getClassName();
        answer.token = "com.tencent.mm.openapi.token";
        answer.bundle = new Bundle();
        answer.bundle.putString("wx_token_key", answer.token);
        notPaid.toBundle(answer.bundle);
        // send() starts the entry activity. The test builds it from that started intent.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Ui.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        open(order(detail), "待支付");
    }

    @Test
    public void alipayWithoutItsServerEndsNotPaid() throws Exception {
        RenterOrderDetailActivity detail = unpaidOrder(60);
        pick(detail, WebViewHtml5Activity::selectAlipay);
        // The served Alipay SDK can't reach its server here: the app's own not-paid answer follows.
        Ui.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        open(order(detail), "待支付");
    }

    /** A car booked by the renter (days from now, 3 days) that its owner accepted: its page, waiting for payment. */
    private static RenterOrderDetailActivity unpaidOrder(int fromDay) throws Exception {
        // A three-day booking from fromDay days ahead. The owner accepts through the API, which
        // logs the app in as the owner, so the renter logs in again.
        String order = BookingTest.book(Ui.login(RENTER), "2002", fromDay, 3);
        BookingTest.get("order.confirm?accept=1&order_id=" + order + "&access_token=" + Ui.login(OWNER));
        Ui.login(RENTER);
        // Clears earlier toasts, so the waits see only this test's 支付失败.
        ShadowToast.reset();
        return open(order, "待支付");
    }

    /** Taps 去支付, then picks a channel on the cashier page the server sends. */
    private static void pick(RenterOrderDetailActivity detail, Consumer<WebViewHtml5Activity> channel) {
        Ui.tap(Ui.root(detail), "去支付");
        Intent cashier = next(detail, WebViewHtml5Activity.class);
        WebViewHtml5Activity page = Robolectric.buildActivity(WebViewHtml5Activity.class, cashier).setup().get();
        channel.accept(page);
        // Returns the cashier page's result to the detail page, which goes on to the chosen
        // channel.
        shadowOf(detail).receiveResult(cashier, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    private static String order(Activity detail) {
        return detail.getIntent().getStringExtra("order_id");
    }

    /** The renter's newest trip on 汉兰达, opened from 我的行程. */
    private static RenterOrderDetailActivity open(String order, String status) {
        RenterOrderDetailActivity detail = TripsTest.trip("进行中", "京B·67890");
        // Only the newest trip on this car is opened. The id check proves it is this test's order.
        assertEquals(order, order(detail));
        Ui.see(Ui.root(detail), status);
        return detail;
    }

    private static Intent next(Activity from, Class<?> to) {
        return MainScreenTest.next(from, to); // past the permission request the page may start first
    }

    private static int status(com.google.gson.JsonObject answer) {
        return answer.getAsJsonObject("status").get("code").getAsInt();
    }
}
