/*
 * Concrete binding for the fee row: it shows the fee and the extra-tip note, hides the note when
 * the tip is empty, and forwards taps on the tip icon to the handler with the order's fee-tip
 * text. mDirtyFlags uses 0x1 for the order, 0x2 for the handler and 0x4 for a full invalidation.
 * executeBindings clears the flags under the lock, updates the texts when 0x1 or 0x4 is set, and
 * attaches the listener only on 0x4. The handler and order are read again on each tap, so a new
 * handler takes effect without any view update.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.carowner_order.BR;
import com.alvotra.android.carowner_order.R;

public class LayoutOwnerOrderFeeBindingImpl extends LayoutOwnerOrderFeeBinding implements com.alvotra.android.carowner_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The fee label has no binding tag, so it is found by id and stored at index 4.
        sViewsWithIds.put(R.id.lbl_fee, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public LayoutOwnerOrderFeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, fee text 1, tip icon 2, extra note 3 and fee label 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerOrderFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the base constructor's parameter in order, so bindings[2] is the icon
        // and bindings[1] is the fee text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivOrderFeeTip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNotPendingExtraOwnerOrder.setTag(null);
        this.tvOrderFee.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.alvotra.android.carowner_order.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first pass attaches the tip listener and fills the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x5 and 0x4 masks both include 0x4, so this
                // refreshes everything.
                mDirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
        // Returns false for any id other than ownerOrder or clickHandler. A value of the wrong
        // type fails at the cast.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ownerOrder);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 is in neither the 0x5 nor the 0x4 mask, so the rebind it triggers changes no
            // view. The tap reads the new handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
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
        // Copying and clearing under the lock means a setter that runs during the pass sets its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        java.lang.String ownerOrderTodoExtraTip = null;
        int tvNotPendingExtraOrderAndroidViewGONEAndroidViewVISIBLE = 0;
        java.lang.String ownerOrderOrderFee = null;
        boolean androidTextTextUtilsIsEmptyOwnerOrderTodoExtraTip = false;
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;

        // Example: setOwnerOrder leaves 0x1, and 0x1 & 0x5 is not 0, so the tip and fee are read
        // again. A handler-only change, 0x2, skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (ownerOrder != null) {
                    // read ownerOrder.todoExtraTip
                    ownerOrderTodoExtraTip = ownerOrder.getTodoExtraTip();
                    // read ownerOrder.orderFee
                    ownerOrderOrderFee = ownerOrder.getOrderFee();
                }


                // read TextUtils.isEmpty(ownerOrder.todoExtraTip)
                androidTextTextUtilsIsEmptyOwnerOrderTodoExtraTip = android.text.TextUtils.isEmpty(ownerOrderTodoExtraTip);
            // Marks the local copy of the flags with 0x10 for an empty tip or 0x8 otherwise. These
            // bits never reach mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                // TextUtils.isEmpty is true for null and for "", so a missing order or an empty
                // tip both hide the note.
                if(androidTextTextUtilsIsEmptyOwnerOrderTodoExtraTip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(ownerOrder.todoExtraTip) ? View.GONE : View.VISIBLE
            tvNotPendingExtraOrderAndroidViewGONEAndroidViewVISIBLE = ((androidTextTextUtilsIsEmptyOwnerOrderTodoExtraTip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Only a full invalidation attaches the listener; later order or handler changes leave it
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivOrderFeeTip.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The tip text is set even when the note ends up hidden, so the view's text never goes
            // stale.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotPendingExtraOwnerOrder, ownerOrderTodoExtraTip);
            this.tvNotPendingExtraOwnerOrder.setVisibility(tvNotPendingExtraOrderAndroidViewGONEAndroidViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderFee, ownerOrderOrderFee);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ownerOrder
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        // androidxDatabindingViewDataBindingSafeUnboxClickHandler
        boolean androidxDatabindingViewDataBindingSafeUnboxClickHandler = false;
        // ownerOrder != null
        boolean ownerOrderJavaLangObjectNull = false;
        // clickHandler
        com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler clickHandler = mClickHandler;


        // androidxDatabindingViewDataBindingSafeUnboxClickHandler
        androidxDatabindingViewDataBindingSafeUnboxClickHandler = clickHandler != null;
        // ownerOrder != null
        ownerOrderJavaLangObjectNull = (ownerOrder) != (null);
        // Without a handler the tap is dropped.
        if (androidxDatabindingViewDataBindingSafeUnboxClickHandler) {




            // The order is checked before getOrderFeeTip is called, so a tap with no order set
            // does nothing.
            if (ownerOrderJavaLangObjectNull) {

                    // Only the fee-tip string is passed, not the whole order.
                    clickHandler.onOrderFeeTipClick(ownerOrder.getOrderFeeTip());
            }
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
