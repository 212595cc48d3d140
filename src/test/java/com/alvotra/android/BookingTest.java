package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alvotra.android.activity.ChooseServiceTypeActivity;
import com.alvotra.android.activity.SubmitOrderActivity;
import com.alvotra.common.controller.UserInfoController;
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
import java.time.Duration;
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
        see(Ui.root(page), "基础保障");
        assertTrue(Ui.shows(Ui.root(page), "¥376"));
        page.findViewById(R.id.btn_submit).performClick();
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        String orderId = next[0].getStringExtra("order_id");
        // The new order is the owner's, waiting for an answer.
        String seen = get("order.owner_detail_v2?order_id=" + orderId + "&access_token=" + as(OWNER)).toString();
        assertTrue(seen, seen.contains("待车主确认"));
    }

    @Test
    public void aTimeTheCarIsAlreadyBookedForCannotBeSubmitted() throws Exception {
        book(as(RENTER), "2001", 52, 2);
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

    /** Logs the app in as hp and returns its token, for asking the server what that user sees. */
    static String as(String hp) {
        Ui.login(hp);
        Ui.await(() -> hp.equals(UserInfoController.get().getUser().getHp())); // it may have held another user
        return UserInfoController.get().getToken();
    }

    /** Waits until the screen shows text, letting the clock run so frames lay lists out; else says what it shows. */
    static void see(View root, String text) {
        try {
            Ui.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return Ui.shows(root, text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in " + texts(root, new StringBuilder()) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks the clickable view holding text, as a finger on it would. */
    static void tap(View root, String text) {
        View v = Ui.findText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).length() > 0) out.append('|').append(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static JsonObject get(String call) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.pre.example/" + call)
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start().getPort())));
        assertEquals(call, 200, c.getResponseCode());
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
