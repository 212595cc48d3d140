/*
 * Checks the owner's car screens end to end: a setting is changed through its own screen, then
 * read back from the screen that lists it and from the renter-facing API answer or the status of a
 * new order. Every test reaches a car's page through ownerMain, carTab and scrollTo: log in,
 * switch the main screen to the owner role, open the 车辆 tab and scroll its list until the plate
 * shows. Screens are built from the intents their predecessors started, with next dropping intents
 * that name no component. Dialogs are answered through ShadowDialog's latest dialog, and time
 * wheels are turned by synthetic taps.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarBaseInfoActivity;
import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.CarRealTimeLocationActivity;
import com.alvotra.android.activity.OCarSettingEntryActivity;
import com.alvotra.android.activity.SetAutoAcceptOrderActivity;
import com.alvotra.android.activity.SetCarConfigurationActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.alvotra.android.car.view.activity.RenterManageActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.view.fragment.ProgressDialogFragment;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.alvotra.android.activity.SetDriverExperienceActivity;
import com.alvotra.android.activity.SetHandoverTimeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/** Owner: car settings. A description edited from the car's page is what renters then read. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class CarSettingsTest {
    /**
     * CAR is the id renterView reads, while pages are found by plate, so the plate in each test
     * must belong to this car.
     */
    private static final String OWNER = "13900000001", CAR = "2001"; // 京A·12345 in the seed

    @Test
    public void descriptionEditedFromTheCarPageReachesRenters() throws Exception {
        CarInfoActivity info = carPage(OWNER, "京A·12345");
        Ui.see(Ui.root(info), "爱车介绍");
        assertTrue(Ui.tap(Ui.root(info), "爱车介绍"));
        OCarSettingEntryActivity entry = next(info, OCarSettingEntryActivity.class);
        Ui.see(Ui.root(entry), "车辆描述");
        Ui.tap(Ui.root(entry), "车辆描述");
        SetCarDescActivity desc = next(entry, SetCarDescActivity.class);
        EditText text = desc.findViewById(R.id.et_car_desc);
        // Waits for the seeded description to load into the field before replacing it.
        Ui.await(() -> text.getText().toString().equals("车况良好，定期保养"));
        text.setText("新换轮胎，内饰干净");
        desc.findViewById(R.id.btn_save).performClick();
        // Saving asks for confirmation; the dialog's 确认提交 is clicked through its decor view.
        assertTrue(Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交"));
        Ui.await(desc::isFinishing);
        // renterView reads the car without the owner's token, as a renter's detail screen would.
        assertEquals("新换轮胎，内饰干净", renterView(CAR).get("description").getAsString());
    }

    /** Each take-order setting is saved on its screen, then shows on the entry list and when its screen opens anew. */
    @Test
    public void takeOrderSettingsSaveAndShowAgain() {
        CarInfoActivity info = carPage("13900000002", "沪C·24680"); // 2003 (飞度), which no other test books
        Ui.see(Ui.root(info), "接单设置");
        assertTrue(Ui.tap(Ui.root(info), "接单设置"));
        // The entry screen is kept as a controller so its lifecycle can be replayed later.
        ActivityController<OCarSettingEntryActivity> entryScreen = Robolectric.buildActivity(OCarSettingEntryActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        OCarSettingEntryActivity entry = entryScreen.get();

        Ui.see(Ui.root(entry), "未开启");
        Ui.tap(Ui.root(entry), "自动接单");
        SetAutoAcceptOrderActivity accept = next(entry, SetAutoAcceptOrderActivity.class);
        Ui.see(Ui.root(accept), "未开启自动接单");
        accept.findViewById(R.id.btn_switch).performClick();
        ok(); // 开启自动接单

        Ui.tap(Ui.root(entry), "驾驶员资质要求");
        SetDriverExperienceActivity driver = next(entry, SetDriverExperienceActivity.class);
        Ui.see(Ui.root(driver), "3年以上驾龄");
        Ui.tap(Ui.root(driver), "3年以上驾龄");
        Ui.click(Ui.root(driver), "保存");
        ok(); // 确认
        Ui.await(driver::isFinishing);

        // The earliest handover time moves on the time wheel by two quarters.
        Ui.tap(Ui.root(entry), "交车时间");
        SetHandoverTimeActivity handover = next(entry, SetHandoverTimeActivity.class);
        Ui.see(Ui.root(handover), "08:00");
        handover.findViewById(R.id.tl_begin_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Two rows below the current minute on the minute wheel; 08:00 must become 08:30, so each
        // row is a quarter of an hour.
        tapRow(picker.findViewById(R.id.mins), 2);
        picker.findViewById(R.id.btn_ok).performClick();
        Ui.see(Ui.root(handover), "08:30");
        // Each save covers the screen with a ProgressDialogFragment; its removal is taken as the
        // save being done.
        Ui.await(() -> handover.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ProgressDialogFragment)); // its 保存中 cover is gone: saved

        // Replays leaving and coming back to the entry list, so it shows the saved values.
        entryScreen.pause().stop().restart().start().resume(); // back on the entry list
        Ui.see(Ui.root(entry), "已开启");
        Ui.see(Ui.root(entry), "3年以上驾龄");
        Ui.see(Ui.root(entry), "交车时间 08:30-22:00");
        Ui.tap(Ui.root(entry), "自动接单");
        SetAutoAcceptOrderActivity again = next(entry, SetAutoAcceptOrderActivity.class);
        // The auto-accept window keeps its own times: it still begins at 08:00 though the handover
        // time moved.
        Ui.see(Ui.root(again), "已开启自动接单 08:00-22:00");
        assertTrue(((CompoundButton) again.findViewById(R.id.btn_switch)).isChecked());

        // The window moved to end before now (or begin after it): an order placed now waits for the owner.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY), to = hour >= 10 ? hour - 1 : hour + 2;
        again.findViewById(hour >= 10 ? R.id.tl_end_time : R.id.tl_begin_time).performClick();
        Dialog window = ShadowDialog.getLatestDialog();
        kankan.wheel.widget.WheelView hours = window.findViewById(R.id.hour);
        // Lets the dialog lay out, so the wheel has a height and a current item before any tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Steps one row at a time toward to, reading getCurrentItem as the hour, for at most 30
        // taps so the loop ends even if the wheel doesn't move.
        for (int i = 0; i < 30 && hours.getCurrentItem() != to; i++) tapRow(hours, hours.getCurrentItem() < to ? 1 : -1);
        window.findViewById(R.id.btn_ok).performClick();
        // The chosen hour shows as HH:00.
        Ui.see(Ui.root(again), String.format("%02d:00", to));
        Ui.await(() -> again.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ProgressDialogFragment));
        // A new renter with a licence submitted over the API before ordering.
        String renter = OwnerOrderTest.token("13911110025");
        TripsTest.call("driver.application_onestep_submit", renter, "name", "周九", "id_card", "110101199404041234", "license_age", "5");
        // Placed now, at a time outside the auto-accept window set above.
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2003", "start", TripsTest.at(40), "end", TripsTest.at(41))
                .get("data").get("order_id");
        // Auto-accept didn't take the order: it waits for the owner.
        assertEquals("待车主确认", OwnerOrderTest.status(renter, id));
    }

    /** The car page's other entries: its configuration, base info and position (its renter circle: the test below). */
    @Test
    public void carPageEntriesOpenTheirScreens() throws Exception {
        CarInfoActivity info = carPage(OWNER, "京A·12345");
        Ui.see(Ui.root(info), "爱车介绍");
        Ui.tap(Ui.root(info), "爱车介绍");
        OCarSettingEntryActivity entry = next(info, OCarSettingEntryActivity.class);
        Ui.see(Ui.root(entry), "车辆配置");
        Ui.tap(Ui.root(entry), "车辆配置");
        SetCarConfigurationActivity config = next(entry, SetCarConfigurationActivity.class);
        Ui.see(Ui.root(config), "行车记录仪");
        ((View) Ui.findText(Ui.root(config), "行车记录仪").getParent()).findViewById(R.id.check_box).performClick();
        Ui.click(Ui.root(config), "保存");
        Ui.await(config::isFinishing);
        // The saved item must now appear somewhere in the renter's view of the car.
        assertTrue(renterView(CAR).toString().contains("行车记录仪"));

        info.findViewById(R.id.layout_brand_genre).performClick();
        CarBaseInfoActivity base = next(info, CarBaseInfoActivity.class);
        Ui.see(Ui.root(base), "京A·12345");

        Ui.tap(Ui.root(info), "爱车定位");
        CarRealTimeLocationActivity position = next(info, CarRealTimeLocationActivity.class);
        // The position screen's map is read from its fragment; the wait ends once the camera's
        // target latitude is within 1e-4 of 39.9967.
        AMap map = ((SupportMapFragment) position.getSupportFragmentManager().findFragmentById(R.id.map_car_real_position)).getMap();
        Ui.await(() -> map.getCameraPosition() != null && Math.abs(map.getCameraPosition().target.latitude - 39.9967) < 1e-4);
    }

    /** A renter who returned the owner's car asks to join its circle; the owner agrees from the car's page. */
    @Test
    public void aRenterWhoReturnedTheCarJoinsItsCircleWhenTheOwnerAgrees() {
        String owner = OwnerOrderTest.token(OWNER), renter = OwnerOrderTest.token("13900000004"); // 赵女士 rents 2002
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // From one hour ahead to 26 hours ahead, so the trip can run through payment, open and
        // return right away.
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2002", "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 26 * 3600000L))).get("data").get("order_id");
        // accept 1 confirms the order; the returned trip precedes the renter's application to the
        // car's circle.
        TripsTest.call("order.confirm", owner, "order_id", id, "accept", "1");
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        TripsTest.call("order.car_open", renter, "order_id", id);
        TripsTest.call("order.car_return", renter, "order_id", id);

        AlvoTraActivity main = ownerMain(OWNER);
        View cars = carTab(main);
        scrollTo(cars, "京B·67890");
        // The car's row itself shows the pending application.
        Ui.see(cars, "租客申请成为车友");
        Ui.tap(cars, "京B·67890");
        CarInfoActivity info = next(main, CarInfoActivity.class);
        Ui.see(Ui.root(info), "车友管理");
        Ui.tap(Ui.root(info), "车友管理");
        RenterManageActivity circle = next(info, RenterManageActivity.class);
        Ui.tap(Ui.root(circle), "车友申请");
        Ui.see(Ui.root(circle), "赵女士");
        View row = Ui.findText(Ui.root(circle), "赵女士");
        while (row.findViewById(R.id.tv_renter_apply_agree) == null) row = (View) row.getParent();
        row.findViewById(R.id.tv_renter_apply_agree).performClick();
        Ui.see(Ui.root(circle), "已同意");
        // The logged-in user here is the owner from ownerMain, so the circle is read with the
        // owner's token.
        Object friends = TripsTest.call("garage.rn_my_circle_list", UserInfoController.get().getToken(), "car_id", "2002").get("data").get("circle");
        assertTrue(friends.toString().contains("赵女士"));
    }

    /** The owner's main screen: log in, then 我的 → 切换为车主. */
    static AlvoTraActivity ownerMain(String phone) {
        Ui.login(phone);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        Ui.see(MainScreenTest.mine(main), "切换为车主");
        Ui.tap(MainScreenTest.mine(main), "切换为车主");
        // Runs the main looper's pending tasks so the role switch is applied before the caller
        // reads the tabs.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the owner's 车辆 tab and returns its view. */
    static View carTab(AlvoTraActivity main) {
        Ui.tap(main.findViewById(R.id.layout_tabs), "车辆");
        // The tab's fragment is looked up by its route path.
        return MainScreenTest.fragment(main, "/car/car_fragment").getView();
    }

    /** A car's page, opened by a tap on its row in the owner's 车辆 tab. */
    static CarInfoActivity carPage(String phone, String plate) {
        AlvoTraActivity main = ownerMain(phone);
        View cars = carTab(main);
        scrollTo(cars, plate);
        Ui.tap(cars, plate);
        // The car's page is the next screen main started.
        return next(main, CarInfoActivity.class);
    }

    /** Scrolls the car tab's list down, as a finger would, until it shows text. */
    static void scrollTo(View cars, String text) {
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        try {
            Ui.await(() -> {
                // Each poll first advances the main looper by 20 ms so scrolling and loading
                // settle, then looks for the text.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Ui.findText(list, text) != null) return true;
                // Scrolls down by a third of the list's height per poll.
                list.scrollBy(0, list.getHeight() / 3);
                return false;
            });
        } catch (AssertionError e) {
            // Replaces Ui.await's failure with one that names the missing text.
            throw new AssertionError("the car list shows no '" + text + "'");
        }
    }

    /** Presses the latest dialog's OK. */
    static void ok() {
        // performClick returns true only if a click listener ran, so a dialog whose OK does
        // nothing fails here.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick());
    }

    /** A finger's tap on the wheel, rows below its middle one. */
    static void tapRow(View wheel, int rows) {
        shadowOf(Looper.getMainLooper()).idle();
        // rows times 40 dp from the middle, in pixels: with height 300 and density 2, rows 2 gives
        // 150 + 160 = 310; a negative rows taps above the middle.
        float y = wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Down and up at the same point 10 ms apart make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        // Idles so the wheel has finished reacting to the tap before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen of type that from started last (skipping the permission requests it made). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The car as the renter's detail screen gets it. */
    static JsonObject renterView(String car) throws Exception {
        // No access token is sent, so this is the car as any renter reads it.
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start().getPort()));
        try (InputStreamReader in = new InputStreamReader(new URL("http://api.pre.example/vehicle.infov2?id=" + car)
                .openConnection(proxy).getInputStream(), StandardCharsets.UTF_8)) {
            // Returns the answer's data object; the try closes the reader.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
