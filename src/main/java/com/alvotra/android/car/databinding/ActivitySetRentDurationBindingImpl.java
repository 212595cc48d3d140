/*
 * Binds the rent-duration screen's views and forwards a title-bar option to the included header.
 * The static tables give each view id a slot in a 23-entry array. mapBindings fills that array
 * from the inflated tree, and the private constructor casts the slots into the superclass's view
 * fields. setOption and header changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, pushes the option into the header
 * when needed, and then runs the header's own pending bindings.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

@SuppressWarnings("unchecked")
public class ActivitySetRentDurationBindingImpl extends ActivitySetRentDurationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 23 matches the highest slot, 22, plus one. Slot 0 is the root RelativeLayout,
        // which includes layout_header_binding; that included binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {1},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        // The views with ids fill slots 2 to 22. Slots 0 and 1 are taken by the root and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_layout, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.btn_switch, 4);
        sViewsWithIds.put(R.id.layout_other, 5);
        sViewsWithIds.put(R.id.layout_set_garage_friend, 6);
        sViewsWithIds.put(R.id.btn_switch_garage_friend, 7);
        sViewsWithIds.put(R.id.layout_rent_duration, 8);
        sViewsWithIds.put(R.id.tv_rent_duration_title, 9);
        sViewsWithIds.put(R.id.tv_rent_duration_content, 10);
        sViewsWithIds.put(R.id.rangebar, 11);
        sViewsWithIds.put(R.id.ll_shortest, 12);
        sViewsWithIds.put(R.id.tv_shortest_first, 13);
        sViewsWithIds.put(R.id.tv_shortest_second, 14);
        sViewsWithIds.put(R.id.tv_shortest_third, 15);
        sViewsWithIds.put(R.id.tv_shortest_fourth, 16);
        sViewsWithIds.put(R.id.ll_longest, 17);
        sViewsWithIds.put(R.id.tv_longest_first, 18);
        sViewsWithIds.put(R.id.tv_longest_second, 19);
        sViewsWithIds.put(R.id.tv_longest_third, 20);
        sViewsWithIds.put(R.id.tv_longest_fourth, 21);
        sViewsWithIds.put(R.id.tv_car_no_rent, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySetRentDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 23-entry array that the private
        // constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySetRentDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field id 0 for the header, which
        // onFieldChange handles. The casts follow the superclass parameter order, not slot order:
        // the first argument is btn_switch from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.alvotra.common.view.widget.RangeBar) bindings[11]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.CheckedTextView) bindings[18]
            , (android.widget.CheckedTextView) bindings[21]
            , (android.widget.CheckedTextView) bindings[19]
            , (android.widget.CheckedTextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.widget.CheckedTextView) bindings[16]
            , (android.widget.CheckedTextView) bindings[14]
            , (android.widget.CheckedTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // This clears the marker tag left on the root view from the layout. setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass pushes the option into the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit. It is assigned, not OR-ed, so it replaces
                // any partial bits. The header keeps its own flags, so it is invalidated
                // separately.
                mDirtyFlags = 0x4L;
        }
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
        // A pending rebind in the header also counts as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.option is accepted. Any other id leaves the binding unchanged and returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x2 marks the option as changed. executeBindings checks it through the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is a separate binding, so it needs the same lifecycle owner to follow this
        // screen's lifecycle.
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
        // Only a whole-object change (BR._all) of the header sets bit 0x1 and returns true.
        // Changes to single fields return false and cause no rebind here.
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
        // Bits are copied and cleared under the lock. A setOption that runs during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // Mask 0x6 is the option bit 0x2 plus the full bit 0x4. For example, after setOption the
        // flags are 0x2, and 0x2 & 0x6 is non-zero, so the header gets the option. A header-only
        // change (0x1) does not reset it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.header.setOption(option);
        }
        // This runs on every pass, even if no bit was set, so the header's own dirty state is
        // flushed here.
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
