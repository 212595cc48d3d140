/*
 * Abstract binding for the activity_set_not_rent layout. It holds a final reference for each
 * id-tagged view, plus the included header binding, and carries a title-bar option that subclasses
 * must apply in setOption. The static inflate and bind methods all go through ViewDataBinding with
 * a layout id, so the instance they return is the concrete subclass whose constructor filled these
 * fields.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

public abstract class ActivitySetNotRentBinding extends ViewDataBinding {

    @NonNull
    public final com.alvotra.android.car.view.widget.CalendarListView calendarListview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelect;
    @NonNull
    public final android.widget.CheckedTextView ctvSaturday;
    @NonNull
    public final android.widget.CheckedTextView ctvSunday;
    @NonNull
    public final android.widget.CheckedTextView ctvWorking;
    @NonNull
    public final com.alvotra.common.databinding.LayoutHeaderBindingBinding header;
    @NonNull
    public final com.alvotra.common.view.widget.SkeletonLayout skeletonLayout;
    @NonNull
    public final android.widget.TextView tvNoRentTip;
    @Bindable
    protected com.alvotra.common.view.widget.TitleBarOption mOption;

    /**
     * _localFieldCount is the number of observed fields the base class tracks. The views arrive
     * already cast from the mapped bindings array, in the exact order of this parameter list.
     */
    protected ActivitySetNotRentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alvotra.android.car.view.widget.CalendarListView calendarListview, androidx.constraintlayout.widget.ConstraintLayout clSelect, android.widget.CheckedTextView ctvSaturday, android.widget.CheckedTextView ctvSunday, android.widget.CheckedTextView ctvWorking, com.alvotra.common.databinding.LayoutHeaderBindingBinding header, com.alvotra.common.view.widget.SkeletonLayout skeletonLayout, android.widget.TextView tvNoRentTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarListview = calendarListview;
        this.clSelect = clSelect;
        this.ctvSaturday = ctvSaturday;
        this.ctvSunday = ctvSunday;
        this.ctvWorking = ctvWorking;
        this.header = header;
        // Registers the header as contained in this binding, so that its rebind requests are
        // routed through this one.
        setContainedBinding(this.header);
        this.skeletonLayout = skeletonLayout;
        this.tvNoRentTip = tvNoRentTip;
    }

    @Nullable
    public com.alvotra.common.view.widget.TitleBarOption getOption() {
        return mOption;
    }

    /**
     * Abstract so the implementation can record the change in its dirty flags and forward the
     * value to the header.
     */
    public abstract void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option);

    @NonNull
    public static ActivitySetNotRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload,
        // which does the actual inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetNotRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivitySetNotRentBinding>inflateInternal(inflater, R.layout.activity_set_not_rent, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetNotRentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetNotRentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<ActivitySetNotRentBinding>inflateInternal(inflater, R.layout.activity_set_not_rent, null, false, component);
    }

    public static ActivitySetNotRentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetNotRentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The layout id tells the base class which binding
        // type to build for it.
        return (ActivitySetNotRentBinding)bind(component, view, R.layout.activity_set_not_rent);
    }
}
