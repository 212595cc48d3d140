/*
 * Walks from the main screen's mine tab into the about page and taps the version-update row, then
 * polls until a new UpgradeDialog is showing with the expected text. Accepting the dialog must
 * start an ACTION_VIEW intent typed as an Android package archive, and the same dialog must then
 * report the download as finished.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.alvotra.android.activity.AboutPPActivity;
import com.alvotra.android.activity.AlvoTraActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 我的 → 关于我们 → 版本更新: the newer version the server offers is downloaded and handed to the installer. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class UpgradeTest {
    @Test
    public void aboutPageOffersTheNewVersionAndInstallsTheDownload() {
        ActivityController<AlvoTraActivity> main = Robolectric.buildActivity(AlvoTraActivity.class).setup();
        View mine = MainScreenTest.mine(main.get());
        Ui.tap(mine, "关于我们");
        // Robolectric records started activities without launching them, so the about page is
        // built from the intent the main activity queued.
        AboutPPActivity about = Robolectric.buildActivity(AboutPPActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Ui.see(Ui.root(about), "版本更新");
        int before = ShadowDialog.getShownDialogs().size(); // the start's own check may have offered it on the main screen
        Ui.tap(Ui.root(about), "版本更新");
        // One-element arrays let the polling lambdas hand their result back, since a lambda can
        // only capture effectively final locals.
        AlertDialog[] offer = new AlertDialog[1];
        Ui.await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Only a dialog shown after the tap counts: with one dialog already shown, before is
            // 1, so the newest dialog is taken once the list reaches 2.
            offer[0] = shown.size() > before ? (AlertDialog) shown.get(shown.size() - 1) : null;
            return offer[0] != null && offer[0].isShowing();
        });
        assertEquals("UpgradeDialog", offer[0].getClass().getSimpleName());
        Ui.see(offer[0].getWindow().getDecorView(), "搜索更快");

        offer[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 立即升级
        Intent[] install = new Intent[1];
        Ui.await(() -> {
            // Drains every queued start and keeps the last ACTION_VIEW one, because other starts
            // may sit ahead of the installer intent in the queue.
            for (Intent i; (i = shadowOf(about).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Ui.see(offer[0].getWindow().getDecorView(), "下载完成");
        main.pause().stop().destroy();
    }
}
