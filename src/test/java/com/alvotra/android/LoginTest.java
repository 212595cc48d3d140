package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.view.activity.CodeLoginActivity;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import java.util.function.BooleanSupplier;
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
    public void emptyPhoneIsRefusedWithTheAppsMessage() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText("");
        activity.prepareLogin(null);
        assertEquals(activity.getString(R.string.new_login_phone_number_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rightCodeStoresTheUserAndWrongCodeIsRefused() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(PHONE);
        login.prepareLogin(null);
        // A new client first agrees to the user protocol the server sends.
        await(() -> ShadowDialog.getLatestDialog() instanceof WebViewAlertDialog);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(CodeLoginActivity.class.getName(), next[0].getComponent().getClassName());
        String code = StubServer.lastCode(PHONE);
        assertNotNull(code);

        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class, next[0]).setup().get();
        String wrong = code.equals("000000") ? "111111" : "000000";
        ShadowToast.reset();
        type(codeLogin, wrong);
        await(() -> ShadowToast.getTextOfLatestToast() != null && !codeLogin.isFinishing());
        assertFalse(UserInfoController.get().isUserLogin());

        type(codeLogin, code);
        await(() -> UserInfoController.get().isUserLogin());
        assertEquals(PHONE, UserInfoController.get().getUser().getHp());
        assertTrue(codeLogin.isFinishing());
    }

    private static void type(CodeLoginActivity activity, String code) {
        EditText input = find(activity.findViewById(R.id.icv));
        input.setText("");
        input.setText(code);
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
