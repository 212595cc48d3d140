/*
 * Runs a camera screen that photographs a driver's licence, uploads it and returns the recognised
 * fields to the caller. Each lifecycle method (onCreate, onResume, onPause, onBackPressed) builds
 * a join point and a closure and hands them to TraceActivity's advice. Each closure calls a static
 * aroundBody method, and those methods reach the base class through the super$ helpers. A capture
 * goes from the CameraView callback to a file at PICTURE_PATH and is decoded into
 * mDriverLicenseBitmap. It is then cropped to the on-screen frame and written back to the same
 * path before upload. setIsPreview switches between the live preview and the captured-photo
 * layout, and onUploadClick reads that layout to tell whether the crop failed.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.cameraview.CameraView;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.databinding.ActivityScanDriverLicenseBinding;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.model.DataDriverLicenseResult;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ScanDriverLicenseActivity extends BaseActivity {

    // Join points of the lifecycle methods that are routed through the TraceActivity advice.
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Runs before the flash tables are built, so every static part exists before any lifecycle
        // method calls makeJP.
        ajc$preClinit();
    }

    /**
     * FLASH_OPTIONS, FLASH_ICONS and mFlashStatusViewID are parallel arrays indexed by
     * mFlashStatus: 0 is auto, 1 is on and 2 is off.
     */
    private static final int[] FLASH_OPTIONS = new int[]{CameraView.FLASH_AUTO,
        CameraView.FLASH_ON,
        CameraView.FLASH_OFF};
    private static final int[] FLASH_ICONS = new int[]{R.drawable.ic_camera_flash_light_auto,
        R.drawable.ic_camera_flash_light_open,
        R.drawable.ic_camera_flash_light_close};
    /**
     * One fixed cache file holds both the raw capture and the cropped image, so each new photo or
     * crop overwrites the previous one.
     */
    private static final String PICTURE_PATH = Constants.CACHE_DIR + File.separator + "scan_driver_license.jpg";

    private ActivityScanDriverLicenseBinding mDataBinding;
    /**
     * Starts at 0 (auto). setFlashLightStatus is called only from changeFlashStatus, so the icon
     * and camera flash mode are applied only after the user picks an option.
     */
    private int mFlashStatus = 0;
    /**
     * Filled in onCreate with the auto, on and off labels in that order; setFlashLightStatus needs
     * that to have run first.
     */
    private TextView mFlashStatusViewID[] = new TextView[FLASH_OPTIONS.length];
    /**
     * Set only in onPictureTaken and null until a capture decodes; cropImage treats null as a
     * failure.
     */
    private Bitmap mDriverLicenseBitmap;
    /**
     * Flipped on every onFlashScanClick; the new value decides whether that click shows or hides
     * the three flash labels.
     */
    private boolean mIsShowFlashStatus;

    /**
     * Only onPictureTaken does work here; the opened and closed callbacks defer to the base
     * Callback.
     */
    private CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            super.onCameraOpened(cameraView);}

        @Override
        public void onCameraClosed(CameraView cameraView) {
            super.onCameraClosed(cameraView);}

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            // Switches to the photo layout first, so any failure below calls fail(), which shows a
            // toast and switches back to preview.
            setIsPreview(false);
            if (BitmapHelper.writeByte2Disk(data, PICTURE_PATH)) {
                // Decodes the file with the upload size as both bounds rather than at full capture
                // size; a null result, such as from an unreadable file, goes to fail().
                int size = BitmapHelper.getUploadPictureSize();
                mDriverLicenseBitmap = BitmapHelper.getBitmapFromPath(PICTURE_PATH, size, size);
                if (mDriverLicenseBitmap == null) {
                    fail();
                    return;} 

                // Sizes the photo view to the preview's current dimensions so the photo occupies
                // the preview's place. If either dimension is zero because the preview is not yet
                // laid out, the photo view keeps its existing layout params.
                int width = mDataBinding.cvPreview.getWidth();
                int height = mDataBinding.cvPreview.getHeight();
                if (width != 0 && height != 0) {
                    FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(width, height);
                    mDataBinding.ivPhoto.setLayoutParams(layout);
                }
                mDataBinding.ivPhoto.setImageBitmap(mDriverLicenseBitmap);
            } else {
                fail();
            }
        }
    };

    private static void ajc$preClinit() {
        // Builds one static part per wrapped lifecycle method from its name, declaring type,
        // parameter types, parameter names and return type. The modifier strings 1 and 4 are the
        // public and protected flags, matching the declarations.
        Factory factory = new Factory("ScanDriverLicenseActivity.java", ScanDriverLicenseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.ScanDriverLicenseActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 95);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.ScanDriverLicenseActivity",
                "", "", "", "void"), 194);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.alvotra.android.activity.ScanDriverLicenseActivity", "",
                "", "", "void"), 207);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.alvotra.android.activity.ScanDriverLicenseActivity", "",
                "", "", "void"), 217);
    }

    /**
     * The real onCreate body, reached through closure 1. It inflates the layout with data binding,
     * so mDataBinding is non-null only after this runs, and every other member reads it.
     */
    static final void onCreate_aroundBody0(ScanDriverLicenseActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_scan_driver_license);
        // Registers the callback so onPictureTaken receives captures; the three assignments below
        // fill the label array in FLASH_OPTIONS order.
        activity.mDataBinding.cvPreview.addCallback(activity.mCallback);
        activity.mFlashStatusViewID[0] = activity.mDataBinding.tvFlashAuto;
        activity.mFlashStatusViewID[1] = activity.mDataBinding.tvFlashOpen;
        activity.mFlashStatusViewID[2] = activity.mDataBinding.tvFlashClose;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // All four lifecycle methods follow this pattern. Each creates a join point, packs its
            // arguments into the closure state in the order the closure's run method casts them,
            // and passes the closure to the advice. Any throwable is rethrown unchanged through
            // rethrow$.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new ScanDriverLicenseActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void setFlashLightStatus() {
        // Walks all three options. The one at mFlashStatus gets its icon, pushes its flash mode to
        // the camera and gets a yellow label, and the others turn white. For example, mFlashStatus
        // 2 shows the close icon, sets FLASH_OFF and highlights only tvFlashClose.
        for (int i = 0; i < FLASH_OPTIONS.length; i++) {
            if (mFlashStatus == i) {
                mDataBinding.ibFlash.setImageResource(FLASH_ICONS[i]);
                mDataBinding.cvPreview.setFlash(FLASH_OPTIONS[i]);
                mFlashStatusViewID[i].setTextColor(ContextCompat.getColor(this, R.color.pp_yellow));
            } else {
                mFlashStatusViewID[i].setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    private void setIsPreview(boolean isPreview) {
        // The two modes mirror each other. Preview shows the flash row, scan hint and shutter row
        // and hides the action row, photo and photo hint, and photo mode does the reverse.
        // llFlashType becomes INVISIBLE rather than GONE, so it keeps its space.
        if (isPreview) {
            mDataBinding.llFlashType.setVisibility(View.VISIBLE);
            mDataBinding.tvDescScan.setVisibility(View.VISIBLE);
            mDataBinding.rlPlay.setVisibility(View.VISIBLE);
            mDataBinding.rlHandle.setVisibility(View.GONE);
            mDataBinding.ivPhoto.setVisibility(View.GONE);
            mDataBinding.tvDescPhoto.setVisibility(View.GONE);
            return;} 

        mDataBinding.llFlashType.setVisibility(View.INVISIBLE);
        mDataBinding.tvDescScan.setVisibility(View.GONE);
        mDataBinding.rlPlay.setVisibility(View.GONE);
        mDataBinding.rlHandle.setVisibility(View.VISIBLE);
        mDataBinding.ivPhoto.setVisibility(View.VISIBLE);
        mDataBinding.tvDescPhoto.setVisibility(View.VISIBLE);
    }

    /**
     * Returns from the captured photo to the preview layout and hides the flash labels; it does
     * not call startCamera.
     */
    public void retry(View view) {
        mDataBinding.tvFlashOpen.setVisibility(View.INVISIBLE);
        mDataBinding.tvFlashClose.setVisibility(View.INVISIBLE);
        mDataBinding.tvFlashAuto.setVisibility(View.INVISIBLE);
        setIsPreview(true);
    }

    private void startCamera() {
        // The isCameraOpened guard makes repeat calls from onResume, onPlayClick and the
        // permission result do nothing. An exception from start() is dropped and leaves the camera
        // closed, so a later onPlayClick tries again.
        if (!mDataBinding.cvPreview.isCameraOpened()) {
            try {
                mDataBinding.cvPreview.start();
            } catch (Exception ignored) {
            }
        }}

    private void cropImage() {
        // Nothing to crop if no capture decoded.
        if (mDriverLicenseBitmap == null) {
            fail();
            return;} 

        try {
            int width = mDriverLicenseBitmap.getWidth();
            int height = mDriverLicenseBitmap.getHeight();
            // Maps the on-screen frame into bitmap pixels, using the horizontal ratio for both
            // axes. For example, a 1080-wide bitmap under a 720-wide frame view gives scale 1.5,
            // so a 40 px left margin becomes x = 60 and a 480 px frame width becomes 720.
            double scale = (double) width / mDataBinding.viewFrame.getWidth();
            int x = (int) (mDataBinding.viewFrame.getFrameMarginLeft() * scale);
            int y = (int) (mDataBinding.viewFrame.getMarginTop() * scale);
            int cropWidth = (int) (mDataBinding.viewFrame.getFrameWidth() * scale);
            int cropHeight = (int) (mDataBinding.viewFrame.getFrameHeight() * scale);

            // On overflow, half of the excess is taken from the origin and half from the size. For
            // example, x = 100 and cropWidth = 1000 on a 1080 bitmap gives diff = 20, so x = 90
            // and cropWidth = 990. The origin is kept at or above 0 and the size ends at the edge.
            if (x + cropWidth >= width) {
                int diff = x + cropWidth - width;
                x = Math.max(0, x - diff/2);
                cropWidth = width - x;}

            // Same clamp as above, applied to the vertical axis.
            if (y + cropHeight >= height) {
                int diff = y + cropHeight - height;
                y = Math.max(0, y - diff/2);
                cropHeight = height - y;}

            // Bitmap.createBitmap throws if the rectangle still falls outside the source, and the
            // catch below turns that into fail().
            Bitmap bitmap = Bitmap.createBitmap(mDriverLicenseBitmap, x, y, cropWidth, cropHeight);
            if (!BitmapHelper.writeBitmap2File(bitmap, new File(PICTURE_PATH))) {
                // After a failed crop the raw photo is still at PICTURE_PATH; the caller sees the
                // preview mode and does not upload it.
                fail();}
        } catch (Exception e) {
            fail();
            e.printStackTrace();}
    }

    static final void onBackPressed_aroundBody2(ScanDriverLicenseActivity activity, JoinPoint joinPoint) {
        // Back returns RESULT_OK with index 1, the same result as a failed upload; only a
        // successful upload sends index 0.
        Intent intent = new Intent();
        intent.putExtra("index", 1);
        activity.setResult(RESULT_OK, intent);
        activity.finish();}

    @Override
    public void onBackPressed() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new ScanDriverLicenseActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void fail() {
        // Going back to preview hides rlHandle, which is the signal onUploadClick checks after
        // cropping.
        ToastUtil.show("上传失败,请重试!");
        setIsPreview(true);}

    static final void onResume_aroundBody4(ScanDriverLicenseActivity activity, JoinPoint joinPoint) {
        // Starts the camera on every resume once permission is held, pairing with the stop in
        // onPause. Without permission, the request flow starts the camera if the user grants it.
        activity.super$onResume();
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            activity.startCamera();
        } else {
            activity.requestCameraPerms();}
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new ScanDriverLicenseActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onPause_aroundBody6(ScanDriverLicenseActivity activity, JoinPoint joinPoint) {
        activity.super$onPause();
        // Stops the camera only if it is open, so a camera that failed to start is left alone.
        if (activity.mDataBinding.cvPreview.isCameraOpened()) {
            activity.mDataBinding.cvPreview.stop();}
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new ScanDriverLicenseActivity$AjcClosure7(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public void onCancelScanClick(View view) {
        // Goes through onBackPressed so the cancel button produces the same index 1 result.
        onBackPressed();}

    public void onPlayClick(View view) {
        // With the camera open this is the shutter. Otherwise it retries opening the camera and
        // requests permission if needed.
        if (mDataBinding.cvPreview.isCameraOpened()) {
            mDataBinding.cvPreview.takePicture();
        } else {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (result == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                requestCameraPerms();}
        }
    }

    public void onFlashScanClick(View view) {
        mIsShowFlashStatus = !mIsShowFlashStatus;
        if (mIsShowFlashStatus) {
            mDataBinding.tvFlashOpen.setVisibility(View.VISIBLE);
            mDataBinding.tvFlashClose.setVisibility(View.VISIBLE);
            mDataBinding.tvFlashAuto.setVisibility(View.VISIBLE);
            return;} 

        mDataBinding.tvFlashOpen.setVisibility(View.INVISIBLE);
        mDataBinding.tvFlashClose.setVisibility(View.INVISIBLE);
        mDataBinding.tvFlashAuto.setVisibility(View.INVISIBLE);
    }

    // The argument is an index into FLASH_OPTIONS / FLASH_ICONS.
    public void onFlashAutoClick(View view) {
        changeFlashStatus(0);}

    public void onFlashOpenClick(View view) {
        changeFlashStatus(1);}

    public void onFlashCloseClick(View view) {
        changeFlashStatus(2);}

    private void changeFlashStatus(int status) {
        // Records the choice, applies it to the icon, camera and label colours, then hides the
        // option labels.
        mFlashStatus = status;
        setFlashLightStatus();
        mDataBinding.tvFlashOpen.setVisibility(View.INVISIBLE);
        mDataBinding.tvFlashClose.setVisibility(View.INVISIBLE);
        mDataBinding.tvFlashAuto.setVisibility(View.INVISIBLE);
    }

    public void onUploadClick(View view) {
        // The dialog is shown before cropImage runs on the main thread; the upload is skipped if
        // fail() was triggered during the crop.
        showProgressDialog("识别中..", false);
        cropImage();
        if (mDataBinding.rlHandle.getVisibility() != View.VISIBLE) {
            hideProgressDialog();
            return;}
        File file = new File(PICTURE_PATH);
        // Uploads the cropped file at PICTURE_PATH. Both callbacks close the dialog and finish
        // with RESULT_OK, and the index extra tells the caller which one ran.
        RXLifeCycleUtil.request(MineRequest.getInstance().uploadDriverLicense(file), this, new RXLifeCycleUtil.RequestCallback3<DataDriverLicenseResult>() {
            @Override
            public void onSuccess(DataDriverLicenseResult driverLicenseResult) {
                hideProgressDialog();
                DataDriverLicenseResult.DriverResult driverResult = driverLicenseResult.getDriverResult();
                Intent intent = new Intent();
                intent.putExtra("index", 0);
                // A response without a driver result still finishes with index 0 but carries no
                // licence extras, so the caller has to cope with missing fields.
                if (driverResult != null) {
                    intent.putExtra("extra_name", driverResult.getName());
                    intent.putExtra("extra_id", driverResult.getIdCard());
                    intent.putExtra("extra_driver_year", driverResult.getLicenseAge());
                    intent.putExtra("extra_car_type", driverResult.getLicenseType());
                    intent.putExtra("extra_date", driverResult.getDate());}
                setResult(RESULT_OK, intent);
                finish();}

            @Override
            public void onFail(int eCode, String eDesc) {
                // A failed upload ends the screen with index 1 instead of returning to preview for
                // another try.
                hideProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("index", 1);
                setResult(RESULT_OK, intent);
                finish();}
        });
    }

    private void requestCameraPerms() {
        // Asks for the camera permission, with the subscription composed through the base
        // activity's bindUntil. A grant starts the camera. A denial shows a toast and a settings
        // dialog whose cancel button finishes the activity.
        new RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .compose(bindUntil())
            .subscribe((granted) -> {
                if (granted) {
                    startCamera();
                } else {
                    ToastUtil.show(R.string.permission_need_take_photo);
                    new AppSettingsDialog.Builder(this)
                        .setNegativeButton("取消", (dialog, which) -> finish())
                        .setRationale(getString(R.string.permission_need_open_camera))
                        .build()
                        .show();}
            });
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable be thrown as is. Because T is inferred as
        // an unchecked type at each call site, callers can write throw rethrow$(...) without
        // declaring anything.
        throw (T) thrown;
    }

    /**
     * The static aroundBody methods cannot use super, so these helpers give them the base class
     * lifecycle methods.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onPause() {
        super.onPause();
    }
}
