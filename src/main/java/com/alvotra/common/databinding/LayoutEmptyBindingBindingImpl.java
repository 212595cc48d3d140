/*
 * Binds one optional EmptyViewOption to three views: its tip text to the text view, its resource
 * id to the icon, and its visible flag to the whole root layout. Each of the option's three
 * observable fields has its own dirty bit, and replacing the option sets a bit that is shared by
 * all three. executeBindings takes and clears the dirty bits under a lock, re-registers listeners
 * on the fields it reads, and updates only the views whose mask matched. Every nested read is
 * null-guarded, so a missing option or field falls back to null text, id 0 and a hidden root.
 */
package com.alvotra.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.BR;
import com.alvotra.common.view.widget.EmptyViewOption;

public class LayoutEmptyBindingBindingImpl extends LayoutEmptyBindingBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id.
     * mapBindings therefore finds all three views from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit meanings follow the flag mapping at the end of the class. Starting at -1 keeps every bit
     * set until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEmptyBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the icon and 2 the tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutEmptyBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared once the views have been mapped, and the root tag is then pointed at
        // this binding.
        this.ivNoMessageIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoMessageTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of all three view masks (0x19, 0x1a and 0x1c), so this forces every
            // view to update on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left over from a change made during binding, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the emptyOption id is accepted, and a false return tells the caller the id belongs
        // to no variable here.
        if (BR.emptyOption == variableId) {
            setEmptyOption((EmptyViewOption) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyOption(@Nullable EmptyViewOption EmptyOption) {
        this.mEmptyOption = EmptyOption;
        synchronized(this) {
            // 0x8 is in all three masks, because a new option can change every field and every
            // listener registration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.emptyOption);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots passed to updateRegistration in executeBindings: 0 for tipMsg, 1
        // for visible and 2 for tipResId.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyOptionTipMsg((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeEmptyOptionVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeEmptyOptionTipResId((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyOptionTipMsg(ObservableField<String> EmptyOptionTipMsg, int fieldId) {
        // Example: a tipMsg change sets 0x1. That bit matches 0x19 only, so just the text view is
        // rebound and the icon and visibility stay untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyOptionVisible(ObservableField<Boolean> EmptyOptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyOptionTipResId(ObservableField<Integer> EmptyOptionTipResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving mid-bind sets fresh bits
            // and is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emptyOptionTipMsgGet = null;
        java.lang.Boolean emptyOptionVisibleGet = null;
        boolean safeUnboxEmptyOptionVisibleGet = false;
        int viewVISIBLEViewGONE = 0;
        java.lang.Integer emptyOptionTipResIdGet = null;
        int safeUnboxEmptyOptionTipResIdGet = 0;
        com.alvotra.common.view.widget.EmptyViewOption emptyOption = mEmptyOption;
        androidx.databinding.ObservableField<java.lang.String> emptyOptionTipMsg = null;
        androidx.databinding.ObservableField<java.lang.Boolean> emptyOptionVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> emptyOptionTipResId = null;

        // 0x1f covers bits 0 to 4, that is every source of change.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (emptyOption != null) {
                        // read emptyOption.tipMsg
                        emptyOptionTipMsg = emptyOption.tipMsg;
                    }
                    // This runs even when the field is null, so switching options or clearing one
                    // drops the listener on the old field.
                    updateRegistration(0, emptyOptionTipMsg);


                    if (emptyOptionTipMsg != null) {
                        // read emptyOption.tipMsg.get()
                        emptyOptionTipMsgGet = emptyOptionTipMsg.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (emptyOption != null) {
                        // read emptyOption.visible
                        emptyOptionVisible = emptyOption.visible;
                    }
                    updateRegistration(1, emptyOptionVisible);


                    if (emptyOptionVisible != null) {
                        // read emptyOption.visible.get()
                        emptyOptionVisibleGet = emptyOptionVisible.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(emptyOption.visible.get())
                    safeUnboxEmptyOptionVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(emptyOptionVisibleGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxEmptyOptionVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(emptyOption.visible.get()) ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = ((safeUnboxEmptyOptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (emptyOption != null) {
                        // read emptyOption.tipResId
                        emptyOptionTipResId = emptyOption.tipResId;
                    }
                    updateRegistration(2, emptyOptionTipResId);


                    if (emptyOptionTipResId != null) {
                        // read emptyOption.tipResId.get()
                        emptyOptionTipResIdGet = emptyOptionTipResId.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(emptyOption.tipResId.get())
                    safeUnboxEmptyOptionTipResIdGet = androidx.databinding.ViewDataBinding.safeUnbox(emptyOptionTipResIdGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The icon is set through the EmptyViewOption static method with the unboxed id.
            com.alvotra.common.view.widget.EmptyViewOption.setImageDrawable(this.ivNoMessageIcon, safeUnboxEmptyOptionTipResIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility applies to the whole root layout, so the icon and tip show or hide
            // together.
            this.mboundView0.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text may be null when the option or its tipMsg field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoMessageTip, emptyOptionTipMsgGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): emptyOption.tipMsg
        flag 1 (0x2L): emptyOption.visible
        flag 2 (0x4L): emptyOption.tipResId
        flag 3 (0x8L): emptyOption
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(emptyOption.visible.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(emptyOption.visible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
