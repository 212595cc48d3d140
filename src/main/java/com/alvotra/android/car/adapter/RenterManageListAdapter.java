/*
 * Binds each renter entry of a car to a list row, showing either today's amount (type 1) or the
 * state of an application (any other type). The amount uses the renter's own discount or, if none
 * was set, the global discount, and appears only after setDataRenterList has supplied the list
 * data.
 */
package com.alvotra.android.car.adapter;

import android.view.View;

import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.AdapterRenterManageListBinding;
import com.alvotra.android.car.model.DataRenterList;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

import java.util.Locale;

public class RenterManageListAdapter extends BaseBindingQuickAdapter<DataRenterList.CircleBean, AdapterRenterManageListBinding> {

    private DataRenterList mDataRenterList;
    /**
     * Fixed at construction; 1 selects the amount layout, any other value the application layout.
     */
    private int type;

    public RenterManageListAdapter(int type) {
        super(R.layout.adapter_renter_manage_list);
        this.type = type;
    }

    public void setDataRenterList(DataRenterList dataRenterList) {
        mDataRenterList = dataRenterList;
    }


    @Override
    protected void convert(BaseBindingViewHolder<AdapterRenterManageListBinding> helper, DataRenterList.CircleBean item) {
        // Registers child click handling for five views of the row, including the agree and cancel
        // buttons.
        helper.addOnClickListener(R.id.tv_renter_im, R.id.tv_renter_call, R.id.ll_renter_discount, R.id.tv_renter_apply_agree, R.id.tv_renter_apply_cancel);
        AdapterRenterManageListBinding binding = helper.getBinding();
        GlideApp.with(binding.icRenderAvatar).load(item.getAvatarImg()).imgAvatar().into(binding.icRenderAvatar);

        if (type == 1) {
            binding.llRenterTodayAmount.setVisibility(View.VISIBLE);
            binding.vRenterApplyOpLine.setVisibility(View.GONE);
            binding.llRenterApplyOperation.setVisibility(View.GONE);
            binding.tvRenterApplyStatus.setVisibility(View.GONE);
        } else {
            binding.llRenterTodayAmount.setVisibility(View.GONE);
            binding.vRenterApplyOpLine.setVisibility(View.VISIBLE);
            // Status 1 and 2 each hide the operation buttons and show a fixed status label; any
            // other status shows the buttons instead.
            if (item.getApplyInfo().getApplyStatus() == 1) {
                binding.llRenterApplyOperation.setVisibility(View.GONE);
                binding.tvRenterApplyStatus.setVisibility(View.VISIBLE);
                binding.tvRenterApplyStatus.setText("已同意");
            } else if (item.getApplyInfo().getApplyStatus() == 2) {
                binding.llRenterApplyOperation.setVisibility(View.GONE);
                binding.tvRenterApplyStatus.setVisibility(View.VISIBLE);
                binding.tvRenterApplyStatus.setText("已拒绝");
            } else {
                binding.llRenterApplyOperation.setVisibility(View.VISIBLE);
                binding.tvRenterApplyStatus.setVisibility(View.GONE);
            }
        }

        binding.setItem(item);
        // Discount is stored as a percentage: 85 shows as 8.5 via 85 / 10.0, while 100 shows the
        // not-set label.
        binding.tvRenterDiscountDesc.setText(item.getDiscount() == 100 ? "未设置" : String.format(Locale.CHINA, "%.1f折", item.getDiscount() / 10.0));
        if (mDataRenterList != null) {
            // A discount of 100 means none was set for this renter, so the global discount applies
            long raw;
            if (item.getDiscount() == 100) {
                raw = Math.round(mDataRenterList.getTodayPrice() * mDataRenterList.getGlobalDiscount() / 100.0);
            } else {
                // Example: a today price of 200 and discount 85 give round(200 * 85 / 100.0) =
                // 170, displayed with a yuan suffix.
                raw = Math.round(mDataRenterList.getTodayPrice() * item.getDiscount() / 100.0);
            }
            binding.tvRenterAmountDesc.setText(String.format(Locale.CHINA, "%d元", raw));
        }

        // Applies the item binding immediately rather than on the next frame, so the row is
        // complete before it is laid out.
        binding.executePendingBindings();
    }
}
