/*
 * Starts the application under Robolectric with a shadowed DexFile. It checks that the application
 * has the expected class and that the "/common/web_view" route resolves to WebViewActivity.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.common.view.activity.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndRoutesResolveFromTheTables() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AlvoTraApplication);
        Postcard postcard = ARouter.getInstance().build("/common/web_view");
        // completion fills the postcard's destination from the loaded route tables; without it
        // getDestination has not been set.
        LogisticsCenter.completion(postcard);
        assertEquals(WebViewActivity.class, postcard.getDestination());
    }
}
