/*
 * Maps the activity_select_time view tree into the fields of ActivitySelectTimeBinding and keeps
 * the nested header binding in step with the option value. sIncludes and sViewsWithIds tell
 * mapBindings which array slot each included layout or view lands in, and the private constructor
 * casts those slots into the parent's fields. setOption, invalidateAll and header changes set bits
 * in mDirtyFlags and request a rebind. executeBindings then clears the bits, hands option to the
 * header when the option bit or the full-refresh bit is set, and runs the header's own pending
 * bindings.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.BR;
import com.alvotra.android.create_order.R;

public class ActivitySelectTimeBindingImpl extends ActivitySelectTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 20 slots: 0 and 1 hold the two untagged ConstraintLayouts, 2 holds the
        // included header, and 3 to 19 hold the views listed below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The header layout is included inside the view at slot 1, and its binding is stored at
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_header_binding"},
            new int[] {2},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        // Each id's view goes to the index given here, which must match the casts in the private
        // constructor; for example, R.id.calendar_view goes to 16, which becomes calendarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.btn_reset_time, 4);
        sViewsWithIds.put(R.id.cl_start_time, 5);
        sViewsWithIds.put(R.id.tv_take_weekday, 6);
        sViewsWithIds.put(R.id.tv_take, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.cl_end_time, 9);
        sViewsWithIds.put(R.id.tv_return_weekday, 10);
        sViewsWithIds.put(R.id.tv_return, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.tv_duration, 13);
        sViewsWithIds.put(R.id.ll_weekday, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.calendar_view, 16);
        sViewsWithIds.put(R.id.ll_confirm, 17);
        sViewsWithIds.put(R.id.tv_desc_and_fee, 18);
        sViewsWithIds.put(R.id.tv_confirm, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySelectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single case onFieldChange handles, id 0 for the
        // header.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[4]
            , (com.alvotra.common.view.widget.calender.PPCalendarPickerView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The two ConstraintLayouts have no public field, so they are kept privately and their
        // layout tags are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because it is inside the 0x6 mask, executeBindings
                // passes option to the header even if setOption was never called, so the header
                // then gets null.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated separately because its own state is not covered by these
        // flags.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.option is recognised; any other id returns false and changes nothing.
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
            // OR-ing in 0x2 marks option dirty without clearing bits already set by other changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        // requestRebind schedules a pass rather than binding at once, so setting option twice
        // before that pass pushes only the last value to the header.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so any lifecycle-aware observation inside it
        // follows this binding's owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which asks for a
        // rebind; other field ids are ignored.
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
        // The 0x6 mask covers option (0x2) and full refresh (0x4), so a header-only change (0x1)
        // skips setOption. For example, after setOption alone the flags are 0x2, and 0x2 & 0x6 =
        // 0x2, so the header receives the new option.
        if ((dirtyFlags & 0x6L) != 0) {
            header.setOption(option);
        }
        // This runs after setOption, so the header binds the value it was just given.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
