/*
 * Declares the footer row binding of the car list. It exposes a single message TextView and has no
 * bindable variables. The static inflate overloads inflate adapter_dreamcar_list_footer, and bind
 * wraps a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component on to the versions that take one.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;

public abstract class AdapterDreamcarListFooterBinding extends ViewDataBinding {
    /**
     * Non-null message view. The binding itself never sets its text, so the holder of the binding
     * writes it.
     */
    @NonNull
    public final TextView tvMsg;

    /**
     * Stores the view handed in by the subclass after the base class has recorded the root and
     * field count.
     */
    protected AdapterDreamcarListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMsg = tvMsg;
    }
    @NonNull
    public static AdapterDreamcarListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDreamcarListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the footer is not
        // added to it.
        return (AdapterDreamcarListFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dreamcar_list_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDreamcarListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterDreamcarListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the footer gets no parent layout parameters until it is
        // added to a container.
        return (AdapterDreamcarListFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dreamcar_list_footer, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated footer view instead of inflating a new one.
     */
    public static AdapterDreamcarListFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterDreamcarListFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterDreamcarListFooterBinding)bind(bindingComponent, view, R.layout.adapter_dreamcar_list_footer);
    }
}
