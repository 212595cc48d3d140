/*
 * Declares the view handles and the title-bar option for the insurance list layout, and offers
 * static inflate and bind entry points that return them. Callers reach the tab indicator, the
 * included header binding and the view pager through public final fields. The option is written
 * through an abstract setter that a subclass implements. The inflate and bind overloads without a
 * component pass the default data binding component to the overloads that take one.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.alvotra.android.order_detail.R;

public abstract class ActivityInsuranceListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    @NonNull
    public final com.alvotra.common.databinding.LayoutHeaderBindingBinding layoutHeader;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Holds the title bar option for the layout; getOption returns it as stored, and setOption is
     * left to the subclass.
     */
    @Bindable
    protected com.alvotra.common.view.widget.TitleBarOption mOption;
    protected ActivityInsuranceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , com.alvotra.common.databinding.LayoutHeaderBindingBinding layoutHeader
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.layoutHeader = layoutHeader;
        // Registering the header as a contained binding ties it to this binding, so it is bound
        // along with the parent.
        setContainedBinding(this.layoutHeader);
        this.viewpager = viewpager;
    }
    public abstract void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option);
    @Nullable
    public com.alvotra.common.view.widget.TitleBarOption getOption() {
        return mOption;
    }
    @NonNull
    public static ActivityInsuranceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInsuranceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_insurance_list and attaches it to root only when attachToRoot
        // is true.
        return androidx.databinding.ViewDataBinding.<ActivityInsuranceListBinding>inflateInternal(inflater, R.layout.activity_insurance_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInsuranceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInsuranceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ActivityInsuranceListBinding>inflateInternal(inflater, R.layout.activity_insurance_list, null, false, component);
    }
    @NonNull
    public static ActivityInsuranceListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInsuranceListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from this layout.
        return (ActivityInsuranceListBinding)bind(component, view, R.layout.activity_insurance_list);
    }
}
