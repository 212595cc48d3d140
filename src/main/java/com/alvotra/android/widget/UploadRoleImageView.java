/*
 * Shows one identity photo slot (IC or driver licence) that can display an already uploaded image
 * or take a local file, upload it and report the result. startUpload stores the local path, marks
 * the entity as uploading, shows a preview and starts UploadPictureTask, which writes a bounded
 * JPEG into the cache directory and submits it with the current photo type; UploadImageCallBack
 * then records the remote path and tells the listener through onUploadSuccess, while failures set
 * an error status and show a tip. UI changes from the upload paths are posted through the Handler
 * given to setHandler. Taps on the image go to OnRoleImageClickListener.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.alvotra.android.R;
import com.alvotra.android.activity.BaseImgSelectActivity;
import com.alvotra.android.net.ApiRequestImpl;
import com.alvotra.android.util.L;
import com.alvotra.common.constant.Constants;
import com.alvotra.common.controller.AttachmentApi;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataAttachmentImage;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.utils.statistic.BitmapHelper;

import java.io.File;
import java.lang.reflect.Type;

public class UploadRoleImageView extends LinearLayout implements View.OnClickListener {
    /**
     * Sent as the upload type; setPhotoType gives the IC label only for PHOTO_TYPE_IC and the
     * licence label for any other value.
     */
    public static final String PHOTO_TYPE_IC = "ic";
    public static final String PHOTO_TYPE_DRIVER_LICENCE = "driver_licence";
    private ImageView mImage;
    private TextView mTvTip;
    private TextView mTvType;
    private ImageView mImageStatus;
    private ImageView mImageStep;
    private ProgressBar mProgressBar;
    private Drawable mIconDrawable = null;
    private int mReqHeight;
    /**
     * Holds the upload state read by the task and the callback: local path, resized path, remote
     * path and status; init creates a fresh one.
     */
    private UploadEntity mUploadEntity = null;
    private Context mContext = null;
    private String mType = PHOTO_TYPE_IC;
    /**
     * Set true by startUpload and setRemotePath and never reset in this class, so it stays true
     * even after a failed upload.
     */
    private boolean mHasImage = false;
    private OnRoleImageClickListener mOnRoleImageClickListener;
    /**
     * Used by both result paths to post UI changes, so setHandler must be called before
     * startUpload; it should belong to the UI thread's looper.
     */
    private Handler mHandler = null;

    /**
     * Receives the server reply; getType gives the full generic type so the response is parsed as
     * AlvoTraResponse<DataAttachmentImage>.
     */
    class UploadImageCallBack extends ApiRequestImpl<DataAttachmentImage> {
        @Override
        public Type getType() {
            return new TypeToken<AlvoTraResponse<DataAttachmentImage>>() {
            }.getType();
        }

        @Override
        public void onSuccess(AlvoTraResponse<DataAttachmentImage> response) {
            if (mContext == null) return;

            // STATUS_UPLOADED is set together with the remote path before listeners hear of success.
            mUploadEntity.setStatus(UploadEntity.STATUS_UPLOADED);
            // The remote URL is stored on the entity, and uploadSuccess reads it from there for
            // the listener.
            mUploadEntity.setRemotePath(response.getData().getUrl());
            uploadSuccess();
        }

        @Override
        public void onFailed(String msg) {
            if (mContext == null) return;

            uploadFailed(msg);
        }
    }

    /**
     * Decodes, resizes and saves the chosen file off the UI thread, then hands the saved copy to
     * AttachmentApi.
     */
    class UploadPictureTask extends AsyncTask<Void, Integer, Boolean> {

        public UploadPictureTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            int uploadSize = BaseImgSelectActivity.getUploadPictureSize();
            L.d("local upload file:" + mUploadEntity.getLocalPath());
            // The configured upload size bounds both width and height; a null bitmap is treated as
            // an image too large to decode.
            Bitmap bitmap = BitmapHelper.getBitmapFromPath(mUploadEntity.getLocalPath(), uploadSize, uploadSize);
            if (bitmap == null) {
                uploadFailed(R.string.img_size_too_large);
                return false;
            }

            // A name from the current time in milliseconds gives each attempt its own cache file;
            // the path is kept on the entity as the resized path.
            String uploadLocalPath = Constants.CACHE_DIR + File.separator + System.currentTimeMillis() + ".jpg";
            mUploadEntity.setResizePath(uploadLocalPath);
            boolean rst = BitmapHelper.writeBitmap2File(bitmap, new File(uploadLocalPath));
            if (rst) {
                new AttachmentApi().sMartUploadRenter(uploadLocalPath, mType, new UploadImageCallBack());
            } else {
                uploadFailed(R.string.img_cannot_save_upload_image);
                return false;
            }
            // True only means the request was handed to AttachmentApi; the outcome arrives later
            // through UploadImageCallBack.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // False comes only from paths that already called uploadFailed, so a second, generic
            // error message is posted after the specific one.
            if (!aBoolean) {
                uploadFailed(R.string.driver_info_upload_error);
            }
        }
    }

    public UploadRoleImageView(Context context) {
        this(context, null);
        mContext = context;
        init();
    }

    /**
     * This constructor inflates the layout; the one-argument constructor delegates to it.
     */
    public UploadRoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.widget_upload_role_image_view, this);

        mImage = layout.findViewById(R.id.image);
        mImage.setOnClickListener(this);
        mTvTip = layout.findViewById(R.id.tv_tip);
        mTvTip.setVisibility(GONE);
        mTvType = layout.findViewById(R.id.tv_img_type);
        mImageStatus = layout.findViewById(R.id.im_status);
        mImageStep = layout.findViewById(R.id.im_status_step);
        mProgressBar = layout.findViewById(R.id.progress_bar);

        mProgressBar.setVisibility(GONE);
        // Reads the ICarsView styleable; without a placeholderIcon attribute mIconDrawable stays
        // null and the image starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ICarsView);
        // Without a placeholder icon the image starts with no drawable.
        if (a.hasValue(R.styleable.ICarsView_placeholderIcon)) {
            mIconDrawable = a.getDrawable(R.styleable.ICarsView_placeholderIcon);
        }
        a.recycle();
        mImage.setImageDrawable(mIconDrawable);
        init();
    }

    private void init() {
        mUploadEntity = new UploadEntity(0);
    }

    public UploadEntity getUploadEntity() {
        return mUploadEntity;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Stores the type used by the next upload and updates the label to match.
     */
    public void setPhotoType(String photoType) {
        mType = photoType;
        if (PHOTO_TYPE_IC.equals(photoType)) {
            mTvType.setText(mContext.getString(R.string.driver_info_picture_type_IC));
        } else {
            mTvType.setText(mContext.getString(R.string.driver_info_picture_type_LICENCE));
        }
    }

    /**
     * Shows an image that is already on the server without uploading it; the progress bar is
     * hidden once loading succeeds or fails.
     */
    public void setRemotePath(String remotePath) {
        mHasImage = true;
        mUploadEntity.setRemotePath(remotePath);
        GlideApp.with(this).load(remotePath)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mProgressBar.setVisibility(GONE);
                        mTvTip.setVisibility(VISIBLE);
                        mTvTip.setText(R.string.img_download_error);
                        // Returning false lets Glide go on with its own handling of the target
                        // after the tip is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mProgressBar.setVisibility(GONE);
                        mTvTip.setVisibility(GONE);
                        return false;
                    }
                }).into(mImage);
    }

    public void setImageDrawable(int resId) {
        // Resource ids are positive, so 0 or below means no image; INVISIBLE keeps the image's
        // space in the layout.
        if (resId <= 0) {
            mImage.setVisibility(INVISIBLE);
        } else {
            mImage.setVisibility(VISIBLE);
            mImage.setImageResource(resId);
        }
    }

    /**
     * Unlike setImageDrawable there is no check on resId; the image is always made visible.
     */
    public void setImageBackgroundDrawable(int resId) {
        mImage.setVisibility(VISIBLE);
        mImage.setBackgroundResource(resId);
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

    public void setOnRoleImageClickListener(OnRoleImageClickListener onRoleImageClickListener) {
        mOnRoleImageClickListener = onRoleImageClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnRoleImageClickListener != null) {
            mOnRoleImageClickListener.onClick(this);
        }
    }

    /**
     * Status is set to uploading before the task starts, so getUploadEntity reports it while the
     * upload runs.
     */
    public void startUpload(String localPath) {
        mHasImage = true;
        mUploadEntity.setLocalPath(localPath);
        mUploadEntity.setStatus(UploadEntity.STATUS_UPLOADING);
        mTvTip.setText("");
        mTvTip.setVisibility(GONE);
        // The preview is decoded on the calling thread; if it fails, uploadFailed is posted, but
        // the task still runs.
        refreshPreview();

        new UploadPictureTask().execute();
    }

    /**
     * Sets the error status at once, on the calling thread, and posts only the view changes, since
     * it is also called from doInBackground.
     */
    private void uploadFailed(String errMsg) {
        mUploadEntity.setStatus(UploadEntity.STATUS_UPLOAD_ERROR);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(GONE);
                mTvTip.setVisibility(VISIBLE);
                mTvTip.setText(errMsg);
            }
        });
    }

    /**
     * Turns a string resource into text through ResourceUtil so both failure paths share one
     * display routine.
     */
    private void uploadFailed(int resId) {
        uploadFailed(ResourceUtil.getString(resId));
    }

    /**
     * The listener is called directly, not through the handler, so it runs on whichever thread
     * delivered the upload result.
     */
    private void uploadSuccess() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(GONE);
            }
        });
        if (mOnRoleImageClickListener != null) {
            mOnRoleImageClickListener.onUploadSuccess(this, mUploadEntity.getRemotePath());
        }
    }

    /**
     * Uses the same size bound as the upload task, so a file that fails here also fails in
     * doInBackground.
     */
    private void refreshPreview() {
        int uploadSize = BaseImgSelectActivity.getUploadPictureSize();
        Bitmap bitmap = BitmapHelper.getBitmapFromPath(mUploadEntity.getLocalPath(), uploadSize, uploadSize);
        if (bitmap == null) {
            uploadFailed(R.string.img_size_too_large);
            return;
        }
        // Pins the layout height to the current measured height so the new bitmap does not resize
        // the slot; the cast needs the image's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
        param.height = mImage.getHeight();
        mImage.setLayoutParams(param);
        mImage.setImageBitmap(bitmap);
    }

    /**
     * onClick fires for taps on the image; onUploadSuccess gets the remote path once the server
     * returns it.
     */
    public interface OnRoleImageClickListener {
        void onClick(UploadRoleImageView uploadRoleImageView);

        void onUploadSuccess(UploadRoleImageView uploadRoleImageView, String remotePath);
    }
}
