/*
 * Base binding for the adapter_cert_new item layout. It exposes the item's views as final fields,
 * which are filled once by the subclass constructor. It has no bindable variable. The static
 * inflate and bind factories pass this layout's id to ViewDataBinding, using either the default
 * component or one the caller gives.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

public abstract class AdapterCertNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgStatus;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvExtra;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The subclass supplies the views found in the inflated tree. Each is stored once and never
     * reassigned.
     */
    protected AdapterCertNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgStatus
        , android.view.View line
        , android.widget.LinearLayout llContent
        , android.widget.TextView tvExtra
        , android.widget.TextView tvTitle
        ) {
        // The local field count goes to the base class, which sizes its observed-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStatus = imgStatus;
        this.line = line;
        this.llContent = llContent;
        this.tvExtra = tvExtra;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterCertNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCertNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.adapter_cert_new with the given component and returns this binding
        // type.
        return ViewDataBinding.<AdapterCertNewBinding>inflateInternal(inflater, R.layout.adapter_cert_new, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterCertNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterCertNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the item root gets no parent layout parameters.
        return ViewDataBinding.<AdapterCertNewBinding>inflateInternal(inflater, R.layout.adapter_cert_new, null, false, component);
    }
    public static AdapterCertNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterCertNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an adapter_cert_new layout, or the cast to this type fails.
        return (AdapterCertNewBinding)bind(component, view, R.layout.adapter_cert_new);
    }
}
