/*
 * Supplies the fixed grid cell for list items whose type is 1: a square ImageView showing
 * ic_add_pic. It uses the same quarter-width sizing as the photo cells built by
 * ImageUploadView.ImageUploadDelegate.
 */
package com.alvotra.android.widget.image;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataInsPhoto;
import com.alvotra.android.util.Utils;

public class ImageUploadAddDelegate implements ItemViewDelegate<DataInsPhoto.InsPhotoEntity> {
    private Context mContext;

    public ImageUploadAddDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        ImageView view = new ImageView(mContext);
        // Integer division drops any remainder. For example, with a 1080px screen and dip2px(44)
        // returning 132, each side is (1080 - 132) / 4 = 237px.
        int width = (Utils.getScreenWidth() - Utils.dip2px(44)) / 4;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, width);
        view.setLayoutParams(params);
        view.setImageResource(R.drawable.ic_add_pic);
        return view;
    }

    @Override
    public boolean isForViewType(DataInsPhoto.InsPhotoEntity item, int position) {
        return item.getType() == 1;
    }

    /**
     * The cell carries no per-item data, so binding leaves it as it was built.
     */
    @Override
    public void convert(ViewHolder holder, DataInsPhoto.InsPhotoEntity entity, int position) {

    }
}
