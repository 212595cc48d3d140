/*
 * Builds the concrete binding for widget_sift_pop_down_brand from an array of root views.
 * mapBindings fills six slots: slot 0 holds the outer ConstraintLayout and slots 1 to 5 hold the
 * id'd views, which the constructor casts and passes up. This layout binds no variables, so its
 * dirty flag only records that a rebind is pending until executeBindings clears it.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;

public class WidgetSiftPopDownBrandBindingImpl extends WidgetSiftPopDownBrandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the outer layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set; invalidateAll in the constructor reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_line, 1);
    sViewsWithIds.put(R.id.brand_list, 2);
    sViewsWithIds.put(R.id.letter_view, 3);
    sViewsWithIds.put(R.id.cv_genre_list, 4);
    sViewsWithIds.put(R.id.genre_list, 5);
  }

  public WidgetSiftPopDownBrandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Takes an array of roots rather than a single view. The size 6 covers one slot for the outer
    // ConstraintLayout plus the five registered ids.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private WidgetSiftPopDownBrandBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Passes roots[0] as the binding's root, while bindings[0] is kept separately in mboundView0
    // below.
    super(bindingComponent, roots[0], 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.alvotra.common.view.widget.LetterView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag left on the outer view once mapping is finished.
    this.mboundView0.setTag(null);
    // Stores this binding on each view in roots, so a lookup from any of them finds this instance.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true until executeBindings resets the flags to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change report causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a concurrent invalidateAll is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
