/*
 * Declares the owner evaluation header binding: a title, a subtitle, viewLine and the included
 * star-and-label layout, which is held as its own binding rather than as loose views. The inflate
 * and bind overloads all end on R.layout.layout_owner_evaluate_header. The forms without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;

@SuppressWarnings("unchecked")
public abstract class LayoutOwnerEvaluateHeaderBinding extends ViewDataBinding {
    /**
     * Views inside the included layout are reached through this binding, e.g.
     * layoutStarAndLabel.tvScore.
     */
    @NonNull
    public final LayoutEvaluateStarAndLabelBinding layoutStarAndLabel;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    protected LayoutOwnerEvaluateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutEvaluateStarAndLabelBinding layoutStarAndLabel
        , TextView tvSubTitle
        , TextView tvTitle
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStarAndLabel = layoutStarAndLabel;
        // Registers this binding as the container of the nested one right after assignment, so
        // rebind requests from the nested binding are routed through this one.
        setContainedBinding(this.layoutStarAndLabel);
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }
    /**
     * With attachToRoot true the inflated header is added to root; with false root only supplies
     * layout parameters.
     */
    @NonNull
    public static LayoutOwnerEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOwnerEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutOwnerEvaluateHeaderBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.layout_owner_evaluate_header, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutOwnerEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOwnerEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutOwnerEvaluateHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_owner_evaluate_header, null, false, component);
    }
    /**
     * Expects a view inflated from layout_owner_evaluate_header, including its nested
     * star-and-label part.
     */
    @NonNull
    public static LayoutOwnerEvaluateHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOwnerEvaluateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutOwnerEvaluateHeaderBinding)bind(component, view, R.layout.layout_owner_evaluate_header);
    }
}
