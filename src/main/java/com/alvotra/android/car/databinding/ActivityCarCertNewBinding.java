/*
 * Declares the typed view holder for the activity_car_cert_new layout. It exposes the header and
 * error includes, a divider view, a ListView and a pull-to-refresh container, and it holds a
 * title-bar option and an error option for the layout to bind. The static inflate and bind helpers
 * all hand the layout id to the data binding library, which returns the concrete subclass that
 * implements the two setters. Callers set the options through those setters, which schedule a
 * rebind, and the getters return the last stored values.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityCarCertNewBinding extends ViewDataBinding {
  /**
   * Nested binding of the included header layout. The constructor registers it with
   * setContainedBinding so that its rebind requests go through this binding.
   */
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final View lineHead;

  @NonNull
  public final ListView listview;

  @NonNull
  public final PPPullRefreshHeaderView pullscrollview;

  /**
   * Written only by the subclass's setErrorOption and read back by getErrorOption. The concrete
   * binding pushes it into the error include.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * Both includes are passed to setContainedBinding right after they are stored. The plain views
   * need no registration.
   */
  protected ActivityCarCertNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header, LayoutErrorBindingBinding layoutError, View lineHead,
      ListView listview, PPPullRefreshHeaderView pullscrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    setContainedBinding(this.header);
    this.layoutError = layoutError;
    setContainedBinding(this.layoutError);
    this.lineHead = lineHead;
    this.listview = listview;
    this.pullscrollview = pullscrollview;
  }

  /**
   * Null is accepted. The implementation stores the value, marks it dirty and requests a rebind,
   * so the header sees it only after the next binding pass.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * Uses the library's default binding component. root serves as the layout parent and is attached
   * to only when attachToRoot is true.
   */
  @NonNull
  public static ActivityCarCertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarCertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form takes an explicit component, which is what every other inflate overload
    // funnels into.
    return ViewDataBinding.<ActivityCarCertNewBinding>inflateInternal(inflater, R.layout.activity_car_cert_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarCertNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarCertNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarCertNewBinding>inflateInternal(inflater, R.layout.activity_car_cert_new, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout instead of inflating a new one,
   * and looks the binding up by layout id.
   */
  public static ActivityCarCertNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarCertNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarCertNewBinding)bind(component, view, R.layout.activity_car_cert_new);
  }
}
