/*
 * Binds the fuel-change order screen: one tree pass fills a 16-slot array, the id'd views and the
 * included header binding go to the base class, and a first bind is scheduled. The one variable, a
 * TitleBarOption from setOption or setVariable, is pushed into the header during executeBindings.
 * A bit mask shared by the setters and the bind pass records what changed. It is read and cleared
 * under the object's lock, so a setter on another thread cannot lose its bit.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityOrderModifyFuelBindingImpl extends ActivityOrderModifyFuelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // At the root (slot 0) the header layout is included, and its binding lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    // View ids map to slots 2 to 15, which the constructor casts to the widget types the base
    // class expects.
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.btn_modify_fue_accept, 2);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.btn_modify_fue_reject, 3);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.btn_modify_fuel_submit, 4);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_modify_fue_process_btn_group, 5);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.ll_decided_order_modify_fuel, 6);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.ll_fuel_type_original_order_modify_fuel, 7);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 8);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_fuel_type_new_order_modify_fuel, 9);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_fuel_type_original_order_modify_fuel, 10);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_mileage_order_modify_fuel, 11);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_original_location_order_modify_fuel, 12);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_title_mileage_order_modify_fuel, 13);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_title_order_modify_fuel, 14);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_title_original_location_order_modify_fuel, 15);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityOrderModifyFuelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityOrderModifyFuelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts observed local fields, and the only one is the header as field 0. Arguments
    // follow the base constructor's order, so slot 1 comes fourth.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.Button) bindings[4]
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags with the full-refresh bit, which executeBindings treats
      // like an option change.
      mDirtyFlags = 0x4L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the option id is handled; any other id returns false and changes nothing.
    if (com.alvotra.android.order_detail.BR.option == variableId) {
      setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
      // The bit is set after the store and under the lock, so a bind pass that snapshots the flags
      // also sees the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes with this screen's lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
    // Only a change of the whole header binding (BR._all) sets bit 0x1; other ids return false.
    if (fieldId == com.alvotra.android.order_detail.BR._all) {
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
    synchronized(this) {
      // Snapshot and clear happen in one locked step, so a setOption after it sets bits for the
      // next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // Mask 0x6 is option plus full refresh. Flags 0x1 from a header change give 0x1 & 0x6 = 0 and
    // skip the push, while flags 0x2 give 2 and push.
    if ((dirtyFlags & 0x6L) != 0) {
      header.setOption(option);
    }
    // Runs the header's own pending bindings on every pass.
    executeBindingsOn(header);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): option
      flag 2 (0x4L): null
  flag mapping end*/
}
