/*
 * Binds the submit-order screen: a RelativeLayout root with an included header binding in slot 1
 * and 28 id'd views in slots 2 to 29. Among them are a submit button, a ClockCountDownView, a
 * CheckBox, fee, deposit and invoice text views, a ScrollView and a SkeletonLayout. The only
 * variable is a TitleBarOption that is passed down to the header. setOption marks bit 0x2 and
 * queues a pass; executeBindings clears the bits under lock, pushes the option to the header when
 * bit 0x2 or 0x4 is set, then runs the header's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach the header as well as this binding.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivitySubmitOrderBindingImpl extends ActivitySubmitOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Thirty slots in total; the include entry places layout_header_binding inside the root (slot
    // 0) and stores its binding in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_header_binding});
    // Ids fill slots 2 to 29 in the order of the base class's view parameters; slot 1 is left to
    // the include above.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.btn_submit, 2);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.car_order_float_colck, 3);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.checkBox_require, 4);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.iv_deposit_right_arrow, 5);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_bottom, 6);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_deposit, 7);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_deposit_fee_info, 8);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_discount_info, 9);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_fee_info, 10);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_go_reduce_deposit, 11);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_operation_info, 12);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.layout_require, 13);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.ll_discount_line_info, 14);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.ll_total_submit_order, 15);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.main_view, 16);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.rl_bottom_fee_submit_order, 17);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.scrollview, 18);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.skeleton_layout, 19);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_deposit_discount_amount, 20);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_deposit_title, 21);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_deposit_total, 22);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_discount_amount, 23);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_fee_text_submit_order, 24);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_invoice, 25);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_invoice_text, 26);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_invoice_unit, 27);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_rent_require, 28);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_total_fee, 29);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivitySubmitOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivitySubmitOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. The header in slot
    // 1 is passed eleventh, between slot 11 and slot 12, so reordering on either side needs the
    // other changed too. The 1 reserves observed field 0 for the header.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (com.alvotra.android.create_order.view.widget.ClockCountDownView) bindings[3]
      , (android.widget.CheckBox) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.RelativeLayout) bindings[16]
      , (android.widget.RelativeLayout) bindings[17]
      , (android.widget.ScrollView) bindings[18]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with bit 0x4, so the first pass always hands the option to the header, null if
    // setOption has not been called yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment: 0x4 already forces the option through, so earlier bits add nothing.
      mDirtyFlags = 0x4L;
    }
    // The header is invalidated as well, so its own expressions are all re-evaluated on the next
    // pass.
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pass still waiting in the header also counts as pending for this binding.
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.option is accepted; any other id returns false and leaves state unchanged.
    if (com.alvotra.android.create_order.BR.option == variableId) {
      // The cast throws ClassCastException if an object that is not a TitleBarOption arrives with
      // this id.
      setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
    // The field is written before the lock, then bit 0x2 is OR-ed in so it joins bits already
    // pending.
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of BR.option hear of the change before the rebind is queued.
    notifyPropertyChanged(com.alvotra.android.create_order.BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so any lifecycle-aware observation it makes follows this
    // screen.
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the header, registered through the base constructor's local field count of 1; any
    // other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
    // Only BR._all, a change to the header as a whole, sets bit 0x1; single-property changes
    // return false without marking anything.
    if (fieldId == com.alvotra.android.create_order.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset happen in one locked step, so a setOption during this pass sets fresh bits
    // and queues another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // 0x6 is option (0x2) plus full invalidate (0x4). After setOption the bits are 0x2, and 0x2 &
    // 0x6 = 0x2, so the header receives the option. If only the header changed, the bits are 0x1,
    // and 0x1 & 0x6 = 0, so setOption on the header is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      layoutHeader.setOption(option);
    }
    // Always runs so the header applies whatever its own setOption or invalidation left pending,
    // within this same pass.
    executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutHeader
      flag 1 (0x2L): option
      flag 2 (0x4L): null
  flag mapping end*/
}
