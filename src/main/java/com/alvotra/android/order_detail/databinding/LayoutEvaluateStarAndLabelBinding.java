/*
 * Declares typed handles for the six views of the star-and-label rating layout and the static ways
 * to get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_evaluate_star_and_label, and both bind overloads end in the inherited bind with
 * that same layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the protected
 * constructor, so callers read them directly once inflate or bind returns.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;

/**
 * Abstract, so whatever inflate or bind return is a subclass instance; the casts in those methods
 * assume the layout resolves to this type.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutEvaluateStarAndLabelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.alvotra.common.view.widget.FlowLayout flowLayoutLabels;
    @NonNull
    public final com.alvotra.common.view.widget.FlowLayout flowLayoutStars;
    @NonNull
    public final com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar starRating;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.view.View viewLine;
    /**
     * Only subclasses call this, handing over views already found in the inflated tree;
     * _localFieldCount goes straight to the base class.
     */
    protected LayoutEvaluateStarAndLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.alvotra.common.view.widget.FlowLayout flowLayoutLabels
        , com.alvotra.common.view.widget.FlowLayout flowLayoutStars
        , com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar starRating
        , android.widget.TextView tvScore
        , android.widget.TextView tvTip
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayoutLabels = flowLayoutLabels;
        this.flowLayoutStars = flowLayoutStars;
        this.starRating = starRating;
        this.tvScore = tvScore;
        this.tvTip = tvTip;
        this.viewLine = viewLine;
    }
    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
     * the inflated tree.
     */
    @NonNull
    public static LayoutEvaluateStarAndLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEvaluateStarAndLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutEvaluateStarAndLabelBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.layout_evaluate_star_and_label, root, attachToRoot, component);
    }
    /**
     * Ends in a call with a null parent and false, so the returned root is neither attached nor
     * given parent layout parameters.
     */
    @NonNull
    public static LayoutEvaluateStarAndLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEvaluateStarAndLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutEvaluateStarAndLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_evaluate_star_and_label, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    @NonNull
    public static LayoutEvaluateStarAndLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEvaluateStarAndLabelBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEvaluateStarAndLabelBinding)bind(component, view, R.layout.layout_evaluate_star_and_label);
    }
}
