/*
 * Shows a newly taken car photo beside the template for its shot type, then either uploads it or
 * closes so the photo can be retaken. The onCreate body reads the shot index, photo path and car
 * id from the Intent before initViews uses them. Commit decodes the photo on an io thread, writes
 * it back over the same file and starts the upload. Local failures come back as a message on the
 * main thread. The upload result goes to UploadImageCallBack, which on success sends refresh
 * events and opens SetCarPhotosActivity.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.controller.CarRequest;
import com.alvotra.android.car.databinding.ActivityCarPhotoContrastBinding;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.TitleBarOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CarPhotoContrastActivity extends BaseActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Templates are indexed by photoGuideType - 1, so the "index" extra must be 1 to 4; for
     * example, index 3 shows the panorama template.
     */
    private static final int[] TEMPLATE_PHOTOS = {
            R.drawable.bg_car_left_front_template,
            R.drawable.bg_car_left_hebind_template,
            R.drawable.bg_car_panorama_template,
            R.drawable.bg_car_behind_chair_template,
    };
    /**
     * Shot type from the "index" extra, 1 when absent; it is also sent as the upload's type
     * string.
     */
    private int photoGuideType = 1;
    private String photoPath;
    private String carId;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        // Builds the static join point for onCreate once, when the class is initialized.
        ajc$tjp_0 = (factory = new Factory("CarPhotoContrastActivity.java", CarPhotoContrastActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CarPhotoContrastActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 49);
    }

    static final void onCreate_aroundBody0(CarPhotoContrastActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        Intent intent = activity.getIntent();
        activity.photoGuideType = intent.getIntExtra("index", 1);
        activity.photoPath = intent.getStringExtra("photo_path");
        activity.carId = intent.getStringExtra("car_id");
        // The fields are read before initViews, which needs photoGuideType and photoPath.
        ActivityCarPhotoContrastBinding dataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_car_photo_contrast);
        activity.initViews(dataBinding);
    }

    // onCreate runs its body through the TraceActivity aspect
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target, together with the
            // Bundle argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new CarPhotoContrastActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable from the advice escape without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void initViews(ActivityCarPhotoContrastBinding dataBinding) {
        dataBinding.setOption(new TitleBarOption("照片对比"));
        dataBinding.btnCommitCarPhotoContrast.setOnClickListener(this);
        dataBinding.btnRetryCarPhotoContrast.setOnClickListener(this);

        dataBinding.ivTemplateCarPhotoContrast.setImageResource(TEMPLATE_PHOTOS[photoGuideType - 1]);
        // The preview is decoded with the same size limit the upload uses.
        int size = BitmapHelper.getUploadPictureSize();
        dataBinding.ivPushCarPhotoContrast.setImageBitmap(BitmapHelper.getBitmapFromPath(photoPath, size, size));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_commit_car_photo_contrast) {
            showProgressDialog("正在上传图片..", false);
            // Runs on Schedulers.io and delivers on the main thread, so decoding and file writing
            // stay off the UI thread while the toast and dialog calls run on it. Each branch emits
            // exactly one message and then completes: an empty string once the upload has started,
            // otherwise the failure text.
            Observable.<String>create(subscriber -> {
                int uploadSize = BitmapHelper.getUploadPictureSize();
                Bitmap uploadBitmap = BitmapHelper.getBitmapFromPath(photoPath, uploadSize, uploadSize);
                if (uploadBitmap == null) {
                    subscriber.onNext(getString(R.string.img_size_too_large));
                } else {
                    // Overwrites the original file at photoPath with the resized bitmap, so the
                    // upload reads the scaled image from the same path.
                    boolean isSaved = BitmapHelper.writeBitmap2File(uploadBitmap, new File(photoPath));
                    if (isSaved) {
                        //请求上传
                        RXLifeCycleUtil.request(CarRequest.getInstance().uploadCarImage(carId, String.valueOf(photoGuideType), photoPath), this, new UploadImageCallBack());
                        subscriber.onNext("");
                    } else {
                        subscriber.onNext(getString(R.string.img_cannot_save_upload_image));
                    }
                }
                subscriber.onComplete();
            }).compose(bindUntil())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestUtil.CommonObserver<String>() {
                        @Override
                        public void success(String msg) {
                            // A non-empty message means a local failure. The progress dialog is
                            // hidden here on these paths, and otherwise in the upload callback.
                            if (!msg.equals("")) {
                                hideProgressDialog();
                                ToastUtil.show(msg);
                            }
                        }

                        @Override
                        public void error(RequestUtil.HttpRuntimeException e) {
                            ToastUtil.show("上传失败,请重试");
                        }
                    });
        } else if (id == R.id.btn_retry_car_photo_contrast) {
            // Retry only closes this screen.
            finish();
        }
    }

    /**
     * Throws any Throwable unchecked: T is erased, so the cast does nothing at runtime. The
     * RuntimeException return type lets onCreate write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the upload result from RXLifeCycleUtil.request and hides the progress dialog on
     * both success and failure.
     */
    private class UploadImageCallBack implements RXLifeCycleUtil.RequestCallback3<DataAttachmentImage> {

        @Override
        public void onSuccess(DataAttachmentImage data) {
            hideProgressDialog();
            ToastUtil.show("图片上传成功");
            // Both the car info and the car list refresh events are sent before
            // SetCarPhotosActivity starts.
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_INFO_REFRESH, null);
            //发送通知刷新页面
            RxBus.getInstance().send(RxBusConstant.EVENT_CODE_CAR_LIST_REFRESH, null);
            startActivity(new Intent(CarPhotoContrastActivity.this, SetCarPhotosActivity.class));
        }

        @Override
        public void onFail(int code, String error) {
            hideProgressDialog();
            ToastUtil.show("上传失败,请重试");
        }
    }

    /**
     * Lets the static onCreate body reach BaseActivity.onCreate, which a static method cannot call
     * through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
