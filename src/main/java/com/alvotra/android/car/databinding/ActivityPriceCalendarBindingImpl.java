/*
 * Connects a price-calendar screen's view tree to one bindable value, a TitleBarOption, and
 * forwards that value to an included header binding. The constructor maps the root RelativeLayout,
 * two included layouts and two views with ids into a five-slot array, then marks everything dirty.
 * Setters set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits under the lock to decide what to push. Changes inside the two included bindings come
 * back through onFieldChange as local fields 0 and 1, and invalidation and the lifecycle owner are
 * passed down to both.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;

public class ActivityPriceCalendarBindingImpl extends ActivityPriceCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its two includes take slots 1 and 2 of the five-slot bindings array,
        // and the views with ids below take slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_select_time_week_header"},
            new int[] {1, 2},
            new int[] {com.alvotra.common.R.layout.layout_header_binding,
                com.alvotra.common.R.layout.layout_select_time_week_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.car.R.id.calendar_view, 3);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_calendar_image_examples, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPriceCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 5-entry array from the two tables above; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPriceCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, header and layoutDateHeader, which
        // onFieldChange sees as ids 0 and 1; each cast needs the view at that slot to be
        // assignable to the named type.
        super(bindingComponent, root, 2
            , (com.alvotra.common.view.widget.calender.PPCalendarPickerView) bindings[3]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.alvotra.common.databinding.LayoutSelectTimeWeekHeaderBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view once mapping is done; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the full state dirty, so the first executeBindings pushes option to header even if
        // setOption was never called, in which case it pushes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes flag 3 (0x8) alone,
                // which executeBindings treats like an option change.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated too so their own bindings rerun, then a single rebind is
        // scheduled.
        header.invalidateAll();
        layoutDateHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either include still has work; the lock
        // covers only the read of this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (layoutDateHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.option is the only id recognised; any other id returns false. A value not assignable
        // to TitleBarOption fails the cast.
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
        // Stores the value before setting flag 2 (0x4), then notifies observers of BR.option and
        // schedules executeBindings.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        layoutDateHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means the change needs a rebind; unknown local ids return false and are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDateHeader((com.alvotra.common.databinding.LayoutSelectTimeWeekHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) dirties flag 0; a change reported for one property
        // of the header returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDateHeader(com.alvotra.common.databinding.LayoutSelectTimeWeekHeaderBinding LayoutDateHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;

        // 0xc is option (0x4) plus invalidateAll (0x8). After setOption the flags are 0x4, and 0x4
        // & 0xc = 0x4, so header gets the option; if only the header changed (0x1), 0x1 & 0xc = 0
        // and this is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            header.setOption(option);
        }
        // Both includes are flushed whatever flags were set, so their own pending work runs in
        // this same pass.
        executeBindingsOn(header);
        executeBindingsOn(layoutDateHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): layoutDateHeader
        flag 2 (0x4L): option
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
