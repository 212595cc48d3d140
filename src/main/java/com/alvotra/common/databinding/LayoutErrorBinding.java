/*
 * Provides the base binding for layout_error: it exposes the retry button, the error message text
 * and the logo image view. There is no bindable variable, so it only offers inflate and bind
 * overloads, which pass layout_error to ViewDataBinding with the default component when none is
 * given.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.R;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final ImageView tvLogo;

  /**
   * A subclass passes in the three views it mapped from the inflated layout, together with its
   * observable slot count.
   */
  protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRetry, TextView tvErrorMessage, ImageView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLogo = tvLogo;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_error and returns the binding created for it.
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, and the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorBinding>inflateInternal(inflater, R.layout.layout_error, null, false, component);
  }

  /**
   * Wraps a view that already came from layout_error without inflating again.
   */
  public static LayoutErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, so the view must belong to layout_error for the cast to hold.
    return (LayoutErrorBinding)bind(component, view, R.layout.layout_error);
  }
}
