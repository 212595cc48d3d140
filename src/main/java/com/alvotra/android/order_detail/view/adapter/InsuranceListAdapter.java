/*
 * Binds each insurance record to list_item_insurance through data binding. Tapping a record opens
 * InsuranceDetailActivity for that record.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.content.Context;
import android.content.Intent;

import com.alvotra.android.activity.insurance.InsuranceDetailActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ListItemInsuranceBinding;
import com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

public class InsuranceListAdapter extends BaseBindingQuickAdapter<DataInsurance, ListItemInsuranceBinding> {

    private Context mContext;
    /**
     * A single handler shared by all rows, attached once when each binding is created.
     */
    private ClickHandler mClickHandler = new ClickHandler();

    public InsuranceListAdapter(Context context) {
        super(R.layout.list_item_insurance);
        mContext = context;
    }

    @Override
    protected void onBindingCreated(ListItemInsuranceBinding binding) {
        super.onBindingCreated(binding);
        binding.setClickHandler(mClickHandler);
    }

    @Override
    protected void convert(ListItemInsuranceBinding binding, int position) {
        // executePendingBindings applies the new item at once, so a recycled row does not show the
        // previous item for a frame.
        super.convert(binding, position);
        binding.setInsurance(mData.get(position));
        binding.executePendingBindings();
    }


    public class ClickHandler {

        public void onItemClick(DataInsurance insurance) {
            Intent intent = new Intent(mContext, InsuranceDetailActivity.class);
            // Only the insurance id is passed to the detail screen.
            intent.putExtra("insurance_id", insurance.getInsuranceId());
            mContext.startActivity(intent);
        }

    }
}
