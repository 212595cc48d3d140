/*
 * Binds every child view of one owner-order row to the matching field of a
 * NewOwnerPendingOrderViewHolder, and later clears those fields. The constructor runs when the
 * holder calls ButterKnife.bind. ButterKnife finds this class by taking the holder's binary class
 * name and appending "_ViewBinding". Each lookup goes by resource id and checks the view's type,
 * so the row layout must contain all of these ids. unbind releases the views and may run only once
 * per binding.
 */
package com.alvotra.android.activity.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotra.android.R;
import com.alvotra.android.common.view.PPBorderImageView;
import com.alvotra.android.widget.DrawableCenterTextView;

/**
 * The type parameter lets this binding fill any holder subclass, while field access stays typed.
 */
public class CarOrderDetailAdapter$NewOwnerPendingOrderViewHolder_ViewBinding<T extends CarOrderDetailAdapter.NewOwnerPendingOrderViewHolder>
        implements Unbinder {
    /**
     * Holds the holder being filled; null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread because it reads the inflated view tree; source is the row root
     * the holder was created with.
     */
    @UiThread
    public CarOrderDetailAdapter$NewOwnerPendingOrderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // a different class, and the quoted field description goes into that message, so a layout
        // change fails here rather than later with a null field.
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.ll_root_owner_order_new, "field 'rootLl'", LinearLayout.class);
        target.brandTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_owner_order_new, "field 'brandTv'", TextView.class);
        target.licenseTv = Utils.findRequiredViewAsType(source, R.id.tv_license_owner_order_new, "field 'licenseTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status_owner_order_new, "field 'statusTv'", TextView.class);
        target.pendingLl = Utils.findRequiredViewAsType(source, R.id.ll_pending_owner_order_new, "field 'pendingLl'", LinearLayout.class);
        target.pendingOrderInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_order_info_owner_order_new, "field 'pendingOrderInfoTv'", TextView.class);
        target.pendingFeeInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_fee_info_owner_order_new, "field 'pendingFeeInfoTv'", TextView.class);
        target.pendingExtraTv = Utils.findRequiredViewAsType(source, R.id.tv_extra_owner_order_new, "field 'pendingExtraTv'", TextView.class);
        target.penaltyLl = Utils.findRequiredViewAsType(source, R.id.ll_penalty_owner_order_new, "field 'penaltyLl'", LinearLayout.class);
        target.penaltyDescTv = Utils.findRequiredViewAsType(source, R.id.tv_penalty_desc_owner_order_new, "field 'penaltyDescTv'", TextView.class);
        target.penaltyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_penalty_name_owner_order_new, "field 'penaltyNameTv'", TextView.class);
        target.notPendingLl = Utils.findRequiredViewAsType(source, R.id.ll_not_pending_owner_order_new, "field 'notPendingLl'", LinearLayout.class);
        target.notPendingFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_not_pending_fee_info_owner_order_new, "field 'notPendingFeeTv'", TextView.class);
        target.notPendingExtraTv = Utils.findRequiredViewAsType(source, R.id.tv_not_pending_extra_owner_order_new, "field 'notPendingExtraTv'", TextView.class);
        target.notPendingNameTv = Utils.findRequiredViewAsType(source, R.id.tv_not_pending_name_owner_order_new, "field 'notPendingNameTv'", TextView.class);
        target.timeDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_time_duration_owner_order_new, "field 'timeDurationTv'", TextView.class);
        target.timeBeginTv = Utils.findRequiredViewAsType(source, R.id.tv_time_begin_owner_order_new, "field 'timeBeginTv'", TextView.class);
        target.timeEndTv = Utils.findRequiredViewAsType(source, R.id.tv_time_end_owner_order_new, "field 'timeEndTv'", TextView.class);
        // The avatar view is looked up as the custom border image view, so the layout must use
        // that class for this id, not a plain ImageView.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_owner_order_new, "field 'avatarIv'", PPBorderImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name_owner_order_new, "field 'userNameTv'", TextView.class);
        target.identityTv = Utils.findRequiredViewAsType(source, R.id.tv_identity_owner_order_new, "field 'identityTv'", TextView.class);
        target.creditIv = Utils.findRequiredViewAsType(source, R.id.iv_credit_owner_order_new, "field 'creditIv'", ImageView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.tv_chat_owner_order_new, "field 'chatTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_owner_order_new, "field 'phoneTv'", TextView.class);
        target.userInfoRl = Utils.findRequiredViewAsType(source, R.id.rl_user_info_owner_order_new, "field 'userInfoRl'", RelativeLayout.class);
        target.operationLl = Utils.findRequiredViewAsType(source, R.id.ll_btns_owner_order_new, "field 'operationLl'", LinearLayout.class);
        // Both action buttons must be DrawableCenterTextView instances in the layout, or the type
        // check above throws.
        target.rejectBtn = Utils.findRequiredViewAsType(source, R.id.btn_reject_owner_order_new, "field 'rejectBtn'", DrawableCenterTextView.class);
        target.acceptBtn = Utils.findRequiredViewAsType(source, R.id.btn_accept_owner_order_new, "field 'acceptBtn'", DrawableCenterTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rootLl = null;
        target.brandTv = null;
        target.licenseTv = null;
        target.statusTv = null;
        target.pendingLl = null;
        target.pendingOrderInfoTv = null;
        target.pendingFeeInfoTv = null;
        target.pendingExtraTv = null;
        target.penaltyLl = null;
        target.penaltyDescTv = null;
        target.penaltyNameTv = null;
        target.notPendingLl = null;
        target.notPendingFeeTv = null;
        target.notPendingExtraTv = null;
        target.notPendingNameTv = null;
        target.timeDurationTv = null;
        target.timeBeginTv = null;
        target.timeEndTv = null;
        target.avatarIv = null;
        target.userNameTv = null;
        target.identityTv = null;
        target.creditIv = null;
        target.chatTv = null;
        target.phoneTv = null;
        target.userInfoRl = null;
        target.operationLl = null;
        target.rejectBtn = null;
        target.acceptBtn = null;

        // Dropping the reference last marks this binding as spent and lets the holder be collected
        // independently of it.
        this.target = null;
    }
}
