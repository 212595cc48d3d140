/*
 * Robolectric tests drive the older log-in screens against StubServer: one registers from the
 * forced-login page with an SMS code and the protocol agreement, and the other resets a password
 * with a sent code. Both fill the phone and code through typeCode, which reads the code StubServer
 * recorded for that phone. The registration test checks that the user is stored and that the
 * forced-login page finishes.
 */
package com.alvotra.android;

import static com.alvotra.android.Ui.await;
import static com.alvotra.android.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.alvotra.android.activity.ForceLoginActivity;
import com.alvotra.android.activity.ForgetPasswordActivity;
import com.alvotra.android.activity.RegisterActivity;
import com.alvotra.android.activity.SetPasswordActivity;
import com.alvotra.android.common.view.SmsIdentifyCodeView;
import com.alvotra.android.dialog.WebViewAlertDialog;
import com.alvotra.common.controller.UserInfoController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The older log-in screens on the Volley API: register/log in by SMS code, and reset a password. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class OldLoginTest {

    @Test
    public void registerFromTheForcedLoginPageStoresTheUser() {
        String phone = "13700007001";
        ForceLoginActivity force = Robolectric.buildActivity(ForceLoginActivity.class).setup().get();
        force.findViewById(R.id.tv_goto_regist).performClick();
        // The click only records the started intent, so the test builds RegisterActivity from that
        // intent itself.
        Intent next = shadowOf(force).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // the server's protocol line shows under the form
        await(() -> register.findViewById(R.id.layout_user_protocol).getVisibility() == View.VISIBLE);
        typeCode(register, phone);
        register.findViewById(R.id.btn_login_code).performClick();
        // a first log-in under this protocol version asks for agreement
        await(() -> ShadowDialog.getLatestDialog() instanceof WebViewAlertDialog);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        // Login alone is not enough: the stored user's phone must be the one just registered.
        await(() -> UserInfoController.get().isUserLogin() && phone.equals(UserInfoController.get().getUser().getHp()));
        await(force::isFinishing);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        typeCode(forget, "13900000002");
        forget.findViewById(R.id.btn_next).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it dequeued, which a captured local
        // could not.
        await(() -> (next[0] = shadowOf(forget).getNextStartedActivity()) != null);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next[0]).setup().get();
        ((EditText) set.findViewById(R.id.et_password)).setText("secret123");
        set.findViewById(R.id.btn_submit).performClick();
        // The success toast is compared with the app's own string resource, so the check holds in
        // any translation of it.
        await(() -> set.getString(R.string.set_password_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(set.isFinishing());
    }

    /** Fills the phone, asks the server for a code as the user would, and types the code it sent. */
    private static void typeCode(Activity activity, String phone) {
        SmsIdentifyCodeView sms = activity.findViewById(R.id.login_sms_id_view);
        sms.setPhoneNumber(phone);
        // The earlier code is kept so that the wait below passes only once a new code arrives; an
        // older code from another run on this phone would otherwise be typed.
        String before = StubServer.lastCode(phone);
        // performClick returns true only when a click listener ran, so this fails if the code
        // button is not wired.
        assertTrue(sms.findViewById(R.id.login_get_sms_code).performClick());
        await(() -> StubServer.lastCode(phone) != null && !StubServer.lastCode(phone).equals(before));
        sms.setSmsCode(StubServer.lastCode(phone));
    }
}
