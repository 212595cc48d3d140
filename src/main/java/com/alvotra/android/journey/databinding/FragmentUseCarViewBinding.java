/*
 * Abstract data-binding class for the use-car fragment layout. It exposes the order RecyclerView,
 * the pull-refresh header, the loading view, the empty-state views and an included error layout as
 * final fields, and holds an ErrorViewOption variable. The included error binding is registered as
 * contained, so it is rebound along with this one. Static inflate and bind factories produce an
 * instance for fragment_use_car_view.
 */
package com.alvotra.android.journey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.journey.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.PageLoadingView;

/**
 * All view fields are final and filled once in the constructor from views the subclass finds.
 */
public abstract class FragmentUseCarViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LayoutErrorBindingBinding layoutError;
    @NonNull
    public final LinearLayout layoutNoOrder;
    @NonNull
    public final PageLoadingView layoutProgress;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final PPPullRefreshHeaderView refreshHeaderView;
    @NonNull
    public final TextView tvNoOrderTip;
    /**
     * Error display option bound into the layout; the subclass's setErrorOption updates it and
     * schedules a rebind.
     */
    @Bindable
    protected ErrorViewOption mErrorOption;

    /**
     * Receives the views in parameter order and registers layoutError as a child binding before
     * storing the remaining views.
     */
    protected FragmentUseCarViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView2, LayoutErrorBindingBinding layoutError, LinearLayout
        layoutNoOrder, PageLoadingView layoutProgress, RecyclerView orderList,
        PPPullRefreshHeaderView refreshHeaderView, TextView tvNoOrderTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.layoutError = layoutError;
        // Registering the included binding lets rebinds and lifecycle updates on this binding
        // reach the error layout.
        setContainedBinding(this.layoutError);
        this.layoutNoOrder = layoutNoOrder;
        this.layoutProgress = layoutProgress;
        this.orderList = orderList;
        this.refreshHeaderView = refreshHeaderView;
        this.tvNoOrderTip = tvNoOrderTip;
    }

    /**
     * Implemented by the subclass; null is allowed.
     */
    public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

    @Nullable
    public ErrorViewOption getErrorOption() {
        return mErrorOption;
    }

    /**
     * Uses the default binding component; with attachToRoot true, the inflated root is added to
     * root.
     */
    @NonNull
    public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit component that inflates fragment_use_car_view through
     * inflateInternal.
     */
    @Deprecated
    @NonNull
    public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        return ViewDataBinding.<FragmentUseCarViewBinding>inflateInternal(inflater, R.layout.fragment_use_car_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the view.
     */
    @NonNull
    public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUseCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUseCarViewBinding>inflateInternal(inflater, R.layout.fragment_use_car_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_use_car_view instead of inflating a new one.
     */
    public static FragmentUseCarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUseCarViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUseCarViewBinding)bind(component, view, R.layout.fragment_use_car_view);
    }
}
