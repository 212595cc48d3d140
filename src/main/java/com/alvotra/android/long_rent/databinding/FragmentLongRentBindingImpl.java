/*
 * Concrete binding for fragment_long_rent, created by DataBinderMapperImpl from a tagged root
 * view. Its constructor collects the layout's views into a slot array, hands them to the
 * superclass fields and marks the binding dirty. The dirty flags are read and cleared under the
 * instance lock. The layout declares no variables or expressions, so a rebind only resets those
 * flags.
 */
package com.alvotra.android.long_rent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.long_rent.R;
import com.alvotra.common.view.widget.DrawableTextView;
import com.alvotra.common.view.widget.SkeletonLayout;

public class FragmentLongRentBindingImpl extends FragmentLongRentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 4 of the bindings array; slot 0 is the tagged root, the
   * LinearLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_tool_bar_long_rent, 1);
    sViewsWithIds.put(R.id.tv_city_long_rent, 2);
    sViewsWithIds.put(R.id.tv_title_long_rent, 3);
    sViewsWithIds.put(R.id.skeleton_layout, 4);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll has run.
   */
  private long mDirtyFlags = -1L;

  public FragmentLongRentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentLongRentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers above, such as slot 4 for skeleton_layout; changing the id
    // map without changing them breaks the casts.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (SkeletonLayout) bindings[4]
        , (DrawableTextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The root tag is cleared after the mapper has used it to pick this class; setRootTag then
    // records this binding on the root.
    this.llLongRent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because the layout has no variables that need their own bits.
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
    // No variable is stored; the method answers true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step so that an invalidation racing with this
      // call is not lost; nothing else is bound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
