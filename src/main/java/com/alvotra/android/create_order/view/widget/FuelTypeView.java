/*
 * Wraps a CheckRadioLayout row with a description line and ties it to one fuel type value. Taps on
 * either this view or the inner row toggle the row. As the row's listener, this view turns any
 * uncheck back into checked, so a tap can select the row but never clear it. Each tap passes the
 * stored fuel type to the selection listener when both are set.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.order.DataFuelType;

public class FuelTypeView extends LinearLayout implements CheckRadioLayout.OnCheckedRadioChangeListener {

    private final boolean    isChecked = false;
    private CheckRadioLayout mCheckView;
    private TextView         mDescView;
    private DataFuelType     mFuelType;
    private FuelTypeSelectListener mListener;

    public FuelTypeView(Context context) {
        this(context, null);
    }

    public FuelTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.widget_fuel_type, this);
        mCheckView = view.findViewById(R.id.fuel_type_checklayout);
        mDescView = view.findViewById(R.id.fuel_type_desc);
        mCheckView.setOnCheckedChangeListener(this);
        // Clicks outside the inner row reach this listener and are forwarded as a toggle, which
        // then runs onCheckedChanged.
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

    /**
     * This replaces this view as the row's listener, so the re-check in onCheckedChanged and the
     * fuel type callback stop running.
     */
    public void setOnCheckedChangeListener(CheckRadioLayout.OnCheckedRadioChangeListener listener) {
        mCheckView.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onCheckedChanged(CheckRadioLayout radioLayout, boolean isChecked) {
        // setChecked does not notify, so forcing the state back here cannot loop. The callback
        // below fires on every tap, including when the row was already checked.
        if (!isChecked) {
            radioLayout.setChecked(true);
        }

        if (mListener != null && mFuelType != null) {
            mListener.onFuelTypeSelected(mFuelType);
        }
    }

    public void setFuelType(DataFuelType fuelType) {
        this.mFuelType = fuelType;
    }

    public void setFuelTypeListener(FuelTypeSelectListener listener) {
        this.mListener = listener;
        // The inner row then takes its own taps without toggling, while taps on the rest of this
        // view still toggle it.
        if (mListener == null) {
            mCheckView.setOnClickListener(null);
        }
    }

    public void setChecked(boolean isChecked) {
        mCheckView.setChecked(isChecked);
    }

    /**
     * 设置右侧图标
     * @param drawableRight 资源图标
     * @param paddingRight 图标与文字之间的间距 dimen
     */
    public void setDrawableRight(int drawableRight, int paddingRight) {
        mCheckView.setDrawableRight(drawableRight,paddingRight);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mCheckView.setClickable(clickable);
    }

    public interface FuelTypeSelectListener {
        void onFuelTypeSelected(DataFuelType dataFuelType);
    }

    /**
     * Returns the inner row's checked state.
     */
    public boolean isChecked(){
        return mCheckView.isChecked();
    }
}
