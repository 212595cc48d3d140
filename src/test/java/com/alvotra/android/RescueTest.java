/*
 * A renter books a car and the owner refuses it through a direct server call. The renter's
 * cancelled trip then offers other cars through RescueOrderActivity. Renting one of them books a
 * new order, which the owner's detail shows as awaiting confirmation. The test switches between
 * the two users' logins as each step needs.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import com.alvotra.android.activity.RescueOrderActivity;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class RescueTest {
    /**
     * The renter books and rescues; the owner refuses and checks the new order.
     */
    private static final String RENTER = "13900000002", OWNER = "13900000001";

    @Test
    public void aRefusedOrderIsOfferedAnotherCarAndConfirmingBooksIt() throws Exception {
        // book returns the order id that the refusal and the rescue intent are checked against.
        String refused = BookingTest.book(Ui.login(RENTER), "2001", 48, 1);
        // accept=0 with the owner's token refuses the order.
        BookingTest.get("order.confirm?accept=0&order_id=" + refused + "&access_token=" + Ui.login(OWNER));
        // Logging in as the owner replaced the renter's session, so the renter is signed back in
        // before the trip screens are opened.
        Ui.login(RENTER);
        // The refused trip offers other cars from its page.
        RenterOrderDetailActivity trip = TripsTest.trip("已取消", "京A·12345");
        Ui.see(Ui.root(trip), "更换车辆");
        Ui.tap(Ui.root(trip), "更换车辆");
        Intent offer = shadowOf(trip).getNextStartedActivity();
        // The rescue screen is told which refused order it replaces.
        assertEquals(refused, offer.getStringExtra("rescue_id"));
        RescueOrderActivity rescue = Robolectric.buildActivity(RescueOrderActivity.class, offer).setup().get();
        ListView list = rescue.findViewById(R.id.listview);
        // The other free car in the same city is offered.
        Ui.see(list, "汉兰达");
        // The list also shows the refused order's state, not only other cars.
        assertTrue(Ui.shows(list, "已被车主拒绝"));
        ((View) Ui.findText(list, "丰田汉兰达 自动").getParent()).findViewById(R.id.btn_rent).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent detail = MainScreenTest.next(rescue, RenterOrderDetailActivity.class);
        // The new order is the owner's to answer.
        String seen = BookingTest.get("order.owner_detail_v2?order_id=" + detail.getStringExtra("order_id") + "&access_token=" + Ui.login(OWNER)).toString();
        assertTrue(seen, seen.contains("待车主确认"));
    }
}
