/*
 * Holds the views of the layout_select_city_head_hot_city layout, a RecyclerView and a TextView,
 * as final fields set once by the constructor; no variables are declared. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the Object-typed overloads. Those pass R.layout.layout_select_city_head_hot_city to
 * ViewDataBinding for the runtime to build the concrete binding.
 */
package com.alvotra.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.common.R;

public abstract class LayoutSelectCityHeadHotCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHot;

  /**
   * The subclass passes views it has already located; _localFieldCount is the number of observable
   * slots ViewDataBinding tracks.
   */
  protected LayoutSelectCityHeadHotCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvHot = tvHot;
  }

  @NonNull
  public static LayoutSelectCityHeadHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSelectCityHeadHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSelectCityHeadHotCityBinding>inflateInternal(inflater, R.layout.layout_select_city_head_hot_city, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSelectCityHeadHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSelectCityHeadHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutSelectCityHeadHotCityBinding>inflateInternal(inflater, R.layout.layout_select_city_head_hot_city, null, false, component);
  }

  public static LayoutSelectCityHeadHotCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSelectCityHeadHotCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout's inflation, since the lookup uses its layout id and
    // the result is cast to this type.
    return (LayoutSelectCityHeadHotCityBinding)bind(component, view, R.layout.layout_select_city_head_hot_city);
  }
}
