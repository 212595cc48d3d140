/*
 * Drives the messages tab against the stub server. The IM service is connected as other users so
 * they can send messages to the signed-in user, and then the main screen is built. Chat-list rows
 * are found by walking up from their text and are tapped through the list's item listener. Each
 * screen that a tap starts is rebuilt from the intent its shadow recorded. Results from activities
 * started for result are handed back with receiveResult. Tests that keep the main screen's
 * controller end it through pause, stop and destroy.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CouponActivity;
import com.alvotra.android.activity.IMDetailActivity;
import com.alvotra.android.activity.MessageListActivity;
import com.alvotra.android.activity.PPIMLocationSelectActivity;
import com.alvotra.android.activity.longrent.LongRentSearchCarActivity;
import com.alvotra.android.message.view.widget.IMDetailHeaderOrderView;
import com.alvotra.android.order_detail.view.activity.RenterOrderDetailActivity;
import com.alvotra.android.widget.PPTabView;
import com.alvotra.common.controller.UserInfoController;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

/** The 消息 tab: chats with their names and unread counts, system and platform messages, the contact-owner chat. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ImTest {

    @Test
    public void messageTabListsChatsAndATappedRowOpensIt() {
        Ui.login("13900000001");
        // This id is the recipient of every message sent in the loop below.
        String self = UserInfoController.get().getUser().getId();
        // Two owners' phones (seed 张先生, 李女士), connected to the IM service as them, write to us.
        for (String[] owner : new String[][] {{"13900000003", "车在楼下"}, {"13900000002", "钥匙在前台"}}) {
            // Connecting with an owner's stub id makes that owner the sender of the next message,
            // so the two messages come from different owners.
            RongIM.connect(StubServer.userId(owner[0]), null);
            // The cast picks a single sendMessage overload for the null callback; a bare null
            // would be ambiguous among the overloads.
            RongIM.getInstance().sendMessage(Message.obtain(self, Conversation.ConversationType.PRIVATE, TextMessage.obtain(owner[1])),
                    null, null, (io.rong.imlib.IRongCallback.ISendMessageCallback) null);
        }
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        View root = Ui.root(main);
        Ui.tap(root, "消息");
        Ui.see(root, "张先生");
        Ui.see(root, "李女士");
        // The row is the list child that holds the name; one message from this owner, not yet
        // read, makes the unread counter read 1.
        View row = row(root, "张先生");
        assertTrue(Ui.shows(row, "车在楼下"));
        TextView unread = row.findViewById(R.id.rc_unread_message);
        assertTrue(unread.isShown());
        assertEquals("1", unread.getText().toString());

        tapRow(root, "张先生");
        Activity chat = Robolectric.buildActivity(IMDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(chat), "车在楼下");
        Ui.see(Ui.root(chat), "出租车辆"); // the header sums up the owner

        // a typed answer goes out
        Ui.find(chat.findViewById(R.id.rong_content), EditText.class).setText("我十点到");
        Ui.tap(Ui.root(chat), "发送");
        Ui.see(Ui.root(chat), "我十点到");
        // and a place picked on the map
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Ui.tap(Ui.root(chat), "位置");
        // The location picker is started for a result, so its intent is taken from the for-result
        // record and reused when delivering the result.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PPIMLocationSelectActivity.class, pick).setup().get();
        TextView place = picker.findViewById(R.id.rc_ext_location_marker);
        // The marker shows a placeholder until a place is resolved. The test waits for it to
        // change and then uses whatever place came back, so no fixed place name is assumed.
        Ui.await(() -> !"正在定位…".contentEquals(place.getText()));
        String poi = place.getText().toString();
        Ui.tap(Ui.root(picker), "发送");
        // The picker's result code and intent are handed to the chat by hand, as the framework
        // would on return.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.see(Ui.root(chat), poi);
        controller.pause().stop().destroy();
    }

    @Test
    public void systemAndPlatformMessagesShowAndReadingThemClearsTheBadge() {
        Ui.login("13900000004"); // seed 赵女士: an unread promotion and an unread notification
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        View root = Ui.root(controller.get());
        // The badge is looked up inside the enclosing tab view, so only the messages tab's own
        // badge is checked.
        View badge = tab(root, "消息").findViewById(R.id.iv_badge);
        Ui.await(() -> badge.getVisibility() == View.VISIBLE);
        Ui.tap(root, "消息");
        Ui.see(root, "系统消息");
        Ui.await(() -> row(root, "系统消息").findViewById(R.id.rc_unread_message).getVisibility() == View.VISIBLE);

        tapRow(root, "系统消息");
        Activity promotions = Robolectric.buildActivity(MessageListActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(promotions), "本周末租车全场八折");
        assertTrue(Ui.shows(Ui.root(promotions), "周末租车八折"));
        // the promotion leads to the coupons
        assertTrue(Ui.tap(Ui.root(promotions), "查看详情"));
        // Each getNextStartedActivity call removes one recorded intent. Intents for other screens
        // are dropped until one targets CouponActivity.
        Ui.await(() -> {
            Intent next = shadowOf(promotions).getNextStartedActivity();
            return next != null && next.getComponent() != null && CouponActivity.class.getName().equals(next.getComponent().getClassName());
        });

        Ui.tap(root, "平台消息");
        Ui.see(root, "您的驾驶证认证已通过");
        // Back on the main screen it asks the server again: the chat list's system row and the tab badge stay cleared.
        controller.pause().resume();
        Ui.tap(root, "私信");
        Ui.await(() -> {
            // Advancing the main looper by 20 ms on each check lets delayed posts from the reload
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The findText check comes first because row() walks parents from the found view and
            // would fail on a missing one.
            return Ui.findText(root, "系统消息") != null && row(root, "系统消息").findViewById(R.id.rc_unread_message).getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, badge.getVisibility());
        controller.pause().stop().destroy();
    }

    /** With the app's notifications off on the device, the chat list offers to turn them on; its close button puts the offer away. */
    @Test
    public void chatListOffersToTurnOnNotifications() {
        Ui.login("13900000001");
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed NotificationManager now reports the app's notifications as disabled, which
        // is what brings up the offer row.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        View root = Ui.root(controller.get());
        Ui.tap(root, "消息");
        Ui.see(root, "开启通知");
        tapRow(root, "开启通知");
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        // Tapping the offer starts the system's per-app notification settings screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // performClick returns true only when a click listener handled the click, so this asserts
        // that the close button is wired.
        assertTrue(row(root, "开启通知").findViewById(R.id.btn_close).performClick());
        Ui.await(() -> Ui.findText(root, "开启通知") == null);
        controller.pause().stop().destroy();
    }

    /** A chat opened from a trip shows the trip in its header, whose tap leads back to the trip. */
    @Test
    public void aChatFromATripShowsTheTripAndLeadsBackToIt() {
        Ui.login("13900000003"); // seed: a finished trip on 李女士's 飞度
        RenterOrderDetailActivity trip = TripsTest.trip("已完成", "沪C·24680");
        Ui.await(() -> trip.findViewById(R.id.btn_im).isShown());
        trip.findViewById(R.id.btn_im).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] open = new Intent[1];
        Ui.await(() -> {
            // Drains every recorded intent and keeps the last one aimed at the chat screen;
            // intents for any other screen are skipped.
            for (Intent i; (i = shadowOf(trip).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && IMDetailActivity.class.getName().equals(i.getComponent().getClassName())) open[0] = i;
            return open[0] != null;
        });
        Activity chat = Robolectric.buildActivity(IMDetailActivity.class, open[0]).setup().get();
        Ui.see(Ui.root(chat), "沪C·24680"); // the trip's header (a car header has no plate)
        Ui.find(Ui.root(chat), IMDetailHeaderOrderView.class).performClick();
        Ui.await(() -> {
            Intent next = shadowOf(chat).getNextStartedActivity();
            // The reopened trip must carry the same order_id extra as the trip screen the chat was
            // opened from.
            return next != null && RenterOrderDetailActivity.class.getName().equals(next.getComponent().getClassName())
                    && trip.getIntent().getStringExtra("order_id").equals(next.getStringExtra("order_id"));
        });
    }

    @Test
    public void contactingALongRentOwnerOpensTheChat() {
        Ui.login("13700016001");
        LongRentSearchCarActivity search = LongRentTest.search("上海");
        Ui.see(Ui.root(search), "本田 飞度");
        Ui.tap(Ui.root(search), "本田 飞度");
        Intent next = shadowOf(search).getNextStartedActivity();
        // The car tap goes straight to the chat screen, with no other screen in between.
        assertEquals(IMDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(IMDetailActivity.class, next).setup().get();
        Ui.see(Ui.root(chat), "李女士"); // seed: 飞度's owner
        // the chat's more menu reports the owner for one of the configured reasons
        chat.findViewById(R.id.btn_im_right).performClick();
        // Each step reads the latest dialog. The second lookup finds the reasons dialog that 举报
        // opened.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        Ui.tapRow(Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), "广告推销");
        // The toast is compared with the app's own success string, so it follows the resources.
        Ui.await(() -> chat.getString(R.string.chat_detail_more_report_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list row (a child of the list) that shows text. */
    private static View row(View root, String text) {
        // The text must sit inside a ListView row. The walk climbs parents until the parent is the
        // list itself.
        View v = Ui.findText(root, text);
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A finger on the row: the list hands the tap to its item listener. */
    private static void tapRow(View root, String text) {
        View row = row(root, text);
        ListView list = (ListView) row.getParent();
        // getPositionForView maps the row view to its adapter position. performItemClick then
        // calls the list's item listener with that position and its item id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Climbs from the label to the enclosing PPTabView, where that tab's views such as its badge
     * are found.
     */
    private static View tab(View root, String label) {
        View v = Ui.findText(root, label);
        while (!(v instanceof PPTabView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
