/*
 * Concrete binding for the full-text suggestion layout that only resolves views. mapBindings fills
 * twelve slots, with the root LinearLayout in slot 0 and eleven id'd views in slots 1 to 11, and
 * the private constructor passes those eleven to the base class in order. There are no variables,
 * includes or observed fields, so a binding pass just clears the single dirty bit, and setVariable
 * and onFieldChange always return false.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFulltextSuggestBindingImpl extends ActivityFulltextSuggestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; every slot after 0 is a plain view found by its id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the base constructor's parameter order. For example, fl_search_hot is
    // slot 6 and is cast to FlowLayout as the sixth view argument.
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.btn_clear_history, 1);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.btn_go_cancel, 2);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.btn_go_search, 3);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.fl_search_favorite, 4);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.fl_search_history, 5);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.fl_search_hot, 6);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.lv_suggest_list, 7);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.search_view, 8);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_search_favorite, 9);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_search_history, 10);
    sViewsWithIds.put(com.alvotra.android.create_order.R.id.tv_search_hot, 11);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityFulltextSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: one for the root plus the eleven ids above. It must be at least the
    // highest slot number plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityFulltextSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means no observable objects are registered.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (com.alvotra.common.view.widget.FlowLayout) bindings[4]
      , (com.alvotra.common.view.widget.FlowLayout) bindings[5]
      , (com.alvotra.common.view.widget.FlowLayout) bindings[6]
      , (android.widget.ListView) bindings[7]
      , (androidx.appcompat.widget.SearchView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared once mapping is done, and setRootTag records this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x1 and asks for a rebind, replacing the all-ones initial flag value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Always false; no variable id is recognised here.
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
    // Bits are read and reset under the instance lock; since nothing is bound, the reset is the
    // pass's only effect.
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
