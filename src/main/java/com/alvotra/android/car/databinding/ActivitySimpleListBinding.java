/*
 * Base binding for the activity_simple_list layout. It holds the ListView reference and the
 * bindable title-bar option, and leaves storing that option to a subclass. The static inflate and
 * bind factories all pass this layout's id to ViewDataBinding, either with the default binding
 * component or with one that the caller gives.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySimpleListBinding extends ViewDataBinding {
    @NonNull
    public final ListView listview;
    @Bindable
    protected TitleBarOption mOption;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The subclass passes
     * 0.
     */
    protected ActivitySimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
    }
    /**
     * Implementations must store the value in mOption, mark it dirty and request a rebind, or the
     * header will not update.
     */
    public abstract void setOption(@Nullable TitleBarOption Option);

    @Nullable
    public TitleBarOption getOption() {
        return mOption;
    }

    @NonNull
    public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_simple_list through the given component and returns the
        // matching binding subclass.
        return ViewDataBinding.<ActivitySimpleListBinding>inflateInternal(inflater, R.layout.activity_simple_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySimpleListBinding>inflateInternal(inflater, R.layout.activity_simple_list, null, false, component);
    }
    public static ActivitySimpleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySimpleListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_simple_list layout for the cast to this type to
        // hold.
        return (ActivitySimpleListBinding)bind(component, view, R.layout.activity_simple_list);
    }
}
