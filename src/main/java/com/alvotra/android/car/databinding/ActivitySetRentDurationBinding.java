/*
 * Abstract binding for the activity_set_rent_duration layout. It exposes each id-tagged view as a
 * final field, along with the included header binding and a title-bar option that subclasses apply
 * through setOption. The protected constructor receives every view already cast, stores it, and
 * registers the header as a contained binding. The static inflate and bind overloads resolve to
 * ViewDataBinding with this layout's id, so callers get the concrete subclass with these fields
 * populated.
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

public abstract class ActivitySetRentDurationBinding extends ViewDataBinding {

    /**
     * Two separate CheckBox switches, btnSwitch and btnSwitchGarageFriend, are distinct fields, so
     * each needs its own listener or state handling.
     */
    @NonNull
    public final android.widget.CheckBox btnSwitch;
    @NonNull
    public final android.widget.CheckBox btnSwitchGarageFriend;
    /**
     * Included layout exposed as its own binding; its views are reached through this object, not
     * as direct fields here.
     */
    @NonNull
    public final com.alvotra.common.databinding.LayoutHeaderBindingBinding header;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout layoutOther;
    @NonNull
    public final android.widget.LinearLayout layoutRentDuration;
    @NonNull
    public final android.widget.LinearLayout layoutSetGarageFriend;
    /**
     * Containers for the longest and shortest option groups. Each group's four choices are
     * individual CheckedTextView fields, not a list.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llLongest;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llShortest;
    /**
     * The range bar is a custom common widget; this binding only holds the reference and sets no
     * values on it.
     */
    @NonNull
    public final com.alvotra.common.view.widget.RangeBar rangebar;
    @NonNull
    public final com.alvotra.common.view.widget.SkeletonLayout skeletonLayout;
    @NonNull
    public final android.widget.TextView tvCarNoRent;
    /**
     * Within each group the fields, and the constructor parameters, are in alphabetical order:
     * First, Fourth, Second, Third. Positional arguments must follow that order, not numeric
     * order.
     */
    @NonNull
    public final android.widget.CheckedTextView tvLongestFirst;
    @NonNull
    public final android.widget.CheckedTextView tvLongestFourth;
    @NonNull
    public final android.widget.CheckedTextView tvLongestSecond;
    @NonNull
    public final android.widget.CheckedTextView tvLongestThird;
    @NonNull
    public final android.widget.TextView tvRentDurationContent;
    @NonNull
    public final android.widget.TextView tvRentDurationTitle;
    @NonNull
    public final android.widget.CheckedTextView tvShortestFirst;
    @NonNull
    public final android.widget.CheckedTextView tvShortestFourth;
    @NonNull
    public final android.widget.CheckedTextView tvShortestSecond;
    @NonNull
    public final android.widget.CheckedTextView tvShortestThird;
    @Bindable
    protected com.alvotra.common.view.widget.TitleBarOption mOption;

    /**
     * Takes twenty-two views plus the header binding, all in alphabetical field order. A subclass
     * passing slots from a bindings array must cast each slot to the type at the same position
     * here.
     */
    protected ActivitySetRentDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox btnSwitch, android.widget.CheckBox btnSwitchGarageFriend, com.alvotra.common.databinding.LayoutHeaderBindingBinding header, android.widget.LinearLayout layoutContent, android.widget.LinearLayout layoutOther, android.widget.LinearLayout layoutRentDuration, android.widget.LinearLayout layoutSetGarageFriend, androidx.constraintlayout.widget.ConstraintLayout llLongest, androidx.constraintlayout.widget.ConstraintLayout llShortest, com.alvotra.common.view.widget.RangeBar rangebar, com.alvotra.common.view.widget.SkeletonLayout skeletonLayout, android.widget.TextView tvCarNoRent, android.widget.CheckedTextView tvLongestFirst, android.widget.CheckedTextView tvLongestFourth, android.widget.CheckedTextView tvLongestSecond, android.widget.CheckedTextView tvLongestThird, android.widget.TextView tvRentDurationContent, android.widget.TextView tvRentDurationTitle, android.widget.CheckedTextView tvShortestFirst, android.widget.CheckedTextView tvShortestFourth, android.widget.CheckedTextView tvShortestSecond, android.widget.CheckedTextView tvShortestThird) {
        // _localFieldCount tells the base class how many observed fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitch = btnSwitch;
        this.btnSwitchGarageFriend = btnSwitchGarageFriend;
        this.header = header;
        // Makes this binding the header's container, so that rebinds started by the header go
        // through this binding.
        setContainedBinding(this.header);
        this.layoutContent = layoutContent;
        this.layoutOther = layoutOther;
        this.layoutRentDuration = layoutRentDuration;
        this.layoutSetGarageFriend = layoutSetGarageFriend;
        this.llLongest = llLongest;
        this.llShortest = llShortest;
        this.rangebar = rangebar;
        this.skeletonLayout = skeletonLayout;
        this.tvCarNoRent = tvCarNoRent;
        this.tvLongestFirst = tvLongestFirst;
        this.tvLongestFourth = tvLongestFourth;
        this.tvLongestSecond = tvLongestSecond;
        this.tvLongestThird = tvLongestThird;
        this.tvRentDurationContent = tvRentDurationContent;
        this.tvRentDurationTitle = tvRentDurationTitle;
        this.tvShortestFirst = tvShortestFirst;
        this.tvShortestFourth = tvShortestFourth;
        this.tvShortestSecond = tvShortestSecond;
        this.tvShortestThird = tvShortestThird;
    }

    @Nullable
    public com.alvotra.common.view.widget.TitleBarOption getOption() {
        return mOption;
    }

    /**
     * Left abstract so the concrete class can mark its dirty flags and push the value into the
     * header.
     */
    public abstract void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option);

    @NonNull
    public static ActivitySetRentDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the overload that performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetRentDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_set_rent_duration. When attachToRoot is true, root becomes
        // the parent; when false, root only supplies layout parameters.
        return ViewDataBinding.<ActivitySetRentDurationBinding>inflateInternal(inflater, R.layout.activity_set_rent_duration, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetRentDurationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses the default component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetRentDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false returns a detached root without parent-supplied
        // layout parameters.
        return ViewDataBinding.<ActivitySetRentDurationBinding>inflateInternal(inflater, R.layout.activity_set_rent_duration, null, false, component);
    }

    public static ActivitySetRentDurationBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetRentDurationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to construct for view; the result is
        // cast to this abstract type.
        return (ActivitySetRentDurationBinding)bind(component, view, R.layout.activity_set_rent_duration);
    }
}
