/*
 * Robolectric tests of the main screen: logging in from the 我的 tab and opening its entries,
 * switching to owner and back, the home cards handing picks to the long-rent and short-rent tabs,
 * the older time screen, and a revoked token. Each test that logs in uses its own seed phone
 * number, because the stub server and the stored log-in carry over between tests. The static
 * helpers tabs, mine, fragment and next are shared with other tests: fragment idles the main
 * looper so fragment transactions have run, and next drains started intents until the wanted
 * screen appears.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.alvotra.android.activity.AboutPPActivity;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.KTFavouritesCarActivity;
import com.alvotra.android.activity.KtUserAccountActivity;
import com.alvotra.android.activity.NewCarInfoActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.OwnerRegisterGuideActivity;
import com.alvotra.android.activity.SelectTimeActvity;
import com.alvotra.android.activity.UnAuthActivity;
import com.alvotra.android.activity.search.SearchSelectTimeAndLocationActivity;
import com.alvotra.android.activity.subscription.KtSubscriptionListActivity;
import com.alvotra.android.home.view.activity.LongRentFilterActivity;
import com.alvotra.android.manager.SiftFactory;
import com.alvotra.android.mine.view.activity.JourneyActivity;
import com.alvotra.android.net.json.SiftEntity;
import com.alvotra.common.controller.UserInfoController;
import com.tmall.ultraviewpager.UltraViewPager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class MainScreenTest {
    /** A seed owner with one car (not listed), used by no other test. */
    private static final String OWNER = "13900009101";

    @Test
    public void mineTabLogsInAndItsLabelledEntriesOpenTheirScreens() {
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View mine = mine(main);
        mine.findViewById(R.id.btn_login).performClick();
        Intent login = next(main, NewLoginActivity.class);
        // Logs in through the form of the log-in screen the tap started; the expected name ends
        // with the phone's last four digits.
        Ui.login(Robolectric.buildActivity(NewLoginActivity.class, login).setup().get(), "13900009102");
        Ui.see(mine, "用户9102");

        // Each entry pairs a label on the 我的 tab with the screen that tapping it must start.
        Object[][] entries = {{"钱包", KtUserAccountActivity.class}, {"我的收藏", KTFavouritesCarActivity.class},
                {"我的订阅", KtSubscriptionListActivity.class}, {"我的行程", JourneyActivity.class}, {"关于我们", AboutPPActivity.class}};
        for (Object[] entry : entries) {
            Ui.tap(mine, (String) entry[0]);
            // The intent is discarded; the call only waits until that screen has been started.
            next(main, (Class<?>) entry[1]);
        }
        // A renter with no car is offered owner registration instead of the switch; its 成为车主 opens the new car form.
        Ui.tap(mine, "我想成为示例租车车主");
        OwnerRegisterGuideActivity guide = Robolectric.buildActivity(OwnerRegisterGuideActivity.class, next(main, OwnerRegisterGuideActivity.class)).setup().get();
        Ui.click(Ui.root(guide), "成为车主");
        next(guide, NewCarInfoActivity.class);
    }

    @Test
    public void ownerSwitchesByTheMineTabSeesHisCarsAndSwitchesBack() {
        // Logs in before the main screen exists, so it opens already logged in.
        Ui.login(OWNER);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.layout_tabs);
        assertEquals(Arrays.asList("首页", "短租", "长租", "消息", "我的"), texts(tabs));
        Ui.see(mine(main), "切换为车主");
        Ui.tap(mine(main), "切换为车主");
        // Idling runs the posted work that rebuilds the tab bar, so the new tabs are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("车辆", "订单", "消息", "我的"), texts(tabs));
        Ui.see(fragment(main, "/car/car_fragment").getView(), "浙A·90001");

        Ui.see(mine(main), "切换为车友");
        Ui.tap(mine(main), "切换为车友");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("首页", "短租", "长租", "消息", "我的"), texts(tabs));
        // Switching back must also reset the stored role to 0, not only the tabs.
        assertEquals(0, UserInfoController.get().getCurrentRole());
    }

    @Test
    public void homeHeaderShowsTheCitysBannerAndTabsAndItsLongRentButtonOpensTheLongRentTab() {
        // The controller is kept so the test can destroy the activity at the end.
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        View home = fragment(main, "/home/home_fragment").getView();
        Ui.see(home, "北京短租");
        Ui.see(home, "北京长租");
        // The banner must have at least one page once the city's header has loaded.
        assertTrue(Ui.find(home, UltraViewPager.class).getAdapter().getCount() > 0);

        // On the long-rent card the budget and purpose open the filter screen; the picks go with 找长租车.
        home.findViewById(R.id.layout_long_rent).performClick();
        home.findViewById(R.id.ll_long_rent_filter_panel).performClick();
        Intent pick = next(main, LongRentFilterActivity.class);
        LongRentFilterActivity filter = Robolectric.buildActivity(LongRentFilterActivity.class, pick).setup().get();
        Ui.tap(Ui.root(filter), "3000-6000元");
        Ui.tap(Ui.root(filter), "家庭用车");
        filter.findViewById(R.id.tv_long_rent_filter_confirm).performClick();
        // Robolectric does not route activity results, so the filter's result is handed to the
        // main screen by hand.
        shadowOf(main).receiveResult(pick, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals("3000-6000元", ((TextView) home.findViewById(R.id.tv_long_rent_amount_filter_op)).getText().toString());
        home.findViewById(R.id.btn_find_long_car).performClick();
        Fragment longRent = fragment(main, "/long_rent/long_rent_fragment");
        assertTrue(longRent.isVisible());
        // The long-rent fragment adds its web page asynchronously, so the test waits for the child
        // fragment.
        Ui.await(() -> longRent.getChildFragmentManager().findFragmentByTag("web_view") != null);
        // The picks travel in the page URL: 3000-6000元 becomes min=3000&max=6000 and 家庭用车 becomes
        // purpose=2.
        assertTrue(longRent.getChildFragmentManager().findFragmentByTag("web_view").getArguments().getString("page_url")
                .endsWith("&min=3000&max=6000&purpose=2"));
        // The activity is torn down so the receiver it registered does not outlive the test.
        controller.pause().stop().destroy(); // its message tab registers a receiver
    }

    @Test
    public void homeFindCarCardSearchesTheShortRentTabWithTheChosenTime() {
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        View home = fragment(main, "/home/home_fragment").getView();
        Ui.see(home, "北京短租");
        home.findViewById(R.id.tv_time_begin).performClick();
        SelectTimeActvity time = Robolectric.buildActivity(SelectTimeActvity.class, next(main, SelectTimeActvity.class)).setup().get();
        Calendar start = Calendar.getInstance();
        // The start is two days ahead and the end two days after that, so both dates can be picked
        // on the calendar.
        start.add(Calendar.DAY_OF_MONTH, 2);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 2);
        SearchTest.tapDay(time, start);
        SearchTest.tapDay(time, end);
        time.findViewById(R.id.ll_confirm).performClick();
        // %tm and %<td give a zero-padded month and day from the same argument; for example, 5
        // March gives "03月05日".
        String day = String.format("%tm月%<td日", start);
        Ui.await(() -> ((TextView) home.findViewById(R.id.tv_time_begin)).getText().toString().startsWith(day));

        home.findViewById(R.id.btn_find_car).performClick();
        // Idling lets the tab switch and the search run before the tab is checked.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = fragment(main, "/create_order/search_car_fragment").getView();
        assertTrue(tab.isShown());
        // The search tab shows the same date in the form "03-05".
        String shown = String.format("%tm-%<td", start);
        Ui.await(() -> ((TextView) tab.findViewById(R.id.tv_search_title_start_time)).getText().toString().startsWith(shown));
        controller.pause().stop().destroy(); // its message tab registers a receiver
    }

    /**
     * The older time-and-place screen: its one caller, the older home card (widget/home/HomeFindCarView), is shown by
     * nothing in the app, so the screen opens with the intent that card's pick-up time builds. The range picked on its
     * calendar is shown and handed back.
     */
    @Test
    public void olderTimeScreenHandsBackThePickedRange() {
        // The intent is built by hand with the extras that card's pick-up time would set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSelectTimeAndLocationActivity.class);
        intent.putExtra("extra_sift_entity", SiftFactory.getInstance().getCacheSift());
        intent.putExtra("extra_is_select_start_time", true);
        intent.putExtra("from", SearchSelectTimeAndLocationActivity.FROM_HOME);
        SearchSelectTimeAndLocationActivity time = Robolectric.buildActivity(SearchSelectTimeAndLocationActivity.class, intent).setup().get();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 3);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 2);
        SearchTest.tapDay(time, start);
        SearchTest.tapDay(time, end);
        // Here the month and day are not padded; for example, 5 March gives "3月5日".
        String shown = (end.get(Calendar.MONTH) + 1) + "月" + end.get(Calendar.DAY_OF_MONTH) + "日";
        assertTrue(Ui.shows(time.findViewById(R.id.layout_end_time), shown));
        time.findViewById(R.id.tv_confirm).performClick();
        assertTrue(time.isFinishing());
        SiftEntity.SiftTime picked = (SiftEntity.SiftTime) shadowOf(time).getResultIntent().getSerializableExtra("extra_result_time");
        // %tF gives yyyy-MM-dd, so only the dates are compared and the time of day is ignored.
        assertEquals(String.format("%tF", start), String.format("%tF", picked.getStartTime()));
        assertEquals(String.format("%tF", end), String.format("%tF", picked.getEndTime()));
    }

    @Test
    public void revokedTokenLeadsToTheLogInScreenAndALogInAgain() {
        String phone = "13900009103";
        String old = Ui.login(phone);
        // Revokes the token on the stub server, so the app's next authorised call is refused.
        StubServer.revokeToken(phone);
        // The app opens the log-in screen once per two seconds: a late 401 of a call made before this one (the log-in's
        // own, or a call an earlier test left) may have used the turn, so the app is opened after it.
        try {
            // 2100 ms is just over the two-second window, so the app's next turn to open the
            // log-in screen is free.
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        mine(main);
        // Opening the 我的 tab must lead to UnAuthActivity, which next waits for.
        UnAuthActivity unauth = Robolectric.buildActivity(UnAuthActivity.class, next(main, UnAuthActivity.class)).setup().get();
        unauth.onBackPressed();
        // Back must not close this screen; the user has to log in again.
        assertFalse(unauth.isFinishing());
        Ui.tap(Ui.root(unauth), "重新登录");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next(unauth, NewLoginActivity.class)).setup().get();
        // The value Ui.login returns after logging in again must differ from the one from before
        // the revocation.
        assertNotEquals(old, Ui.login(login, phone));
    }

    /** The bottom tab bar (the 短租 tab's sift tabs, shown first, carry the same id). */
    static ViewGroup tabs(AlvoTraActivity main) {
        // findViewById would return the sift tabs first, so the search runs among the direct
        // siblings of layout_content instead.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.layout_content).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.layout_tabs) return (ViewGroup) bar.getChildAt(i);
        }
        throw new AssertionError("no tab bar");
    }

    /** Taps the 我的 tab and returns its view. */
    static View mine(AlvoTraActivity main) {
        Ui.tap(tabs(main), "我的");
        return fragment(main, "/mine/mine_fragment").getView();
    }

    static Fragment fragment(AlvoTraActivity main, String route) {
        // Idling first makes pending fragment transactions run, so the lookup by tag can find
        // fragments that were just added.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(route);
    }

    /** Waits for the app to start the given screen (skipping others it started) and returns its intent. */
    static Intent next(android.app.Activity from, Class<?> screen) {
        // A one-element array holds the result, since the lambda can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        Ui.await(() -> {
            // Every intent taken but not matched is dropped, so a later call will not see screens
            // started before this one.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and are skipped.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Collects non-empty texts depth-first, in child order, which keeps the tab labels in their
     * on-screen order; a TextView is checked before ViewGroup, so its own text is taken.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
