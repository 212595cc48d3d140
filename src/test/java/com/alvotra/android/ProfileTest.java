package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import com.alvotra.android.activity.DriverLicenseInfoAddedActivity;
import com.alvotra.common.controller.ConfigFactory;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ProfileTest {
    @Test
    public void driverLicenceEnteredByHandIsVerifiedAndKept() {
        Ui.login("13900000002");
        // The city configuration (driving-years choices) that the app's start service syncs.
        Ui.await(() -> ConfigFactory.getInstance().getDriverYearList() != null);
        DriverLicenseInfoAddedActivity form = Robolectric.buildActivity(DriverLicenseInfoAddedActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name_widget_driver_license_info)).setText("李丽");
        ((EditText) form.findViewById(R.id.et_id_widget_driver_license_info)).setText("11010119900101123X");
        pick(form, R.id.tv_year_widget_driver_license_info);
        pick(form, R.id.tv_car_type_widget_driver_license_info);
        form.findViewById(R.id.btn_submit_driver_license_info_added).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The screen asks for the verification result a moment after the licence is accepted.
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证成功");
        });

        DriverLicenseInfoAddedActivity again = Robolectric.buildActivity(DriverLicenseInfoAddedActivity.class).setup().get();
        EditText name = again.findViewById(R.id.et_name_widget_driver_license_info);
        Ui.await(() -> name.getText().length() > 0);
        assertEquals("李丽", name.getText().toString());
    }

    /** Opens the field's picker and takes the offered entry. */
    private static void pick(DriverLicenseInfoAddedActivity form, int field) {
        form.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_ok).performClick();
    }
}
