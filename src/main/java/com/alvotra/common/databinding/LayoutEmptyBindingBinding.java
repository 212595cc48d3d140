/*
 * Provides the base binding for layout_empty_binding: it exposes the icon view, the tip text view
 * and a bindable emptyOption variable. The inflate and bind overloads all end in ViewDataBinding
 * calls for that one layout, with the default component filled in when none is given. A subclass
 * supplies the views through the constructor and implements setEmptyOption.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;
import com.alvotra.common.view.widget.EmptyViewOption;

public abstract class LayoutEmptyBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoMessageIcon;

  @Bindable
  protected EmptyViewOption mEmptyOption;

  @NonNull
  public final TextView tvNoMessageTip;

  /**
   * The subclass passes in the views it located while mapping the inflated layout, and
   * _localFieldCount sets how many observable slots the base tracks.
   */
  protected LayoutEmptyBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoMessageIcon, TextView tvNoMessageTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoMessageIcon = ivNoMessageIcon;
    this.tvNoMessageTip = tvNoMessageTip;
  }

  /**
   * The implementation must store the option and schedule a rebind.
   */
  public abstract void setEmptyOption(@Nullable EmptyViewOption emptyOption);

  @Nullable
  public EmptyViewOption getEmptyOption() {
    return mEmptyOption;
  }

  @NonNull
  public static LayoutEmptyBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyBindingBinding>inflateInternal(inflater, R.layout.layout_empty_binding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, and the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyBindingBinding>inflateInternal(inflater, R.layout.layout_empty_binding, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_empty_binding instead of inflating a new one.
   */
  public static LayoutEmptyBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the result is cast to this type.
    return (LayoutEmptyBindingBinding)bind(component, view, R.layout.layout_empty_binding);
  }
}
