/*
 * Concrete binding for the auto-accept-order settings layout. It fills 13 slots from the inflated
 * hierarchy and hands them to the base constructor, and it forwards the title bar option to the
 * included header. setOption, header changes and invalidateAll each set a dirty bit under the
 * object lock, then requestRebind schedules executeBindings. That pass reads and clears the bits,
 * updates the header's option when needed, and runs the header's own bindings. The lifecycle owner
 * and the pending-binding check are passed on to the header too.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.car.BR;
import com.alvotra.common.R;
import com.alvotra.common.view.widget.TitleBarOption;

public class ActivitySetAutoAcceptOrderBindingImpl extends ActivitySetAutoAcceptOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: 0 is the root RelativeLayout, 1 the header include, and 2 to 12 the views
    // with ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    // Slot order differs from the base constructor's argument order. For example, btn_quick_switch
    // in slot 6 becomes the first argument, btnQuickSwitch, and btn_switch in slot 3 becomes
    // btnSwitch.
    sViewsWithIds.put(com.alvotra.android.car.R.id.skeleton_layout, 2);
    sViewsWithIds.put(com.alvotra.android.car.R.id.btn_switch, 3);
    sViewsWithIds.put(com.alvotra.android.car.R.id.layout_other, 4);
    sViewsWithIds.put(com.alvotra.android.car.R.id.layout_quick_accept, 5);
    sViewsWithIds.put(com.alvotra.android.car.R.id.btn_quick_switch, 6);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tl_begin_time, 7);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tl_end_time, 8);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_title, 9);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_all_tip, 10);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_rule1, 11);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_rule2, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivitySetAutoAcceptOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns the 13-slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivitySetAutoAcceptOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields; the header binding is local field id 0.
    super(bindingComponent, root, 1
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.CheckBox) bindings[3]
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
      , (com.alvotra.android.car.view.widget.SettingEntryRowView) bindings[7]
      , (com.alvotra.android.car.view.widget.SettingEntryRowView) bindings[8]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag so setRootTag can record this binding on it for later bind lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x4 and schedules the first pass, which pushes the
    // option to the header.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, since the 0x4 bit alone makes the next pass push everything.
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
    // Pending work in the header counts too, because it keeps separate flags.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.option == variableId) {
      setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
    }
    else {
      // Returns false for any other id without changing state; a wrong type for BR.option throws
      // on the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.option);
    // Observers of BR.option are notified before the scheduled rebind runs.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the header on the same lifecycle owner as this binding.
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
  private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header,
      int fieldId) {
    // A whole-object change of the header sets 0x1 and returns true; any narrower field id returns
    // false.
    if (fieldId == BR._all) {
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
      // Taken and cleared under the lock, so bits set during this pass wait for the next one.
      mDirtyFlags = 0;
    }
    TitleBarOption option = mOption;

    // Only 0x2 or 0x4 push the option. For example, flags 0x1 give 0x1 & 0x6 = 0 and leave the
    // header untouched, while 0x3 gives 0x2 and pushes it.
    if ((dirtyFlags & 0x6L) != 0) {
      this.header.setOption(option);
    }
    // Runs the header's pending bindings now, so the option reaches its views in the same pass.
    executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Header
      flag 1 (0x2L): option
      flag 2 (0x4L): null
    flag mapping end*/
}
