/*
 * Declares the binding type for the layout_ocar_set_price layout. It exposes the price RulerView
 * together with the texts and rows for the current price, the suggested range and tip, and the
 * monthly income. All nine views are public final fields, set once by the generated subclass. The
 * static inflate and bind methods create that subclass through ViewDataBinding and
 * DataBindingUtil.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.view.widget.RulerView;

/**
 * Binding for layout_ocar_set_price.
 */
public abstract class LayoutOcarSetPriceBinding extends ViewDataBinding {
  /**
   * Declared as a TextView even though the name reads like a button, because the cast in the
   * implementation must match the layout's real view type.
   */
  @NonNull
  public final TextView btnMonthIncome;

  @NonNull
  public final LinearLayout layoutMonthIncome;

  @NonNull
  public final LinearLayout layoutSuggestTip;

  @NonNull
  public final LinearLayout rowSteel;

  /**
   * The price scale. Callers configure it through the RulerView methods setRange, smoothScrollTo
   * and setOnScaleListener.
   */
  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvSuggestRange;

  @NonNull
  public final TextView tvSuggestTip;

  /**
   * Arguments arrive in the order of the implementation's slots 1 to 9.
   */
  protected LayoutOcarSetPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMonthIncome,
      LinearLayout layoutMonthIncome,
      LinearLayout layoutSuggestTip,
      LinearLayout rowSteel,
      RulerView rulerView,
      TextView tvCurrentPrice,
      TextView tvMonthIncome,
      TextView tvSuggestRange,
      TextView tvSuggestTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMonthIncome = btnMonthIncome;
    this.layoutMonthIncome = layoutMonthIncome;
    this.layoutSuggestTip = layoutSuggestTip;
    this.rowSteel = rowSteel;
    this.rulerView = rulerView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMonthIncome = tvMonthIncome;
    this.tvSuggestRange = tvSuggestRange;
    this.tvSuggestTip = tvSuggestTip;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent.
   */
  @NonNull
  public static LayoutOcarSetPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_ocar_set_price under root and returns its binding.
   */
  @NonNull
  @Deprecated
  public static LayoutOcarSetPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOcarSetPriceBinding>inflateInternal(inflater, R.layout.layout_ocar_set_price, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout params are taken from a parent.
   */
  @NonNull
  public static LayoutOcarSetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOcarSetPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOcarSetPriceBinding>inflateInternal(inflater, R.layout.layout_ocar_set_price, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The cast in the deprecated overload fails if the
   * view belongs to another layout.
   */
  public static LayoutOcarSetPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOcarSetPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOcarSetPriceBinding)bind(component, view, R.layout.layout_ocar_set_price);
  }
}
