/*
 * Files an accident claim on a trip that is under way and uploads one scene photo. It checks both
 * the server's stored photos and the count shown on screen. The trip is set up through direct
 * server calls as owner and renter. Screens are then built one after another from the intents each
 * records, and results of activities started for result are handed back by hand. The user is
 * signed out before and after the test, and the test ends the trip with a server call.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.alvotra.android.activity.insurance.CreateInsActivity;
import com.alvotra.android.activity.insurance.CreateInsDescActivity;
import com.alvotra.android.activity.insurance.InsImgUploadActivity;
import com.alvotra.android.activity.insurance.InsuranceDetailActivity;
import com.alvotra.android.activity.insurance.InsuranceListActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.common.controller.UserInfoController;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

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
    public void aClaimIsFiledItsPhotosUploadedAndItShowsInTheList() throws IOException {
        String id = tripUnderWay();
        // The trip screen is opened directly with the order_id extra rather than through the trip
        // list.
        RenterOrderDetailActivity order = Robolectric.buildActivity(RenterOrderDetailActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        Ui.see(Ui.root(order), "报案");
        Ui.tap(Ui.root(order), "报案");
        CreateInsDescActivity desc = Robolectric.buildActivity(CreateInsDescActivity.class, EvaluateTest.next(order, CreateInsDescActivity.class)).setup().get();
        desc.findViewById(R.id.btn_submit).performClick();
        CreateInsActivity create = Robolectric.buildActivity(CreateInsActivity.class, EvaluateTest.next(desc, CreateInsActivity.class)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(create), "13900000001"));
        create.findViewById(R.id.btn_submit).performClick();
        // Two confirmation dialogs follow the submit. The second wait also requires the latest
        // dialog to be showing, so it does not click the first one again.
        Ui.await(() -> Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Ui.await(() -> ShadowDialog.getLatestDialog().isShowing() && Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        InsuranceListActivity list = Robolectric.buildActivity(InsuranceListActivity.class, EvaluateTest.next(create, InsuranceListActivity.class)).setup().get();
        Ui.see(Ui.root(list), "本田 奥德赛");
        Ui.tap(Ui.root(list), "本田 奥德赛");
        InsuranceDetailActivity detail = Robolectric.buildActivity(InsuranceDetailActivity.class, EvaluateTest.next(list, InsuranceDetailActivity.class)).setup().get();
        // The label counts the photos still allowed. One upload turns 60 into the 59 checked
        // below.
        Ui.see(Ui.root(detail), "添加照片  (60)");
        Ui.tap(Ui.root(detail), "添加照片  (60)");

        IntentForResult upload = shadowOf(detail).getNextStartedActivityForResult();
        InsImgUploadActivity photos = Robolectric.buildActivity(InsImgUploadActivity.class, upload.intent).setup().get();
        Ui.see(Ui.root(photos), "开始添加");
        Ui.click(Ui.root(photos), "开始添加");
        Ui.see(Ui.root(photos), "事故现场");
        Ui.see(Ui.root(photos), "添加照片");
        // A photo must be in the device gallery before the picker opens, so that it has an item to
        // offer.
        ViolationTest.photoInGallery();
        Ui.tap(Ui.root(photos), "添加照片");
        IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, pick.intent).setup().get();
        ListView gallery = Ui.find(Ui.root(picker), ListView.class);
        // The first gallery item is picked through the list's item click, using a view built from
        // its adapter. The button then reads 1 chosen out of 60.
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        Ui.click(Ui.root(picker), "确定(1/60)");
        shadowOf(photos).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The server must report one photo for the claim's first step, not just the screen showing
        // it.
        Ui.await(() -> scenePhotos(id).size() == 1);

        // Leaves with the other steps empty, as the dialog offers.
        photos.findViewById(R.id.btn_left).performClick();
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不添加");
        // The upload screen's result goes back to the detail screen, which then refreshes its
        // remaining count.
        shadowOf(detail).receiveResult(upload.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        Ui.see(Ui.root(detail), "添加照片  (59)");
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        // the trip ends, so the car is free again for other trips near now
        TripsTest.call("order.car_return", UserInfoController.get().getToken(), "order_id", id);
    }

    /** A trip on 13900000003's 奥德赛 (2005) with the car taken; leaves the renter signed in. */
    private static String tripUnderWay() {
        String owner = OwnerOrderTest.token("13900000003");
        String renter = Ui.login("13900000001"); // holds no coupon a booking would use
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // The booking starts one hour from now and ends 26 hours from now, a 25-hour trip, written
        // to the minute. The order id is read from data.order_id in the answer.
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2005", "start", f.format(new Date(now + 3600000L)),
                "end", f.format(new Date(now + 26 * 3600000L))).get("data").get("order_id");
        // The owner confirms, the renter pays, and the stub server settles the payment by its
        // transaction number. Opening the car then puts the trip under way.
        TripsTest.call("order.confirm", owner, "order_id", id);
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        TripsTest.call("order.car_open", renter, "order_id", id);
        return id;
    }

    /** The photos the server keeps for the claim's first step. */
    @SuppressWarnings("unchecked")
    private static List<Object> scenePhotos(String id) {
        Map<String, Object> data = TripsTest.call("attachment.smart_img", UserInfoController.get().getToken(), "order_id", id,
                "action", "insure_photo").get("data");
        // Reads data.content[0].photos: the photo list of the first step in the server's answer.
        return (List<Object>) ((Map<String, Object>) ((List<Object>) data.get("content")).get(0)).get("photos");
    }
}
