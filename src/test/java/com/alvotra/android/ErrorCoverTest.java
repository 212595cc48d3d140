/*
 * Walks the coupon screen through its error cover while signed out. It builds each next screen by
 * hand from the intent the previous one recorded: the unauthorized screen, then login. It then
 * checks that the retry button on the first coupons instance loads the list.
 */
package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import com.alvotra.android.activity.CouponActivity;
import com.alvotra.android.activity.NewLoginActivity;
import com.alvotra.android.activity.UnAuthActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ErrorCoverTest {
    /** Coupons opened logged out show the error cover and ask to log in; after logging in, 重新加载 loads the list. */
    @Test
    public void retryReloadsAScreenAfterAnError() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        Ui.see(Ui.root(coupons), "重新加载");
        // Robolectric starts no activity itself, so the unauthorized screen is built from the
        // intent that the coupons screen recorded.
        UnAuthActivity unauth = Robolectric.buildActivity(UnAuthActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
        Ui.click(Ui.root(unauth), "重新登录");
        Ui.login(Robolectric.buildActivity(NewLoginActivity.class, shadowOf(unauth).getNextStartedActivity()).setup().get(), "13900000002");

        // The same coupons instance is reused, so the list can only appear if the retry fetches
        // again with the stored user.
        coupons.findViewById(R.id.btn_retry_error).performClick();
        Ui.see(Ui.root(coupons), "周末租车券");
    }
}
