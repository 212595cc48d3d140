/*
 * Fills each row of the renter order list from the Renter at that position, formatting its times,
 * loading its cover image and setting it as the binding's item.
 */
package com.alvotra.android.journey.view.adapter;

import com.alvotra.android.journey.R;
import com.alvotra.android.journey.databinding.AdapterRenterListBinding;
import com.alvotra.android.mine.model.Renter;
import com.alvotra.common.utils.DateUtil;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

public class RenterListAdapter extends BaseBindingQuickAdapter<Renter, AdapterRenterListBinding> {

    public RenterListAdapter() {
        super(R.layout.adapter_renter_list);
    }

    @Override
    protected void convert(AdapterRenterListBinding binding, int position) {
        super.convert(binding, position);
        Renter item = mData.get(position);
        // Begin and end times go through DateUtil.string2Time with the same pattern, so both
        // columns are formatted alike.
        binding.tvTimeBegin.setText(DateUtil.string2Time("MM\u6708dd\u65e5 HH:mm", item.getBegin()));
        binding.tvTimeEnd.setText(DateUtil.string2Time("MM\u6708dd\u65e5 HH:mm", item.getEnd()));
        String url = item.getCover();
        // Loads the cover URL with 4f rounded corners, using the bundled car drawable, also
        // rounded, as the thumbnail request.
        GlideApp.with(binding.imCarAvatarUseless).load(url).imageWithCorner(4f)
                .thumbnail(GlideApp.with(binding.imCarAvatarUseless).load(R.drawable.ic_car_wide).imageWithCorner(4f))
                .into(binding.imCarAvatarUseless);
        binding.setItem(item);
        // Applies the bound item immediately instead of on the next frame, so a recycled row does
        // not briefly show the previous item's values.
        binding.executePendingBindings();
    }
}
