/*
 * Binds one row of the renter management list to a CircleBean item. The constructor gathers the
 * row's views into an array, using sViewsWithIds to place each view in its slot, and passes them
 * to the generated base class. It then calls invalidateAll to schedule a first bind. setItem or
 * setVariable stores a new item and sets a dirty bit. executeBindings later reads and clears the
 * dirty bits under this object's lock, then writes the item's name, ages and counts into five
 * TextViews.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterRenterManageListBindingImpl extends AdapterRenterManageListBinding {

  /**
   * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
   * Each slot must match the cast at the same index in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.alvotra.android.car.R.id.divider, 1);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ic_render_avatar, 2);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_age, 3);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_friend, 4);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_renter_apply_operation, 5);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_renter_discount, 6);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_renter_today_amount, 7);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_share, 8);
    sViewsWithIds.put(com.alvotra.android.car.R.id.ll_year, 9);
    sViewsWithIds.put(com.alvotra.android.car.R.id.owner_oder_num_unit, 10);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_age, 11);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_name, 12);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_amount_desc, 13);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_apply_agree, 14);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_apply_cancel, 15);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_apply_status, 16);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_call, 17);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_discount_desc, 18);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_driver_age, 19);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_driver_real_age, 20);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_im, 21);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_share_count, 22);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_renter_share_me_count, 23);
    sViewsWithIds.put(com.alvotra.android.car.R.id.tv_share, 24);
    sViewsWithIds.put(com.alvotra.android.car.R.id.v_renter_apply_op_line, 25);
  }
  /**
   * The row's root LinearLayout, taken from slot 0. It holds no bound expressions, so the binding
   * only keeps a reference to it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdapterRenterManageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root in slot 0 plus the 25 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private AdapterRenterManageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the number of observable fields this binding watches. The casts follow slot order, so a
    // view whose type changes in the layout fails here with a ClassCastException.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (com.alvotra.common.view.widget.PPBorderImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.view.View) bindings[25]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked the root for mapBindings. setRootTag then stores this binding on
    // the root so it can be looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // With no item set yet, the first pass binds null, so the three string fields are cleared and
    // the share-me count shows "0".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every flag, including the all-ones starting value, with just the invalidate-all
      // bit 0x2. executeBindings treats that bit like a changed item.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether item or invalidate-all, means a bind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is accepted. Any other id returns false so the caller knows the variable does
    // not belong to this layout.
    if (com.alvotra.android.car.BR.item == variableId) {
      // A value that is not a CircleBean fails the cast here rather than being ignored.
      setItem((com.alvotra.android.car.model.DataRenterList.CircleBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.alvotra.android.car.model.DataRenterList.CircleBean Item) {
    // The item is stored before its bit is set, so a bind triggered by the bit reads the new
    // value.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.alvotra.android.car.BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setItem arriving while the views are being
    // written sets a fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.alvotra.android.car.model.DataRenterList.CircleBean item = mItem;
    // 0x3 covers both the item bit 0x1 and the invalidate-all bit 0x2. Either one rewrites all
    // five texts.
    if ((dirtyFlags & 0x3L) != 0) {
      // item.userName, userAge, userDriveYear, shareCount and frCount, as item_renter_manage_list binds them
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, item == null ? null : item.getUserName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterDriverRealAge, item == null ? null : item.getUserAge());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterDriverAge, item == null ? null : item.getUserDriveYear());
      // For a null item this shows "0", not an empty text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterShareMeCount, String.valueOf(item == null ? 0 : item.getShareCount()));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterShareCount, String.valueOf(item == null ? null : item.getFrCount()));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
