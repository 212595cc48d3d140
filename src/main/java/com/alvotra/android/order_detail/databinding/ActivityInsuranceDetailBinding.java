/*
 * Base binding type for activity_insurance_detail. It holds seventeen views and a bindable
 * DataInsuranceDetail that subclasses apply through setInsuranceDetail. Unlike the header layouts,
 * it registers no child binding, so the local field count given to the base covers only what a
 * subclass observes. The static inflate and bind overloads end in inflateInternal or bind with
 * this layout id, adding the default component when the caller gives none.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceDetail;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for activity_insurance_detail.
 */
public abstract class ActivityInsuranceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarCover;

  @NonNull
  public final ImageView ivDirectorAvatar;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvCaseCount;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * This view is separate from tvCreateTime and is filled from its own constructor argument.
   */
  @NonNull
  public final TextView tvCreateTime2;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirectorName;

  @NonNull
  public final TextView tvInsuranceCompany;

  @NonNull
  public final TextView tvInsuranceId;

  @NonNull
  public final TextView tvStatus;

  /**
   * vwDone, vwPhotos and vwProcessing share the type RelativeLayout, so only their position in the
   * constructor call tells them apart.
   */
  @NonNull
  public final RelativeLayout vwDone;

  @NonNull
  public final RelativeLayout vwPhotos;

  @NonNull
  public final RelativeLayout vwProcessing;

  @Bindable
  protected DataInsuranceDetail mInsuranceDetail;

  protected ActivityInsuranceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCarCover,
      ImageView ivDirectorAvatar,
      SkeletonLayout skeletonLayout,
      TextView tvCarName,
      TextView tvCarNo,
      TextView tvCareer,
      TextView tvCaseCount,
      TextView tvCreateTime,
      TextView tvCreateTime2,
      TextView tvDesc,
      TextView tvDirectorName,
      TextView tvInsuranceCompany,
      TextView tvInsuranceId,
      TextView tvStatus,
      RelativeLayout vwDone,
      RelativeLayout vwPhotos,
      RelativeLayout vwProcessing) {
    // The views are stored in the order given. A subclass must pass them in exactly this order,
    // because eleven of them are TextViews and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarCover = ivCarCover;
    this.ivDirectorAvatar = ivDirectorAvatar;
    this.skeletonLayout = skeletonLayout;
    this.tvCarName = tvCarName;
    this.tvCarNo = tvCarNo;
    this.tvCareer = tvCareer;
    this.tvCaseCount = tvCaseCount;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTime2 = tvCreateTime2;
    this.tvDesc = tvDesc;
    this.tvDirectorName = tvDirectorName;
    this.tvInsuranceCompany = tvInsuranceCompany;
    this.tvInsuranceId = tvInsuranceId;
    this.tvStatus = tvStatus;
    this.vwDone = vwDone;
    this.vwPhotos = vwPhotos;
    this.vwProcessing = vwProcessing;
  }

  /**
   * Abstract, so the implementing binding decides how the detail reaches the views.
   */
  public abstract void setInsuranceDetail(@Nullable DataInsuranceDetail insuranceDetail);

  @Nullable
  public DataInsuranceDetail getInsuranceDetail() {
    return mInsuranceDetail;
  }

  @NonNull
  public static ActivityInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInsuranceDetailBinding>inflateInternal(inflater, R.layout.activity_insurance_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsuranceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityInsuranceDetailBinding>inflateInternal(inflater, R.layout.activity_insurance_detail, null, false, component);
  }

  public static ActivityInsuranceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInsuranceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view belonging to activity_insurance_detail, whose layout id is
    // passed with it.
    return (ActivityInsuranceDetailBinding)bind(component, view, R.layout.activity_insurance_detail);
  }
}
