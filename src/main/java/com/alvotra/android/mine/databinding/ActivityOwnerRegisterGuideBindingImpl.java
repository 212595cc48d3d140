/*
 * Wires the OK and close buttons of activity_owner_register_guide to the ClickHandler through two
 * OnClickListener objects tagged with source ids 1 and 2. The listeners are attached on the first
 * executeBindings pass after invalidateAll sets the full-refresh bit. Later setClickHandler calls
 * only replace mClickHandler, which _internalCallbackOnClick reads on every click. A two-bit dirty
 * mask records whether a handler change or a full refresh is pending.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOwnerRegisterGuideBindingImpl extends ActivityOwnerRegisterGuideBinding implements com.alvotra.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.mine.R.id.btn_ok_owner_register_guide, 1);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.ib_close_owner_register_guide, 2);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_nav1_owner_register_guide, 3);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_nav2_owner_register_guide, 4);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.tv_nav3_owner_register_guide, 5);
    sViewsWithIds.put(com.alvotra.android.mine.R.id.vp_view_pager_owner_register_guide, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ActivityOwnerRegisterGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityOwnerRegisterGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (androidx.viewpager.widget.ViewPager) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The numbers 1 and 2 come back as sourceId, so one callback method can tell the two buttons
    // apart.
    mCallback1 = new com.alvotra.android.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.alvotra.android.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets 0x2, the only bit executeBindings tests, so the listeners get attached on the next
      // pass.
      mDirtyFlags = 0x2L;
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
    if (com.alvotra.android.mine.BR.clickHandler == variableId) {
      setClickHandler((com.alvotra.android.activity.OwnerRegisterGuideActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.alvotra.android.activity.OwnerRegisterGuideActivity.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Sets 0x1, which executeBindings does not test; the listeners read the handler at click
      // time, so no view has to change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.mine.BR.clickHandler);
    super.requestRebind();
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
    // Example: the first pass sees 0x2 from invalidateAll and sets both listeners; a later
    // setClickHandler leaves only 0x1, so the next pass skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnOkOwnerRegisterGuide.setOnClickListener(mCallback1);
      this.ibCloseOwnerRegisterGuide.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Reading the field into a local gives one consistent value for the whole call; a null handler
    // turns the click into a no-op.
    com.alvotra.android.activity.OwnerRegisterGuideActivity.ClickHandler clickHandler = mClickHandler;
    if (clickHandler == null) {
      return;
    }
    // Source 1 is the OK button; any other id, here only 2 from the close button, goes to
    // onFinishClick.
    if (sourceId == 1) {
      clickHandler.onNextClick();
    } else {
      clickHandler.onFinishClick();
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
