/*
 * Builds the renter row binding by walking a RelativeLayout root into a 4-slot array, and accepts
 * one variable, item. setItem stores the Renter, sets bit 0x1, notifies BR.item observers and
 * requests a rebind. invalidateAll instead sets bit 0x2 for the whole binding. executeBindings
 * only takes and clears the flags.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterRenterListBindingImpl extends AdapterRenterListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slots, 1 to 3, line up with the casts in the private constructor. Slot 0 is the root.
    sViewsWithIds.put(com.alvotra.android.mine.R.id.im_car_avatar_useless, 1);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_time_begin, 2);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_time_end, 3);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public AdapterRenterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root plus the three id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterRenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-binding flag. It replaces any pending bits rather than adding to them.
      mDirtyFlags = 0x2L;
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
    // BR.item routes to setItem and returns true. A non-Renter value throws ClassCastException.
    // Any other id returns false and stores nothing.
    if (com.alvotra.android.mine.BR.item == variableId) {
      setItem((com.alvotra.android.mine.model.Renter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.alvotra.android.mine.model.Renter Item) {
    // The field is written outside the lock. The flag is OR-ed under it, so a pending 0x2
    // survives: for example, 0x2 becomes 0x3.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that item changed, before the rebind is queued.
    notifyPropertyChanged(com.alvotra.android.mine.BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Whatever bits are set, for example 0x3 after invalidate and setItem, they are swapped to 0
    // in one locked step.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
