package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import com.alvotra.android.activity.CarInfoActivity;
import com.alvotra.android.activity.OCarSettingEntryActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/** Owner: car settings. A description edited from the car's page is what renters then read. */
@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class CarSettingsTest {
    private static final String OWNER = "13900000001", CAR = "2001"; // 京A·12345 in the seed

    @Test
    public void descriptionEditedFromTheCarPageReachesRenters() throws Exception {
        Ui.login(OWNER);
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("car_id", CAR)).setup().get();
        Ui.await(() -> Ui.shows(Ui.root(info), "京A·12345"));
        assertTrue(Ui.tap(Ui.root(info), "爱车介绍"));
        OCarSettingEntryActivity entry = next(info, OCarSettingEntryActivity.class);
        Ui.await(() -> Ui.tap(Ui.root(entry), "车辆描述"));
        SetCarDescActivity desc = next(entry, SetCarDescActivity.class);
        EditText text = desc.findViewById(R.id.et_car_desc);
        Ui.await(() -> text.getText().toString().equals("车况良好，定期保养"));
        text.setText("新换轮胎，内饰干净");
        desc.findViewById(R.id.btn_save).performClick();
        assertTrue(Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交"));
        Ui.await(desc::isFinishing);
        assertEquals("新换轮胎，内饰干净", renterView(CAR).get("description").getAsString());
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The car as the renter's detail screen gets it. */
    static JsonObject renterView(String car) throws Exception {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start().getPort()));
        try (InputStreamReader in = new InputStreamReader(new URL("http://api.pre.example/vehicle.infov2?id=" + car)
                .openConnection(proxy).getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
