/*
 * Wraps a CheckRadioLayout and a description line so the pair behaves like a radio button. A tap
 * on the whole view toggles the inner check view, whose change is routed back here; an uncheck is
 * turned straight back into a check, so taps can select but never deselect. Each toggle then
 * reports the assigned DataFuelType to the FuelTypeSelectListener when both have been set.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.alvotra.android.R;
import com.alvotra.common.model.order.DataFuelType;

public class FuelTypeView extends LinearLayout implements CheckRadioLayout.OnCheckedRadioChangeListener {

    private CheckRadioLayout mCheckView = null;
    private TextView mDescView = null;
    private final boolean isChecked = false;
    private FuelTypeSelectListener mListener;
    private DataFuelType mFuelType;

    public FuelTypeView(Context context) {
        this(context, null);
    }

    public FuelTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_fuel_type, this);
        mCheckView = (CheckRadioLayout) view.findViewById(R.id.fuel_type_checklayout);
        mDescView = (TextView) view.findViewById(R.id.fuel_type_desc);
        // Calling setOnCheckedChangeListener below replaces this, which removes both the forced
        // re-check and the fuel type report.
        mCheckView.setOnCheckedChangeListener(this);
        // Taps outside the inner check view are forwarded as a toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckView.toggle();
            }
        });
    }

    public void setDesc(String desc) {
        mDescView.setText(desc);
    }

    public void setTitle(String title) {
        mCheckView.setText(title);
    }

    public void setOnCheckedChangeListener(CheckRadioLayout.OnCheckedRadioChangeListener listener) {
        mCheckView.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onCheckedChanged(CheckRadioLayout checkLayout, boolean isChecked) {
        // A tap on a checked item flips it to false, and this sets it back to true without a
        // second callback, since setChecked does not notify; the selection is still reported
        // below.
        if (!isChecked) {
            checkLayout.setChecked(true);
        }
        if (mListener != null && mFuelType != null) {
            mListener.onFuelTypeSelected(mFuelType);
        }
    }

    public void setFuelType(DataFuelType mFuelType) {
        this.mFuelType = mFuelType;
    }

    /**
     * A null listener also clears the inner check view's click listener, so taps on it stop
     * toggling; setting a listener later does not restore that.
     */
    public void setFuelTypeListener(FuelTypeSelectListener listener) {
        mListener = listener;
        if (mListener == null) {
            mCheckView.setOnClickListener(null);
        }
    }

    public boolean isChecked() {
        return mCheckView.isChecked();
    }

    public void setChecked(boolean isChecked) {
        mCheckView.setChecked(isChecked);
    }

    public void setDrawableRight(@DrawableRes int drawableRight, @DimenRes int paddingDrawable) {
        mCheckView.setDrawableRight(drawableRight, paddingDrawable);
    }

    /**
     * Both this view and the inner check view take or refuse clicks together.
     */
    @Override
    public void setClickable(boolean isClickable) {
        super.setClickable(isClickable);
        mCheckView.setClickable(isClickable);
    }

    public interface FuelTypeSelectListener {
        void onFuelTypeSelected(DataFuelType dataFuelType);
    }
}
