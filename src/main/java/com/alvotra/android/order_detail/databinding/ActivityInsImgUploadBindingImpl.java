/*
 * Wires the activity_ins_img_upload view tree to its binding. Twenty views are found in the tree
 * and handed to the parent; one of them is an included header layout that receives the
 * TitleBarOption. setOption and header changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, passes the option to layoutHeader when the option or a full
 * invalidate is pending, and then runs the header's own bindings. invalidateAll and
 * setLifecycleOwner also reach into layoutHeader, so the two bindings share invalidation and
 * lifecycle.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityInsImgUploadBindingImpl extends ActivityInsImgUploadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are twenty-one slots. The root is at 0, the included header at 1, and the id-mapped
    // views at 2 through 20.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(0, 
        new String[] {"layout_header_binding"},
        new int[] {1},
        new int[] {com.alvotra.common.R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.btn_next, 2);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_content, 3);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_guide, 4);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.ll_collapsed, 5);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.ll_header, 6);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.recycler_view, 7);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.rl_bottom, 8);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 9);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.slide_cover, 10);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_cancel, 11);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_delete, 12);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_deliver_album, 13);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_deliver_camera, 14);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_deliver_tip, 15);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_edit, 16);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_indicator, 17);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_main_title, 18);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.tv_sub_title, 19);
    // The last mapped index, 20, is one below the slot count of 21 passed to mapBindings. Adding a
    // view means raising both numbers.
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.view_line, 20);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityInsImgUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityInsImgUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not index order. The header at
    // bindings[1] is the fourth view argument, after the guide view at bindings[4]. The local
    // field count of 1 leaves room for the header as field 0.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
      , (com.alvotra.android.order_detail.view.widget.InsPhotoUploadGuideView) bindings[4]
      , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (android.widget.RelativeLayout) bindings[8]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[9]
      , (androidx.viewpager.widget.ViewPager) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.view.View) bindings[20]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A full invalidate sets only 0x4 here, and the header is invalidated separately on the next
      // line.
      mDirtyFlags = 0x4L;
    }
    layoutHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's pending work counts as well, because executeBindings runs it through
    // executeBindingsOn.
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.alvotra.android.order_detail.BR.option == variableId) {
      setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
    }
    else {
      // Ids other than option return false, so the caller can tell the variable was not set here.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
      // For example, flags at 0 become 0x2. Since 0x2 & 0x6 = 0x2, the next pass calls
      // layoutHeader.setOption.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.alvotra.android.order_detail.BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the header observe lifecycle-aware data with the same owner as
    // this binding.
    layoutHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
    // Only a change to the whole header binding marks bit 0x1. Any other field id is ignored.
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
      // Taking and zeroing the flags under the lock means a setter running during this pass leaves
      // its bit for the next pass.
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // A header-only change (0x1) skips setOption, because 0x1 & 0x6 is 0. After invalidateAll the
    // flags are 0x4, and the option is pushed even if it is null.
    if ((dirtyFlags & 0x6L) != 0) {
      layoutHeader.setOption(option);
    }
    executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutHeader
      flag 1 (0x2L): option
      flag 2 (0x4L): null
  flag mapping end*/
}
