/*
 * Binds its fragment layout. The constructor maps 14 slots, passes a ConstraintLayout, images,
 * texts and the included star-and-label binding to the base class, and requests a first bind. No
 * variables are accepted, and each bind pass only clears the dirty bits and runs the included
 * binding's own pending work. Invalidation, pending checks and the lifecycle owner are forwarded
 * to that included binding.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentMyEvaluateBindingImpl extends FragmentMyEvaluateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // The root (slot 0) includes layout_evaluate_star_and_label, whose binding goes to slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_evaluate_star_and_label"},
        new int[] {1},
        new int[] {com.alvotra.android.order_detail.R.layout.layout_evaluate_star_and_label});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 13 hold the id'd views used by the casts below.
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.cl_header, 2);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.iv_avatar, 3);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.iv_car, 4);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.iv_user, 5);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_car, 6);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_car_owner, 7);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_content, 8);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_date, 9);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_description, 10);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_name, 11);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_total_evaluate_text, 12);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_user, 13);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMyEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, indices 0 to 13, from one pass over the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentMyEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, the included binding. The argument order follows the base
    // constructor, so slot 1 comes fifth.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (com.alvotra.common.view.widget.PPBorderImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (com.alvotra.common.view.widget.PPBorderImageView) bindings[5]
      , (com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh. The included binding is invalidated separately because it
      // keeps its own bits.
      mDirtyFlags = 0x2L;
    }
    layoutStarAndLabel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here too.
    if (layoutStarAndLabel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables are declared, so every id returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding shares this fragment's lifecycle.
    layoutStarAndLabel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included star-and-label binding.
        return onChangeLayoutStarAndLabel((com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutStarAndLabel(com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding LayoutStarAndLabel, int fieldId) {
    // Only a whole-binding change (BR._all) sets bit 0x1; other ids return false.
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
      dirtyFlags = mDirtyFlags;
      // Bits are cleared under the lock; none of them gates any work here.
      mDirtyFlags = 0;
    }
    // Runs on every pass, whichever bit was set.
    executeBindingsOn(layoutStarAndLabel);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutStarAndLabel
      flag 1 (0x2L): null
  flag mapping end*/
}
