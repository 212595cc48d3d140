package com.alvotra.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.message.R;
import com.alvotra.common.view.widget.SkeletonLayout;

/**
 * Binding for activity_im_detail.
 */
public abstract class ActivityImDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnImRight;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final FrameLayout layoutImHeader;

  @NonNull
  public final LinearLayout layoutWrapper;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvTitle;

  protected ActivityImDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnImRight,
      ImageButton btnLeft,
      FrameLayout layoutImHeader,
      LinearLayout layoutWrapper,
      FrameLayout rongContent,
      SkeletonLayout skeletonLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImRight = btnImRight;
    this.btnLeft = btnLeft;
    this.layoutImHeader = layoutImHeader;
    this.layoutWrapper = layoutWrapper;
    this.rongContent = rongContent;
    this.skeletonLayout = skeletonLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImDetailBinding>inflateInternal(inflater, R.layout.activity_im_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImDetailBinding>inflateInternal(inflater, R.layout.activity_im_detail, null, false, component);
  }

  public static ActivityImDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImDetailBinding)bind(component, view, R.layout.activity_im_detail);
  }
}
