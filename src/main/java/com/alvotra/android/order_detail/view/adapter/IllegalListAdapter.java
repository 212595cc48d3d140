/*
 * Binds each violation record to list_item_illegal through data binding. Tapping a record opens
 * IllegalAreaActivity for that record's order.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.content.Context;
import android.content.Intent;

import com.alvotra.android.activity.illegal.IllegalAreaActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ListItemIllegalBinding;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

public class IllegalListAdapter extends BaseBindingQuickAdapter<DataIllegalList.Illegal,ListItemIllegalBinding> {

    private Context mContext;
    /**
     * A single handler shared by all rows, attached once when each binding is created.
     */
    private ClickHandler mClickHandler = new ClickHandler();

    public IllegalListAdapter(Context context) {
        super(R.layout.list_item_illegal);
        mContext = context;
    }

    @Override
    protected void onBindingCreated(ListItemIllegalBinding binding) {
        super.onBindingCreated(binding);
        binding.setClickHandler(mClickHandler);
    }

    @Override
    protected void convert(ListItemIllegalBinding binding, int position) {
        super.convert(binding, position);
        binding.setIllegal(mData.get(position));
        binding.executePendingBindings();
    }


    public class ClickHandler {

        /**
         * Reads the id from the record's order, so each record must carry an order.
         */
        public void onItemClick(DataIllegalList.Illegal illegal) {
            Intent intent = new Intent(mContext, IllegalAreaActivity.class);
            intent.putExtra("order_id", illegal.getOrder().getOrderId());
            mContext.startActivity(intent);
        }

    }
}
