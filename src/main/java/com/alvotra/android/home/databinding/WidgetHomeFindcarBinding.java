/*
 * Exposes the views of the widget_home_findcar layout as typed, final fields and provides static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * non-deprecated inflate and bind overloads only add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.widget_home_findcar. The fields are set once, by the constructor, which a subclass
 * calls after locating each view, so every field refers to a view inside the same inflated tree.
 */
package com.alvotra.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.R;
import com.alvotra.common.view.widget.DrawableCenterTextView;
import com.alvotra.common.view.widget.DrawableTextView;

/**
 * Abstract so the layout's views are reachable by type, while locating those views and running
 * bindings is left to a subclass such as WidgetHomeFindcarBindingImpl.
 */
public abstract class WidgetHomeFindcarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangeCity;

  @NonNull
  public final Button btnFindCar;

  @NonNull
  public final Button btnFindLongCar;

  @NonNull
  public final RelativeLayout layoutLongRent;

  @NonNull
  public final RelativeLayout layoutLongRentSupport;

  @NonNull
  public final RelativeLayout layoutNotSupportRent;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final RelativeLayout layoutShortRent;

  @NonNull
  public final RelativeLayout layoutShortRentSupport;

  @NonNull
  public final LinearLayout llLongRentFilterPanel;

  @NonNull
  public final LinearLayout llLongRentFilterTips;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final DrawableTextView tvLongRentAmountFilterOp;

  @NonNull
  public final TextView tvLongRentHot;

  @NonNull
  public final TextView tvLongRentTab;

  @NonNull
  public final DrawableCenterTextView tvLongRentUsageFilterOp;

  @NonNull
  public final TextView tvShortRentTab;

  @NonNull
  public final TextView tvSupportCity;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTimeBegin;

  @NonNull
  public final TextView tvTimeDuration;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final View viewLongRentLine;

  @NonNull
  public final View viewShortRentLine;

  /**
   * Parameters come in the same order as the fields are declared, so a subclass must pass each
   * view in exactly this position. _localFieldCount is the number of observable fields the
   * subclass tracks and is handed straight to ViewDataBinding.
   */
  protected WidgetHomeFindcarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangeCity, Button btnFindCar, Button btnFindLongCar,
      RelativeLayout layoutLongRent, RelativeLayout layoutLongRentSupport,
      RelativeLayout layoutNotSupportRent, LinearLayout layoutRow1,
      RelativeLayout layoutShortRent, RelativeLayout layoutShortRentSupport,
      LinearLayout llLongRentFilterPanel, LinearLayout llLongRentFilterTips, TextView tvGive,
      DrawableTextView tvLongRentAmountFilterOp, TextView tvLongRentHot, TextView tvLongRentTab,
      DrawableCenterTextView tvLongRentUsageFilterOp, TextView tvShortRentTab,
      TextView tvSupportCity, TextView tvTake, TextView tvTimeBegin, TextView tvTimeDuration,
      TextView tvTimeEnd, View viewLongRentLine, View viewShortRentLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeCity = btnChangeCity;
    this.btnFindCar = btnFindCar;
    this.btnFindLongCar = btnFindLongCar;
    this.layoutLongRent = layoutLongRent;
    this.layoutLongRentSupport = layoutLongRentSupport;
    this.layoutNotSupportRent = layoutNotSupportRent;
    this.layoutRow1 = layoutRow1;
    this.layoutShortRent = layoutShortRent;
    this.layoutShortRentSupport = layoutShortRentSupport;
    this.llLongRentFilterPanel = llLongRentFilterPanel;
    this.llLongRentFilterTips = llLongRentFilterTips;
    this.tvGive = tvGive;
    this.tvLongRentAmountFilterOp = tvLongRentAmountFilterOp;
    this.tvLongRentHot = tvLongRentHot;
    this.tvLongRentTab = tvLongRentTab;
    this.tvLongRentUsageFilterOp = tvLongRentUsageFilterOp;
    this.tvShortRentTab = tvShortRentTab;
    this.tvSupportCity = tvSupportCity;
    this.tvTake = tvTake;
    this.tvTimeBegin = tvTimeBegin;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTimeEnd = tvTimeEnd;
    this.viewLongRentLine = viewLongRentLine;
    this.viewShortRentLine = viewShortRentLine;
  }

  @NonNull
  public static WidgetHomeFindcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller only chooses the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeFindcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree; when attachToRoot is true the tree is
    // also added to root, and with a null root the flag has no effect.
    return ViewDataBinding.<WidgetHomeFindcarBinding>inflateInternal(inflater, R.layout.widget_home_findcar, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetHomeFindcarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the binding's root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetHomeFindcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout_ attributes of the XML root are not applied until the
    // view is added to some parent.
    return ViewDataBinding.<WidgetHomeFindcarBinding>inflateInternal(inflater, R.layout.widget_home_findcar, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static WidgetHomeFindcarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetHomeFindcarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree came from R.layout.widget_home_findcar, because the
    // binding returned is chosen by that layout id.
    return (WidgetHomeFindcarBinding)bind(component, view, R.layout.widget_home_findcar);
  }
}
