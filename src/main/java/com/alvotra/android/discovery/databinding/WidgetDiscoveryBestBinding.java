/*
 * The abstract binding type for the widget_discovery_best layout, exposing the nine views a caller
 * fills in. Its static factories either inflate that layout or wrap an already inflated view, and
 * they hand the layout id to the ViewDataBinding machinery, which returns the concrete
 * implementation. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.alvotra.android.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.discovery.R;
import com.alvotra.common.view.widget.RatioImageView;

public abstract class WidgetDiscoveryBestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLaud;

  @NonNull
  public final RatioImageView imgBest;

  @NonNull
  public final LinearLayout layoutReadLaudView;

  @NonNull
  public final TextView tvBestDesc;

  @NonNull
  public final TextView tvBestLabel1;

  @NonNull
  public final TextView tvBestLabel2;

  @NonNull
  public final TextView tvBestLabel3;

  @NonNull
  public final TextView tvLaudNum;

  @NonNull
  public final TextView tvReadNum;

  /**
   * Called by the generated implementation, which locates each view and passes it here; it passes
   * 0 local fields because nothing in this layout is observed.
   */
  protected WidgetDiscoveryBestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLaud, RatioImageView imgBest, LinearLayout layoutReadLaudView,
      TextView tvBestDesc, TextView tvBestLabel1, TextView tvBestLabel2, TextView tvBestLabel3,
      TextView tvLaudNum, TextView tvReadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLaud = iconLaud;
    this.imgBest = imgBest;
    this.layoutReadLaudView = layoutReadLaudView;
    this.tvBestDesc = tvBestDesc;
    this.tvBestLabel1 = tvBestLabel1;
    this.tvBestLabel2 = tvBestLabel2;
    this.tvBestLabel3 = tvBestLabel3;
    this.tvLaudNum = tvLaudNum;
    this.tvReadNum = tvReadNum;
  }

  @NonNull
  public static WidgetDiscoveryBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDiscoveryBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDiscoveryBestBinding>inflateInternal(inflater, R.layout.widget_discovery_best, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDiscoveryBestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDiscoveryBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDiscoveryBestBinding>inflateInternal(inflater, R.layout.widget_discovery_best, null, false, component);
  }

  public static WidgetDiscoveryBestBinding bind(@NonNull View view) {
    // Wraps a view already inflated from widget_discovery_best, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDiscoveryBestBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDiscoveryBestBinding)bind(component, view, R.layout.widget_discovery_best);
  }
}
