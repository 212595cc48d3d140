/*
 * Declares the binding for the activity_ins_img_upload layout, with final fields for its views and
 * the included header binding layoutHeader. The views include buttons, text views, a RecyclerView,
 * a ViewPager, layout containers and an InsPhotoUploadGuideView. A TitleBarOption variable is held
 * for data binding and read via getOption, while setOption is left abstract for a concrete
 * subclass. Instances come from the static inflate and bind overloads, each keyed by
 * R.layout.activity_ins_img_upload; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.view.widget.InsPhotoUploadGuideView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivityInsImgUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CoordinatorLayout layoutContent;

  @NonNull
  public final InsPhotoUploadGuideView layoutGuide;

  /**
   * This is the binding of the included header layout rather than a View; the constructor
   * registers it as nested in this binding.
   */
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final LinearLayout llCollapsed;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ViewPager slideCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeliverAlbum;

  @NonNull
  public final TextView tvDeliverCamera;

  @NonNull
  public final TextView tvDeliverTip;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewLine;

  /**
   * Null until a subclass's setOption stores a value; getOption reads it as is.
   */
  @Bindable
  protected TitleBarOption mOption;

  /**
   * Fields are assigned from arguments by position, so callers must pass the views in this exact
   * parameter order; swapping two TextViews would still compile but bind the wrong views.
   */
  protected ActivityInsImgUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, CoordinatorLayout layoutContent,
      InsPhotoUploadGuideView layoutGuide, LayoutHeaderBindingBinding layoutHeader,
      LinearLayout llCollapsed, LinearLayout llHeader, RecyclerView recyclerView,
      RelativeLayout rlBottom, SkeletonLayout skeletonLayout, ViewPager slideCover,
      TextView tvCancel, TextView tvDelete, TextView tvDeliverAlbum, TextView tvDeliverCamera,
      TextView tvDeliverTip, TextView tvEdit, TextView tvIndicator, TextView tvMainTitle,
      TextView tvSubTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutContent = layoutContent;
    this.layoutGuide = layoutGuide;
    this.layoutHeader = layoutHeader;
    // Makes the header a nested binding of this one, so the header's rebind requests are routed
    // through this parent.
    setContainedBinding(this.layoutHeader);
    this.llCollapsed = llCollapsed;
    this.llHeader = llHeader;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.skeletonLayout = skeletonLayout;
    this.slideCover = slideCover;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDeliverAlbum = tvDeliverAlbum;
    this.tvDeliverCamera = tvDeliverCamera;
    this.tvDeliverTip = tvDeliverTip;
    this.tvEdit = tvEdit;
    this.tvIndicator = tvIndicator;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.viewLine = viewLine;
  }

  /**
   * Concrete subclasses store the value in mOption; this abstract base updates no view itself.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityInsImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInsImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivityInsImgUploadBinding>inflateInternal(inflater, R.layout.activity_ins_img_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsImgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInsImgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ActivityInsImgUploadBinding>inflateInternal(inflater, R.layout.activity_ins_img_upload, null, false, component);
  }

  public static ActivityInsImgUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsImgUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_ins_img_upload layout, as the lookup
    // uses that layout id; the result is cast to this type.
    return (ActivityInsImgUploadBinding)bind(component, view, R.layout.activity_ins_img_upload);
  }
}
