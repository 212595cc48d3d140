/*
 * Typed holder for one row of the dream-car list, with sixteen views covering the cover image,
 * favorite icon, owner avatar, rating, price block, description and distance. It also carries two
 * bindable variables: the car shown and the click handler. A row is made with the static inflate
 * methods on adapter_dreamcar_list, or attached to an existing view with bind. setCar and
 * setClickHandler are abstract, so the concrete class decides how a new value reaches the views;
 * the getters just return the stored fields.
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
import com.alvotra.android.create_order.model.DataVehicleDreamCar;
import com.alvotra.android.create_order.view.interfaces.CarListClickHandler;
import com.alvotra.common.view.widget.PPBorderImageView;

public abstract class AdapterDreamcarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imCarCover;

  @NonNull
  public final ImageView imFavorite;

  @NonNull
  public final PPBorderImageView imUserAvatar;

  @NonNull
  public final ImageView ivWaterMarkAdapterDreamCarList;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final View lineDesc;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final RelativeLayout rlCarInfoDreamCarList;

  @NonNull
  public final TextView tvCarDesc;

  /**
   * Although its name starts with tv, this is an ImageView, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView tvCarDescQuote;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvCollectCnt;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPriceDayNew;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Holds a nested DreamCar of DataVehicleDreamCar, which is null unless it has been set.
   */
  @Bindable
  protected DataVehicleDreamCar.DreamCar mCar;

  @Bindable
  protected CarListClickHandler mClickHandler;

  protected AdapterDreamcarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imCarCover, ImageView imFavorite, PPBorderImageView imUserAvatar,
      ImageView ivWaterMarkAdapterDreamCarList, LinearLayout layoutPrice, View lineDesc,
      RatingBar ratingbar, RelativeLayout rlCarInfoDreamCarList, TextView tvCarDesc,
      ImageView tvCarDescQuote, TextView tvCarInfo, TextView tvCarPrice, TextView tvCollectCnt,
      TextView tvDistance, TextView tvPriceDayNew, TextView tvPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imCarCover = imCarCover;
    this.imFavorite = imFavorite;
    this.imUserAvatar = imUserAvatar;
    this.ivWaterMarkAdapterDreamCarList = ivWaterMarkAdapterDreamCarList;
    this.layoutPrice = layoutPrice;
    this.lineDesc = lineDesc;
    this.ratingbar = ratingbar;
    this.rlCarInfoDreamCarList = rlCarInfoDreamCarList;
    this.tvCarDesc = tvCarDesc;
    this.tvCarDescQuote = tvCarDescQuote;
    this.tvCarInfo = tvCarInfo;
    this.tvCarPrice = tvCarPrice;
    this.tvCollectCnt = tvCollectCnt;
    this.tvDistance = tvDistance;
    this.tvPriceDayNew = tvPriceDayNew;
    this.tvPriceUnit = tvPriceUnit;
  }

  /**
   * Abstract, so whatever refresh follows a new car lives in the concrete binding; the annotation
   * allows null.
   */
  public abstract void setCar(@Nullable DataVehicleDreamCar.DreamCar car);

  /**
   * Returns the last stored car, or null when none has been set.
   */
  @Nullable
  public DataVehicleDreamCar.DreamCar getCar() {
    return mCar;
  }

  /**
   * Like setCar, this is abstract and accepts a null handler.
   */
  public abstract void setClickHandler(@Nullable CarListClickHandler clickHandler);

  @Nullable
  public CarListClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * With a parent as root and attachToRoot false, the row gets that parent's layout params but is
   * not added to it, so the list can add it itself.
   */
  @NonNull
  public static AdapterDreamcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDreamcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDreamcarListBinding>inflateInternal(inflater, R.layout.adapter_dreamcar_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDreamcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDreamcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDreamcarListBinding>inflateInternal(inflater, R.layout.adapter_dreamcar_list, null, false, component);
  }

  /**
   * For a view already inflated from adapter_dreamcar_list, such as the root of a recycled row.
   */
  public static AdapterDreamcarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDreamcarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDreamcarListBinding)bind(component, view, R.layout.adapter_dreamcar_list);
  }
}
