/*
 * Signs a user in and opens the subscription list from the mine tab. It subscribes to one brand
 * with any model through the brand and series pickers, handing each picker's result back by hand,
 * innermost first. It checks the count of cars on sale, then selects all on the edit screen and
 * cancels. It expects the list to come back empty with its edit button hidden.
 */
package com.alvotra.android;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarVehicleNewActivity;
import com.alvotra.android.activity.LevelsSelectActivity;
import com.alvotra.android.activity.subscription.KtSubscriptionListActivity;
import com.alvotra.android.activity.subscription.SubscriptionEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class SubscriptionTest {
    @Test
    public void aBrandWithAnyModelIsListedWithAllItsCarsOnSale() {
        // The user is signed in before the home screen is built.
        Ui.login("13900000003");
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        MainScreenTest.mine(main).findViewById(R.id.tv_subscription).performClick();
        KtSubscriptionListActivity list = Robolectric.buildActivity(KtSubscriptionListActivity.class,
                MainScreenTest.next(main, KtSubscriptionListActivity.class)).setup().get();
        // The add button is awaited, since the list loads after the screen is set up.
        Ui.await(() -> list.findViewById(R.id.iv_sub_add).isShown());

        // "+" opens the brand picker, 本田 its series picker, where 不限 takes any model.
        list.findViewById(R.id.iv_sub_add).performClick();
        // Each picker is opened for a result, so the intent is taken with
        // getNextStartedActivityForResult to build that picker.
        IntentForResult toBrands = shadowOf(list).getNextStartedActivityForResult();
        CarVehicleNewActivity brands = Robolectric.buildActivity(CarVehicleNewActivity.class, toBrands.intent).setup().get();
        Ui.tapRow((ListView) brands.findViewById(R.id.listview), "本田");
        IntentForResult toSeries = shadowOf(brands).getNextStartedActivityForResult();
        LevelsSelectActivity series = Robolectric.buildActivity(LevelsSelectActivity.class, toSeries.intent).setup().get();
        Ui.tapRow((ListView) series.findViewById(R.id.lv2), "不限");
        // Robolectric does not deliver results itself: the series result goes to the brand picker
        // first, then the brand picker's own result goes to the list.
        shadowOf(brands).receiveResult(toSeries.intent, shadowOf(series).getResultCode(), shadowOf(series).getResultIntent());
        shadowOf(list).receiveResult(toBrands.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        // 飞度 and 奥德赛 both count.
        Ui.see(Ui.root(list), "2辆在租");

        // Edit: select all and cancel; the list comes back empty.
        list.findViewById(R.id.iv_sub_edit).performClick();
        // The edit screen also returns a result, which the list needs to reload.
        IntentForResult toEdit = shadowOf(list).getNextStartedActivityForResult();
        SubscriptionEditActivity edit = Robolectric.buildActivity(SubscriptionEditActivity.class, toEdit.intent).setup().get();
        Ui.see(Ui.root(edit), "本田");
        edit.findViewById(R.id.cb_select_all).performClick();
        edit.findViewById(R.id.tv_cancel_sub).performClick();
        // The edit screen clears its rows once cancelling completes, which is the sign the result
        // is ready.
        Ui.await(() -> !Ui.shows(Ui.root(edit), "本田"));
        shadowOf(list).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Ui.await(() -> !Ui.shows(Ui.root(list), "2辆在租"));
        // With no subscriptions left, the edit button is hidden.
        assertFalse(list.findViewById(R.id.iv_sub_edit).isShown());
    }
}
