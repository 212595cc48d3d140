package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alvotra.android.activity.ChooseServiceTypeActivity;
import com.alvotra.android.activity.SubmitOrderActivity;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.SiftEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class BookingTest {
    private static final String RENTER = "13900000002", OWNER = "13900000001"; // 13900000001 owns car 2001

    @Test
    public void submittingTheOrderPageCreatesAnOrderTheOwnerSees() throws Exception {
        Ui.login(RENTER);
        SubmitOrderActivity page = Robolectric.buildActivity(SubmitOrderActivity.class, booking("2001", 40, 2)).setup().get();
        // The page asks for the order info, then prices the time: two days of 188, insurance and service fee.
        Ui.see(Ui.root(page), "基础保障");
        assertTrue(Ui.shows(Ui.root(page), "¥376"));
        page.findViewById(R.id.btn_submit).performClick();
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        String orderId = next[0].getStringExtra("order_id");
        // The new order is the owner's, waiting for an answer.
        String seen = get("order.owner_detail_v2?order_id=" + orderId + "&access_token=" + Ui.login(OWNER)).toString();
        assertTrue(seen, seen.contains("待车主确认"));
    }

    @Test
    public void aTimeTheCarIsAlreadyBookedForCannotBeSubmitted() throws Exception {
        book(Ui.login(RENTER), "2001", 52, 2);
        ShadowToast.reset();
        SubmitOrderActivity page = Robolectric.buildActivity(SubmitOrderActivity.class, booking("2001", 53, 2)).setup().get();
        Ui.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该时段车辆不可租，请更换时间", ShadowToast.getTextOfLatestToast());
        assertFalse(page.findViewById(R.id.btn_submit).isEnabled());
    }

    /** What the car page hands to the order page: the car and the searched time (days from now, 10:00). */
    static Intent booking(String carId, int fromDay, int days) {
        DataCarInfo car = new DataCarInfo();
        car.setId(carId);
        SiftEntity.SiftTime time = new SiftEntity.SiftTime();
        time.setStartTime(at(fromDay));
        time.setEndTime(at(fromDay + days));
        SiftEntity sift = new SiftEntity();
        sift.setSiftTime(time);
        car.setSiftEntity(sift);
        return new Intent().putExtra(ChooseServiceTypeActivity.EXTRA_CAR, car);
    }

    private static Calendar at(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, day);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    /** An order booked over the API by another client of the same user (days from now, 10:00); its id. */
    static String book(String token, String carId, int fromDay, int days) throws Exception {
        return get("order.create?access_token=" + token + "&car_id=" + carId + "&start=" + time(fromDay) + "&end=" + time(fromDay + days))
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    private static String time(int day) {
        return String.format("%tF%%20%<tR", at(day));
    }

    static JsonObject get(String call) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.pre.example/" + call)
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start().getPort())));
        assertEquals(call, 200, c.getResponseCode());
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
