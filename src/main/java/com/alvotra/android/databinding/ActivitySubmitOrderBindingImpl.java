/*
 * Binds the submit-order screen to its view tree. The two static tables tell mapBindings which
 * slot of a 32-entry array each id-tagged view and each of the two included layouts gets, and the
 * constructor casts those slots into the superclass fields. The one variable, a TitleBarOption, is
 * kept here and handed down to the included header binding. Changes are recorded as bits in
 * mDirtyFlags under this object's lock: setOption, invalidateAll and child-change callbacks set
 * bits and request a rebind, and executeBindings later reads and clears them, pushes the option if
 * needed, then runs both included bindings.
 */
package com.alvotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubmitOrderBindingImpl extends ActivitySubmitOrderBinding {

    /**
     * Describes which layouts are included at which slots; read once by mapBindings in the public
     * constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 32 equals the count given to mapBindings, the highest slot used (31) plus one.
        // setIncludes on index 0 says both layouts sit inside the view at slot 0, and their
        // bindings land in slots 3 and 4 in the order of the name array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_error"},
            new int[] {3, 4},
            new int[] {com.alvotra.android.R.layout.layout_header_binding,
                com.alvotra.android.R.layout.layout_error});
        // Maps each view id to the slot it is stored in. Slots 0 and 1 are not listed here, so
        // mapBindings locates those two views by their tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.R.id.layout_progress, 2);
        sViewsWithIds.put(com.alvotra.android.R.id.main_view, 5);
        sViewsWithIds.put(com.alvotra.android.R.id.scrollview, 6);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_operation_info, 7);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_fee_text_submit_order, 8);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_fee_info, 9);
        sViewsWithIds.put(com.alvotra.android.R.id.ll_discount_line_info, 10);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_discount_info, 11);
        sViewsWithIds.put(com.alvotra.android.R.id.ll_total_submit_order, 12);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_discount_amount, 13);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_total_fee, 14);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_deposit, 15);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_go_reduce_deposit, 16);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_deposit_title, 17);
        sViewsWithIds.put(com.alvotra.android.R.id.iv_deposit_right_arrow, 18);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_deposit_fee_info, 19);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_deposit_discount_amount, 20);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_deposit_total, 21);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_require, 22);
        sViewsWithIds.put(com.alvotra.android.R.id.checkBox_require, 23);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_rent_require, 24);
        sViewsWithIds.put(com.alvotra.android.R.id.layout_bottom, 25);
        sViewsWithIds.put(com.alvotra.android.R.id.rl_bottom_fee_submit_order, 26);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_invoice_text, 27);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_invoice, 28);
        sViewsWithIds.put(com.alvotra.android.R.id.tv_invoice_unit, 29);
        sViewsWithIds.put(com.alvotra.android.R.id.btn_submit, 30);
        sViewsWithIds.put(com.alvotra.android.R.id.car_order_float_colck, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Held only so its tag can be cleared; no binding expression writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and fills an Object[32] from the two tables, and the private
     * constructor then unpacks that array.
     */
    public ActivitySubmitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched local fields, which are the two included bindings that
        // onFieldChange handles as ids 0 and 1. Each argument casts one fixed slot, so a slot
        // holding a different view type fails here with ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[30]
            , (com.alvotra.android.create_order.view.widget.ClockCountDownView) bindings[31]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (com.alvotra.common.databinding.LayoutErrorBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            );
        // Slots 0 and 1 were found by tag, and those tags are cleared once the views are held in
        // fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates root with this binding so a later lookup of the binding from the root view
        // finds this instance.
        setRootTag(root);
        // Forces the first executeBindings to push the option to the header even if setOption is
        // never called.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x8, the full-refresh bit. executeBindings tests the mask 0xc (0x4 |
     * 0x8), so this alone makes it call layoutHeader.setOption. The included bindings are
     * invalidated as well, so they also redraw on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        layoutHeader.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock, and the children are asked after the lock is released.
     * Any of the three reporting work makes the answer true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 4 and routes it to setOption. Any other id returns false so the
     * caller knows this layout lacks that variable, and an object of the wrong type throws on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: with the flags at 0, this call leaves 0x4. On the next pass 0x4 & 0xc is nonzero,
     * so the header receives the new option, even when it is null.
     */
    @Override
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a watched child reports a change. The id picks the handler, and a true return
     * tells the caller to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole child binding, sets bit 0x1 so this binding counts as
     * pending. Other property ids return false and trigger nothing.
     */
    private boolean onChangeLayoutHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding LayoutHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the header handler, but for the error binding and bit 0x2.
     */
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock. A setter that runs while bindings execute
     * therefore sets bits for the next pass instead of having them wiped. Both children are
     * executed on every pass, whatever the flags say.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutHeader.setOption(option);
        }
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeader
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/
}
