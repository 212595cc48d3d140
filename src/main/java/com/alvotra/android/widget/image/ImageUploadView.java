/*
 * Shows one photo as a grid cell: a thumbnail with overlays for a mask, a failed or uploading
 * status, a mark tag and a selection check. The nested delegate builds these cells at a square
 * size for list items of type 0. On each bind it passes the item to setData, which recomputes
 * every overlay's visibility and reloads the thumbnail. Cells are reused across items, and setData
 * sets every overlay's visibility in every branch, so no state from a previous item carries over.
 */
package com.alvotra.android.widget.image;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.db.entity.UploadImageEntity;
import com.alvotra.android.net.json.DataInsPhoto;
import com.alvotra.android.util.Utils;
import com.alvotra.common.utils.L;

import java.io.File;

public class ImageUploadView extends RelativeLayout {
    private Context mContext;
    private ImageView mImageView;
    private ImageView mImageCheck;
    private ImageView mIvTag;
    private View mViewMask;
    private View mStatusFailed;
    private View mStatusUploading;

    public ImageUploadView(Context context) {
        this(context, null);
    }

    /**
     * Inflates widget_image_upload with this view as parent and caches the children that setData
     * and setChecked update.
     */
    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_image_upload, this);
        mImageView = (ImageView) findViewById(R.id.imageview);
        mImageCheck = (ImageView) findViewById(R.id.img_check);
        mViewMask = findViewById(R.id.img_mask);
        mIvTag = (ImageView) findViewById(R.id.iv_tag);
        mStatusFailed = findViewById(R.id.tv_upload_fail);
        mStatusUploading = findViewById(R.id.im_uploading);
    }


    public void setData(DataInsPhoto.InsPhotoEntity entity) {
        // A fail status shows the mask with the failed label, and STATUS_NORMAL shows the mask
        // with the uploading indicator. Any other status hides both labels and shows the mask only
        // for editable items.
        int status = entity.getStatus();
        if (status == UploadImageEntity.STATUS_UPLOAD_FAIL) {
            mViewMask.setVisibility(View.VISIBLE);
            mStatusFailed.setVisibility(View.VISIBLE);
            mStatusUploading.setVisibility(View.GONE);
        } else if (status == UploadImageEntity.STATUS_NORMAL) {
            mViewMask.setVisibility(VISIBLE);
            mStatusFailed.setVisibility(View.GONE);
            mStatusUploading.setVisibility(View.VISIBLE);
        } else {
            mStatusFailed.setVisibility(View.GONE);
            mStatusUploading.setVisibility(View.GONE);
            mViewMask.setVisibility(entity.isEditable() ? View.VISIBLE : View.GONE);
        }

        // Items that cannot be deleted show a tag image loaded from their photo mark; deletable
        // items hide it.
        if (entity.isCanDeleted()) {
            mIvTag.setVisibility(View.GONE);
        } else {
            mIvTag.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(entity.getPhotoMark()).into(mIvTag);
        }


        // The check icon appears only when the item is both editable and deletable, and only then
        // is its checked state refreshed.
        if (entity.isEditable()) {
            if (entity.isCanDeleted()) {
                mImageCheck.setVisibility(View.VISIBLE);
                setChecked(entity.isSelected());
            } else {
                mImageCheck.setVisibility(View.GONE);
            }
        } else {
            mImageCheck.setVisibility(View.GONE);
        }
        // A non-empty local path is loaded as a File in preference to the URL. Either load shows
        // ic_empty while pending and on error.
        if (!Utils.isEmpty(entity.getPath())) {
            GlideApp.with(this).load(new File(entity.getPath())).error(R.drawable.ic_empty)
                    .placeholder(R.drawable.ic_empty).into(mImageView);

        } else {
            GlideApp.with(this).load(entity.getUrl()).error(R.drawable.ic_empty).placeholder(R.drawable.ic_empty).into(mImageView);
        }
    }

    /**
     * Swaps the check icon between the selected and unselected drawables; visibility is left to
     * setData.
     */
    public void setChecked(boolean checked) {
        mImageCheck.setImageDrawable(ContextCompat.getDrawable(mContext, checked ? R.drawable.ic_img_selected : R.drawable.ic_img_unselect));

    }

    public static class ImageUploadDelegate implements ItemViewDelegate<DataInsPhoto.InsPhotoEntity> {


        private Context mContext;
        /**
         * Read once in the constructor, so every cell this delegate creates uses the screen width
         * at that moment.
         */
        private int mScreenWidth;

        public ImageUploadDelegate(Context context) {
            mContext = context;
            mScreenWidth = Utils.getScreenWidth();
        }

        @Override
        public Object getItemViewLayout() {
            ImageUploadView view = new ImageUploadView(mContext);
            // four square columns in the width left after 44dp of padding and spacing
            int width = (mScreenWidth - Utils.dip2px(44)) / 4;
            L.i("screen width  = " + mScreenWidth + " width = " + width + " padding = " + Utils.dip2px(44));
            // Equal width and height make each cell square.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
            view.setLayoutParams(params);
            return view;
        }

        @Override
        public boolean isForViewType(DataInsPhoto.InsPhotoEntity item, int position) {
            return item.getType() == 0;
        }

        @Override
        public void convert(ViewHolder holder, DataInsPhoto.InsPhotoEntity entity, int position) {
            // Only views created by getItemViewLayout are bound; any other convert view is left
            // untouched.
            if (holder.getConvertView() instanceof ImageUploadView) {
                ((ImageUploadView) holder.getConvertView()).setData(entity);
            }
        }
    }
}
