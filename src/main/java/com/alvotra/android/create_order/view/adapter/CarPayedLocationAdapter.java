/*
 * Binds locations with handover times into numbered rows and marks one selected row with a
 * different marker drawable. The constructor measures one unbound item so callers can size
 * containers from getItemHeight. The caller's single ClickHandler is attached to every binding for
 * item and navigation taps.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.AdapterCarPayLocationBinding;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

public class CarPayedLocationAdapter extends BaseBindingQuickAdapter<DataCarModule.LocationWithHandoverTime, AdapterCarPayLocationBinding> {

    private int mItemHeight;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedIndex is called.
     */
    private int mSelectedIndex = 0;
    private ClickHandler mHandler;

    public CarPayedLocationAdapter(Context context, ClickHandler handler) {
        super(R.layout.adapter_car_pay_location);
        mHandler = handler;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_car_pay_location, null);
        // The sample row is measured with no size limit, which gives its natural height before any
        // data is bound.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mItemHeight = view.getMeasuredHeight();
    }

    public void setSelectedIndex(int selectedIndex) {
        // Selecting the same index again skips a full refresh.
        if (mSelectedIndex == selectedIndex) {
            return;
        }
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @Override
    protected void onBindingCreated(AdapterCarPayLocationBinding binding) {
        binding.setHandler(mHandler);
    }

    @Override
    protected void convert(AdapterCarPayLocationBinding binding, int position) {
        DataCarModule.LocationWithHandoverTime location = getItem(position);
        binding.setItem(location);
        // Labels are one-based, so position 0 shows "1".
        binding.tvIndex.setText(String.valueOf(position + 1));
        binding.tvIndex.setBackgroundResource(position == mSelectedIndex ? R.drawable.ic_cardetail_location1 : R.drawable.ic_cardetail_location2);
        binding.tvPlace.setText(location.getAddress());
        binding.tvSnippet.setText(location.getDistance());
    }

    public interface ClickHandler {
        void onItemClick(DataCarModule.LocationWithHandoverTime item);

        void onNavigationClick(DataCarModule.LocationWithHandoverTime item);
    }
}
