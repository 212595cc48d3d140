/*
 * Typed access to the views of the activity_evaluate_show layout: a back image, a recommend
 * button, a tab container with two tab labels and their underline views, a skeleton wrapper and a
 * pager. The layout declares no bindable variables, so the class only holds nine view references.
 * Each inflate and bind factory resolves the layout through ViewDataBinding using
 * R.layout.activity_evaluate_show. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.view.widget.SkeletonLayout;

public abstract class ActivityEvaluateShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final Button btnRecommend;

  @NonNull
  public final ConstraintLayout layoutTabs;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tabReviewMe;

  @NonNull
  public final TextView tabReviewOther;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewReviewMeLine;

  @NonNull
  public final View viewReviewOtherLine;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. It has
   * to reach super before any view field is assigned.
   */
  protected ActivityEvaluateShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLeft, Button btnRecommend, ConstraintLayout layoutTabs,
      SkeletonLayout skeletonLayout, TextView tabReviewMe, TextView tabReviewOther,
      ViewPager viewPager, View viewReviewMeLine, View viewReviewOtherLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRecommend = btnRecommend;
    this.layoutTabs = layoutTabs;
    this.skeletonLayout = skeletonLayout;
    this.tabReviewMe = tabReviewMe;
    this.tabReviewOther = tabReviewOther;
    this.viewPager = viewPager;
    this.viewReviewMeLine = viewReviewMeLine;
    this.viewReviewOtherLine = viewReviewOtherLine;
  }

  @NonNull
  public static ActivityEvaluateShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so callers never need to
    // supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root detached, without layout
    // params from a parent.
    return ViewDataBinding.<ActivityEvaluateShowBinding>inflateInternal(inflater, R.layout.activity_evaluate_show, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEvaluateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a real parent lets the root pick up that parent's layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEvaluateShowBinding>inflateInternal(inflater, R.layout.activity_evaluate_show, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEvaluateShowBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateShowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from activity_evaluate_show, since the base bind is asked for
    // that layout id.
    return (ActivityEvaluateShowBinding)bind(bindingComponent, view, R.layout.activity_evaluate_show);
  }
}
