package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ImTest {
    @Test
    public void aSentMessageReachesTheOtherSidesConversationAsUnread() {
        String a = "im-a-" + System.nanoTime(), b = "im-b-" + System.nanoTime();
        Message[] sent = new Message[1];
        Conversation[] got = new Conversation[1];
        RongIM.connect(a, null);
        RongIM.getInstance().sendMessage(Message.obtain(b, Conversation.ConversationType.PRIVATE, TextMessage.obtain("车在楼下")), null, null,
                new IRongCallback.ISendMessageCallback() {
                    public void onAttached(Message m) {
                    }

                    public void onSuccess(Message m) {
                        sent[0] = m;
                    }

                    public void onError(Message m, RongIMClient.ErrorCode e) {
                        fail("send failed: " + e);
                    }
                });
        assertNotNull("send not confirmed", sent[0]);
        RongIM.connect(b, null);
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, a, new RongIMClient.ResultCallback<Conversation>() {
            public void onSuccess(Conversation c) {
                got[0] = c;
            }

            public void onError(RongIMClient.ErrorCode e) {
                fail("no conversation: " + e);
            }
        });
        assertNotNull("B has no conversation with A", got[0]);
        assertEquals("车在楼下", ((TextMessage) got[0].getLatestMessage()).getContent());
        assertEquals(1, got[0].getUnreadMessageCount());
        assertEquals(1, RongIM.getInstance().getUnreadCount());
    }
}
