package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.widget.PPTabView;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import server.StubServer;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class TrackingTest {
    /** Taps on 关于 are logged to the monitor at once, and uploaded as statistic tracks once twenty are stored. */
    @Test
    public void tapsReachTheMonitor() {
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        View tab = Ui.findText(main.findViewById(R.id.layout_tabs), "我的");
        // findText returns the label; climb to the enclosing PPTabView, the view that takes the
        // click.
        while (!(tab instanceof PPTabView)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // Runs queued work so the 我的 page is in place before its about row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Twenty taps, the count at which stored tracks are uploaded.
        for (int i = 0; i < 20; i++) {
            main.findViewById(R.id.tv_about).performClick();
        }
        // Each tap is logged at once; the statistic upload comes only after the twentieth.
        Ui.await(() -> uploaded("api/log/add", "click_901545642865"));
        Ui.await(() -> uploaded("api/statistic/upload", "901545642865"));
    }

    /**
     * The APM takes its rule from the server (report strategy 1) and, once it holds it, uploads what it measured
     * of the requests the tabs make while the user goes through them.
     */
    @Test
    public void apmReportsReachTheServer() {
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        String[] tabs = {"我的", "首页"};
        // One-element array so the lambda can advance it; tries alternate 我的, 首页, 我的, … as taps 0,
        // 1, 2 take index 0, 1, 0.
        int[] taps = {0};
        Ui.await(() -> {
            Ui.tap(MainScreenTest.tabs(main), tabs[taps[0]++ % tabs.length]);
            // Advancing the clock one second lets delayed work, such as APM reports, come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return uploaded("apm/upload", "api.pre.example");
        });
    }

    private static boolean uploaded(String path, String text) {
        for (Map<String, Object> entry : StubServer.monitorLog()) {
            // String.valueOf turns a missing field into "null", so such an entry does not match
            // these paths or texts.
            if (String.valueOf(entry.get("path")).endsWith(path) && String.valueOf(entry.get("body")).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
