package com.alvotra.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.activity.longrent.LongRentSearchCarActivity;
import com.alvotra.android.activity.longrent.LongRentSubscriptionCarActivity;
import com.alvotra.android.activity.longrent.LongRentSubscriptionResultActivity;
import com.alvotra.android.interfaces.ImpDefaultUserOp;
import com.alvotra.common.model.DataUserInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class LongRentTest {
    /** The long-rent tab shows the page the server gives for the selected city. */
    @Test
    public void longRentTabShowsTheCityPage() {
        ActivityController<AlvoTraActivity> main = pickCity("广州");
        // in the long-rent tab itself: the home card's tab carries the same title
        Ui.await(() -> Ui.shows(MainScreenTest.fragment(main.get(), "/long_rent/long_rent_fragment").getView(), "广州长租"));
        main.pause().stop().destroy(); // its message tab registers a receiver
    }

    /** The city's long-rent cars show with their monthly price; an owner's rent offer is sent and counted. */
    @Test
    public void showsCityLongRentCarsAndSendsRentOffer() {
        LongRentSearchCarActivity search = search("上海");
        // seed: 上海 has 飞度 (128 a day, booked by no other test); a month of long rent is 26 days
        Ui.await(() -> Ui.shows(Ui.root(search), "本田 飞度"));
        assertTrue(Ui.shows(Ui.root(search), "3328"));
        assertFalse(Ui.shows(Ui.root(search), "朗逸"));
        search.findViewById(R.id.tab_brand).performClick(); // the brand tab drops its pop-down, and only that one
        assertTrue(search.findViewById(R.id.long_rent_brand).isShown());
        assertFalse(search.findViewById(R.id.long_rent_sort).isShown());

        assertTrue(Ui.click(Ui.root(search), "我有车要出租"));
        Activity form = Robolectric.buildActivity(LongRentSubscriptionCarActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(form), "上海"));
        ((EditText) form.findViewById(R.id.et_phone_subscription_car)).setText("13900000009");
        assertTrue(Ui.click(Ui.root(form), "提交"));
        Activity result = Robolectric.buildActivity(LongRentSubscriptionResultActivity.class,
                MainScreenTest.next(form, LongRentSubscriptionResultActivity.class)).setup().get();
        Ui.see(Ui.root(result), "上海的出租需求，这是该城市的第1条");
    }

    /** A city with no long-rent cars shows the empty state; its one button opens the renter's request form. */
    @Test
    public void emptyCityButtonOpensTheRentRequestForm() {
        LongRentSearchCarActivity search = search("杭州"); // seed: 杭州's one car is not listed
        Ui.see(Ui.root(search), "暂无长租车源");
        assertTrue(Ui.click(Ui.root(search), "提交用车需求"));
        Activity form = Robolectric.buildActivity(LongRentSubscriptionCarActivity.class,
                MainScreenTest.next(search, LongRentSubscriptionCarActivity.class)).setup().get();
        Ui.see(Ui.root(form), "您的用车需求");
    }

    /**
     * The city's long-rent car list, opened with the intent the app builds for a server-sent {@code long_rent_search}
     * op (ImpDefaultBaseOp → JumpHelper). No answer of the stand-in carries that op, so the test hands it to the
     * app's op dispatcher itself.
     */
    static LongRentSearchCarActivity search(String city) {
        ActivityController<AlvoTraActivity> main = pickCity(city);
        new ImpDefaultUserOp(main.get()).oprateByType(new DataUserInfo.BaseOp("long_rent_search", null, null));
        Intent open = MainScreenTest.next(main.get(), LongRentSearchCarActivity.class);
        main.pause().stop().destroy(); // its message tab registers a receiver
        return Robolectric.buildActivity(LongRentSearchCarActivity.class, open).setup().get();
    }

    /** Chooses the city on the city screen that the long-rent tab's city opens; returns the main screen. */
    private static ActivityController<AlvoTraActivity> pickCity(String name) {
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        Ui.tap(MainScreenTest.tabs(main), "长租");
        MainScreenTest.fragment(main, "/long_rent/long_rent_fragment").getView().findViewById(R.id.tv_city_long_rent).performClick();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, MainScreenTest.next(main, SelectCityActivity.class)).setup().get();
        Ui.see(Ui.root(cities), name);
        Ui.tap(Ui.root(cities), name);
        assertTrue(cities.isFinishing());
        return controller;
    }
}
