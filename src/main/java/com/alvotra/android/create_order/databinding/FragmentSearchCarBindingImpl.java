/*
 * Supplies the concrete binding for fragment_search_car. A static table maps each view id to a
 * slot, mapBindings walks the inflated tree once to fill a 26-slot array, and the constructor
 * casts each slot to its type and passes it to FragmentSearchCarBinding. The layout binds no
 * variables and observes no fields, so the dirty-flag cycle only records whether a rebind is
 * pending: invalidateAll sets a bit, requestRebind schedules executeBindings, and executeBindings
 * clears the bit.
 */
package com.alvotra.android.create_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;

public class FragmentSearchCarBindingImpl extends FragmentSearchCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view resource ids to slot numbers in the bindings array. Slot 0 is reserved for the root,
   * so the entries start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Pending-rebind bits, read and written only under synchronized(this). The value starts with
   * every bit set, and invalidateAll reduces it to 0x1 during construction.
   */
  private long mDirtyFlags = -1L;

  static {
    // Null because this layout includes no other binding layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_tool_bar_search_car, 1);
    sViewsWithIds.put(R.id.fl_search_car_left_area, 2);
    sViewsWithIds.put(R.id.ib_back_search_car, 3);
    sViewsWithIds.put(R.id.tv_city_search_car, 4);
    sViewsWithIds.put(R.id.ib_search_search_car, 5);
    sViewsWithIds.put(R.id.tv_title_search_car, 6);
    sViewsWithIds.put(R.id.cl_search_title_quick_preview, 7);
    sViewsWithIds.put(R.id.tv_search_title_take, 8);
    sViewsWithIds.put(R.id.tv_search_title_give, 9);
    sViewsWithIds.put(R.id.tv_search_title_start_time, 10);
    sViewsWithIds.put(R.id.tv_search_title_end_time, 11);
    sViewsWithIds.put(R.id.iv_search_title_tips, 12);
    sViewsWithIds.put(R.id.tv_search_car_full_text, 13);
    sViewsWithIds.put(R.id.iv_search_car_text_clear, 14);
    sViewsWithIds.put(R.id.smooth_app_bar_layout, 15);
    sViewsWithIds.put(R.id.search_time_and_address, 16);
    sViewsWithIds.put(R.id.search_tabs, 17);
    sViewsWithIds.put(R.id.ptr_frame_layout, 18);
    sViewsWithIds.put(R.id.rv_search_car, 19);
    sViewsWithIds.put(R.id.lv_empty_view, 20);
    sViewsWithIds.put(R.id.iv_no_content, 21);
    sViewsWithIds.put(R.id.tv_no_car_title, 22);
    sViewsWithIds.put(R.id.tv_no_car_tip, 23);
    sViewsWithIds.put(R.id.btn_no_tip, 24);
    sViewsWithIds.put(R.id.sift_dialog_container, 25);
  }

  /**
   * The array size 26 covers the root's slot plus the 25 ids registered above, so it must stay
   * larger than the highest slot number (25).
   */
  public FragmentSearchCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentSearchCarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked case: R.id.btn_no_tip was put at slot 24, so bindings[24] is cast to Button and
    // becomes btnNoTip. Slot 0, the root, becomes flSearchCarRoot. The 0 passed here means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[20]
        , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[18]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (com.alvotra.android.create_order.view.widget.SearchTabsView) bindings[17]
        , (com.alvotra.android.create_order.view.widget.SearchTimeAndAddressView) bindings[16]
        , (com.alvotra.android.create_order.view.widget.SearchSiftContainerLayer) bindings[25]
        , (com.google.android.material.appbar.AppBarLayout) bindings[15]
        , (com.alvotra.common.view.widget.DrawableTextView) bindings[4]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root's view tag once mapping is finished, so the tag no longer holds the layout
    // marker.
    this.flSearchCarRoot.setTag(null);
    // Stores this binding on the root view, so a later lookup or bind on that view returns this
    // instance instead of building another.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use, because there are no variables or observed fields to claim
        // other bits.
        mDirtyFlags = 0x1L;
    }
    // Only schedules executeBindings; the rebind runs later, not before this method returns.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from invalidateAll until the next executeBindings, since only
        // executeBindings resets the flags to 0.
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
    // No observable fields are registered, so a change report never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so an invalidateAll from another thread cannot be
    // lost between the two steps. With no expressions to evaluate, clearing the flags is the only
    // effect of the pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
