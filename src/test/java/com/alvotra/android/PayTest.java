package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.common.controller.UserInfoController;
import com.unionpay.uppay.PayActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class PayTest {
    private static final String RENTER = "13900000002", OWNER = "13900000001"; // the renter's wallet is empty

    @Test
    public void anOrderStaysUnpaidUntilThePaymentIsSettled() throws Exception {
        String order = BookingTest.book(Ui.login(RENTER), "2002", 44, 3);
        BookingTest.get("order.confirm?accept=1&order_id=" + order + "&access_token=" + Ui.login(OWNER));
        Ui.login(RENTER);
        RenterOrderDetailActivity detail = open(order, "待支付");
        Ui.tap(Ui.root(detail), "去支付");
        // With no channel chosen the server sends the cashier page; the user picks UnionPay there.
        Intent cashier = next(detail, WebViewHtml5Activity.class);
        WebViewHtml5Activity page = Robolectric.buildActivity(WebViewHtml5Activity.class, cashier).setup().get();
        page.selectUnionpay();
        shadowOf(detail).receiveResult(cashier, shadowOf(page).getResultCode(), null);
        Intent union = next(detail, PayActivity.class);
        String tn = union.getStringExtra("tn");
        // The payment channel's stand-in answers "not paid".
        Activity channel = Robolectric.buildActivity(PayActivity.class, union).setup().get();
        shadowOf(detail).receiveResult(union, shadowOf(channel).getResultCode(), shadowOf(channel).getResultIntent());
        Ui.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(0, status(BookingTest.get("payment.query?tn=" + tn + "&access_token=" + UserInfoController.get().getToken())));

        StubServer.settlePayment(tn);
        assertEquals(0, status(BookingTest.get("payment.query?tn=" + tn + "&access_token=" + UserInfoController.get().getToken())));
        open(order, "待取车");
    }

    private static RenterOrderDetailActivity open(String order, String status) {
        RenterOrderDetailActivity detail = Robolectric.buildActivity(RenterOrderDetailActivity.class,
                new Intent().putExtra("order_id", order)).setup().get();
        Ui.see(Ui.root(detail), status);
        return detail;
    }

    private static Intent next(Activity from, Class<?> to) {
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(to.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static int status(com.google.gson.JsonObject answer) {
        return answer.getAsJsonObject("status").get("code").getAsInt();
    }
}
