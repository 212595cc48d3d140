/*
 * Looks up ten views of the time-change order screen and writes them into
 * OrderModifyTimeActivity's fields. These include a scroll view and the original and new labels
 * for take and deliver times. unbind() sets the same ten fields back to null so the activity holds
 * no views afterwards. There are no listeners to remove. The constructor expects the inflated
 * layout as source and runs on the UI thread.
 */
package com.alvotra.android.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;

public class OrderModifyTimeActivity_ViewBinding<T extends OrderModifyTimeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderModifyTimeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes this throw, naming the field from the
        // quoted text. The fields after it then stay unset.
        target.mSvDecided = Utils.findRequiredViewAsType(source, R.id.sv_decided_order_modify_time, "field 'mSvDecided'", ScrollView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_order_modify_time, "field 'mTvTitle'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration_order_modify_time, "field 'mTvDuration'", TextView.class);
        target.mLlTakeTime = Utils.findRequiredViewAsType(source, R.id.ll_take_time_order_modify_time, "field 'mLlTakeTime'", LinearLayout.class);
        target.mLlDeliverTime = Utils.findRequiredViewAsType(source, R.id.ll_deliver_time_order_modify_time, "field 'mLlDeliverTime'", LinearLayout.class);
        target.mTvTakeOriginal = Utils.findRequiredViewAsType(source, R.id.tv_take_time_original_order_modify_time, "field 'mTvTakeOriginal'", TextView.class);
        target.mTvTakeNew = Utils.findRequiredViewAsType(source, R.id.tv_take_time_new_order_modify_time, "field 'mTvTakeNew'", TextView.class);
        target.mTvDeliverOriginal = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time_original_order_modify_time, "field 'mTvDeliverOriginal'", TextView.class);
        target.mTvDeliverNew = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time_new_order_modify_time, "field 'mTvDeliverNew'", TextView.class);
        target.mLlFeeInfo = Utils.findRequiredViewAsType(source, R.id.ll_fee_info_order_modify_time, "field 'mLlFeeInfo'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, because this.target becomes null at the end of a completed
        // unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSvDecided = null;
        target.mTvTitle = null;
        target.mTvDuration = null;
        target.mLlTakeTime = null;
        target.mLlDeliverTime = null;
        target.mTvTakeOriginal = null;
        target.mTvTakeNew = null;
        target.mTvDeliverOriginal = null;
        target.mTvDeliverNew = null;
        target.mLlFeeInfo = null;

        // Dropping the activity reference lets the activity be collected even while this binder
        // object is still held.
        this.target = null;
    }
}
