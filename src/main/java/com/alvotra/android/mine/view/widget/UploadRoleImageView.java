/*
 * Shows one identity-document photo slot, either ID card or driver's licence as chosen by
 * setPhotoType, and uploads a picked image for it. A tap on the image goes to
 * OnRoleImageClickListener.onClick so the host can pick a file, and the host then calls
 * startUpload with the local path. startUpload shows a preview, then on an io thread downscales
 * the file and writes a JPEG into Constants.CACHE_DIR. Back on the main thread it sends that file
 * to MineRequest.uploadDriverICOrDriverLicence, and the result lands in mUploadEntity and
 * onUploadSuccess. setRemotePath instead shows an already uploaded image through Glide.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.net.RequestUtil;
import com.alvotra.common.utils.BitmapHelper;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.android.activity.BaseImgSelectActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UploadRoleImageView extends LinearLayout implements View.OnClickListener {

    /**
     * Values for mType; any value other than PHOTO_TYPE_IC shows the driver's licence label, and
     * mType is also passed as the upload type.
     */
    public static final String PHOTO_TYPE_IC = "ic";
    public static final String PHOTO_TYPE_DRIVER_LICENCE = "driver_licence";


    private Context mContext;

    private String mType = PHOTO_TYPE_IC;

    private ImageView mImage;
    private TextView mTvTip;
    private TextView mTvType;
    private ImageView mImageStatus;
    private ImageView mImageStep;

    /**
     * Holds the local, resized and remote paths plus the upload status: startUpload sets 1 when it
     * begins, the request callback sets 2 on success, and uploadFailed sets 3.
     */
    private UploadEntity mUploadEntity;

    private OnRoleImageClickListener mOnRoleImageClickListener;

    private ProgressBar mProgressBar;

    /**
     * Set by both setRemotePath and startUpload before any load finishes, so hasImage reports that
     * an image was assigned, not that it loaded or uploaded.
     */
    private boolean mHasImage = false;

    /**
     * Delegates to the XML constructor, which inflates the layout.
     */
    public UploadRoleImageView(Context context) {
        this(context, null);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout into this LinearLayout, hides the tip and progress views, and takes the
     * initial picture from android:src; when that attribute is absent getDrawable returns null and
     * the image stays empty.
     */
    public UploadRoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.widget_upload_role_image_view, this);

        mImage = findViewById(R.id.image);
        mImage.setOnClickListener(this);

        mTvTip = findViewById(R.id.tv_tip);
        mTvTip.setVisibility(GONE);

        mTvType = findViewById(R.id.tv_img_type);

        mImageStatus = findViewById(R.id.im_status);
        mImageStep = findViewById(R.id.im_status_step);
        mProgressBar = findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(GONE);
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.UploadRoleImageView);
        mImage.setImageDrawable(params.getDrawable(R.styleable.UploadRoleImageView_android_src));
        params.recycle();
        init();
    }

    private void init() {
        mUploadEntity = new UploadEntity(0);
    }

    public UploadEntity getUploadEntity() {
        return mUploadEntity;
    }

    /**
     * Only PHOTO_TYPE_IC selects the ID-card label; every other value, including null, gets the
     * driver's licence label because equals is called on the constant.
     */
    public void setPhotoType(String photoType) {
        mType = photoType;
        if (PHOTO_TYPE_IC.equals(mType)) {
            mTvType.setText("本人身份证原件照片");
        } else {
            mTvType.setText("本人驾驶证原件照片");
        }
    }

    /**
     * Both Glide callbacks hide the progress bar, and a failure also shows the download-error tip.
     * Both return false so Glide still updates mImage itself.
     */
    public void setRemotePath(String remotePath) {
        mHasImage = true;
        mUploadEntity.setRemotePath(remotePath);
        GlideApp.with(this)
                .load(remotePath)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mProgressBar.setVisibility(GONE);
                        mTvTip.setVisibility(VISIBLE);
                        mTvTip.setText(R.string.img_download_error);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressBar.setVisibility(GONE);
                        mTvTip.setVisibility(GONE);
                        return false;
                    }
                })
                .into(mImage);
    }

    /**
     * Treats a resource id <= 0 as no picture and hides the image with INVISIBLE, which keeps its
     * space in the layout; setStepDrawable and setStatusDrawable follow the same rule.
     */
    public void setImageDrawable(int entityStatus) {
        if (entityStatus <= 0) {
            mImage.setVisibility(INVISIBLE);
        } else {
            mImage.setVisibility(VISIBLE);
            mImage.setImageResource(entityStatus);
        }
    }

    /**
     * Always makes the image visible; the value goes straight to setBackgroundResource with no <=
     * 0 check.
     */
    public void setImageBackgroundDrawable(int entityStatus) {
        mImage.setVisibility(VISIBLE);
        mImage.setBackgroundResource(entityStatus);
    }

    public void setStepDrawable(int resId) {
        if (resId <= 0) {
            mImageStep.setVisibility(INVISIBLE);
        } else {
            mImageStep.setVisibility(VISIBLE);
            mImageStep.setImageResource(resId);
        }
    }

    public void setStatusDrawable(int resId) {
        if (resId <= 0) {
            mImageStatus.setVisibility(INVISIBLE);
        } else {
            mImageStatus.setVisibility(VISIBLE);
            mImageStatus.setImageResource(resId);
        }
    }

    public boolean hasImage() {
        return mHasImage;
    }

    public void setOnRoleImageClickListener(OnRoleImageClickListener onClickListener) {
        mOnRoleImageClickListener = onClickListener;
    }

    /**
     * Only the inner image registers this listener, so only taps on the picture reach the
     * callback.
     */
    @Override
    public void onClick(View v) {
        if(mOnRoleImageClickListener!=null) {
            mOnRoleImageClickListener.onClick(this);
        }
    }

    /**
     * onClick asks the host to supply an image; onUploadSuccess delivers the server URL once the
     * upload request succeeds.
     */
    public interface OnRoleImageClickListener {
        void onClick(UploadRoleImageView view);

        void onUploadSuccess(UploadRoleImageView view, String remotePath);
    }

    /**
     * 缩放本地图片后上传证件照片
     */
    public void startUpload(String localPath) {
        // The entity gets the local path and status 1 before the preview, because refreshPreview
        // decodes from the entity's local path.
        mHasImage = true;
        mUploadEntity.setLocalPath(localPath);
        mUploadEntity.setStatus(1);
        mTvTip.setText("");
        mTvTip.setVisibility(View.GONE);
        refreshPreview();

        mProgressBar.setVisibility(View.VISIBLE);

        // Runs on Schedulers.io. It decodes the file with size as both width and height, writes it
        // to a timestamp-named .jpg in the cache directory, and emits a Pair whose first says
        // success and whose second holds either the resized path or an error message. For example,
        // a null decode emits (false, the img_size_too_large text).
        Observable.create((ObservableOnSubscribe<Pair<Boolean, String>>) emitter -> {
            int size = BaseImgSelectActivity.getUploadPictureSize();
            Bitmap bitmap = BitmapHelper.getBitmapFromPath(mUploadEntity.getLocalPath(), size, size);
            if (bitmap == null) {
                emitter.onNext(new Pair<>(false, getResources().getString(R.string.img_size_too_large)));
            } else {
                String resizePath = Constants.CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
                if (BitmapHelper.writeBitmap2File(bitmap, new File(resizePath))) {
                    emitter.onNext(new Pair<>(true, resizePath));
                } else {
                    emitter.onNext(new Pair<>(false, getResources().getString(R.string.img_cannot_save_upload_image)));
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestUtil.CommonObserver<Pair<Boolean, String>>() {
                    @Override
                    public void success(Pair<Boolean, String> booleanStringPair) {
                        // Only a true flag leads to the network upload; a false flag sends its
                        // error text straight to uploadFailed.
                        if (booleanStringPair.first) {
                            mUploadEntity.setResizePath(booleanStringPair.second);
                            // The hosting Context must implement
                            // RXLifeCycleUtil.RXLifeCycleInterface or this cast throws
                            // ClassCastException; mType and the resized file are what get sent.
                            RXLifeCycleUtil.request(MineRequest.getInstance().uploadDriverICOrDriverLicence(mType, new File(booleanStringPair.second)),
                                    (RXLifeCycleUtil.RXLifeCycleInterface) mContext, new RXLifeCycleUtil.RequestCallback3<DataAttachmentImage>() {
                                @Override
                                public void onSuccess(DataAttachmentImage response) {
                                    // Status 2 and the returned URL are stored before
                                    // uploadSuccess, so the listener receives the new remote path
                                    // from the entity.
                                    mUploadEntity.setStatus(2);
                                    mUploadEntity.setRemotePath(response.getUrl());
                                    uploadSuccess();
                                }

                                @Override
                                public void onFail(int err_code, String err_msg) {
                                    uploadFailed(err_msg);
                                }
                            });
                        } else {
                            uploadFailed(booleanStringPair.second);
                        }
                    }

                    @Override
                    public void error(RequestUtil.HttpRuntimeException e) {
                        // Errors from the resize stream surface with a fixed message rather than
                        // the exception text.
                        uploadFailed("上传失败");
                    }
                });
    }

    /**
     * Shared failure path for decode, save and network errors: sets status 3, hides the progress
     * bar and shows msg in the tip.
     */
    private void uploadFailed(String msg) {
        mUploadEntity.setStatus(3);
        mProgressBar.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.setText(msg);
    }

    private void uploadSuccess() {
        mProgressBar.setVisibility(View.GONE);
        if(mOnRoleImageClickListener!=null) {
            mOnRoleImageClickListener.onUploadSuccess(this, mUploadEntity.getRemotePath());
        }
    }

    /**
     * Decodes the local file on the calling thread at the same size used for the upload. The image
     * height is pinned to its current measured height before the bitmap is set, so the new picture
     * does not change the card's height; the cast needs the image's parent to be a RelativeLayout.
     */
    private void refreshPreview() {
        // 重绘预览图
        int size = BaseImgSelectActivity.getUploadPictureSize();
        Bitmap bitmap = BitmapHelper.getBitmapFromPath(mUploadEntity.getLocalPath(), size, size);
        if (bitmap != null) {
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
            imageParams.height = mImage.getHeight();
            mImage.setLayoutParams(imageParams);
            mImage.setImageBitmap(bitmap);
        } else {
            uploadFailed(getResources().getString(R.string.img_size_too_large));
        }
    }
}
