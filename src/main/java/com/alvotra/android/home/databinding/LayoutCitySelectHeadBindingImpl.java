/*
 * Concrete binding for the city-select header. The constructor collects the root and the five
 * views with ids through mapBindings and hands them to the parent class. The layout declares no
 * variables, so setVariable accepts nothing and executeBindings only clears the dirty flags.
 */
package com.alvotra.android.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCitySelectHeadBindingImpl extends LayoutCitySelectHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The header includes no other layouts.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
    // views take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.home.R.id.et_search, 1);
    sViewsWithIds.put(com.alvotra.android.home.R.id.gridview, 2);
    sViewsWithIds.put(com.alvotra.android.home.R.id.location_group, 3);
    sViewsWithIds.put(com.alvotra.android.home.R.id.location_progress_bar, 4);
    sViewsWithIds.put(com.alvotra.android.home.R.id.tv_location_city, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutCitySelectHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 is the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutCitySelectHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.AutoCompleteTextView) bindings[1]
      , (android.widget.GridView) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root, then setRootTag ties this binding to the root view so
    // later lookups on that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, per the mapping below, and marks a full rebind.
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
    // No variables exist, so every id is rejected with false.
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
    // The flags are read and reset under the lock so a flag set by another thread during binding
    // is kept for the next pass. There is nothing else to bind.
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
