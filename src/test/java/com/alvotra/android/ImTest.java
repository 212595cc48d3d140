package com.alvotra.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alvotra.android.activity.IMDetailActivity;
import com.alvotra.common.controller.UserInfoController;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ImTest {
    @Test
    public void theChatScreenShowsWhatTheOtherSideSent() {
        Ui.login("13900000001");
        String self = UserInfoController.get().getUser().getId(), other = "1003"; // seed user 张先生
        // The other side's phone: connected to the IM service as that user, it writes to us.
        RongIM.connect(other, null);
        RongIM.getInstance().sendMessage(Message.obtain(self, Conversation.ConversationType.PRIVATE, TextMessage.obtain("车在楼下")),
                null, null, (io.rong.imlib.IRongCallback.ISendMessageCallback) null);

        Intent chat = new Intent().putExtra("extra_im_target_id", other).putExtra("extra_im_conversation_type", "private");
        IMDetailActivity activity = Robolectric.buildActivity(IMDetailActivity.class, chat).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(activity), "车在楼下"));
        assertTrue(Ui.shows(Ui.root(activity), "张先生"));
    }
}
