/*
 * Holds the views of one rescue-order row from the adapter_rescue_order layout, along with the two
 * variables a subclass renders into them: a RescueOrder and a click handler. Callers get an
 * instance from inflate or bind. Each overload ends in ViewDataBinding with
 * R.layout.adapter_rescue_order and uses the default binding component when none is given. The
 * setters are abstract so the subclass can record its own change flags, while the getters return
 * the protected fields directly.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataRescueOrderList;
import com.alvotra.android.create_order.view.adapter.RescueOrderAdapter;

/**
 * The public view fields are final and set once in the constructor, so a binding stays tied to the
 * same row views for its whole life.
 */
public abstract class AdapterRescueOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRent;

  @NonNull
  public final ImageView imCarAvatarUseless;

  @NonNull
  public final ImageView imUpgrade;

  @NonNull
  public final LinearLayout layoutCarContent;

  @NonNull
  public final RelativeLayout layoutImgCar;

  @NonNull
  public final RelativeLayout layoutMake;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final RelativeLayout layoutSecondLine;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLimited;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceDay;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpgradeTip;

  /**
   * The row item the subclass reads on every rebind and on every rent click. It stays null until
   * setCar is called.
   */
  @Bindable
  protected DataRescueOrderList.RescueOrder mCar;

  /**
   * Read only when the rent button is clicked, never while drawing. Replacing it therefore needs
   * no view refresh.
   */
  @Bindable
  protected RescueOrderAdapter.ClickHandler mHandler;

  /**
   * Receives views the subclass has already located. _localFieldCount is passed unchanged to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected AdapterRescueOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRent, ImageView imCarAvatarUseless, ImageView imUpgrade,
      LinearLayout layoutCarContent, RelativeLayout layoutImgCar, RelativeLayout layoutMake,
      LinearLayout layoutReview, RelativeLayout layoutSecondLine, RatingBar ratingbar,
      TextView tvAddress, TextView tvCarInfo, TextView tvCount, TextView tvDistance,
      TextView tvLimited, TextView tvOriginalPrice, TextView tvPriceDay, TextView tvPriceUnit,
      TextView tvStatus, TextView tvUpgradeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRent = btnRent;
    this.imCarAvatarUseless = imCarAvatarUseless;
    this.imUpgrade = imUpgrade;
    this.layoutCarContent = layoutCarContent;
    this.layoutImgCar = layoutImgCar;
    this.layoutMake = layoutMake;
    this.layoutReview = layoutReview;
    this.layoutSecondLine = layoutSecondLine;
    this.ratingbar = ratingbar;
    this.tvAddress = tvAddress;
    this.tvCarInfo = tvCarInfo;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvLimited = tvLimited;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceDay = tvPriceDay;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStatus = tvStatus;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  /**
   * Abstract so the implementation can mark its own dirty bit and schedule a rebind along with
   * storing the value.
   */
  public abstract void setCar(@Nullable DataRescueOrderList.RescueOrder car);

  @Nullable
  public DataRescueOrderList.RescueOrder getCar() {
    return mCar;
  }

  public abstract void setHandler(@Nullable RescueOrderAdapter.ClickHandler handler);

  @Nullable
  public RescueOrderAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static AdapterRescueOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the row to a
   * parent. The component argument replaces the default binding component.
   */
  @NonNull
  @Deprecated
  public static AdapterRescueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRescueOrderBinding>inflateInternal(inflater, R.layout.adapter_rescue_order, null, false, component);
  }

  /**
   * Passing the parent lets the inflater resolve the row's layout params. attachToRoot chooses
   * whether the new row is added to that parent at once.
   */
  @NonNull
  public static AdapterRescueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRescueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRescueOrderBinding>inflateInternal(inflater, R.layout.adapter_rescue_order, root, attachToRoot, component);
  }

  public static AdapterRescueOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from adapter_rescue_order. bind looks up the binding by that layout id
   * before the cast.
   */
  @Deprecated
  public static AdapterRescueOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRescueOrderBinding)bind(component, view, R.layout.adapter_rescue_order);
  }
}
