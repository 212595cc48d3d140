package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.IMDetailActivity;
import com.alvotra.android.activity.MessageListActivity;
import com.alvotra.android.activity.longrent.LongRentSearchCarActivity;
import com.alvotra.android.widget.PPTabView;
import com.alvotra.android.manager.CityFactory;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.android.home.model.DataCity;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.StubServer;

/** The 消息 tab: chats with their names and unread counts, system and platform messages, the contact-owner chat. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ImTest {

    @Test
    public void messageTabListsChatsAndATappedRowOpensIt() {
        Ui.login("13900000001");
        String self = UserInfoController.get().getUser().getId();
        // Two owners' phones (seed 张先生, 李女士), connected to the IM service as them, write to us.
        for (String[] owner : new String[][] {{"13900000003", "车在楼下"}, {"13900000002", "钥匙在前台"}}) {
            RongIM.connect(StubServer.userId(owner[0]), null);
            RongIM.getInstance().sendMessage(Message.obtain(self, Conversation.ConversationType.PRIVATE, TextMessage.obtain(owner[1])),
                    null, null, (io.rong.imlib.IRongCallback.ISendMessageCallback) null);
        }
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        AlvoTraActivity main = controller.get();
        View root = Ui.root(main);
        Ui.tap(root, "消息");
        Ui.see(root, "张先生");
        Ui.see(root, "李女士");
        View row = row(root, "张先生");
        assertTrue(Ui.shows(row, "车在楼下") && Ui.shows(row, "1"));

        tapRow(root, "张先生");
        Activity chat = Robolectric.buildActivity(IMDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(chat), "车在楼下");
        controller.pause().stop().destroy();
    }

    @Test
    public void systemAndPlatformMessagesShowAndReadingThemClearsTheBadge() {
        Ui.login("13900000004"); // seed 赵女士: an unread promotion and an unread notification
        ActivityController<AlvoTraActivity> controller = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        View root = Ui.root(controller.get());
        View badge = tab(root, "消息").findViewById(R.id.iv_badge);
        Ui.await(() -> badge.getVisibility() == View.VISIBLE);
        Ui.tap(root, "消息");
        Ui.see(root, "系统消息");
        Ui.await(() -> row(root, "系统消息").findViewById(R.id.rc_unread_message).getVisibility() == View.VISIBLE);

        tapRow(root, "系统消息");
        Activity promotions = Robolectric.buildActivity(MessageListActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(promotions), "本周末租车全场八折");
        assertTrue(Ui.shows(Ui.root(promotions), "周末租车八折"));

        Ui.tap(root, "平台消息");
        Ui.see(root, "您的驾驶证认证已通过");
        // Back on the main screen it asks the server again: the chat list's system row and the tab badge stay cleared.
        controller.pause().resume();
        Ui.tap(root, "私信");
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return Ui.findText(root, "系统消息") != null && row(root, "系统消息").findViewById(R.id.rc_unread_message).getVisibility() == View.GONE;
        });
        assertEquals(View.GONE, badge.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void contactingALongRentOwnerOpensTheChat() {
        Ui.login("13700016001");
        CityFactory.getInstance().setSelectedCity(new DataCity("上海", "021", 31.2304, 121.4737), true);
        LongRentSearchCarActivity search = Robolectric.buildActivity(LongRentSearchCarActivity.class).setup().get();
        Ui.see(Ui.root(search), "本田 飞度");
        Ui.tap(Ui.root(search), "本田 飞度");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(IMDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(IMDetailActivity.class, next).setup().get();
        Ui.see(Ui.root(chat), "李女士"); // seed: 飞度's owner
    }

    /** The list row (a child of the list) that shows text. */
    private static View row(View root, String text) {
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
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View tab(View root, String label) {
        View v = Ui.findText(root, label);
        while (!(v instanceof PPTabView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
