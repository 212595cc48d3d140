package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.alvotra.android.activity.ReceiptDetailActivity;
import com.alvotra.android.activity.ReceiptHistoryActivity;
import com.alvotra.android.activity.ReceiptMainActivity;
import com.alvotra.android.activity.ReceiptSelectActivity;
import com.alvotra.android.activity.ReceiptWriteActivity;
import com.alvotra.common.controller.UserInfoController;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ReceiptTest {
    /** Starts and leaves with nobody signed in (the signed-in user outlives each test's application). */
    @Before
    @After
    public void signedOut() {
        UserInfoController.get().clearAndLogout();
    }

    @Test
    public void anInvoiceAskedByTripOpensFromTheHistory() {
        Ui.login("13900000003");
        // Opened by class name, as JumpUtil and the web and React Native bridges do.
        ReceiptMainActivity main = Robolectric.buildActivity(ReceiptMainActivity.class).setup().get();
        main.findViewById(R.id.row_receipt_invoice).performClick();
        ReceiptSelectActivity select = Robolectric.buildActivity(ReceiptSelectActivity.class, next(main)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(select), "本田 飞度"));
        select.findViewById(R.id.receipt_order_cb_all).performClick();
        select.findViewById(R.id.receipt_order_btn_submit).performClick();

        ReceiptWriteActivity write = Robolectric.buildActivity(ReceiptWriteActivity.class, next(select)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(write), "租车费"));
        Ui.find(write.findViewById(R.id.receipt_write_title), EditText.class).setText("张先生");
        ((EditText) write.findViewById(R.id.receipt_write_email)).setText("zhang@example.com");
        write.findViewById(R.id.receipt_write_way).findViewById(R.id.rb_way_trip).performClick();
        write.findViewById(R.id.receipt_write_submit).performClick();
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        ReceiptHistoryActivity history = Robolectric.buildActivity(ReceiptHistoryActivity.class, next(write)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(history), "张先生") && Ui.shows(Ui.root(history), "开票中"));
        Ui.tap(Ui.root(history), "张先生");
        ReceiptDetailActivity detail = Robolectric.buildActivity(ReceiptDetailActivity.class, next(history)).setup().get();
        Ui.see(Ui.root(detail), "按行程开票");

        // An invoiced trip is no longer offered.
        ReceiptSelectActivity again = Robolectric.buildActivity(ReceiptSelectActivity.class).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(again), "暂无可开票的订单"));
    }

    private static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Ui.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
