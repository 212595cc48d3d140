/*
 * Holds typed references to the views of the activity_car_detail_new layout, with static factories
 * that create an instance or attach one to an existing view. Each inflate or bind overload without
 * a component fetches DataBindingUtil's default component and forwards to the overload that takes
 * one. That overload passes the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The layout declares no variables, so once built the binding only carries
 * final view fields. The concrete subclass in this package fills those fields from its mapped
 * slots, and the data binding runtime drives its rebinds.
 */
package com.alvotra.android.create_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.view.widget.CarDetailBrandFeeView;
import com.alvotra.android.create_order.view.widget.CarDetailCoverPriceView;
import com.alvotra.android.create_order.view.widget.CarDetailInsuranceView;
import com.alvotra.android.create_order.view.widget.CarDetailOwnerView;
import com.alvotra.android.create_order.view.widget.CarDetailRecommendView;
import com.alvotra.android.create_order.view.widget.ClockCountDownView;
import com.alvotra.android.create_order.view.widget.CoinView;
import com.alvotra.common.view.widget.DrawableCenterTextView;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Kept abstract so the runtime can hand back the concrete subclass while callers use this type;
 * each view field is assigned once in the constructor and never reassigned.
 */
public abstract class ActivityCarDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCarRent;

  @NonNull
  public final DrawableCenterTextView btnChat;

  @NonNull
  public final DrawableCenterTextView btnCollect;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ClockCountDownView carDetailFloatClock;

  @NonNull
  public final CoinView coinView;

  @NonNull
  public final FrameLayout flTopBarCarDetail;

  /**
   * Root view of the layout: the concrete subclass fills it from slot 0 of the mapped bindings
   * array, so it is the container of the whole screen.
   */
  @NonNull
  public final FrameLayout guideContent;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final LinearLayout layoutAutoGroup;

  @NonNull
  public final CarDetailBrandFeeView layoutBrandFee;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final CarDetailCoverPriceView layoutCoverPrice;

  @NonNull
  public final CarDetailInsuranceView layoutInsuranceTip;

  @NonNull
  public final CarDetailOwnerView layoutOwnerInfo;

  @NonNull
  public final CarDetailRecommendView layoutRecommend;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final PPPullRefreshHeaderView swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive ordered by field name, not by position in the layout, and the parameters are
   * positional. Several share a type: three ImageViews, two ImageButtons, two
   * DrawableCenterTextViews, two FrameLayouts and two LinearLayouts. A subclass that swaps two of
   * them would still compile but would bind the wrong view to the field.
   */
  protected ActivityCarDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boxView, ImageButton btnBack, Button btnCarRent, DrawableCenterTextView btnChat,
      DrawableCenterTextView btnCollect, ImageButton btnShare,
      ClockCountDownView carDetailFloatClock, CoinView coinView, FrameLayout flTopBarCarDetail,
      FrameLayout guideContent, ImageView imgCoupon, LinearLayout layoutAutoGroup,
      CarDetailBrandFeeView layoutBrandFee, LinearLayout layoutBtn,
      CarDetailCoverPriceView layoutCoverPrice, CarDetailInsuranceView layoutInsuranceTip,
      CarDetailOwnerView layoutOwnerInfo, CarDetailRecommendView layoutRecommend, ImageView maskView,
      RelativeLayout rlToolBar, ScrollView scrollview, SkeletonLayout skeletonLayout,
      PPPullRefreshHeaderView swipeRefreshLayout, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxView = boxView;
    this.btnBack = btnBack;
    this.btnCarRent = btnCarRent;
    this.btnChat = btnChat;
    this.btnCollect = btnCollect;
    this.btnShare = btnShare;
    this.carDetailFloatClock = carDetailFloatClock;
    this.coinView = coinView;
    this.flTopBarCarDetail = flTopBarCarDetail;
    this.guideContent = guideContent;
    this.imgCoupon = imgCoupon;
    this.layoutAutoGroup = layoutAutoGroup;
    this.layoutBrandFee = layoutBrandFee;
    this.layoutBtn = layoutBtn;
    this.layoutCoverPrice = layoutCoverPrice;
    this.layoutInsuranceTip = layoutInsuranceTip;
    this.layoutOwnerInfo = layoutOwnerInfo;
    this.layoutRecommend = layoutRecommend;
    this.maskView = maskView;
    this.rlToolBar = rlToolBar;
    this.scrollview = scrollview;
    this.skeletonLayout = skeletonLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCarDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the returned hierarchy is not attached
    // anywhere and the caller must place it.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_car_detail_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCarDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout id through the data binding runtime, which returns the
    // binding for that layout; with a null parent, no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ActivityCarDetailNewBinding>inflateInternal(inflater, com.alvotra.android.create_order.R.layout.activity_car_detail_new, null, false, component);
  }

  @NonNull
  public static ActivityCarDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as above, but the caller chooses the parent; when attachToRoot is true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_car_detail_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCarDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarDetailNewBinding>inflateInternal(inflater, com.alvotra.android.create_order.R.layout.activity_car_detail_new, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ActivityCarDetailNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCarDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for this view and layout id, and the result is cast
    // to this type, so the view is expected to be the root of activity_car_detail_new.
    return (ActivityCarDetailNewBinding)bind(component, view, com.alvotra.android.create_order.R.layout.activity_car_detail_new);
  }
}
