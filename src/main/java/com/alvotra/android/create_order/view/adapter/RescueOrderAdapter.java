/*
 * Shows rescue orders as data-bound ListView rows, each with a rent button that reports the tapped
 * order to an optional listener. getView reuses the binding on a recycled row or inflates a new
 * one. It then sets the widgets that depend on the order: the button state, either a
 * struck-through original price or the review block, the HTML address and the cover photo. The
 * order itself is bound last, and pending bindings run at once so the row is complete when
 * returned.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.databinding.AdapterRescueOrderBinding;
import com.alvotra.android.create_order.model.DataRescueOrderList;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class RescueOrderAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<DataRescueOrderList.RescueOrder> mCars;
    /**
     * Public, and also set through setOnRenterClickListener. It may stay null, in which case rent
     * taps are ignored.
     */
    public OnRentBtnClickListener mListener;

    public RescueOrderAdapter(Context context, List<DataRescueOrderList.RescueOrder> data) {
        mContext = context;
        mCars = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<DataRescueOrderList.RescueOrder> data) {
        mCars = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCars == null ? 0 : mCars.size();
    }

    @Override
    public DataRescueOrderList.RescueOrder getItem(int position) {
        if (Utils.isEmpty(mCars)) {
            return null;
        } else {
            return mCars.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A binding is found only on a row inflated here before. Otherwise a new one is inflated
        // and gets its own ClickHandler once, which recycled rows keep.
        AdapterRescueOrderBinding binding = (AdapterRescueOrderBinding) DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = (AdapterRescueOrderBinding) DataBindingUtil.inflate(mInflater, R.layout.adapter_rescue_order, parent, false);
            binding.setHandler(new ClickHandler());
        }
        DataRescueOrderList.RescueOrder car = getItem(position);

        // Renting is allowed only when the order reports that it can be paid.
        binding.btnRent.setEnabled(car.isCanPay());
        // An isUpgrade of 1 shows the daily price, formatted through rescue_order_fee and struck
        // through, and hides the review block. Any other value shows the rating and review count
        // instead. Both branches set the visibility of both views, so recycled rows never mix the
        // two.
        if (car.getIsUpgrade() == 1) {
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            binding.tvOriginalPrice.setText(mContext.getString(R.string.rescue_order_fee, car.getPriceDaily()));
            binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.layoutReview.setVisibility(View.GONE);
        } else {
            binding.tvOriginalPrice.setVisibility(View.GONE);
            binding.layoutReview.setVisibility(View.VISIBLE);
            binding.ratingbar.setRating(car.getReview());
            binding.tvCount.setText(mContext.getString(R.string.browse_car_review_count, car.getReviewCnt()));
        }

        DataVehicleGlist.DataTextWithColor address = car.getAddress();
        // When the address is missing the text is cleared, so a recycled row shows no address.
        if (address != null && !Utils.isEmpty(address.getContent())) {
            String rateContent = address.getContent();
            binding.tvAddress.setText(Html.fromHtml(rateContent));
        } else {
            binding.tvAddress.setText("");
        }

        // Loaded into the view named imCarAvatarUseless with the imgCarList options.
        GlideApp.with(binding.imCarAvatarUseless)
                .load(car.getCoverPhoto())
                .imgCarList()
                .into(binding.imCarAvatarUseless);

        binding.setCar(car);
        // Runs the binding expressions now instead of on the next frame, so the list measures the
        // row with its data in place.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public void setOnRenterClickListener(OnRentBtnClickListener listener) {
        mListener = listener;
    }

    public class ClickHandler {
        public void onRentClick(DataRescueOrderList.RescueOrder car) {
            // The null check lets rows be tapped before any listener is set.
            if (mListener != null) {
                mListener.onClick(car);
            }
        }
    }

    public interface OnRentBtnClickListener {
        void onClick(DataRescueOrderList.RescueOrder car);
    }
}
