/*
 * Tests of the owner's side of an order mix server calls made through TripsTest.call, with tokens
 * from token(), and app screens driven by the Ui helpers: accepting once, refusing with a reason
 * and a penalty, confirming a renter's cancel, and a renter uploading a hand-over photo.
 * ownerOrders, orders and ownerOrder take the app to the owner's order list and open a row, while
 * status, balance and refusal read the results back from the server. token() logs the app out when
 * it signs in the app's own user, so a token is taken before the app logs in as the same user, or
 * taken again afterwards.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.KtCancelOrderActivity;
import com.alvotra.android.activity.MultiImageUploadActivity;
import com.alvotra.android.activity.OwnerOrderDetailActivity;
import com.alvotra.android.activity.RenterCarLocationActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.common.controller.UserInfoController;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class OwnerOrderTest {
    @Test
    public void aRentersOrderReachesItsOwnerWhoAcceptsItFromItsRowOnce() {
        String renter = token("13900000002");
        // The renter creates the order through the API, and the order_id is taken from the
        // response's data map.
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2001", "start", TripsTest.at(45), "end", TripsTest.at(46))
                .get("data").get("order_id");
        AlvoTraActivity main = ownerOrders("13900000001", "待处理");
        Ui.see(orders(main), "京A·12345");
        Ui.see(orders(main), "接受"); // the plate may show first on another tab's page
        Ui.tap(orders(main), "接受");
        Ui.await(() -> "待支付".equals(status(renter, id)));
        // The app's token is now the owner's. A second confirm of the same order through the API
        // must be turned away, which shows the row's accept already went through.
        Map<String, Map<String, Object>> again = TripsTest.call("order.confirm", UserInfoController.get().getToken(), "order_id", id);
        assertEquals("订单已处理，请勿重复操作", again.get("status").get("message"));
    }

    @Test
    public void theOwnerRefusesWithAReasonFromTheSheetAndPaysThePenaltyAnnounced() {
        String renter = token("13900000002");
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2001", "start", TripsTest.at(60), "end", TripsTest.at(61))
                .get("data").get("order_id");
        OwnerOrderDetailActivity detail = ownerOrder("13900000001", "待处理", "京A·12345");
        assertEquals(id, detail.getIntent().getStringExtra("order_id"));
        String owner = UserInfoController.get().getToken();
        // The balance is read before refusing, so the penalty's deduction can be checked against
        // the amount the dialog announced.
        double before = balance(owner);
        Ui.see(Ui.root(detail), "待车主确认");
        Ui.tap(Ui.root(detail), "拒绝");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The announced amount is taken from the dialog text. For example, "违约金 50 元" gives group
        // 1 = "50", and the balance must then fall by exactly 50 within 0.001.
        Matcher penalty = Pattern.compile("违约金 (\\d+) 元").matcher(((TextView) confirm.findViewById(R.id.tv_content)).getText());
        assertEquals(true, penalty.find());
        confirm.findViewById(R.id.tv_ok).performClick();
        // The wait requires a dialog other than the confirm, one that lists the reason, so the tap
        // below lands on the reason sheet.
        Ui.await(() -> ShadowDialog.getLatestDialog() != confirm && Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取还车地址不方便"));
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取还车地址不方便");
        Ui.await(() -> "已拒绝：取还车地址不方便".equals(refusal(owner, id)));
        assertEquals(before - Integer.parseInt(penalty.group(1)), balance(owner), 0.001);
    }

    @Test
    public void aRenterCancelsNamingTheOwnerWhoTakesThePenaltyFromHisRow() {
        String owner = token("13900000001"), renter = token("13922220201");
        TripsTest.call("driver.application_onestep_submit", renter, "name", "孙八", "id_card", "110101199303031234", "license_age", "4");
        double ownerBefore = balance(owner), renterBefore = balance(renter);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis(); // within 24 hours of the start a cancel costs a penalty
        // The trip starts 2 hours from now and ends 26 hours from now. That makes a 24-hour rental
        // that begins inside the penalty window.
        Map<String, Object> order = TripsTest.call("order.create", renter, "car_id", "2002", "start", f.format(new Date(now + 2 * 3600000L)),
                "end", f.format(new Date(now + 26 * 3600000L))).get("data");
        String id = (String) order.get("order_id");
        TripsTest.call("order.confirm", owner, "order_id", id, "accept", "1");
        // The pay call returns a tn, and StubServer.settlePayment completes that payment so the
        // order moves on without a real payment.
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));

        Ui.login("13922220201");
        RenterOrderDetailActivity detail = TripsTest.trip("进行中", "京B·67890");
        Ui.see(Ui.root(detail), "待取车");
        Ui.tap(Ui.root(detail), "取消订单");
        KtCancelOrderActivity cancel = Robolectric.buildActivity(KtCancelOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(cancel), "车主原因取消");
        Ui.tap(Ui.root(cancel), "车主原因取消");
        Ui.tap(Ui.root(cancel), "行程有变");
        cancel.findViewById(R.id.btn_submit).performClick();
        // The dialog's confirm button is found by the app's own string resource.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cancel.getString(R.string.button_confirm));
        Ui.await(cancel::isFinishing);

        AlvoTraActivity main = ownerOrders("13900000001", "待处理");
        Ui.see(orders(main), "取消待车主确认");
        View row = Ui.findText(orders(main), "取消待车主确认");
        while (row.findViewById(R.id.btn_accept_owner_order_new) == null) row = (View) row.getParent();
        row.findViewById(R.id.btn_accept_owner_order_new).performClick();
        // After ownerOrders logged the owner into the app, the owner's current token comes from
        // the app rather than the one taken at the start.
        String ownerToken = UserInfoController.get().getToken();
        Ui.await(() -> balance(ownerToken) < ownerBefore); // the owner pays the penalty
        // The app's log-in as the renter replaced the session made by the first token() call, so a
        // fresh renter token is needed.
        renter = token("13922220201");
        assertEquals("已取消", status(renter, id));
        // total_fee arrives as a string in the create response. The renter must end exactly that
        // amount above the starting balance.
        assertEquals(renterBefore + Double.parseDouble((String) order.get("total_fee")), balance(renter), 0.001); // all paid comes back
    }

    @Test
    public void theRenterUploadsHandOverPhotosFromTheOrder() throws Exception {
        String owner = token("13900000002");
        // The renter's token comes from the app log-in, so the app and the API calls share one
        // session.
        String renter = Ui.login("13900000003");
        String id = (String) TripsTest.call("order.create", renter, "car_id", "2004", "start", TripsTest.at(8), "end", TripsTest.at(9))
                .get("data").get("order_id");
        TripsTest.call("order.confirm", owner, "order_id", id, "accept", "1");
        StubServer.settlePayment((String) TripsTest.call("order.pay", renter, "order_id", id, "force", "unionpay").get("data").get("tn"));
        RenterOrderDetailActivity detail = TripsTest.trip("进行中", "沪D·13579");
        Ui.see(Ui.root(detail), "待取车");
        Ui.tap(Ui.root(detail), "查看车辆位置"); // before the hand-over the renter finds the car on the map
        // The map screen is only built, to show that the tap started it, before the detail screen
        // goes on.
        Robolectric.buildActivity(RenterCarLocationActivity.class, MainScreenTest.next(detail, RenterCarLocationActivity.class)).setup();
        Ui.tap(Ui.root(detail), "里程表照片");
        Intent next = shadowOf(detail).getNextStartedActivity();
        MultiImageUploadActivity upload = Robolectric.buildActivity(MultiImageUploadActivity.class, next).setup().get();
        RecyclerView grid = upload.findViewById(R.id.recycler_view);
        Ui.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();

        // a picture on the device, where the picker finds it
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "odometer.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // A MediaStore row is inserted, and its DATA column gives the file path the picker will
        // list.
        try (Cursor c = upload.getContentResolver().query(upload.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File photo = new File(c.getString(0));
            photo.getParentFile().mkdirs();
            // A few bytes are written at that path, so a real file stands behind the row.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // The picker intent is taken only after the picture exists, so the picker lists it.
        Intent pick = shadowOf(upload).getNextStartedActivity();
        BoxingActivity picker = Robolectric.buildActivity(BoxingActivity.class, pick).setup().get();
        shadowOf(Ui.find(Ui.root(picker), ListView.class)).performItemClick(0);
        Ui.find(Ui.root(picker), Button.class).performClick();
        // The result is handed back with the same pick intent, so the upload screen matches it to
        // its request.
        shadowOf(upload).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The wait polls the server until exactly one odometer photo is stored for the order.
        Ui.await(() -> ((List<?>) TripsTest.call("attachment.smart_img", renter, "order_id", id, "action", "odometer").get("data").get("photos")).size() == 1);
    }

    /** The owner's order list on a tab: log in, 我的 → 切换为车主, then the 订单 tab and its list tab. */
    static AlvoTraActivity ownerOrders(String phone, String tab) {
        Ui.login(phone);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        Ui.see(MainScreenTest.mine(main), "切换为车主");
        Ui.tap(MainScreenTest.mine(main), "切换为车主");
        // The main looper is idled so the work posted by the switch to owner mode runs before the
        // 订单 tab is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(main.findViewById(R.id.layout_tabs), "订单");
        Ui.see(orders(main), tab);
        Ui.tap(orders(main), tab);
        return main;
    }

    /** The 订单 tab's view (the hidden 车辆 tab lists the same cars). */
    static View orders(AlvoTraActivity main) {
        // The fragment is found by its route path, and its root view is what the Ui helpers
        // search.
        return MainScreenTest.fragment(main, "/order/order_fragment").getView();
    }

    /** The owner's order on a tab of the 订单 list, opened by a tap on its row. */
    static OwnerOrderDetailActivity ownerOrder(String phone, String tab, String plate) {
        // A null id skips the check of which order the row opened.
        return ownerOrder(phone, tab, plate, null);
    }

    /** The same, for the newest order of a car other tests book too: its row leads the tab's own page (the pager keeps the next tabs' pages too). */
    static OwnerOrderDetailActivity ownerOrder(String phone, String tab, String plate, String id) {
        AlvoTraActivity main = ownerOrders(phone, tab);
        ViewPager pages = Ui.find(orders(main), ViewPager.class);
        View[] shown = new View[1];
        Ui.await(() -> {
            // Each poll idles the main looper 20 ms, so the pager can lay out and settle on its
            // page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < pages.getChildCount(); i++)
                if (pages.getChildAt(i).getLeft() == pages.getCurrentItem() * pages.getWidth() && Ui.shows(pages.getChildAt(i), plate)) shown[0] = pages.getChildAt(i);
            return shown[0] != null;
        });
        Ui.tap(shown[0], plate);
        Intent open = MainScreenTest.next(main, OwnerOrderDetailActivity.class);
        // String.valueOf lets the extra compare equal whatever type it was put in as.
        if (id != null) assertEquals(id, String.valueOf(open.getExtras().get("order_id")));
        return Robolectric.buildActivity(OwnerOrderDetailActivity.class, open).setup().get();
    }


    static String status(String token, String id) {
        // The status text sits in the order_status map of the renter's detail response.
        return (String) ((Map<?, ?>) TripsTest.call("order.renter_detail_v2", token, "order_id", id).get("data").get("order_status")).get("status_text");
    }

    static double balance(String token) {
        // The server returns the available balance as a string, so it is parsed to a double here.
        return Double.parseDouble((String) TripsTest.call("user.me", token).get("data").get("available"));
    }

    /** The refusal text of an owner's order, from the owner's 已取消 list. */
    static String refusal(String token, String id) {
        // The owner's order list is requested with order_type 5 and scanned for the row with this
        // id.
        for (Object o : (List<?>) TripsTest.call("order.owner_order_list_v2", token, "order_type", "5").get("data").get("order_list")) {
            Map<?, ?> row = (Map<?, ?>) o;
            if (id.equals(row.get("order_id"))) return (String) ((Map<?, ?>) row.get("order_cancelled_info")).get("msg");
        }
        // The result is null when the order is not in that list.
        return null;
    }

    /** Signs a user in through the API (not the app), as the other side of the order. */
    static String token(String phone) {
        TripsTest.call("user.grant", "", "hp", phone);
        // user.grant makes StubServer record a code for the phone, and that code is exchanged for
        // the access token.
        String token = (String) TripsTest.call("user.signinwithgrant", "", "hp", phone, "code", StubServer.lastCode(phone)).get("data").get("access_token");
        // The app is logged out only when its current user has this phone; another user's app
        // session is kept.
        if (UserInfoController.get().isUserLogin() && phone.equals(UserInfoController.get().getUser().getHp())) {
            UserInfoController.get().clearAndLogout(); // the server keeps one session a user: the app's is over
        }
        return token;
    }
}
