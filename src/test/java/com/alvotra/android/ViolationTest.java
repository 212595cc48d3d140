package com.alvotra.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.illegal.IllegalAreaActivity;
import com.alvotra.android.activity.illegal.IllegalListActivity;
import com.alvotra.common.controller.UserInfoController;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ViolationTest {
    /** Starts and leaves with nobody signed in (the signed-in user outlives each test's application). */
    @Before
    @After
    public void signedOut() {
        UserInfoController.get().clearAndLogout();
    }

    @Test
    public void theRentersViolationIsListedAndChoosingHowToHandleItIsKept() {
        Ui.login("13900000003");
        // As MineFragment's "违章" entry opens it.
        ARouter.getInstance().build("/order_detail/illegal_list").withString("extra_info_from", "center").navigation(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IllegalListActivity list = Robolectric.buildActivity(IllegalListActivity.class, open).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(list), "违反禁止标线指示"));
        Ui.find(Ui.root(list), RecyclerView.class).getChildAt(0).performClick();

        IllegalAreaActivity area = Robolectric.buildActivity(IllegalAreaActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(area), "请选择处理方式") && Ui.shows(Ui.root(area), "共1条违章，罚款200元，扣3分"));
        area.findViewById(R.id.handle_btn1).performClick();
        Ui.await(() -> Ui.shows(Ui.root(area), "已选择自行处理"));

        // Opened again, the screen shows the choice the server kept.
        IllegalAreaActivity again = Robolectric.buildActivity(IllegalAreaActivity.class, area.getIntent()).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(again), "已选择自行处理"));
    }
}
