/*
 * Typed access to the activity_evaluate_write layout: a next button, an NPS indicator, bottom and
 * content containers, a guide view, a skeleton wrapper, a pager, and the nested binding for the
 * included header. It also holds the bindable title-bar option. The setter is abstract, so the
 * subclass decides how a new option marks the binding dirty and reaches the header. getOption only
 * returns the stored field. The inflate and bind factories resolve
 * R.layout.activity_evaluate_write, and the overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.view.widget.evaluate.EvaluateGuideView;
import com.alvotra.android.order_detail.view.widget.evaluate.NPSView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.HackyViewPager;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityEvaluateWriteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final NPSView indicator;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final EvaluateGuideView layoutGuide;

  /**
   * A child binding for the included header layout, not a plain view, so it carries its own
   * variables and pending state.
   */
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final HackyViewPager viewpager;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityEvaluateWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, NPSView indicator, LinearLayout layoutBottom, RelativeLayout layoutContent,
      EvaluateGuideView layoutGuide, LayoutHeaderBindingBinding layoutHeader,
      SkeletonLayout skeletonLayout, HackyViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutGuide = layoutGuide;
    this.layoutHeader = layoutHeader;
    // Registers the header as a child, so rebind requests from the header go through this binding
    // and both execute together.
    setContainedBinding(this.layoutHeader);
    this.skeletonLayout = skeletonLayout;
    this.viewpager = viewpager;
  }

  /**
   * A subclass must store the value and request a rebind; otherwise the header never sees the
   * change.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns null until an option has been set.
    return mOption;
  }

  @NonNull
  public static ActivityEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return ViewDataBinding.<ActivityEvaluateWriteBinding>inflateInternal(inflater, R.layout.activity_evaluate_write, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent for layout params and applies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityEvaluateWriteBinding>inflateInternal(inflater, R.layout.activity_evaluate_write, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEvaluateWriteBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvaluateWriteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_evaluate_write.
    return (ActivityEvaluateWriteBinding)bind(bindingComponent, view, R.layout.activity_evaluate_write);
  }
}
