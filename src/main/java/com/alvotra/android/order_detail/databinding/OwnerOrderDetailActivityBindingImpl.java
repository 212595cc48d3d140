/*
 * Wires the owner order detail layout into the binding. mapBindings fills nine slots: slot 1 holds
 * the included header binding and slots 2 to 8 hold the views with ids. The only variable, option,
 * is pushed into the header during executeBindings. The header is observed as local field 0, so
 * invalidation, pending-binding checks, the lifecycle owner and each bind pass are all passed on
 * to it.
 */
package com.alvotra.android.order_detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.alvotra.android.order_detail.BR;

public class OwnerOrderDetailActivityBindingImpl extends OwnerOrderDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sets up nine binding slots; the root at slot 0 includes layout_header_binding, whose binding
    // lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.refreshHeaderView, 2);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.skeleton_layout, 3);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.nestedScrollView, 4);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_common, 5);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_status, 6);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_task, 7);
    sViewsWithIds.put(com.alvotra.android.order_detail.R.id.layout_order_guide_assist, 8);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public OwnerOrderDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private OwnerOrderDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the header, which onFieldChange then handles.
    super(bindingComponent, root, 1
        , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
        , (com.alvotra.android.order_detail.view.widget.PPOrderCommonView) bindings[5]
        , (com.alvotra.android.order_detail.view.widget.PPOrderGuideAndAssistView) bindings[8]
        , (com.alvotra.android.order_detail.view.widget.PPOrderStatusView) bindings[6]
        , (com.alvotra.android.order_detail.view.widget.PPOrderFirstTaskView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[2]
        , (com.alvotra.common.view.widget.SkeletonLayout) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x6 mask, so the next bind pushes the option to the header; the
      // header is invalidated as well so its own views refresh.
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
    // Also reports pending work when only the header has changes still to bind.
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than option is rejected with false.
    if (BR.option == variableId) {
      setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
    this.mOption = Option;
    synchronized(this) {
      // 0x2 falls inside the 0x6 mask, so the option reaches the header on the next bind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the header observes with the same lifecycle owner.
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
    // Only a whole-binding change marks bit 0x1; any other field id from the header returns false.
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
      mDirtyFlags = 0;
    }
    com.alvotra.common.view.widget.TitleBarOption option = mOption;
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutHeader.setOption(option);
    }
    // Runs on every pass, so the header flushes its own pending bindings even when no option bit
    // was set.
    executeBindingsOn(layoutHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): LayoutHeader
      flag 1 (0x2L): option
      flag 2 (0x4L): null
  flag mapping end*/
}
