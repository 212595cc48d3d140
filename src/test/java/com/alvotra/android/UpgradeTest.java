package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.alvotra.upgrade.UpgradeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class UpgradeTest {
    @Test
    public void newerVersionOffersTheDialogAndTheSameVersionDoesNot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String dir = activity.getCacheDir().getAbsolutePath();
        new UpgradeManager(activity).checkVersion(dir, "6.7.0", "10001", "", true);
        Ui.await(() -> "当前已经是最新版本!".equals(ShadowToast.getTextOfLatestToast()));
        // (a dialog an earlier test's late answer opened may be the latest; no upgrade dialog is)
        assertTrue(ShadowDialog.getLatestDialog() == null || !"UpgradeDialog".equals(ShadowDialog.getLatestDialog().getClass().getSimpleName()));

        new UpgradeManager(activity).checkVersion(dir, "6.6.0", "10001", "", false);
        Ui.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("UpgradeDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
