/*
 * Drives the renter's booking flow end to end against the stub backend. Each test logs a user in,
 * then builds the screens one after another from the intents their predecessors started, and
 * checks both what the screens show and what the backend returns over its API. Screens don't start
 * on their own here, so open builds each next screen from the intent its predecessor started, back
 * hands a finished screen's result to its caller, and tapFirstPlace clicks a list row that no
 * layout pass has made. The static book and get helpers let other tests create orders and read raw
 * API answers through the same proxy.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.ChooseServiceTypeActivity;
import com.alvotra.android.activity.DeliverCarServiceActivity;
import com.alvotra.android.activity.DriverLicenseInfoAddedActivity;
import com.alvotra.android.activity.DeliverCarServiceChoiceActivity;
import com.alvotra.android.activity.SelectCouponsActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SubmitOrderActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class BookingTest {
    /**
     * RENTER books car 2001 in the second test; OWNER is logged in at the end of the first test to
     * read the new order as its owner.
     */
    private static final String RENTER = "13900000002", OWNER = "13900000001"; // 13900000001 owns cars 2001 and 2002
    private static final String NEW_RENTER = "13911110011";

    @Test
    public void aRenterBooksFromTheCarPageWithTheCouponDeliveryAndFuelTheyChose() throws Exception {
        // Granted up front: open takes the first intent the screen started and asserts its class,
        // so a permission request started instead would fail it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // The same token serves the API calls below and the reads of the finished order at the
        // end.
        String token = Ui.login(NEW_RENTER); // a new user holds the 30 yuan welcome coupon
        // From another client of the same user: the driving licence, and a second coupon (50 off from 300).
        TripsTest.call("driver.application_onestep_submit", token, "name", "赵六", "id_card", "110101199001011234", "license_age", "3");
        TripsTest.call("coupon.catchcoupon", token, "type_id", "c20");

        // Car 2002 from day 70 to day 72 at 10:00 (see car and at); the other tests' bookings of
        // 2002 start within hours, so they don't reach this span.
        CarDetailsNewActivity car = Robolectric.buildActivity(CarDetailsNewActivity.class,
                new Intent().putExtra("extra_car", car("2002", 70, 2))).setup().get();
        View rent = car.findViewById(R.id.btn_car_rent);
        // Waits until the page has loaded and shows the button enabled; the second test finds it
        // disabled for a time that is already held.
        Ui.await(() -> rent.getVisibility() == View.VISIBLE && rent.isEnabled());
        rent.performClick();
        // 汉兰达 is handed over two ways: the renter picks one before the order form.
        ChooseServiceTypeActivity services = open(car, ChooseServiceTypeActivity.class);
        View confirm = services.findViewById(R.id.btn_confirm);
        Ui.see(Ui.root(services), "车主当面交车");
        // Confirm stays disabled until a handover way is tapped.
        assertFalse(confirm.isEnabled());
        Ui.tap(Ui.root(services), "车主当面交车");
        confirm.performClick();

        SubmitOrderActivity form = open(services, SubmitOrderActivity.class);
        // With both coupons held, the form preselects the 50 off; switching to the 30 one below
        // checks that a chosen coupon replaces it.
        Ui.see(Ui.root(form), "-¥50"); // the best coupon, shown as the form's choice
        assertTrue(Ui.shows(Ui.root(form), "基础保障") && Ui.shows(Ui.root(form), "车辆押金"));
        Ui.tap(Ui.root(form), "优惠券");
        SelectCouponsActivity coupons = open(form, SelectCouponsActivity.class);
        Ui.see(Ui.root(coupons), "新用户立减");
        Ui.tap(Ui.root(coupons), "新用户立减");
        // btn_right confirms the choice and finishes the coupon screen, which back waits for.
        coupons.findViewById(R.id.btn_right).performClick();
        back(form, coupons);
        Ui.see(Ui.root(form), "-¥30");

        Ui.tap(Ui.root(form), "送车上门/上门取车");
        DeliverCarServiceChoiceActivity delivery = open(form, DeliverCarServiceChoiceActivity.class);
        // Picks delivery to the door, which opens the map to set the place.
        delivery.findViewById(R.id.view_deliver_deliver_car_service).performClick();
        tapFirstPlace(open(delivery, SetCarLocationActivity.class));
        Ui.see(Ui.root(delivery), "送车上门¥"); // priced under its own slot
        // The address the delivery screen filled in from the tapped place, kept to compare with
        // the order's delivery screen later.
        String address = ((TextView) delivery.findViewById(R.id.tv_address_choice_deliver_car_service)).getText().toString();
        delivery.findViewById(R.id.tv_save).performClick();
        back(form, delivery);
        Ui.see(Ui.root(form), "送取车费");

        Ui.tap(Ui.root(form), "油费方式");
        // The fuel choice is a list dialog; its row is tapped by its text.
        Ui.tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), "按里程计油费");
        Ui.see(Ui.root(form), "按里程计油费");
        Ui.tap(Ui.root(form), "不计免赔"); // the cover is priced by the day; leaving the city is told to the owner
        Ui.see(Ui.root(form), "已选 ¥60");
        Ui.tap(Ui.root(form), "驶出本市");
        Ui.see(Ui.root(form), "将驶出本市");

        form.findViewById(R.id.btn_submit).performClick();
        // Submitting before ticking the agreement only raises this toast; no order screen is
        // started.
        assertEquals("请先阅读并同意租车服务协议", ShadowToast.getTextOfLatestToast()); // the agreement gates the order
        form.findViewById(R.id.checkBox_require).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        RenterOrderDetailActivity order = open(form, RenterOrderDetailActivity.class);
        // The order id comes from the detail screen's intent and keys the API reads below.
        String id = order.getIntent().getStringExtra("order_id");

        // The order holds the choices: its fees, the delivery address, and (for the owner) the service.
        Ui.see(Ui.root(order), "更换优惠券");
        Ui.tap(Ui.root(order), "送取车服务");
        DeliverCarServiceActivity service = open(order, DeliverCarServiceActivity.class);
        Ui.see(Ui.root(service), address);
        // The renter's view of the order, checked as raw text, so the chosen coupon, the delivery
        // fee and the cover must all appear in it.
        String fees = get("order.order_info?order_id=" + id + "&access_token=" + token).toString();
        assertTrue(fees, fees.contains("-¥30") && fees.contains("送取车费") && fees.contains("不计免赔"));
        // Ui.login(OWNER) yields the owner's token; the owner's view of the same order carries the
        // handover way, the fuel mode and the waiting status.
        String owner = get("order.owner_detail_v2?order_id=" + id + "&access_token=" + Ui.login(OWNER)).toString();
        assertTrue(owner, owner.contains("车主当面交车") && owner.contains("按里程计油费") && owner.contains("待车主确认"));
        // OwnerOrderTest builds the owner's pending list, and the order's row there must carry the
        // leaving-city mark.
        Ui.see(OwnerOrderTest.orders(OwnerOrderTest.ownerOrders(OWNER, "待处理")), "驶出本市："); // on the owner's row
    }

    @Test
    public void aTimeTheCarIsAlreadyBookedForCannotBeBooked() throws Exception {
        // An order on 2001 from day 52 to day 54; the page below asks for day 53 to day 55, which
        // overlaps it by one day.
        book(Ui.login(RENTER), "2001", 52, 2);
        CarDetailsNewActivity car = Robolectric.buildActivity(CarDetailsNewActivity.class,
                new Intent().putExtra("extra_car", car("2001", 53, 2))).setup().get();
        TextView rent = car.findViewById(R.id.btn_car_rent);
        Ui.see(Ui.root(car), "该时段不可租"); // the car page offers no booking for a time the car is held
        assertFalse(rent.isEnabled());
        assertEquals("该时段不可租", rent.getText().toString());
    }

    @Test
    public void aRenterWithoutALicenceIsLedFromTheFormToIt() {
        // An account with no licence submitted, unlike the first test's user.
        Ui.login("13922220202");
        CarDetailsNewActivity car = Robolectric.buildActivity(CarDetailsNewActivity.class,
                new Intent().putExtra("extra_car", car("2001", 75, 1))).setup().get();
        View rent = car.findViewById(R.id.btn_car_rent);
        Ui.await(() -> rent.getVisibility() == View.VISIBLE && rent.isEnabled());
        rent.performClick();
        // No service-type screen comes between here, unlike with 2002 in the first test.
        SubmitOrderActivity form = open(car, SubmitOrderActivity.class);
        Ui.see(Ui.root(form), "未认证");
        Ui.tap(Ui.root(form), "驾驶证认证");
        MainScreenTest.next(form, DriverLicenseInfoAddedActivity.class); // the licence page opens
    }

    /** Builds the screen that from started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // A one-element array, since the lambda can't assign a local; each poll takes the next
        // started intent off the shadow's queue and keeps it.
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the first screen started is not of type.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the screen loads as if
        // shown.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Taps the first place of the list the map shows, as a finger on it would. */
    @SuppressWarnings("unchecked")
    private static void tapFirstPlace(SetCarLocationActivity map) {
        RecyclerView places = map.findViewById(R.id.recycler_view);
        // Waits for the map's place search to fill the list.
        Ui.await(() -> places.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) places.getAdapter();
        // The row is made and bound by hand with the adapter's own view type for position 0, so
        // the click reaches the listener a laid-out row would have.
        RecyclerView.ViewHolder first = rows.createViewHolder(places, rows.getItemViewType(0));
        rows.bindViewHolder(first, 0);
        // Runs the row's pending data bindings now, so its values and handlers are in place before
        // the click.
        DataBindingUtil.getBinding(first.itemView).executePendingBindings();
        first.itemView.performClick();
    }

    /** Hands the finished screen's result back to the one that asked for it, as the system does. */
    private static void back(Activity to, Activity done) {
        // The result is only final once the screen is finishing.
        Ui.await(done::isFinishing);
        // receiveResult finds the request code that to used when starting done's intent and calls
        // its onActivityResult with done's result code and data.
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** A searched car as the result list hands it on: its id and the searched time. */
    private static DataCarInfo car(String carId, int fromDay, int days) {
        // Only the id and the search time are set; e.g. car("2002", 70, 2) runs from 70 days ahead
        // at 10:00 to 72 days ahead at 10:00.
        DataCarInfo car = new DataCarInfo();
        car.setId(carId);
        SiftEntity.SiftTime time = new SiftEntity.SiftTime();
        time.setStartTime(at(fromDay));
        time.setEndTime(at(fromDay + days));
        SiftEntity sift = new SiftEntity();
        sift.setSiftTime(time);
        car.setSiftEntity(sift);
        return car;
    }

    private static Calendar at(int day) {
        // Today plus day days at 10:00; seconds and milliseconds keep the current time's values.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, day);
        c.set(Calendar.HOUR_OF_DAY, 10);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    /** An order booked over the API by another client of the same user (days from now, 10:00); its id. */
    static String book(String token, String carId, int fromDay, int days) throws Exception {
        // Reads data.order_id from the JSON answer; get already fails the test on any status but
        // 200.
        return get("order.create?access_token=" + token + "&car_id=" + carId + "&start=" + time(fromDay) + "&end=" + time(fromDay + days))
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    private static String time(int day) {
        // %tF gives the date as yyyy-MM-dd, %% a literal percent followed by 20, and %<tR the same
        // calendar's HH:mm, so each value reads as the date, %20 (an encoded space) and 10:00.
        return String.format("%tF%%20%<tR", at(day));
    }

    static JsonObject get(String call) throws Exception {
        // Goes through an explicit HTTP proxy at the stub server's port, so the request reaches
        // the stub server whatever the host name.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.pre.example/" + call)
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start().getPort())));
        // The call string is the assertion message, so a failing status names the call.
        assertEquals(call, 200, c.getResponseCode());
        // The body is read as UTF-8 and must be a JSON object.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
