/*
 * Declares the bindable order and click-handler fields with getters, and leaves their setters to
 * the concrete binding. Static inflate and bind factories create or attach a binding for the
 * layout resource list_item_owner_order_not_pending. The overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;

public abstract class OwnerOrderPendingItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields this binding watches for changes.
     */
    protected OwnerOrderPendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Written by the subclass setters and read by the getters and by the subclass's click
     * callback.
     */
    @Bindable
    protected CarOrderDetailAdapter.ClickHandler mClickHandler;
    @Bindable
    protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;
    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than updating
     * views immediately.
     */
    public abstract void setOwnerOrder(@Nullable com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem OwnerOrder);
    public abstract void setClickHandler(@Nullable com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler ClickHandler);

    @Nullable
    public com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter.ClickHandler getClickHandler() {
        return mClickHandler;
    }
    @Nullable
    public com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
        return mOwnerOrder;
    }
    @NonNull
    public static OwnerOrderPendingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OwnerOrderPendingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root and returns the binding attached to it.
        // attachToRoot has the same meaning as in LayoutInflater.
        return (OwnerOrderPendingItemBinding) ViewDataBinding.inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.list_item_owner_order_not_pending, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OwnerOrderPendingItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OwnerOrderPendingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and
        // without the parent's layout params.
        return (OwnerOrderPendingItemBinding) ViewDataBinding.inflateInternal(inflater, com.alvotra.android.carowner_order.R.layout.list_item_owner_order_not_pending, null, false, bindingComponent);
    }
    @NonNull
    public static OwnerOrderPendingItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OwnerOrderPendingItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view that has already been inflated from this layout, instead of
        // inflating a new one.
        return (OwnerOrderPendingItemBinding)bind(bindingComponent, view, com.alvotra.android.carowner_order.R.layout.list_item_owner_order_not_pending);
    }

}
