/*
 * Binds Renter orders into adapter_renter_list rows. It formats the begin and end times with the
 * pattern MM月dd日 HH:mm, loads the cover image with ic_car_wide as a thumbnail, and hands the
 * Renter to the binding for the remaining fields.
 */
package com.alvotra.android.mine.view.adapter;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.databinding.AdapterRenterListBinding;
import com.alvotra.android.mine.model.Renter;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

/**
 * renter 订单的 Adapter
 */
public class RenterListAdapter extends BaseBindingQuickAdapter<Renter, AdapterRenterListBinding> {
    public RenterListAdapter() {
        super(R.layout.adapter_renter_list);
    }

    @Override protected void convert(AdapterRenterListBinding mBinding, int position) {
        super.convert(mBinding, position);
        Renter renter = mData.get(position);
        mBinding.tvTimeBegin.setText(DateUtil.string2Time("MM月dd日 HH:mm", renter.getBegin()));
        mBinding.tvTimeEnd.setText(DateUtil.string2Time("MM月dd日 HH:mm", renter.getEnd()));
        String imgUrl = renter.getCover();
        GlideApp.with(mBinding.imCarAvatarUseless).load(imgUrl).imageWithCorner(4).thumbnail(
                GlideApp.with(mBinding.imCarAvatarUseless).load(R.drawable.ic_car_wide).imageWithCorner(4)
        ).into(mBinding.imCarAvatarUseless);
        mBinding.setItem(renter);
        // Applies the item binding at once, so the row shows the new Renter in this pass and not
        // on a later frame.
        mBinding.executePendingBindings();
    }
}
