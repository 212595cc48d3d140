package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;

/**
 * Binding for adapter_im_notification, the chat list's turn-on-notifications row (no variables).
 */
public abstract class AdapterImNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  protected AdapterImNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImNotificationBinding>inflateInternal(inflater, R.layout.adapter_im_notification, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterImNotificationBinding>inflateInternal(inflater, R.layout.adapter_im_notification, null, false, component);
  }

  public static AdapterImNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterImNotificationBinding)bind(component, view, R.layout.adapter_im_notification);
  }
}
