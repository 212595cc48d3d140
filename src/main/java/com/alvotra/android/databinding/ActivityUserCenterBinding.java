/*
 * Abstract binding for the user-center layout. It exposes the layout's views and one included
 * error binding as public final fields, holds one bindable ErrorViewOption whose setter is left to
 * a subclass, and offers static inflate and bind factories. Every factory resolves
 * R.layout.activity_user_center and defers to ViewDataBinding, which builds the concrete binding
 * for that layout.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.PtrHTFrameLayout;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;

public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBackUserCenter;

  @NonNull
  public final LayoutErrorBindingBinding layoutError;

  @NonNull
  public final LinearLayout llToolBarUserCenter;

  @NonNull
  public final PtrHTFrameLayout pullscrollview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewLineToolsBarUserCenter;

  @Bindable
  protected ErrorViewOption mErrorOption;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBackUserCenter, LayoutErrorBindingBinding layoutError,
      LinearLayout llToolBarUserCenter, PtrHTFrameLayout pullscrollview, RecyclerView recyclerView,
      View viewLineToolsBarUserCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBackUserCenter = ibBackUserCenter;
    this.layoutError = layoutError;
    // Registers the included binding as a child of this one, so it is tied to this binding instead
    // of acting as a standalone binding.
    setContainedBinding(this.layoutError);
    this.llToolBarUserCenter = llToolBarUserCenter;
    this.pullscrollview = pullscrollview;
    this.recyclerView = recyclerView;
    this.viewLineToolsBarUserCenter = viewLineToolsBarUserCenter;
  }

  public abstract void setErrorOption(@Nullable ErrorViewOption errorOption);

  @Nullable
  public ErrorViewOption getErrorOption() {
    return mErrorOption;
  }

  /**
   * Uses the app-wide default binding component, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot false, a non-null root only supplies layout
   * parameters to the new view.
   */
  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the view comes back detached and without parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The binding is chosen
   * for the activity_user_center layout.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }
}
