/*
 * Drives the main screen's 我的 tab through Robolectric to check what a signed-in user's own actions
 * put there. Each test first creates that state by building other activities, such as a car detail
 * screen opened with a car_id extra and the long-rent request form, and only then builds
 * AlvoTraActivity, so the tab is laid out after the state exists. Intents the main screen starts
 * are taken through MainScreenTest.next and fed to a fresh Robolectric build of the target
 * activity, which chains one screen to the next without a real activity stack.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.UserCenterActivity;
import com.alvotra.android.activity.longrent.LongRentSearchCarActivity;
import com.alvotra.android.activity.longrent.LongRentSubscriptionCarActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class MineTest {
    /** 我的 lists the cars the user looked at (a tap opens the car) and, once he asked for long rent, 长租订单. */
    @Test
    public void recentlyViewedCarsAndLongRentOrdersAreOnMine() {
        Ui.login("13900009201");
        // The user looks at 朗逸 (as a search row opens it) and asks for long rent in his city.
        Robolectric.buildActivity(CarDetailsNewActivity.class, new Intent().putExtra("car_id", "2001")).setup();
        LongRentSearchCarActivity search = Robolectric.buildActivity(LongRentSearchCarActivity.class).setup().get();
        Ui.await(() -> Ui.click(Ui.root(search), "我有车要出租"));
        // The form is built from the intent the search screen started on the tap, so it opens with
        // whatever extras that screen put on it.
        Activity form = Robolectric.buildActivity(LongRentSubscriptionCarActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(form), "北京"));
        ((EditText) form.findViewById(R.id.et_phone_subscription_car)).setText("13900009201");
        Ui.click(Ui.root(form), "提交");
        // A started activity after 提交 marks the request as sent, and waiting for it keeps the
        // submit ahead of the main screen built below.
        Ui.await(() -> shadowOf(form).getNextStartedActivity() != null);

        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View mine = MainScreenTest.mine(main);
        Ui.see(mine, "最近浏览");
        Ui.see(mine, "大众 朗逸");
        Ui.tap(mine, "大众 朗逸");
        // The detail intent must carry a non-empty car_id; a missing extra would end the test with
        // a NullPointerException from isEmpty rather than an assertion failure.
        assertFalse(MainScreenTest.next(main, CarDetailsNewActivity.class).getStringExtra("car_id").isEmpty());

        Ui.see(mine, "长租订单");
        Ui.tap(mine, "长租订单");
        // The 长租订单 entry must start a WebViewActivity; none of its extras are checked.
        MainScreenTest.next(main, WebViewActivity.class);
    }

    /** Logging out on the user page (the avatar on 我的) takes the cars he looked at off 我的. */
    @Test
    public void loggingOutHidesTheViewedCars() {
        Ui.login("13900009202");
        Robolectric.buildActivity(CarDetailsNewActivity.class, new Intent().putExtra("car_id", "2001")).setup();

        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View mine = MainScreenTest.mine(main);
        Ui.see(mine, "大众 朗逸");
        // The avatar is clicked by id, and the user page is then built from the intent that click
        // started.
        mine.findViewById(R.id.iv_avatar).performClick();
        Activity center = Robolectric.buildActivity(UserCenterActivity.class,
                MainScreenTest.next(main, UserCenterActivity.class)).setup().get();
        Ui.await(() -> Ui.click(Ui.root(center), "退出登录"));
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // Idling the main looper runs whatever the confirm posted, so the logout has reached 我的
        // before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Both checks read the same mine view that was built before logout, so the tab must hide
        // the browse heading and list in place, not only when rebuilt.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_browse).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.recycler_view_browse).getVisibility());
    }
}
