/*
 * Robolectric tests of the trip screens a renter and an owner use after booking. Each test first
 * moves an order into the needed state with call, which posts a form to the app's API the way the
 * app would, and then drives the screens and checks the outcome on screen and through a later
 * call. at makes booking times a whole number of days from now, day finds the calendar cell for
 * such a date, and trip opens the renter's order detail through 我的 and 我的行程. These helpers are
 * static and package-visible, and EvaluateTest uses trip-building calls from here.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.DiscussPriceActivity;
import com.alvotra.android.activity.KtCancelOrderActivity;
import com.alvotra.android.activity.OrderModifyFuelActivity;
import com.alvotra.android.activity.OrderModifyTimeActivity;
import com.alvotra.android.activity.OwnerOrderDetailActivity;
import com.alvotra.android.mine.view.activity.JourneyActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.common.model.FreeDate;
import com.alvotra.common.view.widget.EditLayout;
import com.alvotra.common.view.widget.calender.DailyCellLayout;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class TripsTest {
    @Test
    public void aBookedTripIsListedOpensItsDetailAndCanBeCancelled() throws Exception {
        // Ui.login returns the token that the API calls below send as access_token.
        String token = Ui.login("13900000003");
        // A one-day booking 40 days ahead that the owner has not confirmed, so the detail still
        // waits for the owner.
        String id = (String) call("order.create", token, "car_id", "2002", "start", at(40), "end", at(41)).get("data").get("order_id");

        RenterOrderDetailActivity detail = trip("进行中", "京B·67890");
        assertEquals(id, detail.getIntent().getStringExtra("order_id"));
        Ui.see(Ui.root(detail), "待车主确认");
        Ui.tap(Ui.root(detail), "取消订单");
        Intent cancel = shadowOf(detail).getNextStartedActivity();
        KtCancelOrderActivity cancelScreen = Robolectric.buildActivity(KtCancelOrderActivity.class, cancel).setup().get();
        Ui.see(Ui.root(cancelScreen), "行程有变");
        // Chooses the free cancellation and then a reason before submitting.
        Ui.tap(Ui.root(cancelScreen), "免费取消");
        Ui.tap(Ui.root(cancelScreen), "行程有变");
        cancelScreen.findViewById(R.id.btn_submit).performClick();
        // The confirm button's text is read from the app's string resource, matching what the
        // dialog shows.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cancelScreen.getString(R.string.button_confirm));
        // The screen closes only once the cancel has gone through, so the status below is read
        // afterwards.
        Ui.await(cancelScreen::isFinishing);
        // The order's status text sits under data.order_status in the renter detail answer.
        assertEquals("已取消", ((Map<?, ?>) call("order.renter_detail_v2", token, "order_id", id).get("data").get("order_status")).get("status_text"));
    }

    @Test
    public void aRenterAsksToChangeTimeAndFuelAndTheOwnerAcceptsTheNewTime() {
        String token = Ui.login("13900000003");
        // Day 5 to day 6, then confirmed by the owner and paid, so the trip is waiting for
        // pick-up.
        String id = (String) call("order.create", token, "car_id", "2003", "start", at(5), "end", at(6)).get("data").get("order_id");
        call("order.confirm", OwnerOrderTest.token("13900000002"), "order_id", id, "accept", "1");
        StubServer.settlePayment((String) call("order.pay", token, "order_id", id, "force", "unionpay").get("data").get("tn"));
        RenterOrderDetailActivity detail = trip("进行中", "沪C·24680");
        Ui.see(Ui.root(detail), "待取车");
        Ui.tap(Ui.root(detail), "修改时间");
        OrderModifyTimeActivity time = Robolectric.buildActivity(OrderModifyTimeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(time), "原还车时间");
        time.findViewById(R.id.ll_deliver_time_order_modify_time).performClick();
        View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first ten characters of at(7) are its yyyy-MM-dd part, the form day matches cells
        // by.
        String day7 = at(7).substring(0, 10);
        // The calendar dialog fills in its cells later, so the cell is awaited before it is
        // tapped.
        Ui.await(() -> day(calendar, day7) != null);
        day(calendar, day7).performClick();
        // The latest dialog is now the one the day tap opened; its OK accepts the day.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // the precheck's rent for the new time replaces the order's own
        Ui.await(() -> !((TextView) time.findViewById(R.id.tv_new_order_modify_time_fee)).getText().toString()
                .equals(((TextView) time.findViewById(R.id.tv_original_order_modify_time_fee)).getText().toString()));
        time.findViewById(R.id.btn_submit).performClick();
        // Confirms the submit in the dialog that follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Ui.see(Ui.root(time), "已提交，等待车主确认");

        Ui.tap(Ui.root(detail), "修改油量方式");
        OrderModifyFuelActivity fuel = Robolectric.buildActivity(OrderModifyFuelActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(fuel), "按里程计油费");
        fuel.findViewById(R.id.btn_modify_fuel_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Ui.see(Ui.root(fuel), "车主将在15分钟内处理");

        OwnerOrderDetailActivity owner = OwnerOrderTest.ownerOrder("13900000002", "进行中", "沪C·24680", id);
        Ui.see(Ui.root(owner), "修改时间待确认");
        Ui.tap(Ui.root(owner), "同意");
        // Accepting is asynchronous; once it lands, the order's end time carried as ori_end starts
        // with day 7.
        Ui.await(() -> ((String) call("order.get_modify_time", token, "order_id", id).get("data").get("ori_end")).startsWith(day7));
        // The owner accepted only the time change, so the fuel request is still waiting.
        assertEquals("wait", call("order.get_modify_fuel", token, "order_id", id).get("data").get("status"));
    }

    @Test
    public void aNewReturnTimeTheServerRefusesGivesWayToTheOnePickedBefore() {
        // Gives this renter account a driver application before it books.
        call("driver.application_onestep_submit", OwnerOrderTest.token("13911110031"), "name", "吴十", "id_card", "110101199505051234", "license_age", "5");
        String token = Ui.login("13911110031");
        // The trip runs from day 20 to day 21.
        String id = (String) call("order.create", token, "car_id", "2003", "start", at(20), "end", at(21)).get("data").get("order_id");
        call("order.confirm", OwnerOrderTest.token("13900000002"), "order_id", id, "accept", "1");
        StubServer.settlePayment((String) call("order.pay", token, "order_id", id, "force", "unionpay").get("data").get("tn"));
        // A second booking of the same car by another user holds days 23 to 24.
        call("order.create", OwnerOrderTest.token("13900000004"), "car_id", "2003", "start", at(23), "end", at(24)); // holds days 23-24
        RenterOrderDetailActivity detail = trip("进行中", "沪C·24680");
        Ui.see(Ui.root(detail), "修改时间");
        Ui.tap(Ui.root(detail), "修改时间");
        OrderModifyTimeActivity time = Robolectric.buildActivity(OrderModifyTimeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(time), "原还车时间");
        TextView newEnd = time.findViewById(R.id.tv_deliver_time_new_order_modify_time);
        for (int day : new int[]{22, 25}) { // 22 passes the precheck, 25 runs over the held days
            // Day 22 must be tried before 25, so a passed day exists for the refused one to fall
            // back to.
            time.findViewById(R.id.ll_deliver_time_order_modify_time).performClick();
            View calendar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Ui.await(() -> day(calendar, at(day).substring(0, 10)) != null);
            day(calendar, at(day).substring(0, 10)).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            // The shown end reads MM月dd日, taken from characters 5-6 and 8-9 of yyyy-MM-dd 10:00.
            Ui.await(() -> newEnd.getText().toString().contains(at(day).substring(5, 7) + "月" + at(day).substring(8, 10) + "日"));
            // Only day 22 passes the precheck, so only then does the new rent come to differ from
            // the original one.
            if (day == 22) Ui.await(() -> !((TextView) time.findViewById(R.id.tv_new_order_modify_time_fee)).getText().toString()
                    .equals(((TextView) time.findViewById(R.id.tv_original_order_modify_time_fee)).getText().toString()));
        }
        // The refusal of day 25 comes as a dialog.
        Ui.await(() -> Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该时段车辆不可租"));
        // the refused day gives way to day 22, the return time a submit would still send
        assertEquals(true, newEnd.getText().toString().contains(at(22).substring(5, 7) + "月" + at(22).substring(8, 10) + "日"));
    }

    @Test
    public void theOwnerAsksForAnExtraFeeAfterTheTripAndTheRenterSeesIt() {
        // The account that owns car 2005 rents from the account that owns car 2001; neither is
        // signed in yet.
        String renter = OwnerOrderTest.token("13900000001"), owner = OwnerOrderTest.token("13900000003");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // Start one hour from now, end 25 hours from now: a 24-hour trip.
        String id = (String) call("order.create", renter, "car_id", "2005", "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 25 * 3600000L))).get("data").get("order_id");
        call("order.confirm", owner, "order_id", id, "accept", "1");
        StubServer.settlePayment((String) call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        call("order.car_open", renter, "order_id", id);
        // Opening and returning the car completes the trip, so the owner can ask for an extra fee.
        call("order.car_return", renter, "order_id", id);

        // The owner's finished trip is listed under 待评价.
        OwnerOrderDetailActivity detail = OwnerOrderTest.ownerOrder("13900000003", "待评价", "粤A·11223");
        Ui.see(Ui.root(detail), "已完成");
        Ui.tap(Ui.root(detail), "申请额外费用");
        DiscussPriceActivity discuss = Robolectric.buildActivity(DiscussPriceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(discuss), "申请的额外费用不能超过租金");
        ((EditLayout) discuss.findViewById(R.id.edittext_input_price)).getEditText().setText("12.50");
        EditText reason = discuss.findViewById(R.id.edittext_input_reason);
        shadowOf(discuss).setCurrentFocus(reason); // typed in, as a finger on the field gives it the focus
        reason.setText("还车时油量不足");
        Ui.tap(Ui.root(discuss), "提交");
        // The confirmation dialog must repeat the amount before it is accepted.
        Ui.await(() -> Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "12.50元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // A second dialog reports that the request now waits for the renter.
        Ui.await(() -> Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "等待租客确认"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Closing that second dialog finishes the fee screen.
        assertEquals(true, discuss.isFinishing());

        // Signs in as the renter so the trip list below is the renter's own.
        Ui.login("13900000001");
        Ui.see(Ui.root(trip("已完成", "粤A·11223")), "车主申请额外费用12.50元");
    }

    @Test
    public void aRenterClosesTheDoorsOfTheCarInUse() {
        // Gives this renter account a driver application before it books.
        call("driver.application_onestep_submit", OwnerOrderTest.token("13911110032"), "name", "郑十一", "id_card", "110101199606061234", "license_age", "5");
        String token = Ui.login("13911110032");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        String id = (String) call("order.create", token, "car_id", "2001", "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 25 * 3600000L))).get("data").get("order_id");
        call("order.confirm", OwnerOrderTest.token("13900000001"), "order_id", id, "accept", "1");
        StubServer.settlePayment((String) call("order.pay", token, "order_id", id, "force", "unionpay").get("data").get("tn"));
        // The car is opened but not returned, so the trip is in use and the detail offers to close
        // the doors.
        call("order.car_open", token, "order_id", id);

        RenterOrderDetailActivity detail = trip("进行中", "京A·12345");
        Ui.see(Ui.root(detail), "关门");
        Ui.tap(Ui.root(detail), "关门");
        // The toast shows once the server answers the close request.
        Ui.await(() -> "关门成功".equals(ShadowToast.getTextOfLatestToast()));
        // the stand-in ends the trip when the doors close
        assertEquals("已完成", ((Map<?, ?>) call("order.renter_detail_v2", token, "order_id", id).get("data").get("order_status")).get("status_text"));
    }

    /** The renter's trip on the tab shown, opened from 我的 → 我的行程 as a tap on its row. */
    static RenterOrderDetailActivity trip(String tab, String plate) {
        // A fresh main screen each call, so the list reflects whoever is signed in now.
        ActivityController<AlvoTraActivity> home = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        View mine = MainScreenTest.mine(home.get());
        Ui.see(mine, "我的行程");
        Ui.tap(mine, "我的行程");
        JourneyActivity journey = Robolectric.buildActivity(JourneyActivity.class, MainScreenTest.next(home.get(), JourneyActivity.class)).setup().get();
        home.pause().stop().destroy(); // the main screen's message tab registers a receiver
        // Switches the journey pager to the named tab.
        Ui.tap(Ui.root(journey), tab);
        ViewPager pages = journey.findViewById(R.id.view_pager);
        View[] shown = new View[1];
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The pager keeps neighbouring pages as children; the current one sits at left ==
            // currentItem * width, e.g. item 1 of a 1080-wide pager at left 1080, and it must show
            // the plate.
            for (int i = 0; i < pages.getChildCount(); i++) // the page the tab scrolled to
                if (pages.getChildAt(i).getLeft() == pages.getCurrentItem() * pages.getWidth() && Ui.shows(pages.getChildAt(i), plate)) shown[0] = pages.getChildAt(i);
            return shown[0] != null;
        });
        // Tapping the plate taps the trip's row.
        Ui.tap(shown[0], plate);
        return Robolectric.buildActivity(RenterOrderDetailActivity.class, MainScreenTest.next(journey, RenterOrderDetailActivity.class)).setup().get();
    }

    /** The calendar's cell for a day (yyyy-MM-dd). */
    static View day(View v, String day) {
        // A cell matches when it is a DailyCellLayout tagged with a FreeDate whose date, formatted
        // yyyy-MM-dd in the default time zone, equals day.
        if (v instanceof DailyCellLayout && v.getTag() instanceof FreeDate
                && day.equals(new SimpleDateFormat("yyyy-MM-dd").format(((FreeDate) v.getTag()).getDate()))) {
            return v;
        }
        // Depth-first; the first matching cell wins, and null means the calendar has not drawn
        // that day.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = day(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    static String at(int days) {
        // The digits in the pattern are literal, so every result reads 10:00. The L keeps the
        // product in long: 40 days is 3,456,000,000 ms, past int's 2,147,483,647.
        return new SimpleDateFormat("yyyy-MM-dd 10:00").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** One call to the app's API as the app would make it (the stand-in is the HTTP proxy). */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> call(String name, String token, String... kv) {
        try {
            // The form starts with the token, then appends the pairs from kv, which must have an
            // even length; only values are URL-encoded. E.g. ("x", t, "order_id", "7") gives
            // access_token=t&order_id=7.
            StringBuilder form = new StringBuilder("access_token=" + token);
            for (int i = 0; i < kv.length; i += 2) form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            // The call name becomes the path on the API host.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.pre.example/" + name).openConnection();
            // Turning output on makes the connection send the form as a POST body.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Gson builds nested maps from the reply, so callers reach fields with
            // get("data").get(...); JSON numbers arrive as Double.
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            // Any I/O failure, including getInputStream's exception on an HTTP error status, fails
            // the test as an AssertionError, so callers need no checked exceptions.
            throw new AssertionError(e);
        }
    }
}
