/*
 * Binds subscription items into edit rows showing brand logo, title and a checked mark, using the
 * base recycler adapter with the adapter_subscription_edit_list layout.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.net.json.DataSubscriptionList;

import java.util.List;

public class SubscriptionEditListAdapter extends BasePtrAndRecyclerListAdapter<DataSubscriptionList.SubscriptionListItem>{

    public SubscriptionEditListAdapter(Context context, List<DataSubscriptionList.SubscriptionListItem> data) {
        super(context, data, R.layout.adapter_subscription_edit_list);
    }

    @Override
    public void convert(ViewHolder holder, DataSubscriptionList.SubscriptionListItem item) {
        super.convert(holder, item);

        // Only rows built from this edit layout are filled here; a row with any other layout id
        // gets only what super.convert does.
        if (holder.getLayoutId() == R.layout.adapter_subscription_edit_list) {   //for subscription edit item
            loadImage((ImageView) holder.getView(R.id.im_sub_icon), item.getBrandLogo(), R.drawable.ic_order_view_default);
            holder.setText(R.id.tv_sub_title, item.getTitle());
            holder.setChecked(R.id.im_sub_select, item.isChecked());

        }
    }

}
