package com.alvotra.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.SelectCityActivity;
import com.alvotra.android.activity.longrent.LongRentSearchCarActivity;
import com.alvotra.android.activity.longrent.LongRentSubscriptionCarActivity;
import com.alvotra.android.activity.longrent.LongRentSubscriptionResultActivity;
import com.alvotra.android.widget.PPTabView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class LongRentTest {
    /** The long-rent tab shows the page the server gives for the selected city. */
    @Test
    public void longRentTabShowsTheCityPage() {
        pickCity("广州");
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View tab = Ui.findText(main.findViewById(R.id.layout_tabs), "长租");
        while (!(tab instanceof PPTabView)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // in the long-rent tab itself: the home card's tab carries the same title
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.await(() -> Ui.shows(main.getSupportFragmentManager().findFragmentByTag("/long_rent/long_rent_fragment").getView(), "广州长租"));
    }

    /** The city's long-rent cars show with their monthly price; an owner's rent offer is sent and counted. */
    @Test
    public void showsCityLongRentCarsAndSendsRentOffer() {
        pickCity("上海");
        LongRentSearchCarActivity search = Robolectric.buildActivity(LongRentSearchCarActivity.class).setup().get();
        // seed: 上海 has 飞度 (128 a day, booked by no other test); a month of long rent is 26 days
        Ui.await(() -> Ui.shows(Ui.root(search), "本田 飞度"));
        assertTrue(Ui.shows(Ui.root(search), "3328"));
        assertFalse(Ui.shows(Ui.root(search), "朗逸"));

        assertTrue(Ui.click(Ui.root(search), "我有车要出租"));
        Activity form = Robolectric.buildActivity(LongRentSubscriptionCarActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(form), "上海"));
        ((EditText) form.findViewById(R.id.et_phone_subscription_car)).setText("13900000009");
        assertTrue(Ui.click(Ui.root(form), "提交"));
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        Activity result = Robolectric.buildActivity(LongRentSubscriptionResultActivity.class, next[0]).setup().get();
        assertTrue(Ui.shows(Ui.root(result), "上海的出租需求，这是该城市的第1条"));
    }

    /** Chooses the city on the city screen, as from the home header. */
    private static void pickCity(String name) {
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        Ui.see(Ui.root(cities), name);
        Ui.tap(Ui.root(cities), name);
        assertTrue(cities.isFinishing());
    }
}
