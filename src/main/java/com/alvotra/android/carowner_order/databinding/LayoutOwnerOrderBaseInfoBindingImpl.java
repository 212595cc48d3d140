/*
 * Concrete binding that fills the order summary views from one OwnerOrderItem. setOwnerOrder
 * stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, reads the status, user info, license,
 * cover and make from the order, and pushes them to the views. A null order, or null user info,
 * leaves the matching values null, so those views are cleared rather than left as they were.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.carowner_order.BR;
import com.alvotra.android.carowner_order.R;

public class LayoutOwnerOrderBaseInfoBindingImpl extends LayoutOwnerOrderBaseInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The renter label has no binding tag, so it is found by id and stored at index 6, after
        // the tagged slots 0 to 5.
        sViewsWithIds.put(R.id.lbl_renter, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the renter's user name. It has no id, so the base class has no public field for it.
     */
    @Nullable
    private final android.widget.TextView mboundView4;

    public LayoutOwnerOrderBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root 0, cover image 1, name 2, license 3, user-name text 4, status 5 and renter
        // label 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerOrderBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes tvName and bindings[3] becomes tvLicense, following the parameter
        // order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // lblRenter keeps its tag because it was found through sViewsWithIds rather than a binding
        // tag.
        this.ivCarCover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLicense.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. executeBindings treats it like a new order through the
                // 0x3 mask.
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
        // Returns false for any id other than ownerOrder. A value of the wrong type fails at the
        // cast.
        if (BR.ownerOrder == variableId) {
            setOwnerOrder((com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOwnerOrder(@Nullable com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem OwnerOrder) {
        this.mOwnerOrder = OwnerOrder;
        synchronized(this) {
            // A newer order replaces the old one before the pending pass runs, so only the latest
            // order is shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ownerOrder);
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
        // Copying and clearing under the lock means a setOwnerOrder during the pass sets 0x1 again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem ownerOrder = mOwnerOrder;
        // Every value starts as null, so any missing source ends up as null text or a null cover.
        java.lang.String ownerOrderOrderStatus = null;
        com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.UserInfo ownerOrderUserInfo = null;
        java.lang.String ownerOrderUserInfoUserName = null;
        java.lang.String ownerOrderCarLicense = null;
        java.lang.String ownerOrderCarCover = null;
        java.lang.String ownerOrderCarName = null;

        // Example: setOwnerOrder leaves 0x1 and invalidateAll leaves 0x2. Either one passes the
        // 0x3 test, so all the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ownerOrder != null) {
                // read ownerOrder.orderStatus
                ownerOrderOrderStatus = ownerOrder.getOrderStatus();
                // read ownerOrder.userInfo
                ownerOrderUserInfo = ownerOrder.getUserInfo();
                // read ownerOrder.carLicense
                ownerOrderCarLicense = ownerOrder.getCarLicense();
                // read ownerOrder.carCover
                ownerOrderCarCover = ownerOrder.getCarCover();
                // read ownerOrder.rcMake
                ownerOrderCarName = ownerOrder.getRcMake();
            }

            // Checked apart from the order, because an order can have no user info. In that case
            // the user-name view gets null.
            if (ownerOrderUserInfo != null) {
                // read ownerOrder.userInfo.userName
                ownerOrderUserInfoUserName = ownerOrderUserInfo.getUserName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover string, even if null, goes to DataBindingAdapterUtil.loadImg together with
            // the ic_car_wide drawable and 4.0F.
            com.alvotra.common.utils.DataBindingAdapterUtil.loadImg(this.ivCarCover, ownerOrderCarCover, R.drawable.ic_car_wide, 4.0F);
            // TextViewBindingAdapter.setText leaves the view as it is when the text content has
            // not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ownerOrderUserInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicense, ownerOrderCarLicense);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ownerOrderCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, ownerOrderOrderStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ownerOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
