package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.utils.RxBus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class MainScreenTest {
    @Test
    public void showsRenterTabsThenOwnerTabsAfterRoleSwitch() {
        AlvoTraActivity activity = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = activity.findViewById(R.id.layout_tabs);
        assertEquals(Arrays.asList("首页", "短租", "长租", "消息", "我的"), texts(tabs));

        UserInfoController.get().setCurrentRole(1);
        RxBus.getInstance().send(10000005, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("车辆", "订单", "消息", "我的"), texts(tabs));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
