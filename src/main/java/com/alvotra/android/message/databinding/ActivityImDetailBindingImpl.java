package com.alvotra.android.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityImDetailBindingImpl extends ActivityImDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.message.R.id.btn_im_right, 1);
    sViewsWithIds.put(com.alvotra.android.message.R.id.btn_left, 2);
    sViewsWithIds.put(com.alvotra.android.message.R.id.layout_im_header, 3);
    sViewsWithIds.put(com.alvotra.android.message.R.id.layout_wrapper, 4);
    sViewsWithIds.put(com.alvotra.android.message.R.id.rong_content, 5);
    sViewsWithIds.put(com.alvotra.android.message.R.id.skeleton_layout, 6);
    sViewsWithIds.put(com.alvotra.android.message.R.id.tv_title, 7);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityImDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityImDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageButton) bindings[1]
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (com.alvotra.common.view.widget.SkeletonLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
