/*
 * Exposes the views of the item_deliver_car_service layout as final fields: a point image, an
 * image row inside a horizontal scroll view, the content and date text, and a line view. It also
 * provides static entry points for creating the binding. The inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads call
 * ViewDataBinding.bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The class holds no bindable variables, so callers fill
 * the views directly through these fields.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;

/**
 * Binding for item_deliver_car_service.
 */
public abstract class ItemDeliverCarServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final HorizontalScrollView svImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as a plain View because only view-level properties are needed for it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Subclasses pass in the views they have located; the fields are assigned once and are final.
   */
  protected ItemDeliverCarServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoint,
      LinearLayout llImg,
      HorizontalScrollView svImg,
      TextView tvContent,
      TextView tvDate,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoint = ivPoint;
    this.llImg = llImg;
    this.svImg = svImg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts the inflated binding for item_deliver_car_service to this type.
    return ViewDataBinding.<ItemDeliverCarServiceBinding>inflateInternal(inflater, R.layout.item_deliver_car_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliverCarServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters.
    return ViewDataBinding.<ItemDeliverCarServiceBinding>inflateInternal(inflater, R.layout.item_deliver_car_service, null, false, component);
  }

  public static ItemDeliverCarServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliverCarServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_deliver_car_service layout.
    return (ItemDeliverCarServiceBinding)bind(component, view, R.layout.item_deliver_car_service);
  }
}
