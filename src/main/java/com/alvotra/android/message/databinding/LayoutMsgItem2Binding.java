/*
 * Abstract data-binding base for layout_msg_item2. It keeps the bound DataMsgItem, declares
 * setMsgItem for the generated Impl to implement, and offers static inflate and bind factories.
 * The short factories supply DataBindingUtil's default component and pass the call to the
 * deprecated overloads that do the inflating or binding.
 */
package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;
import com.alvotra.android.message.model.DataMessage.DataMsgItem;

/**
 * Binding for layout_msg_item2.
 */
public abstract class LayoutMsgItem2Binding extends ViewDataBinding {
  @Bindable
  protected DataMsgItem mMsgItem;

  protected LayoutMsgItem2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMsgItem(@Nullable DataMsgItem msgItem);

  @Nullable
  public DataMsgItem getMsgItem() {
    return mMsgItem;
  }

  @NonNull
  public static LayoutMsgItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the inflated layout, and the view joins root only if attachToRoot is
    // true.
    return ViewDataBinding.<LayoutMsgItem2Binding>inflateInternal(inflater, R.layout.layout_msg_item2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Built with no parent, so the view is detached and parent layout params are not applied.
    return ViewDataBinding.<LayoutMsgItem2Binding>inflateInternal(inflater, R.layout.layout_msg_item2, null, false, component);
  }

  public static LayoutMsgItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMsgItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_msg_item2 rather than inflating another.
    return (LayoutMsgItem2Binding)bind(component, view, R.layout.layout_msg_item2);
  }
}
