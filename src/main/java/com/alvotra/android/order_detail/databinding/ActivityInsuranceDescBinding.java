/*
 * Base binding type for activity_insurance_desc, holding the included header binding, a tip
 * TextView and the bindable TitleBarOption. Subclasses implement setOption, and getOption only
 * reads the stored field. The static inflate and bind overloads end in inflateInternal or bind
 * with this layout id, supplying the default component when none is given.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

/**
 * Binding for activity_insurance_desc.
 */
public abstract class ActivityInsuranceDescBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final TextView tvTip1;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityInsuranceDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      TextView tvTip1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a child binding, so changes in it are reported to this binding and
    // can trigger a rebind here.
    setContainedBinding(this.header);
    this.tvTip1 = tvTip1;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns the last reference given to setOption as it is.
    return mOption;
  }

  @NonNull
  public static ActivityInsuranceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. Per LayoutInflater, attachToRoot only takes effect when root
    // is non-null.
    return ViewDataBinding.<ActivityInsuranceDescBinding>inflateInternal(inflater, R.layout.activity_insurance_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsuranceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceDescBinding>inflateInternal(inflater, R.layout.activity_insurance_desc, null, false, component);
  }

  public static ActivityInsuranceDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to activity_insurance_desc, whose layout id is passed
    // along with it.
    return (ActivityInsuranceDescBinding)bind(component, view, R.layout.activity_insurance_desc);
  }
}
