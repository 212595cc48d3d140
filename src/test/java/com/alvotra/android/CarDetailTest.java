/*
 * Follows a renter from the search tab to a car's page, and from there to the entries it offers:
 * the owner's other cars, the favourites list, the map of the car's place and the booking form.
 * Before the app is driven, reviewedTrip plays a whole past trip of another renter on car 2003
 * over the API, so the page has a review to show. Each screen is built from the intent its
 * predecessor started, using next here or MainScreenTest.next.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.CarPayedLocationActivity;
import com.alvotra.android.activity.HistoryCarActivity;
import com.alvotra.android.activity.KTFavouritesCarActivity;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.activity.SelectTimeActivity;
import com.alvotra.android.activity.SubmitOrderActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class CarDetailTest {
    /**
     * RENTER only browses here; OWNER's token confirms the seeded trip.
     */
    private static final String RENTER = "13700000010", OWNER = "13900000002"; // 13900000002 owns 2003 and 2004 in Shanghai

    @Test
    public void aSearchedCarShowsItsOwnerReviewsAndSimilarCarsAndIsFavouritedMappedAndBooked() {
        // Runs before Ui.login; the trip is made by other accounts over the API.
        reviewedTrip("2003", "省油好开");
        String token = Ui.login(RENTER);
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        Ui.tap(MainScreenTest.tabs(main), "短租");
        View tab = MainScreenTest.fragment(main, "/create_order/search_car_fragment").getView();
        tab.findViewById(R.id.tv_city_search_car).performClick();
        // The city picker is built from the intent the search tab's city field started.
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(city), "上海");
        Ui.tap(Ui.root(city), "上海");

        // The user taps the car: the owner block, the latest review and the similar cars follow the price.
        RecyclerView list = tab.findViewById(R.id.rv_search_car);
        Ui.see(list, "本田 飞度");
        Ui.tap(list, "本田 飞度");
        CarDetailsNewActivity detail = Robolectric.buildActivity(CarDetailsNewActivity.class, MainScreenTest.next(main, CarDetailsNewActivity.class)).setup().get();
        Ui.see(Ui.root(detail), "李女士");
        Ui.see(Ui.root(detail), "省油好开");
        Ui.see(Ui.root(detail), "车主的其他车辆");
        Ui.see(Ui.root(detail), "途观");
        // 车主的其他车辆 lists the owner's other car.
        detail.findViewById(R.id.recommend_same_owner_name).performClick();
        HistoryCarActivity sameOwner = Robolectric.buildActivity(HistoryCarActivity.class, MainScreenTest.next(detail, HistoryCarActivity.class)).setup().get();
        Ui.see(Ui.root(sameOwner), "大众 途观");

        // 收藏: the car is in the user's favourites list.
        detail.findViewById(R.id.btn_collect).performClick();
        // Checked on the backend: the favourites list must hold exactly one car.
        Ui.await(() -> ((List<?>) TripsTest.call("vehicle.collect_carlist", token).get("data").get("cars")).size() == 1);
        Ui.tap(MainScreenTest.mine(main), "我的收藏");
        KTFavouritesCarActivity favourites = Robolectric.buildActivity(KTFavouritesCarActivity.class, MainScreenTest.next(main, KTFavouritesCarActivity.class)).setup().get();
        controller.pause().stop().destroy(); // its message tab registers a receiver
        Ui.see(Ui.root(favourites), "飞度");

        // The place opens the map with the car's place.
        Ui.tap(Ui.root(detail), "浦东新区陆家嘴");
        // The tap on the place text starts the map screen, which is built directly from that
        // intent.
        Intent map = shadowOf(detail).getNextStartedActivity();
        CarPayedLocationActivity location = Robolectric.buildActivity(CarPayedLocationActivity.class, map).setup().get();
        Ui.see(Ui.root(location), "浦东新区陆家嘴");

        // 立即预订 reaches the order form, through the time screen when no time was chosen yet.
        detail.findViewById(R.id.btn_car_rent).performClick();
        Intent next = next(detail);
        // When no time has been chosen yet, the time screen comes first; either order ends at the
        // form.
        if (SelectTimeActivity.class.getName().equals(next.getComponent().getClassName())) {
            SelectTimeActivity time = Robolectric.buildActivity(SelectTimeActivity.class, next).setup().get();
            // Start three days ahead, end four days ahead; the fee summary must show before
            // confirming.
            SearchTest.tapDay(time, day(3));
            SearchTest.tapDay(time, day(4));
            Ui.await(() -> time.findViewById(R.id.tv_desc_and_fee).isShown());
            time.findViewById(R.id.ll_confirm).performClick();
            next = next(time);
        }
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // The form must receive the car as its car extra.
        assertTrue(next.hasExtra("car"));
    }

    /** A trip of another renter on the car that starts within the hour, returned and reviewed. */
    private static void reviewedTrip(String car, String review) {
        // Starts one hour from now and ends five hours after that, so it can be confirmed, paid,
        // opened and returned at once.
        String renter = OwnerOrderTest.token("13900000003");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        String id = (String) TripsTest.call("order.create", renter, "car_id", car, "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 6 * 3600000L))).get("data").get("order_id");
        TripsTest.call("order.confirm", OwnerOrderTest.token(OWNER), "order_id", id);
        // order.pay with force unionpay answers a payment number tn, which
        // StubServer.settlePayment marks as paid before the car is opened.
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        TripsTest.call("order.car_open", renter, "order_id", id);
        TripsTest.call("order.car_return", renter, "order_id", id);
        // A five-star review whose text the car page must then show.
        TripsTest.call("order.submit_review", renter, "order_id", id, "star", "5", "content", review);
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // Returns whatever intent the screen started, without checking its type.
        Ui.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Adds whole days to now and keeps the time of day; DAY_OF_MONTH rolls into the next month
        // when needed.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }
}
