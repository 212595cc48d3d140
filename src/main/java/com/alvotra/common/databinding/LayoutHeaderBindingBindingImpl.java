/*
 * Binds a TitleBarOption to the header views. Its six observable fields drive the right button's
 * text, colour, size and visibility, plus the title text and the divider's visibility, and its
 * click handlers receive both buttons' clicks. Changes arrive as bits in mDirtyFlags, set by
 * setOption, invalidateAll or onFieldChange when a registered ObservableField changes.
 * requestRebind later runs executeBindings, which takes and clears the bits under the lock and
 * re-reads only the dirty values. Click callbacks read mOption at click time, so they follow later
 * setOption calls without being re-attached.
 */
package com.alvotra.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.BR;
import com.alvotra.common.generated.callback.OnClickListener;

public class LayoutHeaderBindingBindingImpl extends LayoutHeaderBindingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the five views are found through the binding tags in the
        // layout, not through an id table.
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The header divider, kept only so executeBindings can set its visibility.
     */
    private final android.view.View mboundView4;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * mCallback2 (source id 1) goes on the right button and mCallback3 (source id 2) on the left;
     * _internalCallbackOnClick switches on those ids.
     */
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutHeaderBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the right button, title, left button and divider at 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for each ObservableField of the option, numbered 0 to 5 as in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every read mask in executeBindings includes it, so the
                // next pass refreshes every view and also attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // Only BR.option is known; any other id leaves the binding untouched and returns false.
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
            // 0x40 lies inside every read mask, so the next pass re-reads all six fields from the
            // new option and moves each field registration to it. It is outside 0x80, so the click
            // listeners are not set again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionRightTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeOptionRightTextSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeOptionTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOptionRightOpText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOptionLineVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeOptionRightVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionRightTextColor(androidx.databinding.ObservableField<java.lang.Integer> Option, int fieldId) {
        // ObservableField.set notifies with BR._all, the only id handled here; the same check
        // recurs in each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionRightTextSize(androidx.databinding.ObservableField<java.lang.Integer> Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionTitleText(androidx.databinding.ObservableField<java.lang.String> Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionRightOpText(androidx.databinding.ObservableField<java.lang.String> Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionLineVisible(androidx.databinding.ObservableField<java.lang.Boolean> Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionRightVisible(androidx.databinding.ObservableField<java.lang.Boolean> Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // views are being updated sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // option
        com.alvotra.common.view.widget.TitleBarOption Option = mOption;
        // option.rightTextColor.get()
        int optionRightTextColorGet = 0;
        // option.rightTextSize.get()
        int optionRightTextSizeGet = 0;
        // option.titleText.get()
        java.lang.String optionTitleTextGet = null;
        // option.rightOpText.get()
        java.lang.String optionRightOpTextGet = null;
        // option.lineVisible.get() ? View.VISIBLE : View.INVISIBLE
        int optionLineVisibleGetViewVISIBLEViewINVISIBLE = 0;
        // option.rightVisible.get() ? View.VISIBLE : View.INVISIBLE
        int optionRightVisibleGetViewVISIBLEViewINVISIBLE = 0;

        // 0xff covers all eight flags.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 is field bit 0x1 plus option bit 0x40 plus full bit 0x80. For example,
            // rightTextColor.set(...) sets only 0x1, so this block runs while the title block
            // (0xc4) is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<Integer> optionRightTextColor = null;
                    if (Option != null) {
                        // read option.rightTextColor
                        optionRightTextColor = Option.rightTextColor;
                    }
                    // Registers slot 0 on the current field, or unregisters it when the option is
                    // null, so later set calls reach onFieldChange with id 0.
                    updateRegistration(0, optionRightTextColor);
                    // read option.rightTextColor.get()
                    optionRightTextColorGet = ViewDataBinding.safeUnbox(optionRightTextColor != null ? optionRightTextColor.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<Integer> optionRightTextSize = null;
                    if (Option != null) {
                        // read option.rightTextSize
                        optionRightTextSize = Option.rightTextSize;
                    }
                    updateRegistration(1, optionRightTextSize);
                    // read option.rightTextSize.get()
                    optionRightTextSizeGet = ViewDataBinding.safeUnbox(optionRightTextSize != null ? optionRightTextSize.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField<String> optionTitleText = null;
                    if (Option != null) {
                        // read option.titleText
                        optionTitleText = Option.titleText;
                    }
                    updateRegistration(2, optionTitleText);
                    // read option.titleText.get()
                    optionTitleTextGet = (optionTitleText != null) ? optionTitleText.get() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> optionRightOpText = null;
                    if (Option != null) {
                        // read option.rightOpText
                        optionRightOpText = Option.rightOpText;
                    }
                    updateRegistration(3, optionRightOpText);
                    // read option.rightOpText.get()
                    optionRightOpTextGet = (optionRightOpText != null) ? optionRightOpText.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<Boolean> optionLineVisible = null;
                    if (Option != null) {
                        // read option.lineVisible
                        optionLineVisible = Option.lineVisible;
                    }
                    updateRegistration(4, optionLineVisible);
                    // read option.lineVisible.get()
                    boolean optionLineVisibleGet = ViewDataBinding.safeUnbox(optionLineVisible != null ? optionLineVisible.get() : null);
                    if ((dirtyFlags & 0xd0L) != 0) {
                        dirtyFlags |= optionLineVisibleGet ? 0x200L : 0x100L;
                    }
                    // read option.lineVisible.get() ? View.VISIBLE : View.INVISIBLE
                    optionLineVisibleGetViewVISIBLEViewINVISIBLE = optionLineVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<Boolean> optionRightVisible = null;
                    if (Option != null) {
                        // read option.rightVisible
                        optionRightVisible = Option.rightVisible;
                    }
                    updateRegistration(5, optionRightVisible);
                    // read option.rightVisible.get()
                    boolean optionRightVisibleGet = ViewDataBinding.safeUnbox(optionRightVisible != null ? optionRightVisible.get() : null);
                    if ((dirtyFlags & 0xe0L) != 0) {
                        dirtyFlags |= optionRightVisibleGet ? 0x800L : 0x400L;
                    }
                    // read option.rightVisible.get() ? View.VISIBLE : View.INVISIBLE
                    optionRightVisibleGetViewVISIBLEViewINVISIBLE = optionRightVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Set only on a full pass; the listeners look up mOption when clicked.
            this.btnLeft.setOnClickListener(mCallback3);
            this.btnRight.setOnClickListener(mCallback2);
        }
        // Each write uses the same mask as the read that prepared its value, so a default left
        // over from a skipped read never reaches a view.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, optionRightOpTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.btnRight.setTextColor(optionRightTextColorGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The adapter applies the int as a size in pixels.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.btnRight, optionRightTextSizeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.btnRight.setVisibility(optionRightVisibleGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView4.setVisibility(optionLineVisibleGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, optionTitleTextGet);
        }
    }

    /**
     * sourceId is the id given to OnClickListener in the constructor; mOption is read once so the
     * null check and the call see the same option.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option != null
        boolean optionJavaLangObjectNull = false;
        // option
        com.alvotra.common.view.widget.TitleBarOption Option = mOption;



        switch(sourceId) {
            case 2: {
                // option != null
                optionJavaLangObjectNull = (Option) != (null);
                // Clicks while no option is set are ignored.
                if (optionJavaLangObjectNull) {



                    Option.onBackClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // option != null
                optionJavaLangObjectNull = (Option) != (null);
                if (optionJavaLangObjectNull) {



                    Option.onRightClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): option.rightTextColor
        flag 1 (0x2L): option.rightTextSize
        flag 2 (0x4L): option.titleText
        flag 3 (0x8L): option.rightOpText
        flag 4 (0x10L): option.lineVisible
        flag 5 (0x20L): option.rightVisible
        flag 6 (0x40L): option
        flag 7 (0x80L): null
    flag mapping end*/
}
