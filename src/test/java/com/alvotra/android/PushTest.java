package com.alvotra.android;

import static com.alvotra.android.Ui.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.alvotra.android.activity.CouponActivity;
import com.alvotra.android.activity.ForgetPasswordActivity;
import com.alvotra.android.handlercenter.PushHandler;
import com.alvotra.android.receiver.PushNotifyOpenReceiver;
import com.alvotra.android.service.PushReceiveService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import server.StubServer;

/** Push: the Getui client id is bound to the logged-in user; a tapped notification opens its target. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class PushTest {

    @Test
    public void clientIdFromGetuiIsBoundToTheLoggedInUser() {
        String phone = "13700007002";
        Ui.login(phone);
        PushReceiveService service = Robolectric.buildService(PushReceiveService.class).create().get();
        service.onReceiveClientId(service, "getui-cid-7002");
        await(() -> "getui-cid-7002".equals(StubServer.boundDevice(phone)));
    }

    @Test
    public void tappedNotificationOpensItsPage() {
        // the app is running: the receiver routes the tap on the front screen
        Activity front = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Intent tap = new Intent(PushNotifyOpenReceiver.ACTION_RECEIVER)
                .putExtra(PushHandler.EXTRA_PAYLOAD, "{\"type\":\"native\",\"jump_activity\":\"CouponPage\"}");
        new PushNotifyOpenReceiver().onReceive(front, tap);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(front).getNextStartedActivity()) != null);
        assertEquals(CouponActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
