/*
 * Lets the user pick a photo for one ownership certificate of a car, preview it and upload it.
 * Launch extras are injected in onCreate, and without a cert material the screen closes at once.
 * Picking an image enables Save; Save decodes and writes a JPEG on an IO thread and starts the
 * upload. UploadImageCallBack then returns the updated material as the activity result, or
 * uploadFailed re-enables Save for a retry. The back-press handling reads the Save button and
 * mIsUploading to decide whether to warn before leaving, and onCreate and onBackPressed both pass
 * their bodies as closures to the TraceActivity advice.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityCertImgUploadBinding;
import com.alvotra.android.car.view.widget.OwnerHelpAlertDialog;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.ConfigFactory;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.dialog.CommonTextDialog;
import com.alvotra.common.view.widget.TitleBarOption;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CertImgUploadActivity extends BaseImgSelectActivity implements View.OnClickListener {

    /**
     * Filled from the launch intent by the ARouter injector, which is why these three fields are
     * not private; onCreate finishes when this one is still null, so the rest of the class relies
     * on it being set.
     */
    DataOwnerCarInfo.CertMaterial mCertMaterial;

    String mCarId;

    String mTitle;

    private ActivityCertImgUploadBinding mBinding;

    private OwnerHelpAlertDialog mAlertDialog;
    /**
     * Local path of the picked image, read again on the IO thread by onClickSave.
     */
    private String mImagePath;
    /**
     * True from the Save tap until the upload callback or uploadFailed clears it; the back-press
     * handling uses it to warn before leaving mid-upload.
     */
    private boolean mIsUploading;

    public static final String TYPE_TRAFFIC_INSURANCE = "traffic_insurance";
    public static final String TYPE_CERTIFICATE = "certificate";
    public static final String TYPE_ANNUAL_INSPECTION = "annual_inspection";
    public static final String TYPE_IC = "ic";
    public static final String TYPE_VEHICLE_IC = "vehicle_ic";
    public static final String TYPE_AUTHORIZATION_LETTER = "authorization_letter";
    public static final String TYPE_SCAN_CAR = "scan_car";
    public static final String TYPE_COMMERCE_INSURANCE = "commerce_insurance";

    /**
     * Used both for the incoming material and for the updated material put in the result intent.
     */
    public static final String EXTRA_CERT_MATERIAL = "extra_cert_material";

    public static final String EXTRA_CAR_ID = "car_id";

    public static final String EXTRA_TITLE = "extra_title";


    private void initViews() {
        // An empty or missing title extra falls back to the material's own title.
        mBinding.setOption(new TitleBarOption(Utils.isEmpty(mTitle) ? mCertMaterial.getTitle() : mTitle));
        mBinding.layoutUpload.setNeedShowCamera(true);
        mBinding.layoutUpload.setUploadStatus(0);
        
        mBinding.layoutUpload.getTvDesc().setTextColor(getResources().getColor(R.color.c_4a4a4a));
        mBinding.layoutUpload.getTvDesc().getPaint().setFakeBoldText(true);
        // With no image on record the tap goes straight to picking; otherwise the existing image
        // is offered for viewing or replacement.
        mBinding.layoutUpload.setOnClickListener(v -> {
            if (Utils.isEmpty(mCertMaterial.getImgUrl())) toImgSelect();
            else showViewAndSelectDialog(mCertMaterial.getImgUrl());
        });
        mBinding.tvTip.setOnClickListener(this);
        // 身份证不显示提示
        if (TYPE_IC.equals(mCertMaterial.getKey())) {
            mBinding.tvTip.setVisibility(View.GONE);
        }

        // Save stays disabled until onImgSelectCallback receives an image, so nothing can be
        // uploaded before one is picked.
        mBinding.btnSave.setEnabled(false);
        mBinding.btnSave.setOnClickListener(this);
        // Loads the stored image and shows the key's default drawable as a thumbnail meanwhile;
        // with an empty URL only that default stays visible.
        GlideApp.with(this)
                .load(mCertMaterial.getImgUrl())
                .imageWithCorner(4)
                .thumbnail(GlideApp.with(this)
                        .load(getDefaultImg(mCertMaterial.getKey()))
                        .imageWithCorner(4))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // 背景图片不显示上传失败
                        if (!Utils.isEmpty(mCertMaterial.getImgUrl())){
                            mBinding.layoutUpload.setUploadStatus(16);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A material still under recheck shows status 6, any other loaded image
                        // status 9; both listeners return false, so Glide still sets the target
                        // itself.
                        if (1 == mCertMaterial.getInRecheck()) {
                            mBinding.layoutUpload.setUploadStatus(6);
                        } else {
                            mBinding.layoutUpload.setUploadStatus(9);
                        }
                        return false;
                    }
                })
                .into(mBinding.layoutUpload.getImageView());
    }

    /**
     * Maps a material key to its placeholder drawable; scan_car and unknown keys give 0. The key
     * must not be null, because a string switch on null throws NullPointerException.
     */
    private int getDefaultImg(String type) {
        int resId = 0;
        switch (type){
            case TYPE_IC:
            case TYPE_VEHICLE_IC:
                resId = R.drawable.bg_owner_ic;
                break;
            case TYPE_TRAFFIC_INSURANCE:
            case TYPE_COMMERCE_INSURANCE:
                resId = R.drawable.bg_owner_insurance;
                break;
            case TYPE_CERTIFICATE:
                resId = R.drawable.bg_owner_certificate;
                break;
            case TYPE_ANNUAL_INSPECTION:
                resId = R.drawable.bg_owner_annual_inspection;
                break;
            case TYPE_AUTHORIZATION_LETTER:
                resId = R.drawable.bg_owner_authorization_letter;
                break;
            default:break;
        }
        return resId;
    }


    @Override
    protected void onImgSelectCallback(ArrayList<BaseMedia> medias) {
        // Only the first selected item is used; a null or empty list leaves the screen unchanged.
        if (Utils.isEmpty(medias)) return;
        String path = medias.get(0).getPath();
        mImagePath = path;
        // The preview is decoded against the card size, the screen width less 38dp by 225dp; for
        // example, on a 1080-pixel screen where dip2px(38) gives 114, the width bound is 966.
        int width = Utils.getScreenWidth() - Utils.dip2px(38);
        int height = Utils.dip2px(225);
        Bitmap bitmap = BitmapHelper.getBitmapFromPath(path, width, height);
        if (bitmap != null) {
            GlideApp.with(this)
                    .load(bitmap)
                    .imageWithCorner(4)
                    .into(mBinding.layoutUpload.getImageView());
        } else {
            // The path is kept and Save enabled even when this decode fails; onClickSave decodes
            // again and reports a failure there.
            ToastUtil.show(R.string.img_size_too_large);
        }

        // The camera hint is hidden and the status reset, so the new image shows as not yet
        // uploaded.
        mBinding.layoutUpload.setNeedShowCamera(false);
        mBinding.layoutUpload.setUploadStatus(0);
        mBinding.btnSave.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_save) {
            onClickSave();
        } else if (viewId == R.id.tv_tip) {
            showAlertDialog();
        }
    }

    private void onClickSave() {
        // Disabling Save first keeps a second tap from starting another upload while this one
        // runs.
        mBinding.btnSave.setEnabled(false);
        mIsUploading = true;
        mBinding.layoutUpload.setUploadStatus(1);
        Observable.create((ObservableEmitter<String> emitter) -> {
            // Decoding and writing the file run on the IO thread; the square size comes from the
            // base class.
            int pictureSize = getUploadPictureSize();
            Bitmap bitmap = BitmapHelper.getBitmapFromPath(mImagePath, pictureSize, pictureSize);
            if (bitmap == null) {
                emitter.onNext(getString(R.string.img_size_too_large));
            } else {
                // The file is named after the material key, so each upload for the same key
                // overwrites the same cache file.
                String saveFilePath = Constants.CACHE_DIR + File.separator + mCertMaterial.getKey() + ".jpg";
                if (BitmapHelper.writeBitmap2File(bitmap, new File(saveFilePath))) {
                    // The network result goes to UploadImageCallBack, tied to this activity's
                    // lifecycle; the empty string emitted next only tells the observer that the
                    // hand-off succeeded.
                    RXLifeCycleUtil.request(CarRequest.getInstance().uploadCerImage(mCarId, mCertMaterial.getKey(), saveFilePath), this, new UploadImageCallBack());
                    emitter.onNext("");
                } else {
                    emitter.onNext(getString(R.string.img_cannot_save_upload_image));
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestUtil.CommonObserver<String>() {
                    @Override
                    public void success(String msg) {
                        // A non-empty string is an error message from the decode or write step; it
                        // is shown and the screen returns to a retryable state.
                        if (!msg.equals("")) {
                            ToastUtil.show(msg);
                            uploadFailed();
                        }
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        // A stream error is handled the same way as a local failure.
                        uploadFailed();
                    }
                });
    }

    /**
     * Only the traffic insurance, certificate, annual inspection and commerce insurance keys have
     * help alerts; other keys, a missing configuration or a missing alert show nothing.
     */
    private void showAlertDialog() {
        ConfigFactory factory = ConfigFactory.getInstance();
        DataConfiguration.OwnerHelpAlerts alerts = factory.getOwnerHelpAlerts();
        if (alerts == null) return;
        DataConfiguration.OwnerHelpAlert ownerHelpAlert = null;
        String key = mCertMaterial.getKey();
        if (TYPE_TRAFFIC_INSURANCE.equals(key)) {
            ownerHelpAlert = alerts.getTrafficInsAlert();
        } else if (TYPE_CERTIFICATE.equals(key)) {
            ownerHelpAlert = alerts.getCertAlert();
        } else if (TYPE_ANNUAL_INSPECTION.equals(key)) {
            ownerHelpAlert = alerts.getAnnualInsAlert();
        } else if (TYPE_COMMERCE_INSURANCE.equals(key)) {
            ownerHelpAlert = alerts.getCommerceInsuranceAlert();
        } else {
            return;
        }
        if (ownerHelpAlert == null) return;
        // The dialog is built and given its data only once; later taps just show it again with the
        // data set the first time.
        if (mAlertDialog == null) {
            mAlertDialog = new OwnerHelpAlertDialog(this);
            mAlertDialog.show();
            mAlertDialog.setData(ownerHelpAlert);
        } else {
            mAlertDialog.show();
        }
    }


    /**
     * Receives the result of the upload request started in onClickSave.
     */
    private class UploadImageCallBack implements RXLifeCycleUtil.RequestCallback3<DataAttachmentImage> {

        @Override
        public void onSuccess(DataAttachmentImage image) {
            // Updates the in-memory material so it can be returned, with the new URL, recheck flag
            // 1 and the matching status 6.
            mIsUploading = false;
            mCertMaterial.setImgUrl(image.getUrl());
            mCertMaterial.setInRecheck(1);
            mBinding.layoutUpload.setUploadStatus(6);
            String msg = image.getMessage();
            // An empty server message is replaced by a local tip that names the material's title.
            if (Utils.isEmpty(msg)) {
                msg = getString(R.string.driver_info_checking_tip, mCertMaterial.getTitle());
            }
            new CommonTextDialog(CertImgUploadActivity.this)
                    .setTitleTxt(R.string.dialog_title_tip)
                    .setContentTxt(msg)
                    .setBtnOkText(R.string.button_got_it)
                    .setBtnOkListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_CERT_MATERIAL, mCertMaterial);
                        setResult(RESULT_OK, intent);
                        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH, mCertMaterial);
                        finish();
                    })
                    .setCancelVisible(false)
                    .show();
        }

        @Override
        public void onFail(int code, String msg) {
            uploadFailed();
        }
    }

    /**
     * Shared by every failure path: it clears the uploading flag and re-enables Save for a retry,
     * which also makes a back press offer to save again.
     */
    private void uploadFailed() {
        mIsUploading = false;
        mBinding.btnSave.setEnabled(true);
        mBinding.layoutUpload.setUploadStatus(3);
    }

    /**
     * Static descriptions of the onCreate and onBackPressed executions, built once in the static
     * initializer and reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    private static void ajc$preClinit() {
        Factory factory = new Factory("CertImgUploadActivity.java", CertImgUploadActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CertImgUploadActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 81);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.alvotra.android.activity.CertImgUploadActivity", "", "", "", "void"), 192);
    }

    /**
     * The real onCreate body, reached through CertImgUploadActivity$AjcClosure1. Injection must
     * follow super.onCreate and precede the null check and initViews, both of which read the
     * injected fields.
     */
    static final void onCreate_aroundBody0(CertImgUploadActivity activity, Bundle bundle, JoinPoint joinPoint) {
        activity.superOnCreate(bundle);
        ARouter.getInstance().inject(activity);
        if (activity.mCertMaterial == null) {
            activity.finish();
        } else {
            activity.mBinding = (ActivityCertImgUploadBinding) DataBindingUtil.setContentView(activity, R.layout.activity_cert_img_upload);
            activity.initViews();
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * Needed because the static body method cannot call super.onCreate itself.
     */
    private void superOnCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Wraps the activity, bundle and join point in a closure and hands it to the
            // TraceActivity advice, whose run of the closure reaches onCreate_aroundBody0;
            // anything thrown, checked or not, is rethrown unchanged.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspectOf = TraceActivity.aspectOf();
            Object[] objArr = new Object[]{this, savedInstanceState, makeJP};
            aspectOf.activityOnXXXAdvice(new CertImgUploadActivity$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Three cases: Save enabled means an unsaved or failed image, so the dialog offers to discard
     * and finish or to save; an upload in progress asks before leaving; otherwise, as after a
     * successful upload, the screen just finishes.
     */
    static final void onBackPressed_aroundBody2(CertImgUploadActivity activity, JoinPoint joinPoint) {
        if (activity.mBinding.btnSave.isEnabled()) {
            new CommonTextDialog(activity).setTitleTxt(R.string.dialog_title_tip).setContentTxt(R.string.dialog_not_save_tip).setBtnCancelText(R.string.dialog_not_save_confirm_no).setBtnCancelListener(v -> activity.finish()).setBtnOkText(R.string.dialog_not_save_confirm).setBtnOkListener(v -> activity.onClickSave()).show();
        } else if (activity.mIsUploading) {
            new CommonTextDialog(activity).setTitleTxt(R.string.dialog_title_tip).setContentTxt(R.string.dialog_uploading_back_tip).setBtnCancelText(R.string.button_wait_more).setBtnOkText(R.string.button_back).setBtnOkListener(v -> activity.finish()).show();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Same wrapping as onCreate, with CertImgUploadActivity$AjcClosure3 leading to
            // onBackPressed_aroundBody2.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity aspectOf = TraceActivity.aspectOf();
            Object[] objArr = new Object[]{this, makeJP};
            aspectOf.activityOnXXXAdvice(new CertImgUploadActivity$AjcClosure3(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass without
        // a throws clause; the RuntimeException return type only lets callers write throw
        // rethrow(...), since it never returns.
        throw (T) thrown;
    }
}
