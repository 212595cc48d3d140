/*
 * Binds the user-center layout. mapBindings fills a 7-slot array from an include table and an id
 * table, and the constructor casts the slots into the superclass fields. The single
 * ErrorViewOption variable is stored here and forwarded to the included error binding.
 * setErrorOption, invalidateAll and the child-change callback set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits, passes the
 * option down when needed, and runs the child binding.
 */
package com.alvotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.PtrHTFrameLayout;
import com.alvotra.common.databinding.LayoutErrorBindingBinding;
import com.alvotra.common.view.widget.ErrorViewOption;

public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots are used: 0 is the root FrameLayout, 1 the toolbar, 2 the divider view, 3 the
    // included error binding, and 4 to 6 further views with ids. The include at index 0 puts
    // layout_error_binding into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_error_binding"},
        new int[] {3},
        new int[] {R.layout.layout_error_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_line_tools_bar_user_center, 2);
    sViewsWithIds.put(R.id.pullscrollview, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.ib_back_user_center, 6);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityUserCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 local field is the included error binding. The toolbar in slot 1 has no entry in
    // sViewsWithIds, so mapBindings located it by tag, and that tag is cleared on the next line.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[6]
        , (LayoutErrorBindingBinding) bindings[3]
        , (LinearLayout) bindings[1]
        , (PtrHTFrameLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (View) bindings[2]
        );
    this.llToolBarUserCenter.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x4 is the full-refresh bit. Because executeBindings tests 0x6 (0x2 | 0x4), this forces the
   * option to be pushed again, and the child is invalidated too.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    layoutError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if any own bit is set or if the child has pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only variable id 2 is handled, and it goes to setErrorOption. Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setErrorOption((ErrorViewOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Example: flags at 0 become 0x2. Then 0x2 & 0x6 is nonzero on the next pass, so layoutError
   * receives the option, null included.
   */
  @Override
  public void setErrorOption(@Nullable ErrorViewOption ErrorOption) {
    this.mErrorOption = ErrorOption;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutError((LayoutErrorBindingBinding) object, fieldId);
    }
    return false;
  }

  /**
   * A change of the whole child binding (fieldId 0) sets 0x1 and asks for a rebind. Other property
   * ids are ignored.
   */
  private boolean onChangeLayoutError(LayoutErrorBindingBinding LayoutError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copy-and-clear under the lock means a setter racing with this pass sets bits for the next
   * pass. The child is executed on every pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ErrorViewOption errorOption = mErrorOption;
    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutError.setErrorOption(errorOption);
    }
    executeBindingsOn(layoutError);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutError
      flag 1 (0x2L): errorOption
      flag 2 (0x4L): null
  flag mapping end*/
}
