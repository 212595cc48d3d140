package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Owner: price calendar. The daily price the owner saves is the one renters are then quoted. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class PriceCalendarTest {
    private static final String OWNER = "13900000001", CAR = "2002"; // 汉兰达, 368 元/天 in the seed

    @Test
    public void savedDailyPriceIsQuotedToRentersAndShownInTheCalendar() throws Exception {
        Ui.login(OWNER);
        SetCarPriceActivity price = Robolectric.buildActivity(SetCarPriceActivity.class, intent(SetCarPriceActivity.class)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(price), "同城同类车价格"));
        price.onRefreshPrice(420); // the slider moved to 420
        Ui.await(() -> price.findViewById(R.id.layout_set_price).isEnabled());
        assertTrue(Ui.click(Ui.root(price), "保存"));
        Ui.await(price::isFinishing);
        assertEquals("420", CarSettingsTest.renterView(CAR).getAsJsonObject("price").get("price_daily_new").getAsString());

        SetNotRentActivity calendar = Robolectric.buildActivity(SetNotRentActivity.class,
                intent(SetNotRentActivity.class).putExtra("from", SetNotRentActivity.FROM_SET_CART_PRICE)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(calendar), "420"));
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("car_id", CAR);
    }
}
