/*
 * RecyclerView adapter showing a numbered list of locations through data binding, with one
 * selected row drawn with a different index background. Each row's binding gets the shared
 * ClickHandler, and the row layout decides which handler method each view calls. The constructor
 * measures one row so callers can size a container from getItemHeight.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.R;
import com.alvotra.android.databinding.AdapterCarPayLocationBinding;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.view.adapter.AbsRecyclerAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

public class CarPayedLocationAdapter extends AbsRecyclerAdapter<DataCarModule.LocationWithHandoverTime, BaseBindingViewHolder> {
    private LayoutInflater mInflater;
    private ClickHandler mHandler;
    private int mItemHeight;
    private int mSelectedIndex = 0;

    public CarPayedLocationAdapter(Context context, ClickHandler handler) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mHandler = handler;
        // A throwaway row is inflated without a parent and measured with 0 specs (unspecified
        // mode) to get its natural height; no data is bound, so the height reflects the layout as
        // written.
        View view = mInflater.inflate(R.layout.adapter_car_pay_location, null);
        view.measure(0, 0);
        mItemHeight = view.getMeasuredHeight();
    }

    /**
     * All rows are rebound only when the index actually changes, which redraws both the old and
     * new highlighted rows; the default of 0 highlights the first row.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (mSelectedIndex == selectedIndex)
            return;
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterCarPayLocationBinding binding = DataBindingUtil.inflate(mInflater, R.layout.adapter_car_pay_location, parent, false);
        binding.setHandler(mHandler);
        return new BaseBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        DataCarModule.LocationWithHandoverTime location = getData().get(position);
        AdapterCarPayLocationBinding binding = (AdapterCarPayLocationBinding) holder.getBinding();
        binding.setItem(location);
        // The shown number is one-based: position 0 shows "1", position 4 shows "5".
        binding.tvIndex.setText(String.valueOf(position + 1));
        // Only the row at mSelectedIndex gets ic_cardetail_location1; every other row gets
        // ic_cardetail_location2.
        binding.tvIndex.setBackgroundResource(position == mSelectedIndex ? R.drawable.ic_cardetail_location1 : R.drawable.ic_cardetail_location2);
        binding.tvPlace.setText(location.getAddress());
        binding.tvSnippet.setText(location.getDistance());
    }

    public interface ClickHandler {
        void onItemClick(DataCarModule.LocationWithHandoverTime location);

        void onNavigationClick(DataCarModule.LocationWithHandoverTime location);
    }
}
