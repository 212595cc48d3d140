/*
 * Declares the typed view holder for the activity_car_realtime_location layout. It exposes a back
 * image, a bottom bar with open and close image-and-text pairs, and a my-location button, and it
 * holds title-bar and error options. The layout has no included bindings, so the constructor only
 * stores views. The static inflate and bind helpers hand the layout id to the data binding
 * library, which returns the concrete subclass that implements the setters.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityCarRealtimeLocationBinding extends ViewDataBinding {
  /**
   * Back control. The concrete binding attaches a click listener to it that calls the title-bar
   * option's onBackClick.
   */
  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final LinearLayout ibBottom;

  @NonNull
  public final ImageButton ibMyLocation;

  @NonNull
  public final ImageView icCloseButton;

  @NonNull
  public final ImageView icOpenButton;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * Kept for getErrorOption. The concrete binding never writes it into a view.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  /**
   * Read on every back click rather than copied into a view, so a replaced option takes effect on
   * the next click.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * No setContainedBinding calls are made because every field here is a plain view.
   */
  protected ActivityCarRealtimeLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnLeft, LinearLayout ibBottom, ImageButton ibMyLocation,
      ImageView icCloseButton, ImageView icOpenButton, TextView tvClose, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.ibBottom = ibBottom;
    this.ibMyLocation = ibMyLocation;
    this.icCloseButton = icCloseButton;
    this.icOpenButton = icOpenButton;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }

  /**
   * Null is accepted. While the option is null, a back click does nothing.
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
   * Uses the default binding component. The inflated tree attaches to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityCarRealtimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarRealtimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarRealtimeLocationBinding>inflateInternal(inflater, R.layout.activity_car_realtime_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the result.
   */
  @NonNull
  public static ActivityCarRealtimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarRealtimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarRealtimeLocationBinding>inflateInternal(inflater, R.layout.activity_car_realtime_location, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout, found by layout id.
   */
  public static ActivityCarRealtimeLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarRealtimeLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCarRealtimeLocationBinding)bind(component, view, R.layout.activity_car_realtime_location);
  }
}
