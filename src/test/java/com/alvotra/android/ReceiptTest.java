/*
 * Drives the invoice flow for one renter through the app's own screens. The renter finishes two
 * trips, reaches the invoice screens from the trip list's web page through its JavaScript bridge,
 * selects both trips, and submits a per-trip invoice with a title and email. The test then checks
 * the history and detail screens, and that the invoiced trips are no longer offered. Each screen
 * is built from the intent the previous one started, so the steps must run in this order.
 */
package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.ReceiptDetailActivity;
import com.alvotra.android.activity.ReceiptHistoryActivity;
import com.alvotra.android.activity.ReceiptMainActivity;
import com.alvotra.android.activity.ReceiptSelectActivity;
import com.alvotra.android.activity.ReceiptWriteActivity;
import com.alvotra.android.mine.view.activity.JourneyActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.view.activity.WebViewActivity;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * ShadowDexFile lets ARouter find its route classes on the host class path, so screens opened by
 * route can start.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ReceiptTest {
    private static final String RENTER = "13911110023"; // a new renter, used by no other test

    /** Starts and leaves with nobody signed in (the signed-in user outlives each test's application). */
    @Before
    @After
    public void signedOut() {
        // Clearing before each test matters because Ui.login reuses a session whose phone matches,
        // which could carry over another test's state for the same number.
        UserInfoController.get().clearAndLogout();
    }

    @Test
    public void anInvoiceAskedByTripOpensFromTheHistory() throws Exception {
        // Ui.login signs the renter in and gives the token this server call takes, so the driver
        // details are stored before any trip is made.
        TripsTest.call("driver.application_onestep_submit", Ui.login(RENTER), "name", "孙八", "id_card", "110101199303031234", "license_age", "3");
        // Two finished trips, so the detail screen later reads a count of 2 when both are
        // invoiced.
        EvaluateTest.finishedTrip(RENTER, "2004", "13900000002");
        EvaluateTest.finishedTrip(RENTER, "2004", "13900000002");
        ReceiptMainActivity main = fromTrips();
        main.findViewById(R.id.row_receipt_invoice).performClick();
        // The select screen is built from the intent MainScreenTest.next takes from main after the
        // row click.
        ReceiptSelectActivity select = Robolectric.buildActivity(ReceiptSelectActivity.class, MainScreenTest.next(main, ReceiptSelectActivity.class)).setup().get();
        // Waiting for the car text means the list of invoiceable orders has arrived, so select-all
        // covers both trips.
        Ui.await(() -> Ui.shows(Ui.root(select), "大众 途观"));
        select.findViewById(R.id.receipt_order_cb_all).performClick();
        select.findViewById(R.id.receipt_order_btn_submit).performClick();

        ReceiptWriteActivity write = Robolectric.buildActivity(ReceiptWriteActivity.class, MainScreenTest.next(select, ReceiptWriteActivity.class)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(write), "租车费"));
        // The title view holds its EditText somewhere inside, so Ui.find digs it out by type.
        Ui.find(write.findViewById(R.id.receipt_write_title), EditText.class).setText("张先生");
        ((EditText) write.findViewById(R.id.receipt_write_email)).setText("zhang@example.com");
        // Choosing rb_way_trip here is what the detail's "（按行程开票）" checks below.
        write.findViewById(R.id.receipt_write_way).findViewById(R.id.rb_way_trip).performClick();
        write.findViewById(R.id.receipt_write_submit).performClick();
        // Submitting shows a dialog; tapping its 确定 lets the history screen be started.
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        ReceiptHistoryActivity history = Robolectric.buildActivity(ReceiptHistoryActivity.class, MainScreenTest.next(write, ReceiptHistoryActivity.class)).setup().get();
        // Both the title and the "开票中" state must show before the row is tapped, or the tap could
        // hit a list still loading.
        Ui.await(() -> Ui.shows(Ui.root(history), "张先生") && Ui.shows(Ui.root(history), "开票中"));
        Ui.tap(Ui.root(history), "张先生");
        ReceiptDetailActivity detail = Robolectric.buildActivity(ReceiptDetailActivity.class, MainScreenTest.next(history, ReceiptDetailActivity.class)).setup().get();
        // 2 is one invoice per trip for the two finished trips.
        Ui.see(Ui.root(detail), "发票数量：2（按行程开票）");

        // An invoiced trip is no longer offered.
        main.findViewById(R.id.row_receipt_invoice).performClick();
        // main was never destroyed, so its row can be clicked again and next yields the new select
        // intent.
        ReceiptSelectActivity again = Robolectric.buildActivity(ReceiptSelectActivity.class, MainScreenTest.next(main, ReceiptSelectActivity.class)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(again), "暂无可开票的订单"));
    }

    /** 我的 → 我的行程 → 开发票: the invoice web page, whose bridge call opens the invoice screens. */
    private static ReceiptMainActivity fromTrips() throws Exception {
        // The controller is kept so the home screen can be destroyed once the trip list is open.
        ActivityController<AlvoTraActivity> home = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        Ui.tap(MainScreenTest.mine(home.get()), "我的行程");
        JourneyActivity journey = Robolectric.buildActivity(JourneyActivity.class, MainScreenTest.next(home.get(), JourneyActivity.class)).setup().get();
        home.pause().stop().destroy(); // the main screen's message tab registers a receiver
        View invoice = journey.findViewById(R.id.tv_invoice);
        // The invoice link only shows once the trip list has loaded, so it is awaited before the
        // tap.
        Ui.await(invoice::isShown);
        Ui.tap(invoice, "开发票");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, MainScreenTest.next(journey, WebViewActivity.class)).setup().get();
        // The page itself can't run here: its bridge call stands in for it, as PayTest's channel picks do for the cashier.
        Object bridge = shadowOf(Ui.find(Ui.root(page), WebView.class)).getJavascriptInterface("WVJBInterface");
        // setAccessible lets the reflective call go through even when the bridge's class is not
        // public.
        Method notice = bridge.getClass().getMethod("notice", String.class);
        notice.setAccessible(true);
        // The message names ReceiptMainActivity by its full class name, and the next line expects
        // page to have started exactly that activity.
        notice.invoke(bridge, "{\"handlerName\":\"startNativeClass\",\"data\":{\"class_name\":\"" + ReceiptMainActivity.class.getName() + "\"}}");
        return Robolectric.buildActivity(ReceiptMainActivity.class, MainScreenTest.next(page, ReceiptMainActivity.class)).setup().get();
    }
}
