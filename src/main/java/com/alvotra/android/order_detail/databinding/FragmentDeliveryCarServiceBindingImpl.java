/*
 * Builds the concrete delivery car service binding. A static table maps each view id to an array
 * slot, and the public constructor walks the root view once to fill a thirteen-slot array. The
 * private constructor then hands those slots to the parent's fields. No variables or observable
 * fields are bound, so the cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears a flag.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;

public class FragmentDeliveryCarServiceBindingImpl extends FragmentDeliveryCarServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no included bindings are created.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view. For example,
        // tv_prompt_deliver_car_service maps to slot 1, which the private constructor casts to
        // TextView and passes as the last argument, tvPromptDeliverCarService.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_prompt_deliver_car_service, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.sv_detail_deliver_car_service, 3);
        sViewsWithIds.put(R.id.ll_header_deliver_car_service, 4);
        sViewsWithIds.put(R.id.tv_address_deliver_car_service, 5);
        sViewsWithIds.put(R.id.ll_header_message_deliver_car_service, 6);
        sViewsWithIds.put(R.id.ll_schedule_deliver_car_service, 7);
        sViewsWithIds.put(R.id.rl_deliver_info_deliver_car_service, 8);
        sViewsWithIds.put(R.id.iv_avatar_deliver_car_service, 9);
        sViewsWithIds.put(R.id.tv_name_deliver_car_service, 10);
        sViewsWithIds.put(R.id.tv_channel_deliver_car_service, 11);
        sViewsWithIds.put(R.id.tv_phone_deliver_car_service, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeliveryCarServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 entries: the 12 ids from the table plus the root in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryCarServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // The root view in slot 0 is kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read while locating this view; setRootTag then records
        // this binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; once set, hasPendingBindings returns true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled for later by the base class, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so nothing is observed and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so an invalidateAll racing with
        // this call is not half applied; no values are bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
