/*
 * Builds the user-center header binding by finding each identified view in the inflated tree once,
 * casting it to its declared type and handing it to the parent constructor. The static table
 * sViewsWithIds gives every view id a slot from 1 to 45, and slot 0 holds the root LinearLayout.
 * mapBindings fills a 46-entry array from that table. The layout declares no variables or
 * expressions, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings clears that state without changing any view.
 */
package com.alvotra.android.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.R;

public class LayoutUserCenterHeaderBindingImpl extends LayoutUserCenterHeaderBinding {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings has no child
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array that mapBindings fills while
     * walking the inflated tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these same indexes, so changing one here requires changing the
        // matching cast. For example, btn_edit is put at 9, the edit Button lands in bindings[9],
        // and that element is the first view argument, which the parent stores in btnEdit.
        sViewsWithIds.put(R.id.iv_avatar_bg, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.pb_progress, 5);
        sViewsWithIds.put(R.id.ll_img, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.iv_vip, 8);
        sViewsWithIds.put(R.id.btn_edit, 9);
        sViewsWithIds.put(R.id.tv_base_info_text, 10);
        sViewsWithIds.put(R.id.fl_base_info, 11);
        sViewsWithIds.put(R.id.tv_interest, 12);
        sViewsWithIds.put(R.id.fl_interest, 13);
        sViewsWithIds.put(R.id.iv_about_me, 14);
        sViewsWithIds.put(R.id.tv_about_me, 15);
        sViewsWithIds.put(R.id.tv_cert_text, 16);
        sViewsWithIds.put(R.id.rv_cert, 17);
        sViewsWithIds.put(R.id.tv_share_record, 18);
        sViewsWithIds.put(R.id.cl_share_record, 19);
        sViewsWithIds.put(R.id.tv_order_rate, 20);
        sViewsWithIds.put(R.id.tv_order_rate_text, 21);
        sViewsWithIds.put(R.id.tv_history_order, 22);
        sViewsWithIds.put(R.id.tv_history_order_text, 23);
        sViewsWithIds.put(R.id.tv_take_time, 24);
        sViewsWithIds.put(R.id.tv_take_time_text, 25);
        sViewsWithIds.put(R.id.fl_share_car, 26);
        sViewsWithIds.put(R.id.tv_share_car, 27);
        sViewsWithIds.put(R.id.iv_share_car_more, 28);
        sViewsWithIds.put(R.id.rv_share_car, 29);
        sViewsWithIds.put(R.id.tv_driver_history_text, 30);
        sViewsWithIds.put(R.id.cl_driver_history, 31);
        sViewsWithIds.put(R.id.tv_driver_time, 32);
        sViewsWithIds.put(R.id.tv_driver_time_text, 33);
        sViewsWithIds.put(R.id.tv_driver_count, 34);
        sViewsWithIds.put(R.id.tv_driver_count_text, 35);
        sViewsWithIds.put(R.id.tv_driver_model, 36);
        sViewsWithIds.put(R.id.tv_driver_model_text, 37);
        sViewsWithIds.put(R.id.tv_driver_score, 38);
        sViewsWithIds.put(R.id.tv_driver_score_text, 39);
        sViewsWithIds.put(R.id.tv_experience_model_text, 40);
        sViewsWithIds.put(R.id.rv_experience_model, 41);
        sViewsWithIds.put(R.id.btn_logout, 42);
        sViewsWithIds.put(R.id.tv_comment_text, 43);
        sViewsWithIds.put(R.id.fl_comment, 44);
        sViewsWithIds.put(R.id.iv_comment_more, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutUserCenterHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array length: the highest index used is 45, plus slot 0 for the root, so a
        // view added at index 46 would also need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Private helper constructor: mapBindings runs in the this(...) call, so its array can be
     * consumed by the single super call that must come first.
     */
    private LayoutUserCenterHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not the index order; the 0
        // means no observable local fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.alvotra.common.view.widget.FlowLayout) bindings[11]
            , (com.alvotra.common.view.widget.FlowLayout) bindings[44]
            , (com.alvotra.common.view.widget.FlowLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (com.alvotra.common.view.widget.PPBorderImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 holds the root view; it has no entry in sViewsWithIds and is kept only so its tag
        // can be reset here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        // Marks the binding dirty at once, so a first executeBindings pass is scheduled as soon as
        // the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 0x1 is the only bit set here, and
                // the field already starts with all bits set before this call.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings rather than running it, and is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The long is read under the same lock that invalidateAll and executeBindings write it
            // under, so a concurrent write cannot yield a torn or stale value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and the result is true for every
        // id, including ones this binding does not know.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0 in the constructor), so a field change never
        // triggers a rebind through this path.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so an invalidation that arrives during
        // this pass sets them again instead of being lost; the layout has no expressions, so no
        // view is updated after the flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
