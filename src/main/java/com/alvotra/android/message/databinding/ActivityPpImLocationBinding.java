package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;
import com.amap.api.maps.MapView;

/**
 * Binding for activity_pp_im_location.
 */
public abstract class ActivityPpImLocationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final MapView rcExtAmap;

  @NonNull
  public final TextView rcExtLocationMarker;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityPpImLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBindingBinding header,
      MapView rcExtAmap,
      TextView rcExtLocationMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    setContainedBinding(this.header);
    this.rcExtAmap = rcExtAmap;
    this.rcExtLocationMarker = rcExtLocationMarker;
  }

  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPpImLocationBinding>inflateInternal(inflater, R.layout.activity_pp_im_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPpImLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPpImLocationBinding>inflateInternal(inflater, R.layout.activity_pp_im_location, null, false, component);
  }

  public static ActivityPpImLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPpImLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPpImLocationBinding)bind(component, view, R.layout.activity_pp_im_location);
  }
}
