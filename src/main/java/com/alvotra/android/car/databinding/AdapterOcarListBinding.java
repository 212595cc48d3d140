/*
 * Declares the binding for the adapter_ocar_list row, exposing sixteen views as non-null final
 * fields that row code writes to directly. It declares no bindable variables, so all content goes
 * through these fields. Static inflate methods create the row from the layout, and bind attaches
 * to a view that is already inflated. Overloads without a component use DataBindingUtil's default
 * component, and the deprecated ones take one explicitly.
 */
package com.alvotra.android.car.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;
import com.alvotra.android.car.ocardetails.OCarListCalendarView;
import com.alvotra.android.car.view.OCarFuncsBar;

public abstract class AdapterOcarListBinding extends ViewDataBinding {
  @NonNull
  public final View devider;

  /**
   * OCarFuncsBar and OCarListCalendarView are app view classes. The implementation casts its slots
   * to these exact types, so changing a view class in the layout means changing the field type
   * here too.
   */
  @NonNull
  public final OCarFuncsBar funcsBar;

  @NonNull
  public final ImageView imCarAvatarUseless;

  @NonNull
  public final RelativeLayout layoutSecondLine;

  @NonNull
  public final RelativeLayout llMakeTrans;

  @NonNull
  public final LinearLayout rlCarBrand;

  @NonNull
  public final TextView tvGarageApplyContent;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvModuleInfo;

  @NonNull
  public final TextView tvOrderMsg;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvPriceDay;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final OCarListCalendarView viewCalendarOcarList;

  /**
   * Parameters come in alphabetical field order, not layout slot order. The implementation
   * reorders its bindings array to match; for example, devider is the first argument but comes
   * from slot 14.
   */
  protected AdapterOcarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View devider, OCarFuncsBar funcsBar, ImageView imCarAvatarUseless,
      RelativeLayout layoutSecondLine, RelativeLayout llMakeTrans, LinearLayout rlCarBrand,
      TextView tvGarageApplyContent, TextView tvMake, TextView tvModuleInfo, TextView tvOrderMsg,
      TextView tvPlateNo, TextView tvPriceDay, TextView tvPriceUnit, TextView tvStatus,
      TextView tvTip, OCarListCalendarView viewCalendarOcarList) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.devider = devider;
    this.funcsBar = funcsBar;
    this.imCarAvatarUseless = imCarAvatarUseless;
    this.layoutSecondLine = layoutSecondLine;
    this.llMakeTrans = llMakeTrans;
    this.rlCarBrand = rlCarBrand;
    this.tvGarageApplyContent = tvGarageApplyContent;
    this.tvMake = tvMake;
    this.tvModuleInfo = tvModuleInfo;
    this.tvOrderMsg = tvOrderMsg;
    this.tvPlateNo = tvPlateNo;
    this.tvPriceDay = tvPriceDay;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.viewCalendarOcarList = viewCalendarOcarList;
  }

  @NonNull
  public static AdapterOcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.adapter_ocar_list against root. With attachToRoot true, the row is added
    // to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<AdapterOcarListBinding>inflateInternal(inflater, R.layout.adapter_ocar_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<AdapterOcarListBinding>inflateInternal(inflater, R.layout.adapter_ocar_list, null, false, component);
  }

  public static AdapterOcarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOcarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_ocar_list.
    return (AdapterOcarListBinding)bind(component, view, R.layout.adapter_ocar_list);
  }
}
