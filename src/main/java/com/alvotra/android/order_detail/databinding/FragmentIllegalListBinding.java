/*
 * Exposes typed references to the three views of the fragment_illegal_list layout: a refresh
 * header, a skeleton layout and a recycler view. The inflate methods create a new tree and the
 * bind methods wrap an existing one. Each delegates to the data binding library, which
 * instantiates the concrete subclass and fills the fields through the protected constructor. The
 * methods without a component argument forward to the deprecated variants with the default
 * component.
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
 * Callers work with this abstract type; the library supplies the subclass.
 */
public abstract class FragmentIllegalListBinding extends ViewDataBinding {

    /**
     * The fields are set once in the constructor and never change.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PPPullRefreshHeaderView refreshHeaderView;

    @NonNull
    public final SkeletonLayout skeletonLayout;

    /**
     * The three view arguments have different types, so a mismatched call fails to compile rather
     * than swapping views.
     */
    protected FragmentIllegalListBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, RecyclerView recyclerView,
                                         PPPullRefreshHeaderView refreshHeaderView, SkeletonLayout skeletonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshHeaderView = refreshHeaderView;
        this.skeletonLayout = skeletonLayout;
    }

    /**
     * root provides layout parameters, and attachToRoot decides whether the new view is also added
     * to root.
     */
    @NonNull
    public static FragmentIllegalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIllegalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_illegal_list and returns the binding the library creates for that
        // layout id.
        return ViewDataBinding.<FragmentIllegalListBinding>inflateInternal(inflater, R.layout.fragment_illegal_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentIllegalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentIllegalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the new view detached; the caller adds getRoot() to a
        // container.
        return ViewDataBinding.<FragmentIllegalListBinding>inflateInternal(inflater, R.layout.fragment_illegal_list, null, false, component);
    }

    /**
     * view must come from fragment_illegal_list, because the layout id decides which binding class
     * is built.
     */
    public static FragmentIllegalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIllegalListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result to this binding type.
        return (FragmentIllegalListBinding)bind(component, view, R.layout.fragment_illegal_list);
    }
}
