/*
 * Concrete binding for the accept/reject layout: it resolves the root and both buttons by index,
 * gives each button a click listener that carries a source id, and routes each click to the
 * ClickHandler along with the current order. mDirtyFlags records pending work as bits: 0x1 for the
 * order, 0x2 for the handler and 0x4 for a full invalidation. A setter sets its bit and requests a
 * rebind, and executeBindings takes and clears the flags under the lock before acting on them.
 * Only the 0x4 bit changes views here, by attaching the listeners. The order and handler are read
 * on each click, so changing them needs no view update.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.carowner_order.BR;

public class LayoutOwnerOrderAcceptRejectBindingImpl extends LayoutOwnerOrderAcceptRejectBinding implements com.alvotra.android.carowner_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id map, every view this binding uses is found by its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each listener reports its id to _internalCallbackOnClick. mCallback6 has id 1 and goes on
     * the reject button; mCallback7 has id 2 and goes on the accept button.
     */
    private final android.view.View.OnClickListener mCallback6;

    public LayoutOwnerOrderAcceptRejectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: index 0 is the root LinearLayout, and 1 and 2 are the two
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerOrderAcceptRejectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the accept button and bindings[1] the reject button, following the
        // parameter order of the base constructor. 0 observable fields are passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings matched on.
        this.btnAcceptOwnerOrderNew.setTag(null);
        this.btnRejectOwnerOrderNew.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.alvotra.android.carowner_order.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.alvotra.android.carowner_order.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x4 bit already covers everything the other
                // bits could ask for.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than ownerOrder or clickHandler, which tells a caller
        // setting variables generically that nothing was set. A value of the wrong type fails at
        // the cast with ClassCastException.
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

    public void setOwnerOrder(@Nullable com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem OwnerOrder) {
        this.mOwnerOrder = OwnerOrder;
        synchronized(this) {
            // executeBindings only tests 0x4, so this bit leads to a pass that leaves the views
            // unchanged. The new order reaches the buttons because it is read at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property-change callbacks registered on this binding for BR.ownerOrder.
        notifyPropertyChanged(BR.ownerOrder);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;

        // Example: right after construction the flags are 0x4, so both listeners are set. A later
        // setClickHandler leaves 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAcceptOwnerOrderNew.setOnClickListener(mCallback7);
            this.btnRejectOwnerOrderNew.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxClickHandler0 = false;
        // The fields are read at tap time, so the latest handler and order are used. A null order
        // is still passed to onRejectClick.
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        androidxDatabindingViewDataBindingSafeUnboxClickHandler0 = clickHandler != null;

        if (androidxDatabindingViewDataBindingSafeUnboxClickHandler0) {
            // callback
            clickHandler.onRejectClick(ownerOrder);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxClickHandler0 = false;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        androidxDatabindingViewDataBindingSafeUnboxClickHandler0 = clickHandler != null;

        if (androidxDatabindingViewDataBindingSafeUnboxClickHandler0) {
            // callback
            clickHandler.onAcceptClick(ownerOrder);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if(sourceId == 1) {
            _internalCallbackOnClick1(sourceId, callbackArg_0);
        } else if(sourceId == 2) {
            _internalCallbackOnClick2(sourceId, callbackArg_0);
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
