/*
 * Abstract data-binding class for the renter list item layout. It exposes the layout's views as
 * final fields and holds the bound Renter in mItem. Static inflate and bind factories create an
 * instance through ViewDataBinding, either by inflating adapter_renter_list or by wrapping an
 * existing view. The concrete subclass supplies setItem and the binding logic that copies Renter
 * fields into the text views.
 */
package com.alvotra.android.journey.databinding;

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

import com.alvotra.android.journey.R;
import com.alvotra.android.mine.model.Renter;

/**
 * The field names follow the layout's view ids, and every field is filled once in the constructor.
 */
public abstract class AdapterRenterListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imCarAvatarUseless;
    @NonNull
    public final TextView lblBegin;
    @NonNull
    public final TextView lblEnd;
    @NonNull
    public final View split;
    @NonNull
    public final TextView tvLicenseRenterList;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTimeBegin;
    @NonNull
    public final TextView tvTimeDurationRenterList;
    @NonNull
    public final TextView tvTimeEnd;
    @NonNull
    public final TextView tvTypeRenterList;
    @Bindable
    protected Renter mItem;

    /**
     * Takes the views already found by the subclass's mapBindings call, in the order declared
     * here, and stores each one in its final field.
     */
    protected AdapterRenterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imCarAvatarUseless, TextView lblBegin, TextView lblEnd, View split, TextView
        tvLicenseRenterList, TextView tvName, TextView tvStatus, TextView tvTimeBegin, TextView
        tvTimeDurationRenterList, TextView tvTimeEnd, TextView tvTypeRenterList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imCarAvatarUseless = imCarAvatarUseless;
        this.lblBegin = lblBegin;
        this.lblEnd = lblEnd;
        this.split = split;
        this.tvLicenseRenterList = tvLicenseRenterList;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTimeBegin = tvTimeBegin;
        this.tvTimeDurationRenterList = tvTimeDurationRenterList;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTypeRenterList = tvTypeRenterList;
    }

    /**
     * Implemented by the subclass, which stores the item, marks it dirty and schedules a rebind;
     * null is allowed.
     */
    public abstract void setItem(@Nullable Renter item);

    @Nullable
    public Renter getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component; with attachToRoot true, the inflated root is added to
     * root.
     */
    @NonNull
    public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit component that inflates adapter_renter_list through
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        return ViewDataBinding.<AdapterRenterListBinding>inflateInternal(inflater, R.layout.adapter_renter_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, which suits list adapters that add the view
     * themselves.
     */
    @NonNull
    public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterRenterListBinding>inflateInternal(inflater, R.layout.adapter_renter_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from adapter_renter_list instead of inflating a new one.
     */
    public static AdapterRenterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterRenterListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterRenterListBinding)bind(component, view, R.layout.adapter_renter_list);
    }
}
