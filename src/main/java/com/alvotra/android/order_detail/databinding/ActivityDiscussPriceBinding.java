/*
 * Gives typed access to activity_discuss_price: a length-tip TextView, an EditLayout for the
 * price, an EditText for the reason, a LinearLayout for discussion items, a SkeletonLayout, a tip
 * TextView and an included header binding. The constructor takes the views in alphabetical order
 * of field name, not in layout order, so the implementation must match each array slot to the
 * right parameter. The only bindable variable is option, read through getOption and written
 * through the abstract setOption. Every inflate and bind overload resolves this layout's id
 * through ViewDataBinding, falling back to DataBindingUtil's default component.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;
import com.alvotra.common.view.widget.EditLayout;

/**
 * Binding for activity_discuss_price.
 */
public abstract class ActivityDiscussPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView discussPriceTextLengthTip;

  @NonNull
  public final EditLayout edittextInputPrice;

  @NonNull
  public final EditText edittextInputReason;

  @NonNull
  public final LayoutHeaderBindingBinding header;

  @NonNull
  public final LinearLayout layoutDiscussItems;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected TitleBarOption mOption;

  protected ActivityDiscussPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discussPriceTextLengthTip,
      EditLayout edittextInputPrice,
      EditText edittextInputReason,
      LayoutHeaderBindingBinding header,
      LinearLayout layoutDiscussItems,
      SkeletonLayout skeletonLayout,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discussPriceTextLengthTip = discussPriceTextLengthTip;
    this.edittextInputPrice = edittextInputPrice;
    this.edittextInputReason = edittextInputReason;
    this.header = header;
    // Makes this binding the container of the header binding, so the header's rebind requests go
    // through this binding.
    setContainedBinding(this.header);
    this.layoutDiscussItems = layoutDiscussItems;
    this.skeletonLayout = skeletonLayout;
    this.tvTip = tvTip;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2 and requests a rebind; that rebind
   * forwards the value to the header.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivityDiscussPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscussPriceBinding>inflateInternal(inflater, R.layout.activity_discuss_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiscussPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiscussPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscussPriceBinding>inflateInternal(inflater, R.layout.activity_discuss_price, null, false, component);
  }

  public static ActivityDiscussPriceBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_discuss_price layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDiscussPriceBinding)bind(component, view, R.layout.activity_discuss_price);
  }
}
