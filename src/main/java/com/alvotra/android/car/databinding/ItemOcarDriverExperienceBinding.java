/*
 * Declares the binding type for the item_ocar_driver_experience row, which holds a check image and
 * a title text. Its static inflate overloads inflate that layout and return the concrete binding.
 * The bind overloads attach a binding to a view that is already inflated. The forms without a
 * component use DataBindingUtil's default component.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

/**
 * Binding for item_ocar_driver_experience.
 */
public abstract class ItemOcarDriverExperienceBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once from the subclass constructor and stay final after that.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected: only the generated implementation builds this, passing the views in the order of
   * its bindings array.
   */
  protected ItemOcarDriverExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static ItemOcarDriverExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcarDriverExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_ocar_driver_experience and wraps the result in its binding.
    return ViewDataBinding.<ItemOcarDriverExperienceBinding>inflateInternal(inflater, R.layout.item_ocar_driver_experience, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOcarDriverExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcarDriverExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemOcarDriverExperienceBinding>inflateInternal(inflater, R.layout.item_ocar_driver_experience, null, false, component);
  }

  /**
   * The view must be the root of this layout, or the generic bind cannot produce this type.
   */
  public static ItemOcarDriverExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcarDriverExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOcarDriverExperienceBinding)bind(component, view, R.layout.item_ocar_driver_experience);
  }
}
