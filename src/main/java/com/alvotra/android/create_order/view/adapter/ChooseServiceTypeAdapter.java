/*
 * Shows service options as a single-choice checkbox list. Taps go through the ClickHandler bound
 * into each row, which moves the selection, refreshes only the old and new rows, and tells the
 * listener. getSelectedServiceType then maps the chosen row to its service type.
 */
package com.alvotra.android.create_order.view.adapter;

import android.widget.AdapterView;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.AdapterChooseServiceTypeBinding;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.view.adapter.BaseBindingQuickAdapter;

public class ChooseServiceTypeAdapter extends BaseBindingQuickAdapter<DataCarInfo.Service, AdapterChooseServiceTypeBinding> {

    /**
     * AdapterView.INVALID_POSITION (-1) means nothing is chosen yet.
     */
    private int mSelectedPosition = AdapterView.INVALID_POSITION;
    private OnChooseTypeListener mListener;

    public ChooseServiceTypeAdapter(OnChooseTypeListener listener) {
        super(R.layout.adapter_choose_service_type);
        mListener = listener;
        mClickHandler = new ClickHandler();
    }
    private ClickHandler mClickHandler;


    @Override
    protected void onBindingCreated(AdapterChooseServiceTypeBinding binding) {
        binding.setHandler(mClickHandler);
    }

    @Override
    protected void convert(AdapterChooseServiceTypeBinding binding, int position) {
        binding.setIndex(position);
        binding.setService(mData.get(position));
        binding.cb.setChecked(position == mSelectedPosition);
    }

    public int getSelectedServiceType() {
        if (mSelectedPosition != AdapterView.INVALID_POSITION) {
            return mData.get(mSelectedPosition).getServiceType();
        }
        // When nothing is chosen, callers get -1 in place of a service type.
        return AdapterView.INVALID_POSITION;
    }

    public class ClickHandler {
        public void onItemClick(int position) {
            // Tapping the selected row again does nothing and does not call the listener.
            if (mSelectedPosition == position) {
                return;
            }
            if (mSelectedPosition != AdapterView.INVALID_POSITION) {
                notifyItemChanged(mSelectedPosition);
            }
            notifyItemChanged(position);
            mSelectedPosition = position;
            // The listener is called without a null check, so the constructor needs a non-null
            // one.
            mListener.onTypeChoose();
        }
    }

    public interface OnChooseTypeListener {
        void onTypeChoose();
    }
}
