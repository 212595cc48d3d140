/*
 * Declares typed handles for the car-price screen's views, plus a nullable bindable title bar
 * option. A concrete subclass resolves the views from the inflated tree and passes them in, and it
 * also supplies the option setter. Every static inflate and bind helper targets the
 * activity_set_car_price layout. The overloads without a component argument use the library's
 * default component.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.widget.OCarSetPriceView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySetCarPriceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final ImageView imAutoPriceHelp;

  @NonNull
  public final LinearLayout layoutPriceItems;

  @NonNull
  public final OCarSetPriceView layoutSetPrice;

  @NonNull
  public final LinearLayout rowPriceCalendar;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvAutoPriceTip;

  @NonNull
  public final TextView tvPriceTitle;

  @Nullable
  @Bindable
  protected TitleBarOption mOption;

  /**
   * The views arrive already resolved from the inflated tree, so this constructor only stores
   * them.
   */
  protected ActivitySetCarPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LayoutHeaderBindingBinding header, ImageView imAutoPriceHelp,
      LinearLayout layoutPriceItems, OCarSetPriceView layoutSetPrice,
      LinearLayout rowPriceCalendar, SkeletonLayout skeletonLayout, TextView tvAutoPriceTip,
      TextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.header = header;
    // Marks this binding as the header's container, so a rebind that the header requests is
    // forwarded here.
    setContainedBinding(this.header);
    this.imAutoPriceHelp = imAutoPriceHelp;
    this.layoutPriceItems = layoutPriceItems;
    this.layoutSetPrice = layoutSetPrice;
    this.rowPriceCalendar = rowPriceCalendar;
    this.skeletonLayout = skeletonLayout;
    this.tvAutoPriceTip = tvAutoPriceTip;
    this.tvPriceTitle = tvPriceTitle;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind that pushes it
   * into the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    // Returns the last value given to setOption, or null if none was set; the value is not read
    // back from the header.
    return mOption;
  }

  @NonNull
  public static ActivitySetCarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, the inflated view is not added to root, and root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetCarPriceBinding>inflateInternal(inflater, R.layout.activity_set_car_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetCarPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetCarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ActivitySetCarPriceBinding>inflateInternal(inflater, R.layout.activity_set_car_price, null, false, component);
  }

  public static ActivitySetCarPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetCarPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (ActivitySetCarPriceBinding)bind(component, view, R.layout.activity_set_car_price);
  }
}
