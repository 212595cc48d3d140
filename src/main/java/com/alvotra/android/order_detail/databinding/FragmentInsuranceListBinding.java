/*
 * Holds the recycler view, refresh header and skeleton layout of the fragment_insurance_list
 * layout. Callers obtain an instance by inflating the layout or by binding a view inflated from
 * it. The data binding library then builds the concrete subclass and fills the three fields
 * through the protected constructor. The overloads without a component look up the default one and
 * forward to the deprecated overloads that accept it, so only that argument differs between the
 * two paths.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * The type is abstract; the library chooses and builds the concrete subclass.
 */
public abstract class FragmentInsuranceListBinding extends ViewDataBinding {

    /**
     * The fields are final and non-null, assigned once from the mapped views.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PPPullRefreshHeaderView refreshHeaderView;

    @NonNull
    public final SkeletonLayout skeletonLayout;

    /**
     * The local field count sizes the base class's table of observed fields; the views are stored
     * as given.
     */
    protected FragmentInsuranceListBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, RecyclerView recyclerView,
                                           PPPullRefreshHeaderView refreshHeaderView, SkeletonLayout skeletonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshHeaderView = refreshHeaderView;
        this.skeletonLayout = skeletonLayout;
    }

    /**
     * root lends layout parameters to the inflated view, and attachToRoot true also adds the view
     * to root.
     */
    @NonNull
    public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fragment_insurance_list resource and returns the binding created for it.
        return ViewDataBinding.<FragmentInsuranceListBinding>inflateInternal(inflater, R.layout.fragment_insurance_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInsuranceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and left unattached; the caller must place
        // getRoot() itself.
        return ViewDataBinding.<FragmentInsuranceListBinding>inflateInternal(inflater, R.layout.fragment_insurance_list, null, false, component);
    }

    /**
     * The given view must be the root of fragment_insurance_list, since the library selects the
     * binding by that layout id.
     */
    public static FragmentInsuranceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInsuranceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast turns the base binding into this type.
        return (FragmentInsuranceListBinding)bind(component, view, R.layout.fragment_insurance_list);
    }
}
