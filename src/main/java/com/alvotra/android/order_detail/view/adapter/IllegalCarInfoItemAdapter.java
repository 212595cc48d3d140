/*
 * List adapter that inflates a data-bound row for each IllegalCarItem in the list passed to
 * setData.
 */
package com.alvotra.android.order_detail.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.databinding.ItemIllegalCarInfoItemBinding;
import com.alvotra.android.order_detail.model.bean.illegal.IllegalCarItem;

import java.util.List;

public class IllegalCarInfoItemAdapter extends BaseAdapter {
    private List<IllegalCarItem> mData;

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before setData is called.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new binding on each call with no parent attached, then binds at once so the
        // row is complete when returned.
        ItemIllegalCarInfoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_illegal_car_info_item, null, false);
        binding.setCarItem(mData.get(i));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Replaces the list reference and redraws the list.
     */
    public void setData(List<IllegalCarItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
