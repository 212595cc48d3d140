/*
 * Looks up ten views of the fuel-change order screen by id and stores them directly into
 * OrderModifyFuelActivity's fields, and unbind() nulls the same ten fields. No click listeners are
 * set, so this class keeps no views of its own and unbind() has nothing to detach. Create it on
 * the UI thread after the layout is inflated. unbind() may run only once.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.ui.common.button.CommonBtnA;

public class OrderModifyFuelActivity_ViewBinding<T extends OrderModifyFuelActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderModifyFuelActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each call throws if source lacks the id or the view is not of the given class, and the
        // quoted text is used in that message. On a throw, the fields assigned above stay set.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_order_modify_fuel, "field 'mTvTitle'", TextView.class);
        target.mLlFuelTypeOriginal = Utils.findRequiredViewAsType(source, R.id.ll_fuel_type_original_order_modify_fuel, "field 'mLlFuelTypeOriginal'", LinearLayout.class);
        target.mTvFuelTypeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type_original_order_modify_fuel, "field 'mTvFuelTypeOriginal'", TextView.class);
        target.mTvFuelTypeNew = Utils.findRequiredViewAsType(source, R.id.tv_fuel_type_new_order_modify_fuel, "field 'mTvFuelTypeNew'", TextView.class);
        target.mTvTitleOriginalLocation = Utils.findRequiredViewAsType(source, R.id.tv_title_original_location_order_modify_fuel, "field 'mTvTitleOriginalLocation'", TextView.class);
        target.mTvOriginalLocation = Utils.findRequiredViewAsType(source, R.id.tv_original_location_order_modify_fuel, "field 'mTvOriginalLocation'", TextView.class);
        target.mTvTitleMileage = Utils.findRequiredViewAsType(source, R.id.tv_title_mileage_order_modify_fuel, "field 'mTvTitleMileage'", TextView.class);
        target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage_order_modify_fuel, "field 'mTvMileage'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_modify_fuel_submit, "field 'mBtnSubmit'", CommonBtnA.class);
        target.mViewAcceptOrReject = Utils.findRequiredViewAsType(source, R.id.layout_modify_fue_process_btn_group, "field 'mViewAcceptOrReject'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is cleared last, so a second unbind() stops at this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mLlFuelTypeOriginal = null;
        target.mTvFuelTypeOriginal = null;
        target.mTvFuelTypeNew = null;
        target.mTvTitleOriginalLocation = null;
        target.mTvOriginalLocation = null;
        target.mTvTitleMileage = null;
        target.mTvMileage = null;
        target.mBtnSubmit = null;
        // Every field set in the constructor must also be cleared here, or the activity keeps a
        // view reference after unbind().
        target.mViewAcceptOrReject = null;

        this.target = null;
    }
}
