/*
 * Declares the binding for the list_item_owner_order_pending_show_style row. It holds two bindable
 * variables, an order item and a click handler; their getters live here and their setters are
 * abstract, left to the concrete subclass. The public fields are the included fee layout's binding
 * and the chat and phone TextViews. The constructor registers the fee binding as contained by this
 * one, so it follows this row's binding. Static inflate and bind overloads resolve to that layout,
 * using the default component when none is given.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;

public abstract class OwnerOrderNotPendingNoStyleItemBinding extends ViewDataBinding {

    /**
     * Current order for the row. It is read both when binding and when a click is dispatched, so a
     * new value set with setOwnerOrder also changes what later clicks pass on.
     */
    @Bindable
    protected DataOwnerOrderList.OwnerOrderItem mOwnerOrder;
    /**
     * May be null; the concrete class then drops clicks instead of forwarding them.
     */
    @Bindable
    protected CarOrderDetailAdapter.ClickHandler mClickHandler;
    public final LayoutOwnerOrderFeeBinding layoutOwnerOrderFee;
    public final TextView tvChatOwnerOrderNew;
    public final TextView tvPhoneOwnerOrderNew;

    protected OwnerOrderNotPendingNoStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutOwnerOrderFeeBinding layoutOwnerOrderFee, TextView tvChatOwnerOrderNew, TextView tvPhoneOwnerOrderNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOwnerOrderFee = layoutOwnerOrderFee;
        // Must follow the assignment, since it registers the field that was just set.
        setContainedBinding(this.layoutOwnerOrderFee);
        this.tvChatOwnerOrderNew = tvChatOwnerOrderNew;
        this.tvPhoneOwnerOrderNew = tvPhoneOwnerOrderNew;
    }

    public static OwnerOrderNotPendingNoStyleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerOrderNotPendingNoStyleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout resource mapping to this binding type.
        return (OwnerOrderNotPendingNoStyleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_owner_order_pending_show_style, root, attachToRoot, component);
    }

    public static OwnerOrderNotPendingNoStyleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerOrderNotPendingNoStyleItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and does not attach, so the caller owns placing the row view.
        return (OwnerOrderNotPendingNoStyleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_owner_order_pending_show_style, null, false, component);
    }

    public static OwnerOrderNotPendingNoStyleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerOrderNotPendingNoStyleItemBinding bind(View view, Object component) {
        // Binds a view that was already inflated from the same row layout.
        return (OwnerOrderNotPendingNoStyleItemBinding) bind(component, view, R.layout.list_item_owner_order_pending_show_style);
    }

    public DataOwnerOrderList.OwnerOrderItem getOwnerOrder() {
        return mOwnerOrder;
    }

    /**
     * The implementation records a dirty bit and requests a rebind, so the views update on the
     * next binding pass rather than at once.
     */
    public abstract void setOwnerOrder(DataOwnerOrderList.OwnerOrderItem ownerOrder);

    public CarOrderDetailAdapter.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Implemented alongside setOwnerOrder with its own dirty bit, so either can change without
     * forcing the other to rebind.
     */
    public abstract void setClickHandler(CarOrderDetailAdapter.ClickHandler clickHandler);
}
