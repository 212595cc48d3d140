/*
 * Gives typed access to the 26 views of the fragment_search_car layout, along with static
 * factories that either inflate that layout or attach to a view already built from it. The
 * factories hand off to ViewDataBinding, which supplies a concrete subclass. That subclass
 * constructor in FragmentSearchCarBindingImpl takes each view from the mapped tree and passes it
 * to the protected constructor here, which stores it in a final field. Each field is set once
 * during construction and never reassigned, so a binding stays tied to the single view tree it was
 * built from.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.widget.SearchSiftContainerLayer;
import com.alvotra.android.create_order.view.widget.SearchTabsView;
import com.alvotra.android.create_order.view.widget.SearchTimeAndAddressView;
import com.alvotra.common.view.widget.DrawableTextView;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;

/**
 * Abstract and given only a protected constructor, so callers get instances from the static
 * factories and depend only on the view fields.
 */
public abstract class FragmentSearchCarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoTip;

  @NonNull
  public final ConstraintLayout clSearchTitleQuickPreview;

  @NonNull
  public final FrameLayout flSearchCarLeftArea;

  /**
   * The layout's root view. FragmentSearchCarBindingImpl fills it from slot 0 of the mapped
   * bindings array, which is where the root always lands.
   */
  @NonNull
  public final FrameLayout flSearchCarRoot;

  @NonNull
  public final ImageButton ibBackSearchCar;

  @NonNull
  public final ImageButton ibSearchSearchCar;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final ImageView ivSearchCarTextClear;

  @NonNull
  public final ImageView ivSearchTitleTips;

  @NonNull
  public final LinearLayout lvEmptyView;

  /**
   * Holds the view with id ptr_frame_layout, typed as PPPullRefreshHeaderView so callers reach
   * that class's methods without a cast.
   */
  @NonNull
  public final PPPullRefreshHeaderView ptrFrameLayout;

  @NonNull
  public final RelativeLayout rlToolBarSearchCar;

  @NonNull
  public final RecyclerView rvSearchCar;

  @NonNull
  public final SearchTabsView searchTabs;

  @NonNull
  public final SearchTimeAndAddressView searchTimeAndAddress;

  @NonNull
  public final SearchSiftContainerLayer siftDialogContainer;

  @NonNull
  public final AppBarLayout smoothAppBarLayout;

  @NonNull
  public final DrawableTextView tvCitySearchCar;

  @NonNull
  public final TextView tvNoCarTip;

  @NonNull
  public final TextView tvNoCarTitle;

  @NonNull
  public final TextView tvSearchCarFullText;

  @NonNull
  public final TextView tvSearchTitleEndTime;

  @NonNull
  public final TextView tvSearchTitleGive;

  @NonNull
  public final TextView tvSearchTitleStartTime;

  @NonNull
  public final TextView tvSearchTitleTake;

  @NonNull
  public final TextView tvTitleSearchCar;

  protected FragmentSearchCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNoTip, ConstraintLayout clSearchTitleQuickPreview, FrameLayout flSearchCarLeftArea,
      FrameLayout flSearchCarRoot, ImageButton ibBackSearchCar, ImageButton ibSearchSearchCar,
      ImageView ivNoContent, ImageView ivSearchCarTextClear, ImageView ivSearchTitleTips,
      LinearLayout lvEmptyView, PPPullRefreshHeaderView ptrFrameLayout,
      RelativeLayout rlToolBarSearchCar, RecyclerView rvSearchCar, SearchTabsView searchTabs,
      SearchTimeAndAddressView searchTimeAndAddress, SearchSiftContainerLayer siftDialogContainer,
      AppBarLayout smoothAppBarLayout, DrawableTextView tvCitySearchCar, TextView tvNoCarTip,
      TextView tvNoCarTitle, TextView tvSearchCarFullText, TextView tvSearchTitleEndTime,
      TextView tvSearchTitleGive, TextView tvSearchTitleStartTime, TextView tvSearchTitleTake,
      TextView tvTitleSearchCar) {
    // The subclass passes 0 for _localFieldCount, since this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoTip = btnNoTip;
    this.clSearchTitleQuickPreview = clSearchTitleQuickPreview;
    this.flSearchCarLeftArea = flSearchCarLeftArea;
    this.flSearchCarRoot = flSearchCarRoot;
    this.ibBackSearchCar = ibBackSearchCar;
    this.ibSearchSearchCar = ibSearchSearchCar;
    this.ivNoContent = ivNoContent;
    this.ivSearchCarTextClear = ivSearchCarTextClear;
    this.ivSearchTitleTips = ivSearchTitleTips;
    this.lvEmptyView = lvEmptyView;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rlToolBarSearchCar = rlToolBarSearchCar;
    this.rvSearchCar = rvSearchCar;
    this.searchTabs = searchTabs;
    this.searchTimeAndAddress = searchTimeAndAddress;
    this.siftDialogContainer = siftDialogContainer;
    this.smoothAppBarLayout = smoothAppBarLayout;
    this.tvCitySearchCar = tvCitySearchCar;
    this.tvNoCarTip = tvNoCarTip;
    this.tvNoCarTitle = tvNoCarTitle;
    this.tvSearchCarFullText = tvSearchCarFullText;
    this.tvSearchTitleEndTime = tvSearchTitleEndTime;
    this.tvSearchTitleGive = tvSearchTitleGive;
    this.tvSearchTitleStartTime = tvSearchTitleStartTime;
    this.tvSearchTitleTake = tvSearchTitleTake;
    this.tvTitleSearchCar = tvTitleSearchCar;
  }

  /**
   * Uses the app-wide default binding component. As with LayoutInflater, when root is null
   * attachToRoot has no effect and the new tree is returned unattached.
   */
  @NonNull
  public static FragmentSearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates R.layout.fragment_search_car and returns the binding
   * for the new tree, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCarBinding>inflateInternal(inflater, R.layout.fragment_search_car, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root's layout params are then not resolved against any container,
   * and nothing is attached.
   */
  @NonNull
  public static FragmentSearchCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form called with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCarBinding>inflateInternal(inflater, R.layout.fragment_search_car, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new tree, using the default component.
   */
  public static FragmentSearchCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id. The view must come from
   * fragment_search_car for the cast to this type to hold.
   */
  @Deprecated
  public static FragmentSearchCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchCarBinding)bind(component, view, R.layout.fragment_search_car);
  }
}
