/*
 * Declares the typed handles for the pp_im_location layout (btnLocationOk, the rcExtAmap map view
 * and rcExtLocationMarker) and a bindable title bar option. It also provides static helpers to
 * inflate or bind that layout. Each overload ends in inflateInternal or bind with the
 * activity_pp_im_location layout id, and uses the default component when none is given.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.alvotra.android.R;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityPpImLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLocationOk;

  @NonNull
  public final MapView rcExtAmap;

  @NonNull
  public final TextView rcExtLocationMarker;

  /**
   * The concrete setOption writes this field, and getOption reads it back.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * No included header is passed in here; the concrete binding keeps the header binding itself.
   */
  protected ActivityPpImLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLocationOk, MapView rcExtAmap, TextView rcExtLocationMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocationOk = btnLocationOk;
    this.rcExtAmap = rcExtAmap;
    this.rcExtLocationMarker = rcExtLocationMarker;
  }

  public abstract void setOption(@Nullable TitleBarOption Option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  /**
   * With attachToParent false, the parent only supplies layout params, and the view is returned
   * unattached.
   */
  @NonNull
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPpImLocationBinding>inflateInternal(inflater, R.layout.activity_pp_im_location, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPpImLocationBinding>inflateInternal(inflater, R.layout.activity_pp_im_location, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_pp_im_location, and binds it with the default
   * component.
   */
  public static ActivityPpImLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPpImLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPpImLocationBinding)bind(component, view, R.layout.activity_pp_im_location);
  }
}
