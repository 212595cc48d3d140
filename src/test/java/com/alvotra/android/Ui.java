/*
 * Static helpers the tests share. await polls a condition, running the main looper between 25 ms
 * sleeps. see and tapRow build on await and also move the clock 20 ms per poll. The view searches
 * walk a tree depth-first, parent before children, children in index order. login reuses a session
 * for the same phone; otherwise it goes through the log-in screen and then the code screen, typing
 * the code StubServer recorded.
 */
package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.view.activity.CodeLoginActivity;
import com.alvotra.common.view.dialog.WebViewAlertDialog;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** Steps the tests share: waiting for the app's answers, finding and clicking text, logging in. */
final class Ui {
    /**
     * No instances; every member is static.
     */
    private Ui() {
    }

    /** Runs the main looper until done holds (network answers arrive on other threads). */
    static void await(BooleanSupplier done) {
        // The condition is checked first, so one that already holds returns without idling; 1200
        // polls of 25 ms give about 30 seconds before failing.
        for (int i = 0; i < 1200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            // Runs what background threads posted to the main thread, such as network callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The first shown view whose text equals text, or null. */
    static TextView findText(View view, String text) {
        // contentEquals compares the CharSequence as is, so styled text matches without toString.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether some text in the tree contains part. */
    static boolean shows(View view, String part) {
        // Unlike findText, any substring counts, so "大众" matches "大众 途观".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the screen shows text, letting the clock run so frames lay lists out; else says what it shows. */
    static void see(View root, String text) {
        try {
            await(() -> {
                // Moving the clock 20 ms each poll lets delayed posts and layout passes run
                // between checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return shows(root, text);
            });
        } catch (AssertionError e) {
            // The failure lists every non-empty text joined by '|' plus the latest toast, to show
            // what the screen held instead.
            throw new AssertionError("no '" + text + "' in " + texts(root, new StringBuilder()) + " toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).length() > 0) out.append('|').append(((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Clicks the clickable view holding text (a list row or cell), as a finger on it would. */
    static boolean tap(View root, String text) {
        // Climbs from the matching text to its first clickable ancestor; if no text matches, the
        // loop ends at once and the method throws.
        for (View v = findText(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v.performClick();
            }
        }
        throw new AssertionError("nothing clickable shows '" + text + "'");
    }

    /** Taps the row of a list that shows text (not a header row), scrolled to as a finger would. */
    static void tapRow(AdapterView<?> list, String text) {
        // A one-element array so the lambda can record the found position.
        int[] position = {-1};
        try {
            await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // Header rows are skipped by starting the search at the header count; other
                // adapter views have none.
                int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
                // getView is asked for a fresh row at each position, so rows not yet laid out are
                // checked too.
                for (int i = headers; list.getAdapter() != null && i < list.getCount() && position[0] < 0; i++)
                    if (shows(list.getAdapter().getView(i, null, list), text)) position[0] = i;
                return position[0] >= 0;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row shows '" + text + "'");
        }
        list.setSelection(position[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // After setSelection and a looper pass, the row's child index is its position minus the
        // first visible position.
        View row = list.getChildAt(position[0] - list.getFirstVisiblePosition());
        list.performItemClick(row, position[0], list.getItemIdAtPosition(position[0]));
    }

    /**
     * Clicks the matching text view itself, not an ancestor; returns false when no text matches.
     */
    static boolean click(View view, String text) {
        TextView found = findText(view, text);
        return found != null && found.performClick();
    }

    /**
     * The first view of type in depth-first order, the given view included; null if none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Logs in through the app's own screens with the code the stand-in sent; returns the app's token. */
    static String login(String phone) {
        // Same phone already signed in: the current token is reused with no screens. Any other
        // user is logged out first.
        if (UserInfoController.get().isUserLogin() && phone.equals(UserInfoController.get().getUser().getHp())) {
            return UserInfoController.get().getToken();
        }
        UserInfoController.get().clearAndLogout();
        return login(Robolectric.buildActivity(NewLoginActivity.class).setup().get(), phone);
    }

    /** Logs in on a log-in screen the app opened; returns the new token. */
    static String login(NewLoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        // Polling below handles whatever the click brings up, in any order.
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        await(() -> {
            // A WebViewAlertDialog that is showing gets its 同意 tapped on each poll until the code
            // screen is requested.
            if (ShadowDialog.getLatestDialog() instanceof WebViewAlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
            }
            // Drains every started intent and keeps the one for CodeLoginActivity.
            for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && CodeLoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        CodeLoginActivity codeLogin = Robolectric.buildActivity(CodeLoginActivity.class, next[0]).setup().get();
        // The code StubServer recorded for this phone is typed into the EditText inside icv.
        find(codeLogin.findViewById(R.id.icv), EditText.class).setText(StubServer.lastCode(phone));
        // Done only when the code screen is finishing and the signed-in user is this phone.
        await(() -> codeLogin.isFinishing() && UserInfoController.get().isUserLogin() && phone.equals(UserInfoController.get().getUser().getHp()));
        return UserInfoController.get().getToken();
    }
}
