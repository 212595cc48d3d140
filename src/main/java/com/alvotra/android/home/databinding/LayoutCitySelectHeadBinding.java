/*
 * Typed holder for the city-select header views: a search box, a grid, and a location row with a
 * progress bar and a city label. Every static inflate and bind method ends in the data binding
 * library, which builds the concrete binding for layout_city_select_head. The forms without a
 * component argument pass DataBindingUtil's default component.
 */
package com.alvotra.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.R;

/**
 * Binding for layout_city_select_head.
 */
public abstract class LayoutCitySelectHeadBinding extends ViewDataBinding {
  /**
   * Like the four fields below, this is final and is set once by the constructor from the views
   * that the subclass finds by id.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout locationGroup;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final TextView tvLocationCity;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   * LayoutCitySelectHeadBindingImpl passes 0 because this layout observes nothing.
   */
  protected LayoutCitySelectHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView etSearch,
      GridView gridview,
      LinearLayout locationGroup,
      ProgressBar locationProgressBar,
      TextView tvLocationCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.gridview = gridview;
    this.locationGroup = locationGroup;
    this.locationProgressBar = locationProgressBar;
    this.tvLocationCity = tvLocationCity;
  }

  @NonNull
  public static LayoutCitySelectHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCitySelectHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<LayoutCitySelectHeadBinding>inflateInternal(inflater, R.layout.layout_city_select_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCitySelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCitySelectHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<LayoutCitySelectHeadBinding>inflateInternal(inflater, R.layout.layout_city_select_head, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutCitySelectHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCitySelectHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, and the result is cast to this type.
    return (LayoutCitySelectHeadBinding)bind(component, view, R.layout.layout_city_select_head);
  }
}
