package com.alvotra.android;

import static com.alvotra.android.Ui.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.CookieManager;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CouponActivity;
import com.alvotra.android.activity.ForgetPasswordActivity;
import com.alvotra.android.activity.HistoryCarActivity;
import com.alvotra.android.activity.IMDetailActivity;
import com.alvotra.android.activity.MessageListAcitviy;
import com.alvotra.android.activity.WebViewHtml5Activity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.StubServer;

/** Push and links: the Getui client id is bound to the user; a vendor push's notification, a link and a chat notification open their screens. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class PushTest {

    /**
     * The id can only be bound to a user, so the login comes first. The await polls until the stub
     * server records the binding, so the binding may land after the service call returns.
     */
    @Test
    public void clientIdFromGetuiIsBoundToTheLoggedInUser() {
        String phone = "13700007002";
        Ui.login(phone);
        // Getui hands the client id it assigned to the app's intent service
        Application app = RuntimeEnvironment.getApplication();
        // This starts whichever intent service PushManager reports, with the client id in Getui's
        // own extra.
        app.startService(new Intent(app, PushManager.getInstance().getPushIntentService()).putExtra(GTIntentService.EXTRA_CLIENT_ID, "getui-cid-7002"));
        await(() -> "getui-cid-7002".equals(StubServer.boundDevice(phone)));
    }

    @Test
    public void vendorPushShowsANotificationWhoseTapOpensItsPage() {
        // the app is running: the receiver routes the tap on the front screen
        Activity front = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // target is spliced into the JSON payload by tapPushed, so it carries its quotes escaped
        // and no outer braces.
        assertEquals(CouponActivity.class.getName(), tapPushed(front, "\"type\":\"native\",\"jump_activity\":\"CouponPage\"", "优惠券到账").getComponent().getClassName());
    }

    /** A push for the message centre opens the older message list, whose promotion leads on to the coupons. */
    @Test
    public void pushedMessageCentreListsMessagesThatLeadOn() {
        Ui.login("13900000004"); // seed: a promotion leading to the coupons
        Activity front = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Intent centre = tapPushed(front, "\"type\":\"native\",\"jump_activity\":\"MessageList\"", "您有新消息");
        Activity messages = Robolectric.buildActivity(MessageListAcitviy.class, centre).setup().get();
        // The row is matched by its exact text, so this must equal the seeded promotion's title.
        Ui.tapRow(((PullToRefreshListView) messages.findViewById(R.id.msg_list_refresh_listview)).getRefreshableView(), "本周末租车全场八折");
        Intent[] next = new Intent[1];
        // The row's click may start the next screen later, so this polls. The one-element array
        // carries the result out of the lambda.
        await(() -> (next[0] = shadowOf(messages).getNextStartedActivity()) != null);
        assertEquals(CouponActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A push for one of the app's own pages opens it in the web screen, signed in by its cookie. */
    @Test
    public void pushedAppPageOpensSignedIn() {
        // The token login returns is the value the web screen's cookie must carry.
        String token = Ui.login("13700007003");
        Activity front = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        String url = "https://www.rentapp.example/m/help";
        Intent page = tapPushed(front, "\"type\":\"h5\",\"url\":\"" + url + "\"", "帮助中心上新");
        assertEquals(WebViewHtml5Activity.class.getName(), page.getComponent().getClassName());
        // The cookie is read only after setup, because the web screen sets it while it starts.
        Robolectric.buildActivity(WebViewHtml5Activity.class, page).setup();
        // the cookie the app sets for its own domain (Robolectric's cookie store keeps it under that domain)
        assertTrue(CookieManager.getInstance().getCookie(".rentapp.example").contains("ppuu=" + token));
    }

    /** Xiaomi's push service delivers a pass-through message to the app's receiver (through the manifest); the user taps its notification. */
    private static Intent tapPushed(Activity front, String target, String title) {
        Context app = RuntimeEnvironment.getApplication();
        // The content is JSON built around target. For example, target "type":"h5","url":"U" with
        // title T gives {"type":"h5","url":"U","title":"T"}.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra("content", "{" + target + ",\"title\":\"" + title + "\"}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        // Notifications are matched by title, so each caller's title must not collide with another
        // notification still posted. The await gives the receiver time to post it.
        await(() -> (shown[0] = find(shadowOf(manager).getAllNotifications(), title)) != null);
        try {
            // A cancelled PendingIntent fails the test instead of leaving it waiting.
            shown[0].contentIntent.send(); // the tap
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Intent[] next = new Intent[1];
        // This returns the first activity recorded as started on the front screen after the tap.
        await(() -> (next[0] = shadowOf(front).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aLinkOpensItsScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alvotra://links.carshare.example/mine/history_car"));
        // This resolves the link first, so a manifest that no longer routes the scheme to the main
        // screen fails here rather than later.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(AlvoTraActivity.class.getName(), target.activityInfo.name);
        ActivityController<AlvoTraActivity> main = Robolectric.buildActivity(AlvoTraActivity.class, link).setup();
        Intent[] next = new Intent[1];
        // An update screen the main screen may start is consumed and skipped, and polling goes on
        // to the next started activity.
        await(() -> (next[0] = shadowOf(main.get()).getNextStartedActivity()) != null && !next[0].getComponent().getClassName().contains("Update"));
        assertEquals(HistoryCarActivity.class.getName(), next[0].getComponent().getClassName());
        // The screen is taken through pause, stop and destroy because its message tab registers a
        // receiver.
        main.pause().stop().destroy();
    }

    @Test
    public void tappedChatNotificationOpensTheChat() {
        Ui.login("13900000002");
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries the sender's user id and name as a chat push click does.
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").putExtra("senderId", StubServer.userId("13900000003")).putExtra("senderName", "张先生"));
        Intent[] next = new Intent[1];
        // The click is handled without an activity, so the started screen is read from the
        // application's shadow.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        ActivityController<AlvoTraActivity> main = Robolectric.buildActivity(AlvoTraActivity.class, next[0]).setup();
        // The main screen forwards to the chat. Any other screen it starts first is consumed until
        // IMDetailActivity appears.
        await(() -> (next[0] = shadowOf(main.get()).getNextStartedActivity()) != null && next[0].getComponent().getClassName().endsWith("IMDetailActivity"));
        Activity chat = Robolectric.buildActivity(IMDetailActivity.class, next[0]).setup().get();
        Ui.see(Ui.root(chat), "张先生");
        main.pause().stop().destroy();
    }

    private static Notification find(java.util.List<Notification> all, String title) {
        for (Notification n : all) {
            // String.valueOf turns a missing title into "null" instead of throwing.
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        // A null result lets the caller's await keep polling.
        return null;
    }
}
