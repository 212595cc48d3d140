/*
 * Binds one order row whose root LinearLayout holds three included layouts: base info, order time,
 * and fee. The order and click-handler setters record dirty bits and schedule a rebind.
 * executeBindings then passes the order to all three includes and the handler only to the fee
 * include, and runs each include's pending bindings. Tapping the root calls the handler's
 * onItemClick with the current order.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.carowner_order.BR;

public class OwnerOrderPendingItemBindingImpl extends OwnerOrderPendingItemBinding implements com.alvotra.android.carowner_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at index 0 and the base-info, order-time and fee includes at
        // indexes 1, 2 and 3, nested inside view 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_owner_order_base_info", "layout_order_time", "layout_owner_order_fee"},
            new int[] {1, 2, 3},
            new int[] {com.alvotra.android.carowner_order.R.layout.layout_owner_order_base_info, com.alvotra.android.carowner_order.R.layout.layout_order_time, com.alvotra.android.carowner_order.R.layout.layout_owner_order_fee});
        // No view besides the root and the includes has to be looked up by id.
        sViewsWithIds = null;
    }
    @Nullable
    private final com.alvotra.android.carowner_order.databinding.LayoutOrderTimeBinding mboundView02;
    @Nullable
    private final com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderFeeBinding mboundView03;
    @Nullable
    private final com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderBaseInfoBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public OwnerOrderPendingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OwnerOrderPendingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to react to. Here the root is not
        // passed up, and this class keeps it itself as mboundView01.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderBaseInfoBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings relied on to find the root.
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.alvotra.android.carowner_order.databinding.LayoutOrderTimeBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.alvotra.android.carowner_order.databinding.LayoutOwnerOrderFeeBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        // Lets DataBindingUtil.getBinding(root) find this binding from its root view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.alvotra.android.carowner_order.generated.callback.OnClickListener(this, 1);
        // Leaves bit 0x4 set so the first pass attaches the click listener and pushes both
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x4, which both masks in executeBindings contain, so
                // everything is re-pushed. Any earlier bits are dropped but become redundant.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if any of the four bindings still has work pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false means the id belongs to neither ownerOrder nor clickHandler.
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
            // ORs in 0x1 so a pending 0x2 or 0x4 bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ownerOrder);
        // Defers the view update to executeBindings, letting several setter calls share one pass.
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
        // Keeps the nested bindings on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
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
            // Takes and clears the bits atomically, so any update made during this pass triggers a
            // new one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        // Example: after setOwnerOrder alone, dirtyFlags is 0x1, which gives ownerOrderFlag 0x1
        // and clickHandlerFlag 0. Only the order goes to the includes, and the fee include keeps
        // its previous handler.
        long ownerOrderFlag = dirtyFlags & 0x5L;
        long clickHandlerFlag = dirtyFlags & 0x6L;

        if (ownerOrderFlag != 0) {
            this.mboundView0.setOwnerOrder(ownerOrder);
            this.mboundView02.setOwnerOrder(ownerOrder);
            this.mboundView03.setOwnerOrder(ownerOrder);
        }
        // Set only on a full invalidate. The callback reads the fields when the tap happens, so it
        // never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {
            // event binding
            this.mboundView01.setOnClickListener(mCallback5);
        }
        if (clickHandlerFlag != 0) {
            // The handler is forwarded only to the fee include.
            this.mboundView03.setClickHandler(clickHandler);
        }
        // Applies the includes' pending changes immediately rather than on their own schedule.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        // A tap is ignored while no handler is set. The order, which may be null, is passed
        // through unchanged.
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
