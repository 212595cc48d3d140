/*
 * Declares the binding for the list_item_owner_order_pending_not_show_style row. It exposes the
 * root LinearLayout and holds two bindable variables, a click handler and an order item. Their
 * getters live here and their setters are abstract, left to the concrete subclass. Static inflate
 * and bind overloads resolve to that layout, using the default component when none is given.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;

public abstract class OwnerOrderNotPendingStyleItemBinding extends ViewDataBinding {

    /**
     * Can be null until set; the getter returns whatever the subclass setter last stored.
     */
    @Bindable
    protected CarOrderDetailAdapter.ClickHandler mClickHandler;
    @Bindable
    protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;
    /**
     * Root of the row, handed over once by the constructor.
     */
    public final LinearLayout llRootOwnerOrderNew;

    /**
     * Unlike the other row binding, this one registers no contained binding; it keeps only the
     * root view.
     */
    protected OwnerOrderNotPendingStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llRootOwnerOrderNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRootOwnerOrderNew = llRootOwnerOrderNew;
    }

    public static OwnerOrderNotPendingStyleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerOrderNotPendingStyleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout resource mapping to this binding type.
        return (OwnerOrderNotPendingStyleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_owner_order_pending_not_show_style, root, attachToRoot, component);
    }

    public static OwnerOrderNotPendingStyleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerOrderNotPendingStyleItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and does not attach; the caller must add the view, for example
        // through an adapter.
        return (OwnerOrderNotPendingStyleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_owner_order_pending_not_show_style, null, false, component);
    }

    public static OwnerOrderNotPendingStyleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerOrderNotPendingStyleItemBinding bind(View view, Object component) {
        // For a view already inflated from the same row layout.
        return (OwnerOrderNotPendingStyleItemBinding) bind(component, view, R.layout.list_item_owner_order_pending_not_show_style);
    }

    public CarOrderDetailAdapter.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Setting the handler is expected to schedule a rebind, not to update views at once; the
     * concrete class decides.
     */
    public abstract void setClickHandler(CarOrderDetailAdapter.ClickHandler clickHandler);

    public DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
        return mOwnerOrder;
    }

    /**
     * As with the handler, this stores the order for the next binding pass; the getter returns the
     * stored value without change.
     */
    public abstract void setOwnerOrder(DataOwnerOrderList.OwnerOrderItem ownerOrder);
}
