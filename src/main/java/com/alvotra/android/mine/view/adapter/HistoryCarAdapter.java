/*
 * Binds a mixed list of vehicles in which items of type 1 show only a banner image and items of
 * type 0 show a full car card. The constructor registers one layout for each type, and convert
 * checks getItemType to choose which views to fill. For a car it loads the cover image and sets
 * the name, transmission, recommend badge, address, confirmed rate, collect count and daily price.
 * The car branch sets each of its views explicitly, so a recycled row keeps no text or visibility
 * from the item it showed before.
 */
package com.alvotra.android.mine.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.common.databinding.LayoutNewCarBinding;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseMultiItemBindingQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

import java.util.List;

public class HistoryCarAdapter extends BaseMultiItemBindingQuickAdapter<DataVehicleGlist.Vehicle> {

    public HistoryCarAdapter() {
        // Passing null starts the adapter with no data; the item types must be registered before
        // any row is bound.
        super(null);
        // 1: banner, 0: car
        addItemType(1, R.layout.layout_histrory_car_banner);
        addItemType(0, R.layout.layout_new_car);
    }

    @Override protected void convert(BaseBindingViewHolder<ViewDataBinding> helper, DataVehicleGlist.Vehicle item) {
        if (item.getItemType() == 1){
            ImageView view = helper.getView(R.id.img_banner);
            GlideApp.with(mContext).load(item.getBannerImgUrl()).imgBanner().into(view);
            return;
        }

        // The cast holds because type 0 is registered with layout_new_car, whose generated binding
        // is LayoutNewCarBinding.
        LayoutNewCarBinding binding = (LayoutNewCarBinding) helper.getBinding();

        // The ic_car_wide drawable is loaded as a thumbnail request, so it shows while the cover
        // photo loads; both use the same 4.0 corner radius, so the swap does not change the shape.
        GlideApp.with(binding.ivCar).load(item.getCoverPhoto()).imageWithCorner(4.0F).thumbnail(
                GlideApp.with(binding.ivCar).load(R.drawable.ic_car_wide).imageWithCorner(4.0F)
        ).into(binding.ivCar);
        String name = item.getMake() + " " + item.getModule();
        binding.tvName.setText(name);

        // Only the value 1 shows 手动; every other value, including 0, shows 自动.
        if (item.getTransmission() == 1) {
            binding.tvTransmission.setText("手动");
        } else {
            binding.tvTransmission.setText("自动");
        }
        // The badge is hidden first and shown again only when a label's description is 荐, so a
        // recycled row never keeps an old badge; the loop stops at the first match.
        binding.tvRecommend.setVisibility(View.GONE);
        List<DataVehicleGlist.BrowseLabel> labels = item.getLabels();
        if (labels != null) {
            for (DataVehicleGlist.BrowseLabel label : labels) {
                if ("荐".equals(label.getLebelDesc())) {
                    binding.tvRecommend.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        DataVehicleGlist.DataTextWithColor address = item.getAddress();
        if (address != null) {
            binding.tvAddress.setText(address.getContent());
        } else {
            // Setting null clears the address so a recycled row does not show the previous car's
            // address.
            binding.tvAddress.setText(null);
        }

        //该车的确认率
        DataVehicleGlist.DataTextWithColor confirmedRate = item.getConfirmedRate();
        if (confirmedRate != null && !Utils.isEmpty(confirmedRate.getContent())) {
            binding.tvConfirmedRate.setVisibility(View.VISIBLE);
            String content = confirmedRate.getContent();
            // The content is parsed as HTML, so any markup in it is rendered instead of being
            // shown as plain text.
            binding.tvConfirmedRate.setText(Html.fromHtml(content));
        } else {
            binding.tvConfirmedRate.setVisibility(View.GONE);
        }

        binding.tvCollectCount.setText(item.getCollectCount());
        binding.tvPrice.setText(item.getPriceDailyNew());
        // Falls back to 元/日 whenever Utils.isEmpty reports the unit as empty; otherwise the
        // server's unit is shown.
        if (Utils.isEmpty(item.getPriceUnit())) {
            binding.tvPriceUnit.setText("元/日");
        } else {
            binding.tvPriceUnit.setText(item.getPriceUnit());
        }
    }

}
