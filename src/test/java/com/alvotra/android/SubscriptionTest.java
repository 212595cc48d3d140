package com.alvotra.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alvotra.android.activity.subscription.KtSubscriptionListActivity;
import com.alvotra.android.activity.subscription.SubscriptionEditActivity;
import com.alvotra.common.model.DataNewVehicles;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class SubscriptionTest {
    @Test
    public void aSubscribedModelIsListedWithItsCarsOnSale() {
        Ui.login("13900000003");
        KtSubscriptionListActivity list = Robolectric.buildActivity(KtSubscriptionListActivity.class).setup().get();
        Ui.await(() -> list.findViewById(R.id.iv_sub_add).isShown());

        // "+" opens the model picker; it answers with 大众 途观.
        list.findViewById(R.id.iv_sub_add).performClick();
        Intent picker = shadowOf(list).getNextStartedActivity();
        DataNewVehicles.ParentBrand brand = new DataNewVehicles.ParentBrand();
        brand.setBrandId("1");
        brand.setBrandName("大众");
        DataNewVehicles.ParentGenre genre = new DataNewVehicles.ParentGenre();
        genre.setGenreId("102");
        genre.setGenreName("途观");
        DataNewVehicles.DataSelectCar select = new DataNewVehicles.DataSelectCar();
        select.setParentBrand(brand);
        select.setParentGenre(genre);
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(KtSubscriptionListActivity.EXTRA_SELECT_CAR, select));

        Ui.await(() -> Ui.shows(Ui.root(list), "大众 途观"));
        assertTrue(Ui.shows(Ui.root(list), "1辆在租"));

        // Edit: select all and cancel; the screen sends "0" for all, and the list comes back empty.
        list.findViewById(R.id.iv_sub_edit).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        SubscriptionEditActivity edit = Robolectric.buildActivity(SubscriptionEditActivity.class, editIntent).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(edit), "大众 途观"));
        edit.findViewById(R.id.cb_select_all).performClick();
        edit.findViewById(R.id.tv_cancel_sub).performClick();
        Ui.await(() -> !Ui.shows(Ui.root(edit), "大众 途观"));
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        Ui.await(() -> !Ui.shows(Ui.root(list), "大众 途观"));
        assertFalse(list.findViewById(R.id.iv_sub_edit).isShown());
    }
}
