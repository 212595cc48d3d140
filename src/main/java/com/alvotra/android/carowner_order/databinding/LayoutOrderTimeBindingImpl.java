/*
 * Fills the time section of an owner order from one OwnerOrderItem. setOwnerOrder, or setVariable
 * with BR.ownerOrder, stores the item, raises dirty flag 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the object lock. If either flag is set,
 * it copies getBegin, getOrderDuration and getEnd into the three time TextViews. invalidateAll
 * raises flag 0x2, so the texts are written even when no item was ever set.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.BR;
import com.alvotra.android.carowner_order.R;

public class LayoutOrderTimeBindingImpl extends LayoutOrderTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two labels are found by id, in slots 4 and 5; the root and the three time
        // views, which carry expressions, take slots 0 to 3 through their binding tags.
        sViewsWithIds.put(R.id.lbl_begin, 4);
        sViewsWithIds.put(R.id.lbl_end, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutOrderTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOrderTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slots 1, 2 and 3 become tvTimeBegin, tvTimeDurationRenterList and
        // tvTimeEnd, following the constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags used to find these views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.tvTimeBegin.setTag(null);
        this.tvTimeDurationRenterList.setTag(null);
        this.tvTimeEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. Example: right after construction the flags are
                // 0x2, 0x2 & 0x3 is non-zero and mOwnerOrder is null, so all three texts are set
                // to null.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the binding unchanged; a value of another type
        // makes the cast throw ClassCastException.
        if (BR.ownerOrder == variableId) {
            setOwnerOrder((com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem) variable);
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
            // OR-ing keeps a pending 0x2. The lock pairs with the read-and-clear in
            // executeBindings, so a flag raised during a pass stays set for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding itself, before the rebind is scheduled.
        notifyPropertyChanged(BR.ownerOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals stay null when ownerOrder is null, so the views are blanked rather than
        // skipped.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOwnerOrderBegin = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOwnerOrderOrderDuration = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxOwnerOrderEnd = null;
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;

        // Example: after setOwnerOrder the flags are 0x1, or 0x3 if a full rebind is also pending;
        // either bit passes the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ownerOrder != null) {
                    // read ownerOrder.begin
                    androidxDatabindingViewDataBindingSafeUnboxOwnerOrderBegin = ownerOrder.getBegin();
                    // read ownerOrder.orderDuration
                    androidxDatabindingViewDataBindingSafeUnboxOwnerOrderOrderDuration = ownerOrder.getOrderDuration();
                    // read ownerOrder.end
                    androidxDatabindingViewDataBindingSafeUnboxOwnerOrderEnd = ownerOrder.getEnd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeated passes with the same values leave the views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeBegin, androidxDatabindingViewDataBindingSafeUnboxOwnerOrderBegin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDurationRenterList, androidxDatabindingViewDataBindingSafeUnboxOwnerOrderOrderDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeEnd, androidxDatabindingViewDataBindingSafeUnboxOwnerOrderEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownerOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
