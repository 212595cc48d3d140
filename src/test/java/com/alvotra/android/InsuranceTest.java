package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alvotra.android.activity.insurance.CreateInsActivity;
import com.alvotra.android.activity.insurance.CreateInsDescActivity;
import com.alvotra.android.activity.insurance.InsuranceListActivity;
import com.alvotra.android.journey.controller.JourneyRequest;
import com.alvotra.common.controller.UserInfoController;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class InsuranceTest {
    /** Starts and leaves with nobody signed in (the signed-in user outlives each test's application). */
    @Before
    @After
    public void signedOut() {
        UserInfoController.get().clearAndLogout();
    }

    @Test
    public void aClaimReportedForAFinishedTripAppearsInTheClaimList() {
        Ui.login("13900000003");
        // The trip the renter finished (type 3 = completed trips), as the trip list shows it.
        String orderId = JourneyRequest.getInstance().renterOrderList(3, 0, 20).blockingFirst().getData().getList().get(0).getOrderId();
        // As the order's "报案" operation opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateInsDescActivity.class).putExtra("order_id", orderId).putExtra("role", 0);
        CreateInsDescActivity desc = Robolectric.buildActivity(CreateInsDescActivity.class, open).setup().get();
        desc.onClickSubmit(null);
        CreateInsActivity create = Robolectric.buildActivity(CreateInsActivity.class, next(desc)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(create), "13900000003"));
        create.onClickSubmit(null);
        Ui.await(() -> Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Ui.await(() -> ShadowDialog.getLatestDialog().isShowing() && Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        InsuranceListActivity list = Robolectric.buildActivity(InsuranceListActivity.class, next(create)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(list), "案件受理") && Ui.shows(Ui.root(list), "本田 飞度"));
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
