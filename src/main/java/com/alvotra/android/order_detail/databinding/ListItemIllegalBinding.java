/*
 * Declares the row binding for the violation list: three view handles plus two bindable variables,
 * the Illegal record shown and the ClickHandler for taps. The setters are abstract and left to the
 * subclass. The getters just return the protected fields, so a getter reflects the last value
 * passed to its setter, or null before any call. The inflate and bind overloads all resolve to
 * R.layout.list_item_illegal.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList;
import com.alvotra.android.order_detail.view.adapter.IllegalListAdapter;

@SuppressWarnings("unchecked")
public abstract class ListItemIllegalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCarCover;
    @NonNull
    public final TextView lblTime;
    /**
     * Written by setIllegal; the row's texts and image are filled from it on the next binding
     * pass, and the click handler below receives it on a tap.
     */
    @Bindable
    protected DataIllegalList.Illegal mIllegal;
    @Bindable
    protected IllegalListAdapter.ClickHandler mClickHandler;
    @NonNull
    public final TextView tvName;
    protected ListItemIllegalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCarCover
        , TextView lblTime
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarCover = ivCarCover;
        this.lblTime = lblTime;
        this.tvName = tvName;
    }
    /**
     * Implementations store the record, mark it dirty and schedule a rebind, so views change on
     * the next pass rather than during this call.
     */
    public abstract void setIllegal(@Nullable DataIllegalList.Illegal illegal);
    @Nullable
    public DataIllegalList.Illegal getIllegal() {
        return mIllegal;
    }
    /**
     * The handler is read when the row is tapped, not when it is set.
     */
    public abstract void setClickHandler(@Nullable IllegalListAdapter.ClickHandler clickHandler);
    @Nullable
    public IllegalListAdapter.ClickHandler getClickHandler() {
        return mClickHandler;
    }
    /**
     * root gives layout parameters and, with attachToRoot true, becomes the parent of the row.
     */
    @NonNull
    public static ListItemIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemIllegalBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.list_item_illegal, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemIllegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemIllegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemIllegalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_illegal, null, false, component);
    }
    /**
     * Wraps an existing list_item_illegal view instead of inflating one.
     */
    @NonNull
    public static ListItemIllegalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemIllegalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemIllegalBinding)bind(component, view, R.layout.list_item_illegal);
    }
}
