/*
 * Binds subscription items into editable rows that show the brand logo, the title and a checkable
 * selector driven by each item's local isChecked flag.
 */
package com.alvotra.android.mine.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.model.DataSubscriptionList;
import com.alvotra.common.utils.glide.GlideApp;

public class SubscriptionEditListAdapter extends BaseQuickAdapter<DataSubscriptionList.SubscriptionListItem, BaseViewHolder> {

    public SubscriptionEditListAdapter() {
        super(R.layout.adapter_subscription_edit_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSubscriptionList.SubscriptionListItem item) {
        ImageView view = helper.getView(R.id.im_sub_icon);
        // ic_order_view_default is shown until the logo loads.
        GlideApp.with(mContext).load(item.getBrandLogo()).placeholder(R.drawable.ic_order_view_default).into(view);

        helper.setText(R.id.tv_sub_title, item.getTitle());
        // Only reflects the flag: toggling a row needs setChecked on the item followed by a
        // rebind.
        helper.setChecked(R.id.im_sub_select, item.isChecked());
    }
}
