/*
 * Checks phone login on its screens. A malformed number is refused with the app's own toast. A
 * valid number leads through the protocol dialog to the code screen, where the code the stub
 * server issued is read back. A wrong code is refused and leaves no user stored; the right code
 * stores the user and closes the screen.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.view.activity.CodeLoginActivity;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class LoginTest {
    private static final String PHONE = "13912345678";

    @Test
    public void malformedPhoneIsRefusedWithTheAppsMessage() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("1390000000x");
        activity.findViewById(R.id.btn_login).performClick();
        // A malformed number gets the same message string the app uses for an empty number.
        assertEquals(activity.getString(R.string.new_login_phone_number_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rightCodeStoresTheUserAndWrongCodeIsRefused() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        login.findViewById(R.id.btn_login).performClick();
        // A new client first agrees to the user protocol the server sends.
        Ui.await(() -> ShadowDialog.getLatestDialog() instanceof WebViewAlertDialog);
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Intent[] next = new Intent[1];
        // The array holds the started intent for the lambda; the wait ends once the login screen
        // records one.
        Ui.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(CodeLoginActivity.class.getName(), next[0].getComponent().getClassName());
        String code = StubServer.lastCode(PHONE);
        assertNotNull(code);

        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class, next[0]).setup().get();
        // The wrong code is whichever of two fixed codes differs from the real one, so it can
        // never match it by chance.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // Clearing earlier toasts makes the next wait see only the refusal.
        ShadowToast.reset();
        type(codeLogin, wrong);
        // A refusal shows a toast while the code screen stays open.
        Ui.await(() -> ShadowToast.getTextOfLatestToast() != null && !codeLogin.isFinishing());
        assertFalse(UserInfoController.get().isUserLogin());

        type(codeLogin, code);
        Ui.await(() -> UserInfoController.get().isUserLogin());
        assertEquals(PHONE, UserInfoController.get().getUser().getHp());
        assertTrue(codeLogin.isFinishing());
    }

    private static void type(CodeLoginActivity activity, String code) {
        // The typed field is the EditText inside the code input view.
        EditText input = Ui.find(activity.findViewById(R.id.icv), EditText.class);
        // Clearing first means the view receives the whole new code, not digits appended to the
        // previous attempt.
        input.setText("");
        input.setText(code);
    }
}
