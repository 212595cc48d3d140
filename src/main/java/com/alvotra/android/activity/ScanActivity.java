/*
 * Drives a scan screen with two modes, QR code and vehicle, each fed either by the live camera
 * preview or by one picture picked from the album. Camera permission is requested first, and the
 * capture fragment is attached only once it is granted; its analyze callback is the single sink
 * for results from preview frames and from album decodes. QR text that is an http(s) URL is routed
 * to a car detail page, a car search page or a web view, while vehicle photos are saved,
 * blur-checked and uploaded on a worker thread that reports back through uploadFailed or
 * jump2Activity. currentType is the shared state telling every callback which mode and source
 * produced a result. Lifecycle methods pass through TraceActivity advice before their bodies run.
 */
package com.alvotra.android.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.home.R;
import com.alvotra.android.home.controller.HomeRequest;
import com.alvotra.android.home.databinding.ActivityScanBinding;
import com.alvotra.android.home.model.DataScanImage;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.JumpUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.permission.AppSettingsDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ScanActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for the album picker; onActivityResultBody matches it to read the Boxing
     * result.
     */
    private static final int REQUEST_IMAGE = 8215;
    private static final int TYPE_SCAN_CODE = 1; // 扫描二维码
    private static final int TYPE_SCAN_CAR = 2;  // 扫描车辆
    private static final int TYPE_SCAN_CODE_PIC = 3; // 从相册识别二维码
    private static final int TYPE_SCAN_CAR_PIC = 4; // 从相册识别车辆
    /**
     * Outside debug builds every vehicle frame is written to this one name, so each capture
     * overwrites the last; debug builds use a timestamped name instead.
     */
    private static final String FILE_NAME_SCAN_CAR_PHOTO = "scan_car_photo.jpg";

    /**
     * Built once in the static block and passed into every join point handed to TraceActivity
     * advice.
     */
    private static final JoinPoint.StaticPart ON_CREATE_PART;
    private static final JoinPoint.StaticPart ON_DESTROY_PART;
    private static final JoinPoint.StaticPart ON_ACTIVITY_RESULT_PART;

    static {
        // The first string given to makeMethodSig is the Java modifier flag (1 public, 4
        // protected), followed by name, declaring class, parameter types, parameter names,
        // exceptions and return type.
        Factory factory = new Factory("ScanActivity.java", ScanActivity.class);
        ON_CREATE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.ScanActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 93);
        ON_DESTROY_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.alvotra.android.activity.ScanActivity", "", "", "",
                        "void"), 101);
        ON_ACTIVITY_RESULT_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.alvotra.android.activity.ScanActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:intent", "", "void"), 113);
    }

    private ActivityScanBinding mBinding;
    /**
     * Index 0 is the QR-mode hint and index 1 the vehicle-mode hint, chosen in initFragment and
     * onCheckedChanged.
     */
    private String[] tips = {"将二维码放入框内，即可自动扫描", "从斜前方或斜后方扫描车辆，并确保车辆全部位于画面中"};
    /**
     * Holds TYPE_SCAN_CODE or TYPE_SCAN_CAR while previewing, switches to the matching _PIC type
     * while an album image is handled, and is reset once that result is reported.
     */
    private int currentType = TYPE_SCAN_CODE;
    private CaptureFragment captureFragment;
    /**
     * Subscription for the latest album QR decode; starting a new decode disposes one that is
     * still running.
     */
    private Disposable mDecodeDisposable;
    /**
     * Non-null means a vehicle upload is in progress, so isUploadingImage makes the analyze
     * callback drop new preview frames until a finish path or a stop clears it.
     */
    private UploadImageRunnable uploadImageRunnable;
    /**
     * Created with the activity on the main thread, so runnables posted from the upload thread run
     * on the UI thread and may touch views.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Passed to MultiFormatReader for album decodes; the map starts empty and this class adds no
     * entries.
     */
    public final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    // 生命周期方法体交由 TraceActivity 切面包裹执行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked ones included, leave a method
            // that declares none, without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Only the layout is set here; the fragment and click listeners are wired later in
     * initFragment, and only when camera permission is granted.
     */
    void onCreateBody(Bundle savedInstanceState, JoinPoint joinPoint) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        requestCameraPerms();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_DESTROY_PART, this, this);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.activityOnXXXAdvice(new OnDestroyClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Flags any running upload so its later result checks see isStop and report nothing, and
     * clears queued messages on the capture fragment's handler before the superclass teardown.
     */
    void onDestroyBody(JoinPoint joinPoint) {
        if (uploadImageRunnable != null) {
            uploadImageRunnable.stop();
            uploadImageRunnable = null;
        }
        if (captureFragment != null && captureFragment.getHandler() != null) {
            captureFragment.getHandler().removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_ACTIVITY_RESULT_PART, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), intent});
            TraceActivity aspect = TraceActivity.aspectOf();
            // requestCode and resultCode are boxed with Conversions.intObject because the join
            // point and closure state are Object arrays.
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), intent, joinPoint};
            aspect.activityOnXXXAdvice(new OnActivityResultClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void onActivityResultBody(int requestCode, int resultCode, Intent intent, JoinPoint joinPoint) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful pick from the REQUEST_IMAGE picker is handled; a cancelled pick or any
        // other request code falls through with no effect.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    ArrayList<BaseMedia> mediaArrayList = Boxing.getResult(intent);
                    if (mediaArrayList != null && !mediaArrayList.isEmpty()) {
                        onImgSelectCallback(mediaArrayList);
                    }
                    break;
            }
        }
    }

    /**
     * 初始化CaptureFragment
     */
    private void initFragment() {
        // Runs only after permission is granted, so the fragment and all listeners exist only
        // then; commitAllowingStateLoss lets the commit go through even if the permission result
        // arrives after state was saved.
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan, tips[0]);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_area_scan, captureFragment).commitAllowingStateLoss();
        mBinding.ivBackScan.setOnClickListener(this);
        mBinding.ivAlbumScan.setOnClickListener(this);
        mBinding.rg.setOnCheckedChangeListener(this);
    }


    public void requestCameraPerms() {
        // The permission result passes through bindUntil before subscription; on denial a toast
        // and a settings dialog appear, and choosing cancel finishes the screen.
        new RxPermissions(this).request(Manifest.permission.CAMERA)
                .compose(bindUntil())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initFragment();
                        } else {
                            ToastUtil.show(R.string.permission_need_take_photo);
                            new AppSettingsDialog.Builder(ScanActivity.this)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setRationale(getString(R.string.permission_need_open_camera))
                                    .build()
                                    .show();
                        }
                    }
                });
    }

    /**
     * A QR-mode pick decodes a downscaled bitmap in memory, while a vehicle-mode pick uploads the
     * picked file path directly behind a progress dialog.
     */
    public void onImgSelectCallback(ArrayList<BaseMedia> imgPathList) {
        if (imgPathList == null || imgPathList.isEmpty()) {
            return;
        }

        // Maps the live type to its picture type: TYPE_SCAN_CODE (1) becomes TYPE_SCAN_CODE_PIC
        // (3), and any other value becomes TYPE_SCAN_CAR_PIC (4).
        currentType = currentType == TYPE_SCAN_CODE ? TYPE_SCAN_CODE_PIC : TYPE_SCAN_CAR_PIC;
        if (currentType == TYPE_SCAN_CODE_PIC) {
            decodeQRCode(BitmapHelper.getBitmapFromPath(imgPathList.get(0).getPath(), 500, 500));
        } else if (currentType == TYPE_SCAN_CAR_PIC) {
            // Only one upload runs at a time; the old runnable is flagged so its late result is
            // ignored before the new one replaces it.
            if (uploadImageRunnable != null) {
                uploadImageRunnable.stop();
            }
            showProgressDialog("正在识别车辆");
            uploadImageRunnable = new UploadImageRunnable(imgPathList.get(0).getPath(), currentType, this);
            new Thread(uploadImageRunnable).start();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changes both currentType and the fragment's scan mode and hint; captureFragment is set
        // by then because this listener is attached in initFragment after the fragment is created.
        if (checkedId == R.id.rb_scan_code_scan) {
            currentType = TYPE_SCAN_CODE;
            captureFragment.setScanType(true, tips[0]);
        } else if (checkedId == R.id.rb_scan_car_scan) {
            currentType = TYPE_SCAN_CAR;
            captureFragment.setScanType(false, tips[1]);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_scan) {
            finish();
        } else if (id == R.id.iv_album_scan) {
            // Opening the album stops any running upload so it cannot report over the picked
            // image's result.
            if (uploadImageRunnable != null) {
                uploadImageRunnable.stop();
                uploadImageRunnable = null;
            }
            // Single-image mode is requested, and onImgSelectCallback uses only the first entry of
            // the result list.
            Boxing.of(new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG))
                    .withIntent(ScanActivity.this, BoxingActivity.class).start(ScanActivity.this, REQUEST_IMAGE);
        }
    }

    private void decodeQRCode(final Bitmap bitmap) {
        // Cancels a decode still in progress so only the latest picked image reports to
        // analyzeCallback.
        if (mDecodeDisposable != null && !mDecodeDisposable.isDisposed()) {
            mDecodeDisposable.dispose();
        }
        mDecodeDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Runs on the computation scheduler: the ARGB pixels are copied with a stride
                // equal to width, wrapped as a luminance source and binarized; MultiFormatReader
                // throws when no code is found, which ends in the error consumer below.
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                Result result = new MultiFormatReader().decode(binaryBitmap, HINTS);

                e.onNext(result.getText());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // Text is passed on as if it came from the camera, with a null bitmap;
                        // currentType is TYPE_SCAN_CODE_PIC here, so onAnalyzeSuccess takes the QR
                        // branch.
                        if (result != null && !TextUtils.isEmpty(result)) {
                            if (analyzeCallback != null) {
                                analyzeCallback.onAnalyzeSuccess(null, result);
                            }
                        } else {
                            if (analyzeCallback != null) {
                                analyzeCallback.onAnalyzeFailed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure here, such as no code found or a null bitmap from
                        // getBitmapFromPath, reports onAnalyzeFailed, which shows the scan-failed
                        // panel.
                        throwable.printStackTrace();
                        if (analyzeCallback != null) {
                            analyzeCallback.onAnalyzeFailed();
                        }
                    }
                });
    }

    /**
     * Used by the analyze callback to skip vehicle frames while an upload is already running.
     */
    private boolean isUploadingImage() {
        return uploadImageRunnable != null;
    }

    /**
     * Callers invoke this whenever a frame or result is discarded; nothing is sent when the
     * fragment has no handler.
     */
    private void recoverPreviewCallback() {
        if (captureFragment.getHandler() != null) {
            Message message = Message.obtain();
            message.what = R.id.decode_failed;
            captureFragment.getHandler().sendMessage(message);
        }
    }

    /**
     * 解析二维码
     */
    private void parseQRCodeSuccess(String result) {
        // Both query parameters are read first; car_detail text needs a non-empty car_id and
        // car_search text a non-empty search_full_text, otherwise the whole text opens in
        // WebViewActivity. For example, car_detail text with car_id=42 opens the car detail route
        // with car_id 42.
        Uri uri = Uri.parse(result);
        String carId = uri.getQueryParameter("car_id");
        String search_full_text = uri.getQueryParameter("search_full_text");
        if (result.contains("car_detail") && !TextUtils.isEmpty(carId)) {
            ARouter.getInstance().build("/create_order/car_detail_new")
                    .withString("car_id", carId).navigation(this);
        } else if (result.contains("car_search") && !TextUtils.isEmpty(search_full_text)) {
            ARouter.getInstance().build("/create_order/search_car")
                    .withString("search_params", "search_full_text=" + search_full_text).navigation(this);
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("page_url", result);
            startActivity(intent);
        }
        // The scan screen closes after routing, whichever target was chosen.
        finish();
    }

    /**
     * currentType decides how each result is read; both the capture fragment and album decodes
     * report here.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            switch (currentType) {
                case TYPE_SCAN_CODE:
                case TYPE_SCAN_CODE_PIC:
                    // Only http and https text is routed; other non-empty text shows the
                    // unknown-code panel, and empty text resumes the preview.
                    if (TextUtils.isEmpty(result)) {
                        recoverPreviewCallback();
                    } else {
                        if (result.startsWith("http://") || result.startsWith("https://")) {
                            parseQRCodeSuccess(result);
                        } else {
                            uploadFailed(R.string.dialog_unknow_qr_code);
                        }
                    }
                    // An album QR result returns the mode to live QR scanning.
                    if (currentType == TYPE_SCAN_CODE_PIC) {
                        currentType = TYPE_SCAN_CODE;
                    }
                    break;
                case TYPE_SCAN_CAR:
                    // Vehicle mode needs the frame bitmap; without one, or while an upload is
                    // running, the frame is dropped and the preview resumes.
                    if (mBitmap == null) {
                        recoverPreviewCallback();
                    } else {
                        if (!isUploadingImage()) {
                            String filePath;
                            if (Utils.isDebug()) {
                                // Debug builds keep every frame under a timestamped name so a
                                // blurry frame can later be renamed with its score; release builds
                                // overwrite one file.
                                filePath = Constants.CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
                            } else {
                                filePath = Constants.CACHE_DIR + File.separator + FILE_NAME_SCAN_CAR_PHOTO;
                            }
                            // The frame is rotated 90 degrees into a new bitmap and written at
                            // quality 100; the runnable rewrites the same file at quality 60 after
                            // the blur check.
                            final Matrix matrix = new Matrix();
                            matrix.preRotate(90);
                            boolean result1 = BitmapHelper.writeBitmap2File(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true), new File(filePath), 100);
                            if (result1) {
                                uploadImageRunnable = new UploadImageRunnable(filePath, currentType, ScanActivity.this);
                                new Thread(uploadImageRunnable).start();
                            } else {
                                uploadFailed(R.string.dialog_upload_fail);
                            }
                        } else {
                            recoverPreviewCallback();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed album QR decode first falls back to TYPE_SCAN_CODE so the failure panel is
            // shown; failures in vehicle modes show nothing.
            if (currentType == TYPE_SCAN_CODE_PIC) {
                currentType = TYPE_SCAN_CODE;
            }
            if (currentType == TYPE_SCAN_CODE) {
                uploadFailed(R.string.dialog_scan_code_fail);
            }
        }
    };

    /**
     * Called from the upload thread; clears the busy flag at once, then on the main thread resets
     * the picture type, hides the progress dialog and opens the native page for the classified
     * car, passed as JSON.
     */
    private synchronized void jump2Activity(final DataScanImage.ClassInfo classInfo) {
        uploadImageRunnable = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentType == TYPE_SCAN_CAR_PIC) {
                    currentType = TYPE_SCAN_CAR;
                }
                hideProgressDialog();
                JumpUtil.toStartNativeClass(ScanActivity.this, new Gson().toJson(classInfo), 0);
                finish();
            }
        });
    }

    /**
     * Called from the upload thread and from the analyze callback; clears the busy flag, then on
     * the main thread shows the result panel with the given message, and tapping the panel hides
     * it and resumes the preview.
     */
    private synchronized void uploadFailed(final int alertTextId) {
        uploadImageRunnable = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentType == TYPE_SCAN_CAR_PIC) {
                    currentType = TYPE_SCAN_CAR;
                }
                hideProgressDialog();
                mBinding.rlResultScan.setVisibility(View.VISIBLE);
                mBinding.tvResultScan.setText(alertTextId);
                mBinding.tvRetryScan.setText(R.string.dialog_retry);
                mBinding.rlResultScan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.rlResultScan.setVisibility(View.GONE);
                        recoverPreviewCallback();
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Loads the saved photo, rejects blurry shots, recompresses and uploads it synchronously, then
     * reports through the activity, which it holds weakly.
     */
    private static class UploadImageRunnable implements Runnable {
        WeakReference<ScanActivity> outer;
        String filePath;
        /**
         * Set by stop from the UI thread and checked only before each report, so a stopped task
         * still finishes its work but reports nothing.
         */
        boolean isStop = false;
        /**
         * TYPE_SCAN_CAR or TYPE_SCAN_CAR_PIC; a rejected album photo shows a message, while a
         * rejected camera frame silently resumes the preview.
         */
        int taskType;

        UploadImageRunnable(String filePath, int taskType, ScanActivity context) {
            this.filePath = filePath;
            this.taskType = taskType;
            this.outer = new WeakReference<>(context);
        }

        public void stop() {
            isStop = true;
        }

        @Override
        public void run() {
            if (outer == null) {
                return;
            }
            // A null bitmap is reported as an image too large to load and treated as an upload
            // failure.
            Bitmap bitmap = BitmapHelper.getBitmapFromPath(filePath, 3072, 3072);
            if (bitmap == null) {
                if (!isStop && outer != null) {
                    ToastUtil.show("图片尺寸太大，请适当调小拍照尺寸后重试");
                    outer.get().uploadFailed(R.string.dialog_upload_fail);
                }
                return;
            }

            // Blur is scored on a copy scaled to a tenth per side, so a 3000x4000 photo is scored
            // at 300x400.
            Bitmap tempBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10, true);
            //检测模糊度
            int tmpTopScore = (int) BitmapHelper.getBlurResult(tempBitmap);
            // 低于清晰度下限，放弃本张图片并恢复预览
            if (tmpTopScore < 350) {
                if (Utils.isDebug()) {
                    // In debug builds the rejected file is renamed with its score, so 123.jpg
                    // scoring 210 becomes 123_failed_210.jpg.
                    String newFileName = filePath.replace(".jpg", "_failed_" + tmpTopScore + ".jpg");
                    new File(filePath).renameTo(new File(newFileName));
                }
                if (!isStop) {
                    if (taskType == TYPE_SCAN_CAR_PIC) {
                        outer.get().uploadFailed(R.string.dialog_no_test_car);
                    } else {
                        // Camera frames clear the busy flag directly and resume the preview
                        // without showing a message.
                        outer.get().uploadImageRunnable = null;
                        outer.get().recoverPreviewCallback();
                    }
                }
                return;
            }

            // 压缩图片并存储到本地
            boolean writeResult = BitmapHelper.writeBitmap2File(bitmap, new File(filePath), 60);
            if (writeResult) { // 压缩图片写入成功，继续上传
                try {
                    // execute performs the upload synchronously on this worker thread.
                    retrofit2.Response<AlvoTraResponse<DataScanImage>> response = HomeRequest.getInstance().uploadCarClassify(filePath).execute();
                    if (!isStop && outer != null) {
                        // Success needs HTTP 200 and a body status code of 0; a missing class name
                        // is treated like a rejected photo, and any other response is an upload
                        // failure.
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body().getStatus().getCode() == 0) {
                            DataScanImage.ClassInfo classInfo = response.body().getData().getClassInfo();
                            String className = classInfo == null ? null : classInfo.getClassName();
                            if (TextUtils.isEmpty(className)) {
                                if (taskType == TYPE_SCAN_CAR_PIC) {
                                    outer.get().uploadFailed(R.string.dialog_no_test_car);
                                } else {
                                    outer.get().uploadImageRunnable = null;
                                    outer.get().recoverPreviewCallback();
                                }
                            } else {
                                outer.get().jump2Activity(classInfo);
                            }
                        } else {
                            outer.get().uploadFailed(R.string.dialog_upload_fail);
                        }
                    }
                } catch (Exception e) {
                    // Network and parsing exceptions are reported as upload failures.
                    e.printStackTrace();
                    if (!isStop && outer != null) {
                        outer.get().uploadFailed(R.string.dialog_upload_fail);
                    }
                }
            } else {
                // Failure to write the compressed file is also reported as an upload failure.
                if (!isStop && outer != null) {
                    outer.get().uploadFailed(R.string.dialog_upload_fail);
                }
            }
        }
    }
}
