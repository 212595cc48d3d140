/*
 * Runs a screen where the user submits a record against an order by picking a time within the
 * order's span, attaching one photo and writing an optional note of at most two lines. A picked
 * photo goes through onImgSelectCallback for a preview, then startUploadPhotoTask resizes and
 * uploads it, and UploadCallback writes the result into the upload layout's UploadEntity before
 * calling onUploadSucceed or onUploadFailed. That UploadEntity and mSelectCalendar are the shared
 * state that preCheck reads, both to style the submit button and to gate submitIllegal. onCreate
 * and onActivityResult hand their bodies to TraceActivity's advice as AspectJ closures that call
 * the static body methods.
 */
package com.alvotra.android.activity.illegal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.IllegalRequest;
import com.alvotra.android.order_detail.controller.OrderDetailPreference;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityIllegalSubmitBinding;
import com.alvotra.android.order_detail.model.bean.illegal.Declare;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.timepicker.TimePickerWithSecond;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("unchecked")
public class IllegalSubmitActivity extends BaseActivity implements TimePickerWithSecond.OnTimeChangedListener {

    /**
     * Request code passed to the picker in toImgSelect and matched in onActivityResult_aroundBody2
     * to recognise its result.
     */
    protected static final int REQUEST_IMAGE = 0x2017;

    /**
     * Static join point parts are built once in the static initializer, while onCreate and
     * onActivityResult build a fresh JoinPoint from them on every call.
     */
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart onActivityResultPart;

    /**
     * Declare passed in by the caller, which supplies the order start and end times for the picker
     * bounds and the tip dialog text; onCreate finishes the screen when it is absent.
     */
    private Declare mDataDeclare;

    private String mOrderId;
    /**
     * Holds "renter" or "owner" as derived in onCreate, and is sent with the submission and passed
     * on to the records screen.
     */
    private String mRole;

    /**
     * Picks the path after a successful submission: true opens IllegalRecordsActivity, false
     * returns RESULT_OK to the caller.
     */
    private boolean isFromArea = false;
    public static final String EXTRA_FROM_AREA = "from_area";
    public static final String EXTRA_ROLE = "role";
    private ActivityIllegalSubmitBinding mDataBinding;
    /**
     * Stays null until the user confirms a time, and preCheck rejects submission while it is null.
     */
    private Calendar mSelectCalendar;
    /**
     * Replaced with a new dialog each time showSelectTimePicker runs.
     */
    private TimePickerWithSecond mTimePickerDialog;

    static {
        initJoinPoints();
    }

