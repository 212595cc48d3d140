/*
 * Multi-type adapter for insurance photos. The add-photo entry and the photo entries use separate
 * layouts, and every item is bound through the same entity binding variable.
 */
package com.alvotra.android.order_detail.view.adapter;

import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.DataInsPhoto;
import com.alvotra.common.view.adapter.BaseMultiItemBindingQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

public class InsImgUploadAdapter extends BaseMultiItemBindingQuickAdapter<DataInsPhoto.InsPhotoEntity> {

    public InsImgUploadAdapter() {
        // Starts with no data; items are supplied later.
        super(null);
        addItemType(DataInsPhoto.InsPhotoEntity.TYPE_ADD_PHOTO, R.layout.widget_add_image);
        addItemType(DataInsPhoto.InsPhotoEntity.TYPE_PHOTO, R.layout.widget_image_upload);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The view type is the entity's own item type, which must be one of the two registered
        // above.
        return getItem(position).getItemType();
    }

    @Override
    protected void convert(BaseBindingViewHolder<ViewDataBinding> binding, DataInsPhoto.InsPhotoEntity item) {
        ViewDataBinding dataBinding = binding.getBinding();
        // The generic setVariable lets one convert method serve both layouts.
        dataBinding.setVariable(BR.entity, item);
        dataBinding.executePendingBindings();
    }
}
