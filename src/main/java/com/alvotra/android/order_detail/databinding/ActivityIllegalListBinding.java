/*
 * Declares the binding type for the activity_illegal_list layout: an indicator, the included
 * header binding, a view pager and the bindable option variable whose setter a subclass supplies.
 * The static inflate and bind helpers pass the layout id to the ViewDataBinding base methods and
 * cast the result to this type.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityIllegalListBinding extends ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    @NonNull
    public final com.alvotra.common.databinding.LayoutHeaderBindingBinding layoutHeader;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    @Bindable
    protected TitleBarOption mOption;

    protected ActivityIllegalListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , com.alvotra.common.databinding.LayoutHeaderBindingBinding layoutHeader
        , androidx.viewpager.widget.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.layoutHeader = layoutHeader;
        // Links the included header binding to this one, so the header's rebinds are driven
        // through this binding.
        setContainedBinding(this.layoutHeader);
        this.viewpager = viewpager;
    }
    public abstract void setOption(@Nullable TitleBarOption Option);
    @Nullable
    public TitleBarOption getOption() {
        return mOption;
    }

    @NonNull
    public static ActivityIllegalListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIllegalListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIllegalListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_illegal_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIllegalListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIllegalListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (ActivityIllegalListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_illegal_list, null, false, component);
    }
    public static ActivityIllegalListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIllegalListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that has already been inflated; the view must be the root of
        // activity_illegal_list for the cast to succeed.
        return (ActivityIllegalListBinding)bind(component, view, R.layout.activity_illegal_list);
    }
}
