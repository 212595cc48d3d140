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
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.OwnerRegisterGuideActivity;
import com.alvotra.android.activity.UnAuthActivity;
import com.alvotra.android.activity.subscription.KtSubscriptionListActivity;
import com.alvotra.android.mine.view.activity.JourneyActivity;
import com.alvotra.common.controller.UserInfoController;
import com.tmall.ultraviewpager.UltraViewPager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Ui.login(Robolectric.buildActivity(NewLoginActivity.class, login).setup().get(), "13900009102");
        Ui.see(mine, "用户9102");

        Object[][] entries = {{"钱包", KtUserAccountActivity.class}, {"我的收藏", KTFavouritesCarActivity.class},
                {"我的订阅", KtSubscriptionListActivity.class}, {"我的行程", JourneyActivity.class}, {"关于我们", AboutPPActivity.class}};
        for (Object[] entry : entries) {
            Ui.tap(mine, (String) entry[0]);
            next(main, (Class<?>) entry[1]);
        }
        // A renter with no car is offered owner registration instead of the switch.
        Ui.tap(mine, "我想成为示例租车车主");
        next(main, OwnerRegisterGuideActivity.class);
    }

    @Test
    public void ownerSwitchesByTheMineTabSeesHisCarsAndSwitchesBack() {
        Ui.login(OWNER);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.layout_tabs);
        assertEquals(Arrays.asList("首页", "短租", "长租", "消息", "我的"), texts(tabs));
        Ui.see(mine(main), "切换为车主");
        Ui.tap(mine(main), "切换为车主");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("车辆", "订单", "消息", "我的"), texts(tabs));
        Ui.see(fragment(main, "/car/car_fragment").getView(), "浙A·90001");

        Ui.see(mine(main), "切换为车友");
        Ui.tap(mine(main), "切换为车友");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("首页", "短租", "长租", "消息", "我的"), texts(tabs));
        assertEquals(0, UserInfoController.get().getCurrentRole());
    }

    @Test
    public void homeHeaderShowsTheCitysBannerAndTabsAndItsLongRentButtonOpensTheLongRentTab() {
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View home = fragment(main, "/home/home_fragment").getView();
        Ui.see(home, "北京短租");
        Ui.see(home, "北京长租");
        assertTrue(Ui.find(home, UltraViewPager.class).getAdapter().getCount() > 0);

        home.findViewById(R.id.layout_long_rent).performClick();
        home.findViewById(R.id.btn_find_long_car).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, "/long_rent/long_rent_fragment").isVisible());
    }

    @Test
    public void revokedTokenLeadsToTheLogInScreenAndALogInAgain() {
        String phone = "13900009103";
        String old = Ui.login(phone);
        StubServer.revokeToken(phone);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        mine(main);
        UnAuthActivity unauth = Robolectric.buildActivity(UnAuthActivity.class, next(main, UnAuthActivity.class)).setup().get();
        unauth.onBackPressed();
        assertFalse(unauth.isFinishing());
        Ui.tap(Ui.root(unauth), "重新登录");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, next(unauth, NewLoginActivity.class)).setup().get();
        assertNotEquals(old, Ui.login(login, phone));
    }

    /** Taps the 我的 tab and returns its view. */
    static View mine(AlvoTraActivity main) {
        Ui.tap(main.findViewById(R.id.layout_tabs), "我的");
        return fragment(main, "/mine/mine_fragment").getView();
    }

    static Fragment fragment(AlvoTraActivity main, String route) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(route);
    }

    /** Waits for the app to start the given screen (skipping others it started) and returns its intent. */
    static Intent next(android.app.Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        Ui.await(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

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
