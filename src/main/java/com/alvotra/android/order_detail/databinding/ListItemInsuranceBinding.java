/*
 * Declares the row binding for the insurance list: handles for a cover image, a time label, name,
 * status and time texts and two more views, plus two bindable variables, a DataInsurance record
 * and an InsuranceListAdapter.ClickHandler. The setters are abstract, so the subclass decides how
 * a change reaches the views. The getters return the protected fields, null until set. Every
 * inflate overload ends in inflateInternal with R.layout.list_item_insurance, and the bind
 * overloads use that same layout.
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
import com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance;
import com.alvotra.android.order_detail.view.adapter.InsuranceListAdapter;

@SuppressWarnings("unchecked")
public abstract class ListItemInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCarCover;
    @NonNull
    public final TextView lblTime;
    @Bindable
    protected DataInsurance mInsurance;
    @Bindable
    protected InsuranceListAdapter.ClickHandler mClickHandler;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    /**
     * Only subclasses call this, passing the views in the declared order; swapping two same-typed
     * arguments such as tvStatus and tvTime would still compile but bind the wrong view.
     */
    protected ListItemInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCarCover
        , TextView lblTime
        , TextView tvName
        , TextView tvStatus
        , TextView tvTime
        , View v1
        , View v2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarCover = ivCarCover;
        this.lblTime = lblTime;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.v1 = v1;
        this.v2 = v2;
    }
    /**
     * Storing the record does not redraw anything by itself; the subclass decides when the views
     * catch up.
     */
    public abstract void setInsurance(@Nullable DataInsurance insurance);
    @Nullable
    public DataInsurance getInsurance() {
        return mInsurance;
    }
    /**
     * Same contract as setInsurance, for the click handler.
     */
    public abstract void setClickHandler(@Nullable InsuranceListAdapter.ClickHandler clickHandler);
    @Nullable
    public InsuranceListAdapter.ClickHandler getClickHandler() {
        return mClickHandler;
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, receives the inflated row as
     * a child.
     */
    @NonNull
    public static ListItemInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemInsuranceBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.list_item_insurance, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component, which is passed through to inflateInternal unchanged.
     */
    @NonNull
    @Deprecated
    public static ListItemInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemInsuranceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_insurance, null, false, component);
    }
    /**
     * Wraps a view already inflated from list_item_insurance.
     */
    @NonNull
    public static ListItemInsuranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemInsuranceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemInsuranceBinding)bind(component, view, R.layout.list_item_insurance);
    }
}
