/*
 * Binds one order row built from a root LinearLayout and three included layouts: base info, order
 * time, and accept/reject. Setting the order or the click handler records a dirty bit and requests
 * a rebind. A later executeBindings clears the bits under the lock, passes the order to all three
 * includes and the handler only to the accept/reject include, then runs the includes' own pending
 * bindings. A tap on the root calls the handler's onItemClick with the current order.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.carowner_order.BR;

public class OwnerOrderNotPendingStyleItemBindingImpl extends OwnerOrderNotPendingStyleItemBinding implements com.alvotra.android.carowner_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 covers the root at index 0 and the three includes at indexes 1 to 3.
        // setIncludes(0, ...) places the includes inside the view at index 0, and their binding
        // objects go into bindings[1], bindings[2] and bindings[3] in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_owner_order_base_info", "layout_order_time", "layout_owner_order_accept_reject"},
            new int[] {1, 2, 3},
            new int[] {com.alvotra.android.carowner_order.R.layout.layout_owner_order_base_info, com.alvotra.android.carowner_order.R.layout.layout_order_time, com.alvotra.android.carowner_order.R.layout.layout_owner_order_accept_reject});
        // Null because no view other than the root and the includes has to be looked up by id.
        sViewsWithIds = null;
    }
    @Nullable
    private final com.alvotra.android.carowner_order.databinding.LayoutOrderTimeBinding mboundView01;
    @Nullable
    private final com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderAcceptRejectBinding mboundView02;
    @Nullable
    private final com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderBaseInfoBinding mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public OwnerOrderNotPendingStyleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 4-slot array laid out as sIncludes
        // describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OwnerOrderNotPendingStyleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has no cases.
        // bindings[0] is the root LinearLayout, which the superclass exposes as
        // llRootOwnerOrderNew.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the marker tag that mapBindings used to locate this view.
        this.llRootOwnerOrderNew.setTag(null);
        this.mboundView0 = (com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderBaseInfoBinding) bindings[1];
        // Registers each include as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.alvotra.android.carowner_order.databinding.LayoutOrderTimeBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderAcceptRejectBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        // Ties this binding to the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.alvotra.android.carowner_order.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings attaches the click listener and pushes both
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than ORing it. In executeBindings, 0x4 is part of both
                // masks, 0x5 and 0x6, so this single bit forces both the order and the handler to
                // be pushed again.
                mDirtyFlags = 0x4L;
        }
        // Each include is fully invalidated too, so a full refresh reaches every nested view.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding or any of the three includes still has unapplied
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than ownerOrder or clickHandler, which tells the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        if (BR.ownerOrder == variableId) {
            setOwnerOrder((com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOwnerOrder(@Nullable com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem OwnerOrder) {
        this.mOwnerOrder = OwnerOrder;
        synchronized(this) {
            // The OR keeps any bits already pending, for example 0x2 from an earlier
            // setClickHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ownerOrder);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the includes, so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock. A setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        // Example: after setClickHandler alone, dirtyFlags is 0x2, so ownerOrderFlag is 0 and
        // clickHandlerFlag is 0x2, and only the handler is pushed. After invalidateAll, dirtyFlags
        // is 0x4 and both flags are nonzero.
        long ownerOrderFlag = dirtyFlags & 0x5L;
        long clickHandlerFlag = dirtyFlags & 0x6L;

        // Attached only on a full invalidate. The callback reads mOwnerOrder and mClickHandler at
        // tap time, so later changes need no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            // event binding
            this.llRootOwnerOrderNew.setOnClickListener(mCallback9);
        }
        if (ownerOrderFlag != 0) {
            this.mboundView0.setOwnerOrder(ownerOrder);
            this.mboundView01.setOwnerOrder(ownerOrder);
            this.mboundView02.setOwnerOrder(ownerOrder);
        }
        if (clickHandlerFlag != 0) {
            // Only the accept/reject include receives the handler.
            this.mboundView02.setClickHandler(clickHandler);
        }
        // Runs the includes' pending work now, so the nested views update in the same pass as this
        // binding.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        // With a null handler, taps do nothing. The order is passed as it is, even when it is
        // null.
        if (clickHandler != null) {
            clickHandler.onItemClick(ownerOrder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownerOrder
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
