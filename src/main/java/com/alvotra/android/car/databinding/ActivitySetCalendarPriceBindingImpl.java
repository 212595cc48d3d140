/*
 * Tracks pending work for the calendar price layout in a bit mask and applies it on the next
 * rebind. Each setter stores its option, sets its bit and requests a rebind. executeBindings later
 * snapshots and clears the mask under the object's lock, pushes only the options whose bits are
 * set into the included header and error bindings, then runs those child bindings. A full
 * invalidation sets bit 0x10, which forces both options through. Both included bindings are also
 * invalidated, given the lifecycle owner, and checked for pending work whenever this binding is.
 */
package com.alvotra.android.car.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

@SuppressWarnings("unused")
@SuppressLint("RestrictedApi")
public class ActivitySetCalendarPriceBindingImpl extends ActivitySetCalendarPriceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots in all: slot 0 is the root, whose includes fill slots 1 and 2, and the
    // id-mapped views below take slots 3 to 11. The constructor reads each slot by these same
    // indices.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
      new String[] {"layout_header_binding", "layout_error_binding"},
      new int[] {1, 2},
      new int[] {com.alvotra.common.R.layout.layout_header_binding, com.alvotra.common.R.layout.layout_error_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pullscrollview, 3);
    sViewsWithIds.put(R.id.layout_set_price, 4);
    sViewsWithIds.put(R.id.row_price_calendar, 5);
    sViewsWithIds.put(R.id.tv_price_title, 6);
    sViewsWithIds.put(R.id.iv_right, 7);
    sViewsWithIds.put(R.id.tv_auto_price_tip, 8);
    sViewsWithIds.put(R.id.im_auto_price_help, 9);
    sViewsWithIds.put(R.id.checkBox, 10);
    sViewsWithIds.put(R.id.layout_price_items, 11);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivitySetCalendarPriceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivitySetCalendarPriceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 2 reserves local field ids 0 and 1 for the header and error bindings, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.CheckBox) bindings[10]
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[7]
      , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[2]
      , (android.widget.LinearLayout) bindings[11]
      , (com.alvotra.android.car.view.OCarSetPriceView) bindings[4]
      , (com.alvotra.android.car.view.FixScrollView) bindings[3]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any earlier bits; 0x10 alone is enough because
        // executeBindings tests it for both options.
        mDirtyFlags = 0x10L;
    }
    header.invalidateAll();
    layoutError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding also counts, since executeBindings runs both.
    if (header.hasPendingBindings()) {
        return true;
    }
    if (layoutError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.errorOption == variableId) {
      setErrorOption((ErrorViewOption) variable);
    }
    else if (BR.option == variableId) {
      setOption((TitleBarOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorOption(@Nullable ErrorViewOption ErrorOption) {
    this.mErrorOption = ErrorOption;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Observers of this binding are notified at once, but the view itself changes only when
    // executeBindings runs.
    notifyPropertyChanged(BR.errorOption);
    super.requestRebind();
  }
  @Override
  public void setOption(@Nullable TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    layoutError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
      case 1 :
        return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
    // Only a whole-object change sets the bit; a change to a single property of the header returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets setters called during the rebind set fresh bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // 0x18 is option (0x8) plus full invalidation (0x10). After setOption alone the mask is 0x8,
    // so the header is updated, and the test below, 0x8 & 0x14 = 0, skips the error view.
    if ((dirtyFlags & 0x18L) != 0) {
      this.header.setOption(option);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.layoutError.setErrorOption(errorOption);
    }
    // The children run on every pass, whatever the mask; each one returns without work when it has
    // nothing pending.
    executeBindingsOn(header);
    executeBindingsOn(layoutError);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): layoutError
      flag 2 (0x4L): errorOption
      flag 3 (0x8L): option
      flag 4 (0x10L): null
    flag mapping end*/
}
