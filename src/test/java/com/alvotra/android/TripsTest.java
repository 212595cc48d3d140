package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alvotra.android.activity.KtCancelOrderActivity;
import com.alvotra.android.mine.view.activity.JourneyActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class TripsTest {
    @Test
    public void aBookedTripIsListedOpensItsDetailAndCanBeCancelled() throws Exception {
        String token = Ui.login("13900000003");
        String id = (String) call("order.create", token, "car_id", "2002", "start", at(40), "end", at(41)).get("data").get("order_id");

        JourneyActivity journey = Robolectric.buildActivity(JourneyActivity.class).setup().get();
        Ui.see(Ui.root(journey), "京B·67890");
        Ui.tap(Ui.root(journey), "京B·67890");
        Intent next = shadowOf(journey).getNextStartedActivity();
        assertEquals(id, next.getStringExtra("order_id"));

        RenterOrderDetailActivity detail = Robolectric.buildActivity(RenterOrderDetailActivity.class, next).setup().get();
        Ui.see(Ui.root(detail), "待车主确认");
        Ui.tap(Ui.root(detail), "取消订单");
        Intent cancel = shadowOf(detail).getNextStartedActivity();
        KtCancelOrderActivity cancelScreen = Robolectric.buildActivity(KtCancelOrderActivity.class, cancel).setup().get();
        Ui.see(Ui.root(cancelScreen), "行程有变");
        Ui.tap(Ui.root(cancelScreen), "免费取消");
        Ui.tap(Ui.root(cancelScreen), "行程有变");
        cancelScreen.onSubmitClick(null);
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cancelScreen.getString(R.string.button_confirm));
        Ui.await(cancelScreen::isFinishing);
        assertEquals("已取消", ((Map<?, ?>) call("order.renter_detail_v2", token, "order_id", id).get("data").get("order_status")).get("status_text"));
    }

    static String at(int days) {
        return new SimpleDateFormat("yyyy-MM-dd 10:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** One call to the app's API as the app would make it (the stand-in is the HTTP proxy). */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> call(String name, String token, String... kv) {
        try {
            StringBuilder form = new StringBuilder("access_token=" + token);
            for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.pre.example/" + name).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
