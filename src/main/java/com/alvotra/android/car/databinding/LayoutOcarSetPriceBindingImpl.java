/*
 * Concrete binding for the set-price layout, whose top level is a group of views rather than one
 * root. The constructor therefore takes a View array, maps bindings across all of those roots, and
 * gives the first root to the base class. The layout has no variables or expressions, so
 * executeBindings only clears the dirty flag.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOcarSetPriceBindingImpl extends LayoutOcarSetPriceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 follow the field order of the base class. There is no bound root view in slot
    // 0, and the constructor never reads slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.car.R.id.btn_month_income, 1);
    sViewsWithIds.put(com.alvotra.android.car.R.id.layout_month_income, 2);
    sViewsWithIds.put(com.alvotra.android.car.R.id.layout_suggest_tip, 3);
    sViewsWithIds.put(com.alvotra.android.car.R.id.row_steel, 4);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ruler_view, 5);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_current_price, 6);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_month_income, 7);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_suggest_range, 8);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_suggest_tip, 9);
  }
  public LayoutOcarSetPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
    // 10 slots are searched across every view in the root array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutOcarSetPriceBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // The base class gets root[0] as its root, but every top-level view is tagged below.
    super(bindingComponent, root[0], 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (com.alvotra.android.car.view.widget.RulerView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
    // The array form of setRootTag stores this binding on each top-level view, not only the first.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single pending flag that requestRebind will consume.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables exist in this layout, so every id returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only clears the flags. There are no expressions to write back.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
