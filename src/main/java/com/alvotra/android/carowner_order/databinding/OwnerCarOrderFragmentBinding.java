/*
 * Gives typed access to the views of the fragment_owner_car_order layout: a MagicIndicator, the
 * root LinearLayout, a title TextView and a ViewPager. The constructor sets each one once as a
 * final field. The static inflate and bind overloads go through ViewDataBinding with a binding
 * component, which defaults to DataBindingUtil's default component when none is given, and cast
 * the result to this type. No bindable variables are declared, so the class only hands out views.
 */
package com.alvotra.android.carowner_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.carowner_order.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class OwnerCarOrderFragmentBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned, so callers can keep these references for
     * the life of the binding.
     */
    public final MagicIndicator indicator;
    public final LinearLayout llRootOwnerCarOrder;
    public final TextView tvTitle;
    public final ViewPager viewPager;

    protected OwnerCarOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator indicator, LinearLayout llRootOwnerCarOrder, TextView tvTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.llRootOwnerCarOrder = llRootOwnerCarOrder;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or root is used only to
     * build layout params.
     */
    public static OwnerCarOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerCarOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The result is cast to this class, so the layout passed here has to be the one this
        // binding describes.
        return (OwnerCarOrderFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_owner_car_order, root, attachToRoot, component);
    }

    public static OwnerCarOrderFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerCarOrderFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false inflates a detached view that gets no parent layout params; the
        // caller must add it to a hierarchy.
        return (OwnerCarOrderFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_owner_car_order, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one, so the view must come from
     * fragment_owner_car_order.
     */
    public static OwnerCarOrderFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OwnerCarOrderFragmentBinding bind(View view, Object component) {
        return (OwnerCarOrderFragmentBinding) bind(component, view, R.layout.fragment_owner_car_order);
    }
}
