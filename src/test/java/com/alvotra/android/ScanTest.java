/*
 * The home screen's scan entry opens ScanActivity once camera permission is granted. The test
 * encodes a car-detail URL as a QR code with ZXing, draws it into a bitmap, and hands it to the
 * scanner's CaptureFragment as a camera frame. It then expects CarDetailsNewActivity to be started
 * for that car and to show its model.
 */
package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import com.alvotra.android.activity.AlvoTraActivity;
import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.activity.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(shadows = ShadowDexFile.class)
public class ScanTest {
    /** 扫一扫 on the home screen opens the scanner; a car's code seen by the camera opens that car. */
    @Test
    public void homeScanOfACarCodeOpensTheCar() throws Exception {
        AlvoTraActivity main = Robolectric.buildActivity(AlvoTraActivity.class).setup().get();
        // Runs the home screen's pending main-thread work before the scan entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tap(Ui.root(main), "扫一扫");
        // Permission is granted before the scanner is built, so its setup finds the camera
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs pending work on the main looper before the capture fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // the camera frame, handed to the scanner as the library's preview loop would
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_scan_area_scan);
        // The URL carries car_id=2005, which the detail screen below shows as its model.
        capture.onFrame(qr("https://www.rentapp.example/car_detail?car_id=2005"));
        Intent next = shadowOf(scan).getNextStartedActivity();
        // The decoded link must lead to the car detail screen, not a browser or other activity.
        assertEquals(CarDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        CarDetailsNewActivity detail = Robolectric.buildActivity(CarDetailsNewActivity.class, next).setup().get();
        Ui.see(Ui.root(detail), "本田 奥德赛");
    }

    private static Bitmap qr(String text) throws Exception {
        // A 240 by 240 matrix, where each true cell is a dark module of the code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // True cells become black pixels and the rest white, giving a plain high-contrast
                // image the decoder can read.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
