/*
 * Implements the ocar list row binding with no variables and no observed fields. It resolves
 * sixteen views by id into the parent's fields and keeps the dirty-flag cycle, so the base class
 * can schedule and run passes. executeBindings clears the flags and writes nothing, so views
 * change only when calling code sets them directly.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.R;

public class AdapterOcarListBindingImpl extends AdapterOcarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Slot 0 is the root RelativeLayout and slots 1 to 16 are views found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_car_avatar_useless, 1);
        sViewsWithIds.put(R.id.ll_make_trans, 2);
        sViewsWithIds.put(R.id.rl_car_brand, 3);
        sViewsWithIds.put(R.id.tv_make, 4);
        sViewsWithIds.put(R.id.tv_plate_no, 5);
        sViewsWithIds.put(R.id.tv_module_info, 6);
        sViewsWithIds.put(R.id.tv_order_msg, 7);
        sViewsWithIds.put(R.id.layout_second_line, 8);
        sViewsWithIds.put(R.id.tv_price_day, 9);
        sViewsWithIds.put(R.id.tv_price_unit, 10);
        sViewsWithIds.put(R.id.tv_status, 11);
        sViewsWithIds.put(R.id.tv_garage_apply_content, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.devider, 14);
        sViewsWithIds.put(R.id.view_calendar_ocar_list, 15);
        sViewsWithIds.put(R.id.funcs_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterOcarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: the root plus sixteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterOcarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical order, so slots are taken out of
        // sequence, for example slot 14 (devider) first and slot 16 (funcsBar) second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[14]
            , (com.alvotra.android.car.view.OCarFuncsBar) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.alvotra.android.car.ocardetails.OCarListCalendarView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is kept in mboundView0 but is not passed to the parent constructor.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings true until the next pass runs.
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
        // Stores nothing and returns true for any id, including ids this layout does not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
