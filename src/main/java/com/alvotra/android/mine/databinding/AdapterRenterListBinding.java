/*
 * Declares the typed binding for the adapter_renter_list layout: an image view, two time texts and
 * a bindable Renter item, whose setter a subclass supplies. Each inflate overload ends in
 * inflateInternal with the layout id. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that is already inflated,
 * using the same layout id.
 */
package com.alvotra.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;
import com.alvotra.android.mine.model.Renter;

/**
 * Binding for adapter_renter_list.
 */
public abstract class AdapterRenterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imCarAvatarUseless;

  @NonNull
  public final TextView tvTimeBegin;

  @NonNull
  public final TextView tvTimeEnd;

  /**
   * Read back by getItem. Only the subclass's setItem writes it, and that also flags a rebind.
   */
  @Bindable
  protected Renter mItem;

  /**
   * Stores the three views after the superclass has taken the root and the count of observed
   * fields.
   */
  protected AdapterRenterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imCarAvatarUseless,
      TextView tvTimeBegin,
      TextView tvTimeEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imCarAvatarUseless = imCarAvatarUseless;
    this.tvTimeBegin = tvTimeBegin;
    this.tvTimeEnd = tvTimeEnd;
  }

  /**
   * Implementations store the item and schedule a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable Renter item);

  @Nullable
  public Renter getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root at once. When it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<AdapterRenterListBinding>inflateInternal(inflater, R.layout.adapter_renter_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the row gets no layout parameters from a
    // container.
    return ViewDataBinding.<AdapterRenterListBinding>inflateInternal(inflater, R.layout.adapter_renter_list, null, false, component);
  }

  public static AdapterRenterListBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRenterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the given view and casts it to this type.
    return (AdapterRenterListBinding)bind(component, view, R.layout.adapter_renter_list);
  }
}
