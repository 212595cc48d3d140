/*
 * Concrete binding for activity_car_detail_new. A static table gives each view with an id a slot,
 * and the public constructor has the runtime walk the inflated tree into a 24-slot array. The
 * private constructor then casts each slot into the parent's view fields. The layout has no
 * variables or observed fields, so the dirty-flag cycle only records that a first pass is pending:
 * invalidateAll sets the flag and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.create_order.R;

public class ActivityCarDetailNewBindingImpl extends ActivityCarDetailNewBinding  {

    /**
     * No include tags in this layout, so no included bindings are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, which mapBindings places there; the ids take slots 1 to
        // 23, which is why the array size passed below is 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.skeleton_layout, 2);
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.layout_cover_price, 4);
        sViewsWithIds.put(R.id.layout_brand_fee, 5);
        sViewsWithIds.put(R.id.layout_owner_info, 6);
        sViewsWithIds.put(R.id.layout_insurance_tip, 7);
        sViewsWithIds.put(R.id.layout_auto_group, 8);
        sViewsWithIds.put(R.id.layout_recommend, 9);
        sViewsWithIds.put(R.id.layout_btn, 10);
        sViewsWithIds.put(R.id.btn_collect, 11);
        sViewsWithIds.put(R.id.btn_chat, 12);
        sViewsWithIds.put(R.id.btn_car_rent, 13);
        sViewsWithIds.put(R.id.car_detail_float_clock, 14);
        sViewsWithIds.put(R.id.mask_view, 15);
        sViewsWithIds.put(R.id.coin_view, 16);
        sViewsWithIds.put(R.id.box_view, 17);
        sViewsWithIds.put(R.id.img_coupon, 18);
        sViewsWithIds.put(R.id.fl_top_bar_car_detail, 19);
        sViewsWithIds.put(R.id.rl_tool_bar, 20);
        sViewsWithIds.put(R.id.btn_back, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.btn_share, 23);
    }

    public ActivityCarDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array indexed by these slots; for example, the view with
        // id box_view lands at index 17 and is cast to ImageView for boxView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCarDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Arguments follow the parent's parameter order, not slot
        // order, so each index must match the slot the table above gives that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.Button) bindings[13]
            , (com.alvotra.common.view.widget.DrawableCenterTextView) bindings[12]
            , (com.alvotra.common.view.widget.DrawableCenterTextView) bindings[11]
            , (android.widget.ImageButton) bindings[23]
            , (com.alvotra.android.create_order.view.widget.ClockCountDownView) bindings[14]
            , (com.alvotra.android.create_order.view.widget.CoinView) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (com.alvotra.android.create_order.view.widget.CarDetailBrandFeeView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.alvotra.android.create_order.view.widget.CarDetailCoverPriceView) bindings[4]
            , (com.alvotra.android.create_order.view.widget.CarDetailInsuranceView) bindings[7]
            , (com.alvotra.android.create_order.view.widget.CarDetailOwnerView) bindings[6]
            , (com.alvotra.android.create_order.view.widget.CarDetailRecommendView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ScrollView) bindings[3]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[1]
            , (android.widget.TextView) bindings[22]
            );
        this.guideContent.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance instead of mapping again.
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the single bit 0x1 is used, because there are no variables to track.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the argument is not stored anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under the same lock as invalidateAll, so an invalidation arriving
        // during the pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
