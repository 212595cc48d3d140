package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.CarPayedLocationActivity;
import com.alvotra.android.activity.KTFavouritesCarActivity;
import com.alvotra.android.activity.SelectTimeActivity;
import com.alvotra.android.activity.SubmitOrderActivity;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.common.model.DataSearchCars;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class CarDetailTest {
    private static final String RENTER = "13700000010", OWNER = "13900000002"; // 13900000002 owns 2003 and 2004 in Shanghai

    @Test
    public void aSearchedCarShowsItsOwnerReviewsAndSimilarCarsAndIsFavouritedMappedAndBooked() {
        reviewedTrip("2003", "省油好开");
        String token = Ui.login(RENTER);
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class,
                new Intent().putExtra("search_params", "city_code=021")).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_search_car);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int[] at = {-1};
        Ui.await(() -> (at[0] = indexOf(adapter.getData(), "飞度")) >= 0);

        // The user taps the car: the owner block, the latest review and the similar cars follow the price.
        adapter.getOnItemClickListener().onItemClick(adapter, list, at[0]);
        CarDetailsNewActivity detail = Robolectric.buildActivity(CarDetailsNewActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(detail), "李女士");
        Ui.see(Ui.root(detail), "省油好开");
        Ui.see(Ui.root(detail), "车主的其他车辆");
        Ui.see(Ui.root(detail), "途观");

        // 收藏: the car is in the user's favourites list.
        detail.findViewById(R.id.btn_collect).performClick();
        Ui.await(() -> ((List<?>) TripsTest.call("vehicle.collect_carlist", token).get("data").get("cars")).size() == 1);
        KTFavouritesCarActivity favourites = Robolectric.buildActivity(KTFavouritesCarActivity.class).setup().get();
        Ui.see(Ui.root(favourites), "飞度");

        // The place opens the map with the car's place.
        Ui.tap(Ui.root(detail), "浦东新区陆家嘴");
        Intent map = shadowOf(detail).getNextStartedActivity();
        CarPayedLocationActivity location = Robolectric.buildActivity(CarPayedLocationActivity.class, map).setup().get();
        Ui.see(Ui.root(location), "浦东新区陆家嘴");

        // 立即预订 reaches the order form, through the time screen when no time was chosen yet.
        detail.findViewById(R.id.btn_car_rent).performClick();
        Intent next = next(detail);
        if (SelectTimeActivity.class.getName().equals(next.getComponent().getClassName())) {
            SelectTimeActivity time = Robolectric.buildActivity(SelectTimeActivity.class, next).setup().get();
            SearchTest.tapDay(time, day(3));
            SearchTest.tapDay(time, day(4));
            Ui.await(() -> time.findViewById(R.id.tv_desc_and_fee).isShown());
            time.findViewById(R.id.ll_confirm).performClick();
            next = next(time);
        }
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("car"));
    }

    /** A trip of another renter on the car that starts within the hour, returned and reviewed. */
    private static void reviewedTrip(String car, String review) {
        String renter = OwnerOrderTest.token("13900000003");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        String id = (String) TripsTest.call("order.create", renter, "car_id", car, "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 6 * 3600000L))).get("data").get("order_id");
        TripsTest.call("order.confirm", OwnerOrderTest.token(OWNER), "order_id", id);
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        TripsTest.call("order.car_open", renter, "order_id", id);
        TripsTest.call("order.car_return", renter, "order_id", id);
        TripsTest.call("order.submit_review", renter, "order_id", id, "star", "5", "content", review);
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Calendar day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return c;
    }

    private static int indexOf(List<?> cars, String model) {
        for (int i = 0; i < cars.size(); i++) {
            if (model.equals(((DataSearchCars.SearchCar) cars.get(i)).getModule())) return i;
        }
        return -1;
    }
}
