/*
 * Declares the view references and the one bindable variable for the submit-order screen, along
 * with the static inflate and bind entry points for R.layout.activity_submit_order. A subclass
 * constructor hands in every view, and this constructor stores them. It also registers the two
 * included layouts, the error panel and the header, as child bindings so they take part in this
 * binding's rebinds. The TitleBarOption variable is stored in mOption and read through getOption.
 * Writing it is left to the subclass's setOption, which must also mark state dirty so a rebind
 * delivers the value. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.alvotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.R;
import com.alvotra.android.create_order.view.widget.ClockCountDownView;
import com.alvotra.common.databinding.LayoutErrorBinding;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * Countdown widget from the create_order package, exposed directly rather than driven by a
   * variable.
   */
  @NonNull
  public final ClockCountDownView carOrderFloatColck;

  @NonNull
  public final CheckBox checkBoxRequire;

  @NonNull
  public final ImageView ivDepositRightArrow;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDeposit;

  @NonNull
  public final LinearLayout layoutDepositFeeInfo;

  @NonNull
  public final LinearLayout layoutDiscountInfo;

  /**
   * Binding of an included error layout, not a plain view; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout layoutFeeInfo;

  @NonNull
  public final LinearLayout layoutGoReduceDeposit;

  /**
   * Binding of the included header layout; the title bar option is meant to reach the header's
   * views through it.
   */
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutOperationInfo;

  /**
   * Typed as a plain View, so callers can only use View methods such as setVisibility on it.
   */
  @NonNull
  public final View layoutProgress;

  @NonNull
  public final LinearLayout layoutRequire;

  @NonNull
  public final LinearLayout llDiscountLineInfo;

  @NonNull
  public final LinearLayout llTotalSubmitOrder;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RelativeLayout rlBottomFeeSubmitOrder;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDepositDiscountAmount;

  @NonNull
  public final TextView tvDepositTitle;

  @NonNull
  public final TextView tvDepositTotal;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvFeeTextSubmitOrder;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvInvoiceText;

  @NonNull
  public final TextView tvInvoiceUnit;

  @NonNull
  public final TextView tvRentRequire;

  @NonNull
  public final TextView tvTotalFee;

  @Bindable
  protected TitleBarOption mOption;

  /**
   * A subclass must pass the views in exactly this parameter order, with the two included bindings
   * in place of their root views.
   */
  protected ActivitySubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ClockCountDownView carOrderFloatColck, CheckBox checkBoxRequire,
      ImageView ivDepositRightArrow, LinearLayout layoutBottom, LinearLayout layoutDeposit,
      LinearLayout layoutDepositFeeInfo, LinearLayout layoutDiscountInfo,
      LayoutErrorBinding layoutError, LinearLayout layoutFeeInfo, LinearLayout layoutGoReduceDeposit,
      LayoutHeaderBindingBinding layoutHeader, LinearLayout layoutOperationInfo,
      View layoutProgress, LinearLayout layoutRequire, LinearLayout llDiscountLineInfo,
      LinearLayout llTotalSubmitOrder, RelativeLayout mainView,
      RelativeLayout rlBottomFeeSubmitOrder, ScrollView scrollview,
      TextView tvDepositDiscountAmount, TextView tvDepositTitle, TextView tvDepositTotal,
      TextView tvDiscountAmount, TextView tvFeeTextSubmitOrder, TextView tvInvoice,
      TextView tvInvoiceText, TextView tvInvoiceUnit, TextView tvRentRequire, TextView tvTotalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.carOrderFloatColck = carOrderFloatColck;
    this.checkBoxRequire = checkBoxRequire;
    this.ivDepositRightArrow = ivDepositRightArrow;
    this.layoutBottom = layoutBottom;
    this.layoutDeposit = layoutDeposit;
    this.layoutDepositFeeInfo = layoutDepositFeeInfo;
    this.layoutDiscountInfo = layoutDiscountInfo;
    this.layoutError = layoutError;
    // Registers the error layout as a child so it is tied to this binding as its parent; the
    // header is registered the same way below.
    setContainedBinding(this.layoutError);
    this.layoutFeeInfo = layoutFeeInfo;
    this.layoutGoReduceDeposit = layoutGoReduceDeposit;
    this.layoutHeader = layoutHeader;
    setContainedBinding(this.layoutHeader);
    this.layoutOperationInfo = layoutOperationInfo;
    this.layoutProgress = layoutProgress;
    this.layoutRequire = layoutRequire;
    this.llDiscountLineInfo = llDiscountLineInfo;
    this.llTotalSubmitOrder = llTotalSubmitOrder;
    this.mainView = mainView;
    this.rlBottomFeeSubmitOrder = rlBottomFeeSubmitOrder;
    this.scrollview = scrollview;
    this.tvDepositDiscountAmount = tvDepositDiscountAmount;
    this.tvDepositTitle = tvDepositTitle;
    this.tvDepositTotal = tvDepositTotal;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvFeeTextSubmitOrder = tvFeeTextSubmitOrder;
    this.tvInvoice = tvInvoice;
    this.tvInvoiceText = tvInvoiceText;
    this.tvInvoiceUnit = tvInvoiceUnit;
    this.tvRentRequire = tvRentRequire;
    this.tvTotalFee = tvTotalFee;
  }

  /**
   * The subclass stores the value in mOption, marks it dirty and schedules a rebind so the header
   * picks it up.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  /**
   * Returns null until setOption has been called with a non-null value.
   */
  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new layout is added to root; when false, root may still be
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the submit-order layout and returns the binding for its root.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the result and no container layout params
    // are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout, using the default component.
   */
  public static ActivitySubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose this layout's binding class before the result is cast.
    return (ActivitySubmitOrderBinding)bind(component, view, R.layout.activity_submit_order);
  }
}
