/*
 * Binds the layout_footerview_user_center layout to two typed TextView handles and offers static
 * factories to inflate it or attach to a view already inflated from it. It declares no variables,
 * so callers set the texts directly through tvFooterUserInfo and tvFooterUserInfoTip. Each factory
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.layout_footerview_user_center, and
 * the runtime creates the concrete subclass.
 */
package com.alvotra.android.journey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.journey.R;

/**
 * Binding for layout_footerview_user_center.
 */
public abstract class LayoutFooterviewUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFooterUserInfo;

  @NonNull
  public final TextView tvFooterUserInfoTip;

  protected LayoutFooterviewUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFooterUserInfo,
      TextView tvFooterUserInfoTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooterUserInfo = tvFooterUserInfo;
    this.tvFooterUserInfoTip = tvFooterUserInfoTip;
  }

  @NonNull
  public static LayoutFooterviewUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterviewUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutFooterviewUserCenterBinding>inflateInternal(inflater, R.layout.layout_footerview_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFooterviewUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFooterviewUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutFooterviewUserCenterBinding>inflateInternal(inflater, R.layout.layout_footerview_user_center, null, false, component);
  }

  public static LayoutFooterviewUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFooterviewUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout, since the runtime resolves the binding by that layout
    // id.
    return (LayoutFooterviewUserCenterBinding)bind(component, view, R.layout.layout_footerview_user_center);
  }
}
