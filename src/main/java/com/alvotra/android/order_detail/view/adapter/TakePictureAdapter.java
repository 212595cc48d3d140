/*
 * Lists an order's photo modules and opens an upload screen for the module a user taps. The screen
 * is always started for a result with the adapter's request code, so the hosting activity receives
 * the outcome in onActivityResult. Three action values go through the ARouter path with the order
 * id and the action as "type". Any other action starts MultiImageUploadActivity directly with the
 * order id, the action and the module's class.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.MultiImageUploadActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ItemTakePictureBinding;
import com.alvotra.android.order_detail.model.bean.DataSyncInsurancePhoto;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

import java.util.ArrayList;

public class TakePictureAdapter extends BaseBindingQuickAdapter<DataSyncInsurancePhoto.PhotoModule, ItemTakePictureBinding> {

    private Activity mContext;
    private ClickHandler mClickHandler = new ClickHandler();
    /**
     * Returned by the started screen with its result; the host activity matches on it.
     */
    private int mRequestCode;
    private String mOrderId;

    public TakePictureAdapter(AppCompatActivity context, int requestCode, String orderId) {
        super(R.layout.item_take_picture);
        mContext = context;
        mRequestCode = requestCode;
        mOrderId = orderId;
    }

    @Override
    protected void onBindingCreated(ItemTakePictureBinding binding) {
        binding.setClickHandler(mClickHandler);
    }

    @Override
    protected void convert(BaseBindingViewHolder<ItemTakePictureBinding> helper, DataSyncInsurancePhoto.PhotoModule item) {
        ItemTakePictureBinding binding = helper.getBinding();
        binding.setPhotoModule(item);
        binding.executePendingBindings();
    }

    public class ClickHandler {
        public void onItemClick(DataSyncInsurancePhoto.PhotoModule module) {
            // Makes sure the module's photo list is non-null from here on, even for modules that
            // arrived without one.
            if (module.getPhotos() == null) {
                module.setPhotos(new ArrayList<>());
            }
            // getAction must not be null: a switch on a null String throws NullPointerException.
            switch (module.getAction()) {
                case "insure_photo_new":
                case "take_car":
                case "return_car":
                    // navigation with an activity and a request code starts the routed screen for
                    // a result rather than a plain start.
                    ARouter.getInstance()
                            .build("/order_detail/img_upload")
                            .withString("order_id", mOrderId)
                            .withString("type", module.getAction())
                            .navigation(mContext, mRequestCode);
                    break;
                default:
                    // The fallback screen reads the action under the "action" key, where the
                    // routed screen gets it as "type".
                    Intent intent = new Intent(mContext, MultiImageUploadActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    intent.putExtra("action", module.getAction());
                    intent.putExtra("class", module.getClazz());
                    mContext.startActivityForResult(intent, mRequestCode);
                    break;
            }
        }
    }
}
