/*
 * Displays one photo tile for an upload list. setData picks the overlay from the photo's upload
 * status and shows a mark image for photos that cannot be deleted. It shows a selection check only
 * for photos that are both editable and deletable, then loads the picture from a local file when a
 * path exists, otherwise from its URL. setChecked can be called on its own later to swap the check
 * icon without rebinding the whole tile.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.common.db.entity.UploadImageEntity;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.io.File;

/**
 * 上传图片展示的View
 */
public class ImageUploadView extends RelativeLayout {

    private Context mContext;
    private ImageView mImageView;
    private ImageView mImageCheck;
    private ImageView mIvTag;
    private View mViewMask;
    private View mStatusUploading;
    private View mStatusFailed;

    public ImageUploadView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the tile layout into this view and caches the child views once, so setData only
     * toggles and loads; the one-argument constructor delegates here with null attributes.
     */
    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_image_upload, this);
        mImageView = findViewById(R.id.imageview);
        mImageCheck = findViewById(R.id.img_check);
        mViewMask = findViewById(R.id.img_mask);
        mIvTag = findViewById(R.id.iv_tag);
        mStatusFailed = findViewById(R.id.tv_upload_fail);
        mStatusUploading = findViewById(R.id.im_uploading);
    }

    public void setData(DataInsPhoto.InsPhotoEntity photoEntity) {
        int status = photoEntity.getStatus();
        // Three cases: a failed upload shows the mask with the failure label, STATUS_NORMAL shows
        // the mask with the uploading indicator, and any other status hides both labels and shows
        // the mask only when the photo is editable.
        if (status == UploadImageEntity.STATUS_UPLOAD_FAIL) {
            mViewMask.setVisibility(VISIBLE);
            mStatusFailed.setVisibility(VISIBLE);
            mStatusUploading.setVisibility(GONE);
        } else if (status == UploadImageEntity.STATUS_NORMAL) {
            mViewMask.setVisibility(VISIBLE);
            mStatusFailed.setVisibility(GONE);
            mStatusUploading.setVisibility(VISIBLE);
        } else {
            mStatusFailed.setVisibility(GONE);
            mStatusUploading.setVisibility(GONE);
            mViewMask.setVisibility(photoEntity.isEditable() ? VISIBLE : GONE);
        }
        // The tag icon appears only for photos that cannot be deleted, and its image comes from
        // getPhotoMark.
        if (photoEntity.isCanDeleted()) {
            mIvTag.setVisibility(GONE);
        } else {
            mIvTag.setVisibility(VISIBLE);
            GlideApp.with(this)
                    .load(photoEntity.getPhotoMark())
                    .into(mIvTag);
        }
        // The check needs both flags: an editable photo that cannot be deleted, or any
        // non-editable photo, gets no check.
        if (photoEntity.isEditable()) {
            if (photoEntity.isCanDeleted()) {
                mImageCheck.setVisibility(VISIBLE);
                // Boolean.TRUE.equals makes a null selection value count as unchecked.
                setChecked(Boolean.TRUE.equals(photoEntity.isSelected.get()));
            } else {
                mImageCheck.setVisibility(GONE);
            }
        } else {
            mImageCheck.setVisibility(GONE);
        }

        // A non-empty local path wins over the URL; ic_empty serves as both the placeholder and
        // the error image in either branch.
        if (!Utils.isEmpty(photoEntity.getPath())) {
            GlideApp.with(this)
                    .load(new File(photoEntity.getPath()))
                    .error(R.drawable.ic_empty)
                    .placeholder(R.drawable.ic_empty)
                    .into(mImageView);
        } else {
            GlideApp.with(this)
                    .load(photoEntity.getUrl())
                    .error(R.drawable.ic_empty)
                    .placeholder(R.drawable.ic_empty)
                    .into(mImageView);
        }
    }

    /**
     * Only swaps the drawable; it neither changes the check's visibility nor writes back to the
     * entity's selection state.
     */
    public void setChecked(boolean isSelect) {
        mImageCheck.setImageDrawable(ContextCompat.getDrawable(mContext, isSelect ? R.drawable.ic_img_selected : R.drawable.ic_img_unselect));
    }

}
