/*
 * Checks the wallet reached from 我的: a withdrawal that lowers the balance and appears in the
 * records, and the auto-transfer switch, which must change only once the server has saved the new
 * state. Both tests open KtUserAccountActivity from the main screen's wallet entry, wait for the
 * balance to load, then reach WithdrawalsActivity through the intent the withdraw button started.
 * The identity code a withdrawal needs is read back with StubServer.lastCode for PHONE, so one
 * account drives every step.
 */
package com.alvotra.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.KtUserAccountActivity;
import com.alvotra.android.activity.WithdrawDetailActivity;
import com.alvotra.android.activity.WithdrawRecordsActivity;
import com.alvotra.android.activity.WithdrawalsActivity;
import com.alvotra.android.mine.view.widget.EditBankLayout;
import com.alvotra.common.view.widget.EditLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class WalletTest {
    /**
     * Both tests log in with this phone, and the identity code is looked up by it.
     */
    private static final String PHONE = "13900000001";

    @Test
    public void withdrawingMovesMoneyFromTheBalanceIntoTheRecords() {
        Ui.login(PHONE);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        MainScreenTest.mine(main).findViewById(R.id.tv_wallet).performClick();
        KtUserAccountActivity account = Robolectric.buildActivity(KtUserAccountActivity.class,
                MainScreenTest.next(main, KtUserAccountActivity.class)).setup().get();
        TextView cash = account.findViewById(R.id.tv_cash);
        Ui.await(() -> cash.getText().length() > 0);
        // The balance is read once its text is non-empty; it must be a plain number, since
        // parseDouble throws on anything else.
        double before = Double.parseDouble(cash.getText().toString());

        account.findViewById(R.id.btn_withdraw).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(withdraw), "元"));
        ((EditBankLayout) withdraw.findViewById(R.id.withdrawals_debit_card)).setText("6222020200112233445");
        withdraw.findViewById(R.id.withdrawals_select_bank).performClick();
        // clickOnItem(0) picks the first bank in the chooser, and the records check later looks
        // for that bank's name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditLayout) withdraw.findViewById(R.id.withdrawals_balance)).getEditText().setText("20");
        withdraw.findViewById(R.id.btn_next).performClick();

        // The server sends an identity code to the phone; the password dialog takes it.
        Ui.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.input_password) != null);
        // The alert is found by its input_password field, not just as the latest alert, because
        // the bank chooser was an alert dialog too.
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) code.findViewById(R.id.input_password)).setText(StubServer.lastCode(PHONE));
        code.findViewById(R.id.withdrawals_dialog_btn_confirm).performClick();
        // Success is recognised by the title of the newest alert dialog.
        Ui.await(() -> "转出成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

        // Back on 我的, the wallet opened again shows the lower balance.
        MainScreenTest.mine(main).findViewById(R.id.tv_wallet).performClick();
        KtUserAccountActivity again = Robolectric.buildActivity(KtUserAccountActivity.class,
                MainScreenTest.next(main, KtUserAccountActivity.class)).setup().get();
        TextView after = again.findViewById(R.id.tv_cash);
        // The expected text is before minus 20 with two decimals: a balance of 100.50 must read
        // 80.50.
        Ui.await(() -> String.format("%.2f", before - 20).equals(after.getText().toString()));
        again.findViewById(R.id.tv_withdraw).performClick();
        WithdrawRecordsActivity records = Robolectric.buildActivity(WithdrawRecordsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The records list shows the amount with two decimals, as 20.00.
        Ui.await(() -> Ui.shows(Ui.root(records), "20.00"));
        assertTrue(Ui.shows(Ui.root(records), "工商银行"));
        Ui.tap(Ui.root(records), "工商银行");
        WithdrawDetailActivity detail = Robolectric.buildActivity(WithdrawDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // The new withdrawal's detail must still show it as being processed.
        Ui.await(() -> Ui.shows(Ui.root(detail), "转出申请处理中"));
    }

    @Test
    public void tappingTheAutoTransferSwitchAsksForAndSavesTheTappedState() {
        Ui.login(PHONE);
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        MainScreenTest.mine(main).findViewById(R.id.tv_wallet).performClick();
        KtUserAccountActivity account = Robolectric.buildActivity(KtUserAccountActivity.class,
                MainScreenTest.next(main, KtUserAccountActivity.class)).setup().get();
        Ui.await(() -> account.<TextView>findViewById(R.id.tv_cash).getText().length() > 0);
        account.findViewById(R.id.btn_withdraw).performClick();
        Intent next = shadowOf(account).getNextStartedActivity();
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(withdraw), "元"));
        CheckBox auto = withdraw.findViewById(R.id.common_row_switch);
        // The starting state is read, not assumed, so the test works whichever way the account's
        // switch was left.
        boolean before = auto.isChecked();

        // The tap asks about the state tapped for; the switch shows it once the server has it.
        auto.performClick();
        // The dialog names the state tapped towards: 关闭开关后 when the switch was on, 打开开关后 when it
        // was off.
        assertTrue(Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), before ? "关闭开关后" : "打开开关后"));
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Ui.await(() -> auto.isChecked() != before);
        // A second screen built from the same intent loads the switch again, so a flipped switch
        // there shows the new state was kept and not only set on the first screen's checkbox.
        WithdrawalsActivity again = Robolectric.buildActivity(WithdrawalsActivity.class, next).setup().get();
        CheckBox saved = again.findViewById(R.id.common_row_switch);
        Ui.await(() -> Ui.shows(Ui.root(again), "元") && saved.isChecked() != before);
    }
}