    /**
     * 初始化 TraceActivity 切面所需的连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("IllegalSubmitActivity.java", IllegalSubmitActivity.class);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.illegal.IllegalSubmitActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 79);
        onActivityResultPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                        "com.alvotra.android.activity.illegal.IllegalSubmitActivity", "int:int:android.content.Intent",
                        "requestCode:resultCode:intent", "", "void"), 368);
    }

    /**
     * Body of onCreate, run through OnCreateClosure; it is static, so it calls superOnCreate
     * instead of using super.
     */
    static final void onCreate_aroundBody0(IllegalSubmitActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        activity.mOrderId = activity.getIntent().getStringExtra("order_id");
        activity.mDataDeclare = (Declare) activity.getIntent().getSerializableExtra("declare");
        activity.isFromArea = activity.getIntent().getBooleanExtra(EXTRA_FROM_AREA, activity.isFromArea);
        // Without the role extra, the current user's role is used, and any role other than
        // ROLE_RENTER maps to "owner".
        int currentRole = activity.getIntent().getIntExtra(EXTRA_ROLE, UserInfoController.get().getCurrentRole());
        activity.mRole = currentRole == RxBusConstant.ROLE_RENTER ? "renter" : "owner";
        // Finishing here comes before setContentView, so mDataBinding stays null and initViews and
        // initData never run for a request without an order id or declare.
        if (TextUtils.isEmpty(activity.mOrderId) || activity.mDataDeclare == null) {
            activity.finish();
            return;
        }
        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_illegal_submit);
        activity.initViews();
        activity.initData();
    }

    // 通过 TraceActivity 切面执行 onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The body runs only when the advice proceeds through the closure, which receives the
            // activity, the bundle and this join point in that order.
            JoinPoint joinPoint = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            Object[] args = {this, savedInstanceState, joinPoint};
            TraceActivity.aspectOf().activityOnXXXAdvice(new OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws as it is, checked exceptions included, since
            // onCreate cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.illegal_area_submit_title)));
        mDataBinding.rowTime.setTitleText(R.string.illegal_area_time);
        mDataBinding.rowTime.setStatusText(R.string.please_select);
        mDataBinding.layoutUpload.setNeedShowCamera(true);
        mDataBinding.layoutUpload.setUploadStatus(0);
        mDataBinding.btnSubmit.setBackgroundResource(R.drawable.common_btn_disabled);
        // Caps the note at two visible lines by deleting a character and setting the text again
        // whenever the layout reports more than two lines.
        mDataBinding.editExtra.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mDataBinding.editExtra.getLineCount() > 2) {
                    String str = s.toString();
                    int index = mDataBinding.editExtra.getSelectionStart();
                    int selectionEnd = mDataBinding.editExtra.getSelectionEnd();
                    String results;
                    // With a collapsed cursor inside the text, the character just before the
                    // cursor is removed; with a selection or the cursor at the end, the last
                    // character goes, so typing "x" at the end of a full third line drops that
                    // "x".
                    if (index == selectionEnd && index < str.length() && index >= 1) {
                        results = str.substring(0, index - 1) + str.substring(index);
                    } else {
                        results = str.substring(0, s.length() - 1);
                    }
                    // setText fires this watcher again, so the trimming repeats until the text
                    // fits in two lines, and the cursor then moves to the end.
                    mDataBinding.editExtra.setText(results);
                    mDataBinding.editExtra.setSelection(mDataBinding.editExtra.getText().length());
                }
            }
        });
    }

    private void initData() {
        // The flag is written before the dialog shows, so the tip appears only the first time this
        // preference is unset and never again, even if the screen closes at once.
        Boolean hasShown = (Boolean) OrderDetailPreference.get().getSharedPreferences("key_illegal_dialog", false);
        if (!hasShown) {
            OrderDetailPreference.get().setEditor("key_illegal_dialog", true);
            showIllegalSubmitTipDialog(mDataDeclare.getDialog());
        }
    }
    /**
     * 图片选择回调
     *
     * @param medias 图片数据
     */
    private void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        if (Utils.isEmpty(medias)) {
            return;
        }
        // Only the first selected item is used, matching the single-image picker mode.
        String localPath = medias.get(0).getPath();
        if (checkSameUri(localPath)) {
            ToastUtil.show(R.string.img_already_added);
            return;
        }
        // A copy scaled to fit within 1280 by 1280 is written to the cache for the Glide preview,
        // while the entity keeps the original path so the upload can decode it again at a larger
        // size.
        Bitmap bitmap = BitmapHelper.getBitmapFromPath(localPath, 1280, 1280);
        String cachePath = Constants.CACHE_DIR + File.separator + System.currentTimeMillis();
        BitmapHelper.writeBitmap2File(bitmap, new File(cachePath));
        GlideApp.with(this).load("file://" + cachePath).into(mDataBinding.layoutUpload.getImageView());
        mDataBinding.layoutUpload.getUploadEntity().setLocalPath(localPath);
        // Status 1 plus a timestamp pid mark a new photo; the pid is sent with the upload request.
        mDataBinding.layoutUpload.getUploadEntity().setStatus(1);
        mDataBinding.layoutUpload.getUploadEntity().setPid(System.currentTimeMillis());
        setResult(RESULT_OK);
        startUploadPhotoTask();
    }

    /**
     * Returns true only when a photo is already set and its local path equals the new one; an
     * empty stored path always returns false.
     */
    private boolean checkSameUri(String uri) {
        UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
        if (TextUtils.isEmpty(uploadEntity.getLocalPath())) {
            return false;
        }
        if (uri.equals(uploadEntity.getLocalPath())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * UploadCallback sets the entity status to 2 before calling this, so checkSubmitBtnStatus sees
     * a finished upload.
     */
    final void onUploadSucceed() {
        checkSubmitBtnStatus();
        mDataBinding.layoutUpload.setUploadStatus(2);
    }

    final void onUploadFailed() {
        // The entity status is set to 3 before the button check, so preCheck fails and
        // onLayoutUploadClick offers a retry.
        mDataBinding.layoutUpload.getUploadEntity().setStatus(3);
        checkSubmitBtnStatus();
        mDataBinding.layoutUpload.setUploadStatus(3);
    }

    /**
     * 检测提交按钮是否可点
     */
    private void checkSubmitBtnStatus() {
        // Only the background changes and the button is not disabled, so submitIllegal repeats the
        // same check with toasts shown.
        if (preCheck(false)) {
            mDataBinding.btnSubmit.setBackgroundResource(R.drawable.common_btn_a);
        } else {
            mDataBinding.btnSubmit.setBackgroundResource(R.drawable.common_btn_disabled);
        }
    }

    public void showSelectTimePicker(View view) {
        Calendar minCalendar = DateUtil.string2Calendar(mDataDeclare.getOrderStartTime(), null);
        Calendar maxCalendar = DateUtil.string2Calendar(mDataDeclare.getOrderEndTime(), null);
        // Raises the upper bound to one day past the order end, so an end time of 14:00 on day 10
        // allows picks up to 14:00 on day 11.
        maxCalendar.set(Calendar.DAY_OF_MONTH, maxCalendar.get(Calendar.DAY_OF_MONTH) + 1);// 结束时间需要+1天
        // The picker opens on the order start until a time has been chosen, then reopens on that
        // choice.
        Calendar defaultCalendar = mSelectCalendar == null ? minCalendar : mSelectCalendar;
        mTimePickerDialog = new TimePickerWithSecond(mContext, minCalendar, maxCalendar, defaultCalendar);
        mTimePickerDialog.setCanceledOnTouchOutside(false);
        mTimePickerDialog.setOnTimeChangedListener(this);
        mTimePickerDialog.show();
        // The window is widened only after show(), so the dialog spans the full screen width.
        WindowManager.LayoutParams lp = mTimePickerDialog.getWindow().getAttributes();
        lp.width = Utils.getScreenWidth();
        mTimePickerDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onTimeChanged(TimePickerWithSecond picker, Calendar calendar) {
        // Choosing a time only updates the row text and button style; nothing is sent until
        // submitIllegal.
        mSelectCalendar = calendar;
        mDataBinding.rowTime.setStatusText(DateUtil.calendar2String(mSelectCalendar, getString(R.string.time_wheel_illegal_pattern)));
        checkSubmitBtnStatus();
    }

    private void showIllegalSubmitTipDialog(String msg) {
        new CommonTextDialog(mContext).setContentTxt(msg).setBtnOkText(getString(R.string.button_got_it)).setCancelVisible(false).show();
    }

    public void submitIllegal(View view) {
        // Submission stops here with a toast naming the first unmet condition, so the request
        // below always carries a chosen time and an uploaded photo's remote path.
        if (!preCheck(true)) {
            return;
        }
        showProgressDialog(getString(R.string.submiting), false);
        RXLifeCycleUtil.request(IllegalRequest.getInstance().postPenccanceSubmit(mOrderId,
                DateUtil.toTime(mSelectCalendar, "yyyy-MM-dd HH:mm:ss"),
                mDataBinding.editExtra.getText().toString(),
                mDataBinding.layoutUpload.getUploadEntity().getRemotePath(),
                mRole), this, new SubmitCallback());
    }

    /**
     * 本地检查
     *
     * @return true表示本地检查通过
     */
    private boolean preCheck(boolean toast) {
        // Checks run in a fixed order: time chosen, photo present and not failed, upload not in
        // progress, and status 2, the value UploadCallback sets on success.
        if (mSelectCalendar == null) {// 没选择时间
            if (toast) {
                ToastUtil.show(R.string.illegal_area_time_check);
            }
            return false;
        }
        UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
        if (Utils.isEmpty(uploadEntity.getLocalPath()) || 3 == uploadEntity.getStatus()) {
            if (toast) {
                ToastUtil.show(R.string.illegal_area_photo_check);
            }
            return false;
        }
        if (uploadEntity.isUploading()) {
            if (toast) {
                ToastUtil.show(R.string.illegal_area_photo_uploading);
            }
            return false;
        }
        // A photo that passes the earlier checks but has a status other than 2, such as 1 right
        // after picking, returns false without a toast.
        return 2 == uploadEntity.getStatus();
    }

    /**
     * Reports the outcome of the final submission; success either opens the records screen or
     * returns RESULT_OK, and failure shows the message.
     */
    private class SubmitCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.illegal_area_record_upload_success);
            if(isFromArea) {
                Intent intent = new Intent(IllegalSubmitActivity.this, IllegalRecordsActivity.class);
                intent.putExtra("order_id", mOrderId);
                intent.putExtra("role", mRole);
                intent.putExtra("declare", mDataDeclare);
                // The screen finishes before the records screen starts, so going back from the
                // records screen skips this form.
                finish();
                startActivity(intent);
            } else {
                setResult(RESULT_OK);
                finish();
            }

        }

        @Override
        public void onFail(int code, String message) {
            hideProgressDialog();
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.car_order_detail_submit_failed);
            }
            // These two server codes get a blocking alert dialog; every other failure gets a
            // toast, with a stock message when the server sent none.
            if (code == 100100 || code == 100102) {
                ShowDialogUtil.showDefaultAlertDialog(IllegalSubmitActivity.this, message);
            } else {
                ToastUtil.show(message);
            }
        }
    }

    /**
     * A tap during upload only shows a toast, a failed photo that still has a local path is
     * uploaded again, and any other state opens the picker to choose or replace the photo.
     */
    public void onLayoutUploadClick(View view) {
        UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
        if (uploadEntity.isUploading()) {
            ToastUtil.show(R.string.illegal_area_photo_uploading);
            return;
        }
        if (3 == uploadEntity.getStatus() && !TextUtils.isEmpty(uploadEntity.getLocalPath())) {
            startUploadPhotoTask();
            return;
        }
        toImgSelect();
    }

    private void startUploadPhotoTask() {
        // Upload status 1 goes on the layout before the work starts and changes again only in
        // onUploadSucceed or onUploadFailed.
        mDataBinding.layoutUpload.setUploadStatus(1);
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
            // Runs on an io thread and decodes within 3072 by 3072, where a null bitmap is
            // reported as an oversized image error.
            Bitmap bitmap = BitmapHelper.getBitmapFromPath(uploadEntity.getLocalPath(), 3072, 3072);
            if (bitmap == null) {
                emitter.onError(new Throwable(getString(R.string.img_size_too_large)));
            } else {
                // The resized copy gets a timestamp name ending in .jpg, and its path is kept on
                // the entity as the resize path.
                String cachePath = Constants.CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
                uploadEntity.setResizePath(cachePath);
                if (BitmapHelper.writeBitmap2File(bitmap, new File(cachePath))) {
                    emitter.onNext(cachePath);
                } else {
                    emitter.onError(new Throwable(getString(R.string.img_cannot_save_upload_image)));
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
                    // The upload sends the resized file but takes the photo time from the original
                    // path, since the resized copy has a new modification time.
                    Long timestamp = getPhotoCreateTime(uploadEntity.getLocalPath());
                    RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getUploadOrderPhotosByAction(
                            mOrderId, s, timestamp, uploadEntity.getPid()), this, new UploadCallback(IllegalSubmitActivity.this, uploadEntity));
                }, throwable -> {
                    // Decode and write errors are shown with their own message, and the photo is
                    // then marked failed so a tap on the layout retries it.
                    ToastUtil.show(throwable.getMessage());
                    onUploadFailed();
                });
    }

    /**
     * Returns null for a missing file, or else the file's modification time, which only a
     * lowercase .jpg or .jpeg may replace with the EXIF DateTime parsed as "yyyy:MM:dd HH:mm:ss".
     */
    private Long getPhotoCreateTime(String path) {
        Long timStamp = null;
        File file = new File(path);
        if (file.exists()) {
            timStamp = file.lastModified();
            if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                try {
                    ExifInterface exifInterface = new ExifInterface(path);
                    String time = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                    // If EXIF reading or parsing throws, the modification time set above is kept.
                    timStamp = DateUtil.string2TimeMillis("yyyy:MM:dd HH:mm:ss", time);
                } catch (Exception e) {
                    // 读取失败时使用文件修改时间
                }
            }
        }
        return timStamp;
    }

    private void toImgSelect() {
        // Single-image mode with a camera entry, and the result comes back through
        // onActivityResult under REQUEST_IMAGE.
        final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        config.needCamera(R.drawable.ic_camera_white);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(IllegalSubmitActivity.this, REQUEST_IMAGE);
    }

    /**
     * Body of onActivityResult, run through OnActivityResultClosure; the superclass gets every
     * result first, and only picker results with RESULT_OK and a non-empty selection go on to
     * onImgSelectCallback.
     */
    static final void onActivityResult_aroundBody2(IllegalSubmitActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        activity.superOnActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (!Utils.isEmpty(medias)) {
                activity.onImgSelectCallback(medias);
            }
        }
    }

    // 通过 TraceActivity 切面执行 onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The ints are boxed for the join point and the closure state, and
            // OnActivityResultClosure unboxes them at the same positions.
            JoinPoint joinPoint = Factory.makeJP(onActivityResultPart, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            Object[] args = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint};
            TraceActivity.aspectOf().activityOnXXXAdvice(new OnActivityResultClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不包装地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body methods reach the superclass onCreate, which they cannot call through
     * super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the static body reach the superclass onActivityResult.
     */
    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
