/*
 * Exposes the views of the activity_submit_order layout as final fields, along with the nested
 * header binding and a bindable TitleBarOption, and provides factories that inflate or bind that
 * layout. The constructor stores each view once and registers layoutHeader with
 * setContainedBinding, making this binding its container. setOption is abstract, so the subclass
 * used for this layout decides how the option reaches the views. getOption returns whatever
 * mOption holds, which is null until set. The component-free inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
 */
package com.alvotra.android.create_order.databinding;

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

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.widget.ClockCountDownView;
import com.alvotra.common.databinding.LayoutHeaderBindingBinding;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * A custom widget from this module's view.widget package, not a platform view.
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

  @NonNull
  public final LinearLayout layoutFeeInfo;

  @NonNull
  public final LinearLayout layoutGoReduceDeposit;

  /**
   * A binding object for the included header layout rather than a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutHeaderBindingBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutOperationInfo;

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

  /**
   * SkeletonLayout comes from the shared common module's widget package.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout;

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
   * Many parameters share a type (eleven TextViews, ten LinearLayouts, two RelativeLayouts), so
   * callers must pass them in exactly this order; a swap would still compile but wire the wrong
   * view to a field.
   */
  protected ActivitySubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, ClockCountDownView carOrderFloatColck, CheckBox checkBoxRequire,
      ImageView ivDepositRightArrow, LinearLayout layoutBottom, LinearLayout layoutDeposit,
      LinearLayout layoutDepositFeeInfo, LinearLayout layoutDiscountInfo, LinearLayout layoutFeeInfo,
      LinearLayout layoutGoReduceDeposit, LayoutHeaderBindingBinding layoutHeader,
      LinearLayout layoutOperationInfo, LinearLayout layoutRequire, LinearLayout llDiscountLineInfo,
      LinearLayout llTotalSubmitOrder, RelativeLayout mainView, RelativeLayout rlBottomFeeSubmitOrder,
      ScrollView scrollview, SkeletonLayout skeletonLayout, TextView tvDepositDiscountAmount,
      TextView tvDepositTitle, TextView tvDepositTotal, TextView tvDiscountAmount,
      TextView tvFeeTextSubmitOrder, TextView tvInvoice, TextView tvInvoiceText,
      TextView tvInvoiceUnit, TextView tvRentRequire, TextView tvTotalFee) {
    // _localFieldCount is passed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.carOrderFloatColck = carOrderFloatColck;
    this.checkBoxRequire = checkBoxRequire;
    this.ivDepositRightArrow = ivDepositRightArrow;
    this.layoutBottom = layoutBottom;
    this.layoutDeposit = layoutDeposit;
    this.layoutDepositFeeInfo = layoutDepositFeeInfo;
    this.layoutDiscountInfo = layoutDiscountInfo;
    this.layoutFeeInfo = layoutFeeInfo;
    this.layoutGoReduceDeposit = layoutGoReduceDeposit;
    this.layoutHeader = layoutHeader;
    // Registering the header right after assigning it makes this binding its container, so a
    // rebind the header requests is routed through this binding.
    setContainedBinding(this.layoutHeader);
    this.layoutOperationInfo = layoutOperationInfo;
    this.layoutRequire = layoutRequire;
    this.llDiscountLineInfo = llDiscountLineInfo;
    this.llTotalSubmitOrder = llTotalSubmitOrder;
    this.mainView = mainView;
    this.rlBottomFeeSubmitOrder = rlBottomFeeSubmitOrder;
    this.scrollview = scrollview;
    this.skeletonLayout = skeletonLayout;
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
   * The class that implements this decides how the option is stored and applied.
   */
  public abstract void setOption(@Nullable TitleBarOption option);

  @Nullable
  public TitleBarOption getOption() {
    return mOption;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library instantiates, and the result is
    // returned as this abstract type.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must place it in a hierarchy.
    return ViewDataBinding.<ActivitySubmitOrderBinding>inflateInternal(inflater, R.layout.activity_submit_order, null, false, component);
  }

  public static ActivitySubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_submit_order.
    return (ActivitySubmitOrderBinding)bind(component, view, R.layout.activity_submit_order);
  }
}
