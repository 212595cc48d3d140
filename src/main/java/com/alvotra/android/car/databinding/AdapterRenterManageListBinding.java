/*
 * Base binding for the adapter_renter_manage_list item layout. It exposes 25 of the item's views
 * as final fields and holds one bindable item of type DataRenterList.CircleBean. A subclass
 * constructor fills the view fields once. The subclass also implements setItem, which must store
 * mItem and schedule a rebind for the bound views to change. The static inflate and bind factories
 * pass this layout's id to ViewDataBinding, using either the default binding component or one that
 * the caller gives.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

public abstract class AdapterRenterManageListBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    /**
     * Typed as PPBorderImageView, so code that reads it can call that widget's own methods without
     * a cast.
     */
    @NonNull
    public final com.alvotra.common.view.widget.PPBorderImageView icRenderAvatar;
    @NonNull
    public final android.widget.LinearLayout llAge;
    @NonNull
    public final android.widget.LinearLayout llFriend;
    @NonNull
    public final android.widget.LinearLayout llRenterApplyOperation;
    @NonNull
    public final android.widget.LinearLayout llRenterDiscount;
    @NonNull
    public final android.widget.LinearLayout llRenterTodayAmount;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llYear;
    /**
     * The name ownerOderNumUnit is used as it stands, and callers must match this exact spelling.
     */
    @NonNull
    public final android.widget.TextView ownerOderNumUnit;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRenterAmountDesc;
    @NonNull
    public final android.widget.TextView tvRenterApplyAgree;
    @NonNull
    public final android.widget.TextView tvRenterApplyCancel;
    @NonNull
    public final android.widget.TextView tvRenterApplyStatus;
    @NonNull
    public final android.widget.TextView tvRenterCall;
    @NonNull
    public final android.widget.TextView tvRenterDiscountDesc;
    @NonNull
    public final android.widget.TextView tvRenterDriverAge;
    @NonNull
    public final android.widget.TextView tvRenterDriverRealAge;
    @NonNull
    public final android.widget.TextView tvRenterIm;
    @NonNull
    public final android.widget.TextView tvRenterShareCount;
    @NonNull
    public final android.widget.TextView tvRenterShareMeCount;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.view.View vRenterApplyOpLine;
    /**
     * getItem reads this field and the subclass's setItem writes it. It stays null until an item
     * is set.
     */
    @Bindable
    protected com.alvotra.android.car.model.DataRenterList.CircleBean mItem;

    /**
     * The parameters arrive in the order the subclass passes them and are stored without checks. A
     * cast done earlier on the subclass side decides each value's type.
     */
    protected AdapterRenterManageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , com.alvotra.common.view.widget.PPBorderImageView icRenderAvatar
        , android.widget.LinearLayout llAge
        , android.widget.LinearLayout llFriend
        , android.widget.LinearLayout llRenterApplyOperation
        , android.widget.LinearLayout llRenterDiscount
        , android.widget.LinearLayout llRenterTodayAmount
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout llYear
        , android.widget.TextView ownerOderNumUnit
        , android.widget.TextView tvAge
        , android.widget.TextView tvName
        , android.widget.TextView tvRenterAmountDesc
        , android.widget.TextView tvRenterApplyAgree
        , android.widget.TextView tvRenterApplyCancel
        , android.widget.TextView tvRenterApplyStatus
        , android.widget.TextView tvRenterCall
        , android.widget.TextView tvRenterDiscountDesc
        , android.widget.TextView tvRenterDriverAge
        , android.widget.TextView tvRenterDriverRealAge
        , android.widget.TextView tvRenterIm
        , android.widget.TextView tvRenterShareCount
        , android.widget.TextView tvRenterShareMeCount
        , android.widget.TextView tvShare
        , android.view.View vRenterApplyOpLine
        ) {
        // The local field count goes to the base class, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icRenderAvatar = icRenderAvatar;
        this.llAge = llAge;
        this.llFriend = llFriend;
        this.llRenterApplyOperation = llRenterApplyOperation;
        this.llRenterDiscount = llRenterDiscount;
        this.llRenterTodayAmount = llRenterTodayAmount;
        this.llShare = llShare;
        this.llYear = llYear;
        this.ownerOderNumUnit = ownerOderNumUnit;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvRenterAmountDesc = tvRenterAmountDesc;
        this.tvRenterApplyAgree = tvRenterApplyAgree;
        this.tvRenterApplyCancel = tvRenterApplyCancel;
        this.tvRenterApplyStatus = tvRenterApplyStatus;
        this.tvRenterCall = tvRenterCall;
        this.tvRenterDiscountDesc = tvRenterDiscountDesc;
        this.tvRenterDriverAge = tvRenterDriverAge;
        this.tvRenterDriverRealAge = tvRenterDriverRealAge;
        this.tvRenterIm = tvRenterIm;
        this.tvRenterShareCount = tvRenterShareCount;
        this.tvRenterShareMeCount = tvRenterShareMeCount;
        this.tvShare = tvShare;
        this.vRenterApplyOpLine = vRenterApplyOpLine;
    }
    /**
     * Each adapter row calls this to show a new item. The implementation must mark the item dirty
     * and request a rebind.
     */
    public abstract void setItem(@Nullable com.alvotra.android.car.model.DataRenterList.CircleBean Item);

    @Nullable
    public com.alvotra.android.car.model.DataRenterList.CircleBean getItem() {
        return mItem;
    }

    @NonNull
    public static AdapterRenterManageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterRenterManageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.adapter_renter_manage_list with the given component and returns this
        // binding type.
        return ViewDataBinding.<AdapterRenterManageListBinding>inflateInternal(inflater, R.layout.adapter_renter_manage_list, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterRenterManageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterRenterManageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's root gets no parent layout parameters.
        return ViewDataBinding.<AdapterRenterManageListBinding>inflateInternal(inflater, R.layout.adapter_renter_manage_list, null, false, component);
    }
    public static AdapterRenterManageListBinding bind(@NonNull View view) {
        // Uses the default component, then binds the view as this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterRenterManageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an adapter_renter_manage_list layout, or the cast to this
        // type fails.
        return (AdapterRenterManageListBinding)bind(component, view, R.layout.adapter_renter_manage_list);
    }
}
