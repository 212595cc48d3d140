/*
 * Declares the typed handle for the activity_im_detail layout. It covers a header with left and
 * right image buttons and a title, a content frame, a wrapper layout and an included error view
 * binding. The constructor registers the error binding as a child of this one. setErrorOption,
 * supplied by a subclass, passes an error view configuration down to it. Static inflate and bind
 * methods resolve the layout resource and return the concrete binding.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;

public abstract class ActivityImDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnImRight;

  @NonNull
  public final ImageButton btnLeft;

  /**
   * This is a child binding, not a view; its own fields and setErrorOption give access to the
   * error view's contents.
   */
  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final FrameLayout layoutImHeader;

  @NonNull
  public final LinearLayout layoutWrapper;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setErrorOption; null until then.
   */
  @Bindable
  protected ErrorViewOption mErrorOption;

  protected ActivityImDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnImRight, ImageButton btnLeft, LayoutErrorBindingBinding layoutError,
      FrameLayout layoutImHeader, LinearLayout layoutWrapper, FrameLayout rongContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImRight = btnImRight;
    this.btnLeft = btnLeft;
    this.layoutError = layoutError;
    // Registered right after assignment so the child binding is linked to this one before any
    // rebind.
    setContainedBinding(this.layoutError);
    this.layoutImHeader = layoutImHeader;
    this.layoutWrapper = layoutWrapper;
    this.rongContent = rongContent;
    this.tvTitle = tvTitle;
  }

  /**
   * ActivityImDetailBindingImpl stores the value, flags it dirty and requests a rebind that
   * forwards it to layoutError.
   */
  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  @NonNull
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImDetailBinding>inflateInternal(inflater, R.layout.activity_im_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImDetailBinding>inflateInternal(inflater, R.layout.activity_im_detail, null, false, component);
  }

  /**
   * Expects a root view inflated from activity_im_detail; the result is cast to this type.
   */
  public static ActivityImDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImDetailBinding)bind(component, view, R.layout.activity_im_detail);
  }
}
