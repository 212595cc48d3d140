/*
 * Holds typed references to the views of the item_renter_manage_list layout plus one bindable
 * variable, the renter list entry. The constructor only stores the view handles it receives;
 * finding them and choosing which slot feeds which parameter is left to the subclass. getItem
 * returns the last value given to setItem, which a subclass implements to store the item and
 * update the views. The inflate and bind overloads create or attach a binding for this layout and
 * fall back to the default binding component when none is given.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.model.DataRenterList;
import com.alvotra.common.view.widget.PPBorderImageView;

public abstract class ItemRenterManageListBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so a binding stays tied to the
     * views of the layout instance it was built for.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final PPBorderImageView icRenderAvatar;
    @NonNull
    public final LinearLayout llAge;
    @NonNull
    public final LinearLayout llFriend;
    @NonNull
    public final LinearLayout llRenterApplyOperation;
    @NonNull
    public final LinearLayout llRenterDiscount;
    @NonNull
    public final LinearLayout llRenterTodayAmount;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llYear;
    @NonNull
    public final TextView ownerOderNumUnit;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRenterAmountDesc;
    @NonNull
    public final TextView tvRenterApplyAgree;
    @NonNull
    public final TextView tvRenterApplyCancel;
    @NonNull
    public final TextView tvRenterApplyStatus;
    @NonNull
    public final TextView tvRenterCall;
    @NonNull
    public final TextView tvRenterDiscountDesc;
    @NonNull
    public final TextView tvRenterDriverAge;
    @NonNull
    public final TextView tvRenterDriverRealAge;
    @NonNull
    public final TextView tvRenterIm;
    @NonNull
    public final TextView tvRenterShareCount;
    @NonNull
    public final TextView tvRenterShareMeCount;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final View vRenterApplyOpLine;
    /**
     * This is the layout's only bindable variable. It stays null until setItem is called, and
     * until then getItem returns null.
     */
    @Bindable
    protected DataRenterList.CircleBean mItem;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order, so a
     * subclass must pass views in exactly this order. Swapping two TextView arguments would still
     * compile but fill the wrong fields.
     */
    protected ItemRenterManageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          View divider, PPBorderImageView icRenderAvatar, LinearLayout llAge,
                                          LinearLayout llFriend, LinearLayout llRenterApplyOperation,
                                          LinearLayout llRenterDiscount, LinearLayout llRenterTodayAmount,
                                          LinearLayout llShare, LinearLayout llYear, TextView ownerOderNumUnit,
                                          TextView tvAge, TextView tvName, TextView tvRenterAmountDesc,
                                          TextView tvRenterApplyAgree, TextView tvRenterApplyCancel,
                                          TextView tvRenterApplyStatus, TextView tvRenterCall,
                                          TextView tvRenterDiscountDesc, TextView tvRenterDriverAge,
                                          TextView tvRenterDriverRealAge, TextView tvRenterIm,
                                          TextView tvRenterShareCount, TextView tvRenterShareMeCount,
                                          TextView tvShare, View vRenterApplyOpLine) {
        // _localFieldCount goes to the parent unchanged and counts the observable fields the
        // subclass watches.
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

    @Nullable
    public DataRenterList.CircleBean getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable DataRenterList.CircleBean item);

    @NonNull
    public static ItemRenterManageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component is currently set as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRenterManageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemRenterManageListBinding>inflateInternal(inflater, R.layout.item_renter_manage_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRenterManageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRenterManageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout
        // parameters, and the caller must add it to a container.
        return ViewDataBinding.<ItemRenterManageListBinding>inflateInternal(inflater, R.layout.item_renter_manage_list, null, false, component);
    }

    public static ItemRenterManageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRenterManageListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of creating a new one.
        return (ItemRenterManageListBinding) bind(component, view, R.layout.item_renter_manage_list);
    }
}
