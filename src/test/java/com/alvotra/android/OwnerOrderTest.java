package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.OwnerOrderDetailActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.RxBus;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class OwnerOrderTest {
    @Test
    public void aRentersOrderReachesItsOwnerWhoAcceptsItOnce() {
        String renter = token("13900000002");
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2001", "start", TripsTest.at(45), "end", TripsTest.at(46))
                .get("data").get("order_id");
        Ui.login("13900000001");
        UserInfoController.get().setCurrentRole(1);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        RxBus.getInstance().send(10000005, null);
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(main.findViewById(R.id.layout_tabs), "订单");
        // the 车辆 tab (hidden now) lists the same car, so look in the 订单 tab only
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View orders = main.getSupportFragmentManager().findFragmentByTag("/order/order_fragment").getView();
        Ui.see(orders, "京A·12345");
        Ui.tap(orders, "京A·12345");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(id, next.getStringExtra("order_id"));

        OwnerOrderDetailActivity detail = Robolectric.buildActivity(OwnerOrderDetailActivity.class, next).setup().get();
        Ui.see(Ui.root(detail), "待车主确认");
        Ui.tap(Ui.root(detail), "接受");
        Ui.see(Ui.root(detail), "待支付");
        Map<String, Map<String, Object>> again = TripsTest.call("order.confirm", UserInfoController.get().getToken(), "order_id", id);
        assertEquals("订单已处理，请勿重复操作", again.get("status").get("message"));
    }

    /** Signs a user in through the API (not the app), as the other side of the order. */
    static String token(String phone) {
        TripsTest.call("user.grant", "", "hp", phone);
        return (String) TripsTest.call("user.signinwithgrant", "", "hp", phone, "code", StubServer.lastCode(phone)).get("data").get("access_token");
    }
}
