/*
 * Lets the user report a fine for an order: pick the time, add one photo with an optional remark
 * limited to two lines, then submit. Choosing a photo makes a preview copy and starts an upload at
 * once: the image is resized on an IO thread, then sent to the server, and the resulting remote
 * URL is kept in the upload layout's UploadEntity. preCheck reads that entity's local path and
 * status, together with the chosen time, to decide both the submit button's look and whether a
 * submit may proceed. On success the screen either returns RESULT_OK to its caller or, when opened
 * with from_area, replaces itself with the records list.
 */
package com.alvotra.android.activity;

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
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.OrderDetailRequest;
import com.alvotra.android.order_detail.databinding.ActivityIllegalSubmitBinding;
import com.alvotra.android.order_detail.model.bean.DataIllega;
import com.alvotra.android.ui.common.dialog.CommonDialogA;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.PreferenceManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.net.Data;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.utils.statistic.BitmapHelper;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.timepicker.TimePickerWithSecond;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class IllegalSubmitActivity extends BaseActivity implements TimePickerWithSecond.OnTimeChangedListener {
    protected static final int REQUEST_IMAGE = 8215;
    private ActivityIllegalSubmitBinding mDataBinding;
    private DataIllega.Declare mDataDeclare;
    private TimePickerWithSecond mTimePickerDialog;
    private Calendar mSelectCalendar;
    private String mOrderId;
    /**
     * Set from the from_area extra. It decides whether a successful submit opens the records list
     * or just finishes with a result.
     */
    private boolean isFromArea = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderId = getIntent().getStringExtra("order_id");
        mDataDeclare = (DataIllega.Declare) getIntent().getSerializableExtra("declare");
        isFromArea = getIntent().getBooleanExtra("from_area", isFromArea);
        if (TextUtils.isEmpty(mOrderId) || mDataDeclare == null) {
            finish();
            return;
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_illegal_submit);
        initViews();
        initData();
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.illegal_area_submit_title)));
        mDataBinding.rowTime.setTitleText(R.string.illegal_area_time);
        mDataBinding.rowTime.setStatusText(R.string.please_select);
        mDataBinding.layoutUpload.setNeedShowCamera(true);
        mDataBinding.layoutUpload.setUploadStatus(0);
        mDataBinding.btnSubmit.setBackgroundResource(R.drawable.common_btn_disabled);
        mDataBinding.editExtra.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the remark to two lines. If the edit makes a third line, one character is
                // removed: the one just before a collapsed cursor in the middle of the text,
                // otherwise the last one. With "abc" and the cursor at 2 the text becomes "ac".
                // setText fires this watcher again, so characters keep being removed until the
                // text fits, and the cursor ends up at the end.
                if (mDataBinding.editExtra.getLineCount() > 2) {
                    String subStr = s.toString();
                    int cursorStart = mDataBinding.editExtra.getSelectionStart();
                    int cursorEnd = mDataBinding.editExtra.getSelectionEnd();
                    // 当前光标位置为输入文本的中间
                    if ((cursorStart == cursorEnd) && (cursorStart < subStr.length()) && (cursorStart >= 1)) {
                        subStr = subStr.substring(0, cursorStart - 1) + subStr.substring(cursorStart, subStr.length());
                    } else {
                        subStr = subStr.substring(0, s.length() - 1);
                    }
                    mDataBinding.editExtra.setText(subStr);
                    mDataBinding.editExtra.setSelection(mDataBinding.editExtra.getText().length());
                }
            }
        });
    }

    private void initData() {
        // The tip dialog with the declare's text appears only once, because the preference flag is
        // set before it is shown.
        if (!PreferenceManager.getIllegalDialog()) {
            PreferenceManager.setIllegalDialog(true);
            showIllegalSubmitTipDialog(mDataDeclare.getDialog());
        }
    }

    private void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        if (Utils.isEmpty(medias)) {
            return;
        }
        String localPath = medias.get(0).getPath();
        // Picking the image that is already attached only shows a toast and does not upload it
        // again.
        if (checkSameUri(localPath)) {
            ToastUtil.show(R.string.img_already_added);
            return;
        }
        // Makes a copy no larger than 1280 pixels, saved to the cache under a timestamp name, just
        // for the Glide preview. The upload itself reads the original local path.
        Bitmap bitmap = BitmapHelper.getBitmapFromPath(localPath, 1280, 1280);
        String path = Constants.CACHE_DIR + File.separator + System.currentTimeMillis();
        BitmapHelper.writeBitmap2File(bitmap, new File(path));
        GlideApp.with(this).load("file://" + path).into(mDataBinding.layoutUpload.getImageView());
        mDataBinding.layoutUpload.getUploadEntity().setLocalPath(localPath);
        mDataBinding.layoutUpload.getUploadEntity().setStatus(1);
        // The current time in milliseconds becomes the entity's id; it is sent with the upload
        // request.
        mDataBinding.layoutUpload.getUploadEntity().setPid(System.currentTimeMillis());
        // The result is set as soon as an image is chosen, so the caller reloads when this screen
        // closes even if nothing is submitted.
        setResult(RESULT_OK);
        startUploadPhotoTask();
    }

    private boolean checkSameUri(String localPath) {
        UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
        if (TextUtils.isEmpty(uploadEntity.getLocalPath())) {
            return false;
        }
        return localPath.equals(uploadEntity.getLocalPath());
    }

    /**
     * 上传成功
     */
    final void onUploadSucceed() {
        // The callback has already set status 2 on the entity, so preCheck can pass here if a time
        // is chosen.
        checkSubmitBtnStatus();
        mDataBinding.layoutUpload.setUploadStatus(2);
    }

    /**
     * 上传失败
     */
    final void onUploadFailed() {
        // Status 3 is set before the button check so that preCheck fails and the button greys out.
        mDataBinding.layoutUpload.getUploadEntity().setStatus(3);
        checkSubmitBtnStatus();
        mDataBinding.layoutUpload.setUploadStatus(3);
    }

    private void checkSubmitBtnStatus() {
        //有选图片并且上传成功
        if (preCheck(false)) {
            mDataBinding.btnSubmit.setBackgroundResource(R.drawable.common_btn_a);
        } else {
            mDataBinding.btnSubmit.setBackgroundResource(R.drawable.common_btn_disabled);
        }
    }

    public void showSelectTimePicker(View view) {
        //可选时间范围：订单开始时间至订单结束时间后一天
        Calendar max = DateUtil.string2Calendar(mDataDeclare.getOrderStartTime(), null);
        Calendar min = DateUtil.string2Calendar(mDataDeclare.getOrderEndTime(), null);
        min.set(Calendar.DATE, min.get(Calendar.DATE) + 1);
        // With no time chosen yet, the picker opens at the order start time.
        Calendar current = mSelectCalendar == null ? max : mSelectCalendar;
        // The order start goes in as the max argument and the day after the order end as the min
        // argument.
        mTimePickerDialog = new TimePickerWithSecond(mContext, max, min, current);
        mTimePickerDialog.setCanceledOnTouchOutside(false);
        mTimePickerDialog.setOnTimeChangedListener(this);
        mTimePickerDialog.show();
        WindowManager.LayoutParams params = mTimePickerDialog.getWindow().getAttributes();
        params.width = Utils.getScreenWidth();
        mTimePickerDialog.getWindow().setAttributes(params);
    }

    private void showIllegalSubmitTipDialog(String msg) {
        CommonDialogA dialog = new CommonDialogA(mContext);
        dialog.setTitle(R.string.dialog_title_tip);
        dialog.setContentTxt(msg);
        dialog.setBtnOkText(R.string.button_got_it);
        dialog.show();
    }

    public void submitIllegal(View view) {
        if (!preCheck(true)) {
            return;
        }
        showProgressDialog(getString(R.string.submiting), false);
        // The chosen time is sent as yyyy-MM-dd HH:mm:ss, together with the remark text, the
        // remote URL of the uploaded photo and the current role.
        RXLifeCycleUtil.request(OrderDetailRequest.getInstance().postPenccanceSubmit(mOrderId, DateUtil.toTime(mSelectCalendar, "yyyy-MM-dd HH:mm:ss"),
                mDataBinding.editExtra.getText().toString(), mDataBinding.layoutUpload.getUploadEntity().getRemotePath(), getRole()), this, new SubmitCallback());
    }

    private String getRole() {
        return UserInfoController.get().getCurrentRole() == RxBusConstant.ROLE_RENTER ? "renter" : "owner";
    }

    /**
     * Checks in order: time chosen, photo chosen and not failed, photo not still uploading.
     * Returns true only when the entity status is 2, which the upload success callback sets.
     * showMsg only controls the toasts; the result is the same either way.
     */
    private boolean preCheck(boolean showMsg) {
        if (mSelectCalendar == null) {
            if (showMsg) {
                ToastUtil.show(R.string.illegal_area_time_check);
            }
            return false;
        }
        UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
        if (Utils.isEmpty(uploadEntity.getLocalPath()) || 3 == uploadEntity.getStatus()) {
            if (showMsg) {
                //没有选照片或上传失败
                ToastUtil.show(R.string.illegal_area_photo_check);
            }
            return false;
        } else if (uploadEntity.isUploading()) {
            if (showMsg) {
                //照片上传中
                ToastUtil.show(R.string.illegal_area_photo_uploading);
            }
            return false;
        }
        return 2 == uploadEntity.getStatus();
    }

    public void onLayoutUploadClick(View view) {
        UploadEntity entity = mDataBinding.layoutUpload.getUploadEntity();
        if (entity.isUploading()) {
            ToastUtil.show(R.string.illegal_area_photo_uploading);
            return;
        }
        // A failed upload that still has its local path is retried with the same image; in every
        // other case the picker opens.
        if ((3 == entity.getStatus()) && !TextUtils.isEmpty(entity.getLocalPath())) {
            //需要重新上传
            startUploadPhotoTask();
        } else {
            toImgSelect();
        }
    }

    private void startUploadPhotoTask() {
        mDataBinding.layoutUpload.setUploadStatus(1);
        // On an IO thread, decodes the chosen image at up to 3072 pixels and writes it as a
        // timestamp-named .jpg in the cache. Its path is emitted, or an error is raised if
        // decoding returns null or the write fails. bindUntilEvent drops the result once the
        // activity is destroyed.
        Observable.create(emitter -> {
            UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
            Bitmap bitmap = BitmapHelper.getBitmapFromPath(uploadEntity.getLocalPath(), 3072, 3072);
            if (bitmap == null) {
                emitter.onError(new Throwable(getString(R.string.img_size_too_large)));
            } else {
                String path = Constants.CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
                uploadEntity.setResizePath(path);
                if (BitmapHelper.writeBitmap2File(bitmap, new File(path))) {
                    emitter.onNext(path);
                } else {
                    emitter.onError(new Throwable(getString(R.string.img_cannot_save_upload_image)));
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Back on the main thread, uploads the resized file along with the photo's
                    // capture time and the entity's id.
                    final UploadEntity uploadEntity = mDataBinding.layoutUpload.getUploadEntity();
                    Long time = getPhotoCreateTime(uploadEntity.getLocalPath());
                    RXLifeCycleUtil.request(OrderDetailRequest.getInstance().getUploadOrderPhotosByAction(mOrderId, (String) o, time, uploadEntity.getPid()), this, new RXLifeCycleUtil.RequestCallback3<DataAttachmentImage>() {
                        @Override
                        public void onSuccess(DataAttachmentImage data) {
                            String path = data.getUrl();
                            uploadEntity.setRemotePath(path);
                            // The remote URL and status 2 are stored before onUploadSucceed, which
                            // depends on them for the button check.
                            uploadEntity.setStatus(2);
                            onUploadSucceed();
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            onUploadFailed();
                        }
                    });
                }, throwable -> {
                    ToastUtil.show(throwable.getMessage());
                    onUploadFailed();
                });
    }

    /**
     * Returns null if the file does not exist, and otherwise the file's modification time. For
     * paths ending in lowercase .jpg or .jpeg it uses the EXIF date-time instead, parsed as
     * yyyy:MM:dd HH:mm:ss; any exception while reading it keeps the modification time.
     */
    private Long getPhotoCreateTime(String path) {
        File file = new File(path);
        Long time = null;
        if (file.exists()) {
            // 默认使用文件修改时间
            time = file.lastModified();
            if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                try {
                    ExifInterface exifInterface = new ExifInterface(path);
                    String dataTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                    // 拍照时间
                    time = DateUtil.string2TimeMillis("yyyy:MM:dd HH:mm:ss", dataTime);
                } catch (Exception e) {
                }
            }
        }
        return time;
    }

    private void toImgSelect() {
        // Single-image picker with a camera entry; the result comes back in onActivityResult under
        // REQUEST_IMAGE.
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        config.needCamera(R.drawable.ic_camera);
        Boxing.of(config).withIntent(this, BoxingActivity.class).start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            final ArrayList<BaseMedia> medias = Boxing.getResult(data);
            if (Utils.isEmpty(medias)) {
                return;
            }
            onImgSelectCallback(medias);
        }
    }

    @Override
    public void onTimeChanged(TimePickerWithSecond dialog, Calendar time) {
        // Stores the chosen time, shows it in the row's pattern, and updates the button, since the
        // time is one of preCheck's conditions.
        mSelectCalendar = time;
        mDataBinding.rowTime.setStatusText(DateUtil.calendar2String(mSelectCalendar, getString(R.string.time_wheel_illegal_pattern)));
        checkSubmitBtnStatus();
    }

    private class SubmitCallback implements RXLifeCycleUtil.RequestCallback3<Data> {
        @Override
        public void onSuccess(Data data) {
            hideProgressDialog();
            ToastUtil.show(R.string.illegal_area_record_upload_success);
            if (isFromArea) {
                //直接跳转列表页
                Intent intent = new Intent(IllegalSubmitActivity.this, IllegalRecordsActivity.class);
                intent.putExtra("order_id", mOrderId);
                intent.putExtra("declare", mDataDeclare);
                // The list is started after finish(), so this screen is not kept on the back stack
                // beneath it.
                finish();
                startActivity(intent);
            } else {
                // 正常流程
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFail(int errCode, String errMsg) {
            hideProgressDialog();
            if (TextUtils.isEmpty(errMsg)) {
                errMsg = getString(R.string.car_order_detail_submit_failed);
            }
            // These two error codes show the message in an alert dialog; all others show a toast.
            // An empty message is replaced by a generic failure text first.
            if (100100 == errCode || 100102 == errCode) {
                ShowDialogUtil.showDefaultAlertDialog(IllegalSubmitActivity.this, errMsg);
            } else {
                ToastUtil.show(errMsg);
            }
        }
    }
}
