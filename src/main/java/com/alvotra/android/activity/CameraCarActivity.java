/*
 * Runs a camera preview while the screen is in the foreground and lets the user pick a flash mode,
 * shoot, then keep or drop the shot. A picture flows from the CameraView callback into onPicture,
 * which writes the JPEG bytes to the app cache, records the path in photoPath and only then shows
 * a preview. photoPath is the state the buttons share: dropping the shot clears it, and confirm
 * only proceeds while it is set.
 */
package com.alvotra.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.alvotra.android.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one car photo for the guide angle passed as "index" and hands it, with "car_id", to
 * CarPhotoContrastActivity. Fields match CameraCarActivity_ViewBinding; views are looked up
 * directly because some layout types differ from the binding's.
 */
public class CameraCarActivity extends Activity implements View.OnClickListener {

    ImageView flashIv;
    CameraView cameraCv;
    ImageView maskIv;
    FrameLayout mCameraViewContanier;
    LinearLayout flashTypeLl;
    TextView flashOpenTv;
    TextView flashAutoTv;
    TextView flashCloseTv;
    TextView tipTv;
    ImageView playIv;
    TextView cancelTv;
    LinearLayout previewLl;
    ImageView previewIv;
    Button confirmBtn;
    Button cancelBtn;

    /**
     * The guide angle from extra "index" is 1 when the extra is missing. It is passed on
     * unchanged.
     */
    private int photoGuideType;
    private String carId;
    /**
     * The absolute path of the kept shot, or null when there is none.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_car);
        photoGuideType = getIntent().getIntExtra("index", 1);
        carId = getIntent().getStringExtra("car_id");
        cameraCv = findViewById(R.id.cv_camera_camera_car);
        flashIv = findViewById(R.id.iv_flash_camera_car);
        flashTypeLl = findViewById(R.id.ll_flash_type_camera_car);
        flashOpenTv = findViewById(R.id.tv_flash_open_camera_car);
        flashAutoTv = findViewById(R.id.tv_flash_auto_camera_car);
        flashCloseTv = findViewById(R.id.tv_flash_close_camera_car);
        tipTv = findViewById(R.id.tv_tip_camera_car);
        playIv = findViewById(R.id.iv_play_camera_car);
        cancelTv = findViewById(R.id.tv_cancel_camera_car);
        previewLl = findViewById(R.id.ll_preview_img_camera_car);
        previewIv = findViewById(R.id.iv_preview_img_camera_car);
        // Every clickable control is routed to onClick. An id that is not in the inflated layout
        // is skipped by the null check instead of failing.
        int[] ids = {R.id.iv_flash_camera_car, R.id.tv_flash_open_camera_car, R.id.tv_flash_auto_camera_car,
                R.id.tv_flash_close_camera_car, R.id.iv_play_camera_car, R.id.tv_cancel_camera_car,
                R.id.btn_confirm_camera_car, R.id.btn_cancel_camera_car};
        for (int id : ids) {
            View v = findViewById(id);
            if (v != null) v.setOnClickListener(this);
        }
        // The callback hands the raw JPEG bytes to onPicture.
        cameraCv.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                onPicture(data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is held only between onResume and onPause, so it is released whenever the
        // screen leaves the foreground.
        cameraCv.start();
    }

    @Override
    protected void onPause() {
        cameraCv.stop();
        super.onPause();
    }

    private void onPicture(byte[] data) {
        try {
            // A timestamped name gives each shot its own cache file, car_photo_<millis>.jpg.
            File file = new File(getCacheDir(), "car_photo_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // The inner finally closes the stream even when write fails. The outer catch then
            // clears photoPath and returns before the preview appears, so a failed save leaves the
            // screen ready to shoot again.
            try {
                out.write(data);
            } finally {
                out.close();
            }
            photoPath = file.getAbsolutePath();
        } catch (Exception e) {
            photoPath = null;
            return;
        }
        // The preview is decoded from the same bytes in memory, not read back from the file.
        previewIv.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        previewLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_flash_camera_car) {
            // The flash icon toggles the flash-mode row between shown and gone.
            flashTypeLl.setVisibility(flashTypeLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_flash_open_camera_car) {
            setFlash(CameraView.FLASH_ON);
        } else if (id == R.id.tv_flash_auto_camera_car) {
            setFlash(CameraView.FLASH_AUTO);
        } else if (id == R.id.tv_flash_close_camera_car) {
            setFlash(CameraView.FLASH_OFF);
        } else if (id == R.id.iv_play_camera_car) {
            cameraCv.takePicture();
        } else if (id == R.id.tv_cancel_camera_car) {
            finish();
        } else if (id == R.id.btn_cancel_camera_car) {
            // Dropping the shot hides the preview and clears the path, so confirm does nothing
            // until the next picture.
            photoPath = null;
            previewLl.setVisibility(View.GONE);
        } else if (id == R.id.btn_confirm_camera_car && photoPath != null) {
            // Confirm with a saved shot starts the contrast screen with index, the path under
            // CarPhotoGuideActivity.EXTRA_PHOTO_PATH, and car_id. It then finishes, so going back
            // from there skips this camera.
            Intent intent = new Intent(this, CarPhotoContrastActivity.class);
            intent.putExtra("index", photoGuideType);
            intent.putExtra(CarPhotoGuideActivity.EXTRA_PHOTO_PATH, photoPath);
            intent.putExtra("car_id", carId);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Choosing a mode applies it to the camera and closes the mode row.
     */
    private void setFlash(int flash) {
        cameraCv.setFlash(flash);
        flashTypeLl.setVisibility(View.GONE);
    }
}
