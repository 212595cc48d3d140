/*
 * One photo slot in an upload form. It inflates widget_photo_upload and keeps the description
 * text, image, add-photo container and icon, and status label. setUploadStatus maps each
 * UploadEntity status constant to whether the label and add-photo container are shown, and to the
 * label's text and color. Callers reach the inner views through getters, and the UploadEntity is
 * created on first request. After layout, a slot no wider than half the screen gets a smaller
 * label font.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.model.UploadEntity;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

public class UploadPhotoView extends LinearLayout{

    private TextView mTvDesc;
    private ImageView mImageView;
    private LinearLayout mLLAddPhoto;
    private ImageView mIvPhotoAdd;
    private TextView mTvLabel;
    private UploadEntity mUploadEntity;

    public UploadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.widget_photo_upload, this);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvLabel = findViewById(R.id.tv_label);
        mImageView = findViewById(R.id.img);
        mLLAddPhoto = findViewById(R.id.ll_add_photo);
        mIvPhotoAdd = findViewById(R.id.iv_photo_add);
        // Posted so the check runs after layout, when getWidth is known; e.g. screen 1080: width
        // 540 gives 1080 <= 1080 and shrinks the font, width 541 does not.
        post(()->{
            if(getWidth() * 2 <= Utils.getScreenWidth()) {
                mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_6));
            }
        });
    }

    /**
     * Only the add-photo container is toggled; the label and image keep their state.
     */
    public void setNeedShowCamera(boolean needShowCamera) {
        if (!needShowCamera) {
            mLLAddPhoto.setVisibility(GONE);
        } else {
            mLLAddPhoto.setVisibility(VISIBLE);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public ImageView getIvPhotoAdd() {
        return mIvPhotoAdd;
    }

    public void setIvPhotoAdd(int imgRes) {
        mIvPhotoAdd.setImageResource(imgRes);
    }

    public TextView getStatusLabel() {
        return mTvLabel;
    }

    public TextView getTvDesc() {
        return mTvDesc;
    }

    public void setText(String text) {
        mTvDesc.setText(text);
    }

    /**
     * Lazily built with 0 and then reused, so callers get and change the same instance on every
     * call.
     */
    public UploadEntity getUploadEntity() {
        if(mUploadEntity == null) {
            mUploadEntity = new UploadEntity(0);
        }
        return mUploadEntity;
    }

    /**
     * Each case sets only the views it names and leaves the rest as they were; an unlisted status
     * changes nothing. Progress states use a white label and failure states use
     * orange_dark_assist.
     */
    public void setUploadStatus(int status) {
        switch (status) {
            // uploading
            case UploadEntity.STATUS_UPLOADING:
                mLLAddPhoto.setVisibility(GONE);
                mTvLabel.setVisibility(VISIBLE);
                mTvLabel.setTextColor(ResourceUtil.getColor(R.color.white));
                mTvLabel.setText(ResourceUtil.getString(R.string.img_uploading));
                break;
            case UploadEntity.STATUS_UPLOADED:
            // Finished upload and finished download look the same: no label and no add-photo
            // container.
            case UploadEntity.STATUS_DOWNLOAD_SUCCESS:
                mTvLabel.setVisibility(GONE);
                mLLAddPhoto.setVisibility(GONE);
                break;
            // upload failed
            case UploadEntity.STATUS_UPLOAD_ERROR:
                mLLAddPhoto.setVisibility(GONE);
                mTvLabel.setVisibility(VISIBLE);
                mTvLabel.setTextColor(ResourceUtil.getColor(R.color.orange_dark_assist));
                mTvLabel.setText(ResourceUtil.getString(R.string.img_upload_failed));
                break;
            // deleting
            case UploadEntity.STATUS_DELETING:
                mLLAddPhoto.setVisibility(GONE);
                mTvLabel.setVisibility(VISIBLE);
                mTvLabel.setTextColor(ResourceUtil.getColor(R.color.white));
                mTvLabel.setText(ResourceUtil.getString(R.string.img_deleting));
                break;
            // Unlike the upload and download errors, a delete error shows no label text at all.
            case UploadEntity.STATUS_DELETE_ERROR:
                mLLAddPhoto.setVisibility(GONE);
                mTvLabel.setVisibility(GONE);
                break;
            // downloading
            case UploadEntity.STATUS_DOWNLOADING:
                // The only status that shows the add-photo container together with the label.
                mLLAddPhoto.setVisibility(VISIBLE);
                mTvLabel.setVisibility(VISIBLE);
                mTvLabel.setTextColor(ResourceUtil.getColor(R.color.white));
                mTvLabel.setText(ResourceUtil.getString(R.string.img_downloading));
                break;
            // download failed
            case UploadEntity.STATUS_DOWNLOAD_FAILED:
                mLLAddPhoto.setVisibility(GONE);
                mTvLabel.setVisibility(VISIBLE);
                mTvLabel.setTextColor(ResourceUtil.getColor(R.color.orange_dark_assist));
                mTvLabel.setText(ResourceUtil.getString(R.string.img_download_error));
                break;
            case UploadEntity.STATUS_ILDE:
                // The add-photo container is left untouched here, so it keeps whatever the
                // previous status or setNeedShowCamera set.
                mTvLabel.setVisibility(GONE);
                break;
            case UploadEntity.STATUS_DELETE_SUCCESS:
                mTvLabel.setVisibility(GONE);
                mLLAddPhoto.setVisibility(GONE);
                break;
            // auditing
            case UploadEntity.STATUS_CHECKING:
                // Review in progress uses the same white label styling as the other in-progress
                // states.
                mLLAddPhoto.setVisibility(GONE);
                mTvLabel.setVisibility(VISIBLE);
                mTvLabel.setTextColor(ResourceUtil.getColor(R.color.white));
                mTvLabel.setText(ResourceUtil.getString(R.string.auditing));
                break;
        }
    }
}
