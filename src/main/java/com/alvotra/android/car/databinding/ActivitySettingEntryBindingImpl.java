/*
 * Binds the setting entry screen layout. It maps the inflated view tree into slots, fills the
 * parent's view fields from those slots, and forwards an ErrorViewOption and a TitleBarOption to
 * the included error and header bindings. Each setter only records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock, pushes
 * only the changed values down, and then runs the included bindings' own pending work. The two
 * included bindings are observed as local fields 0 and 1, so a whole-object change in either one
 * marks this binding dirty.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;
import com.alvotra.common.R;
import com.alvotra.common.view.widget.ErrorViewOption;
import com.alvotra.common.view.widget.TitleBarOption;

public class ActivitySettingEntryBindingImpl extends ActivitySettingEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root RelativeLayout, 2 and 3 are the included header and
        // error layouts, and 1, 4, 5 and 6 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes hang under slot 0. The parallel arrays pair each include name with its slot
        // index and layout resource, so the header lands at index 2 and the error layout at 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding", "layout_error_binding"},
            new int[] {2, 3},
            new int[] {R.layout.layout_header_binding,
                com.alvotra.common.R.layout.layout_error_binding});
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to its slot index. The constructor casts each slot to a fixed field type,
        // so any change to an index here must be matched there.
        sViewsWithIds.put(com.alvotra.android.car.R.id.line_head, 1);
        sViewsWithIds.put(com.alvotra.android.car.R.id.pullscrollview, 4);
        sViewsWithIds.put(com.alvotra.android.car.R.id.inner_scrollview, 5);
        sViewsWithIds.put(com.alvotra.android.car.R.id.layout_rows, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-element array from sIncludes and sViewsWithIds,
        // then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[2]
            , (com.alvotra.android.car.view.FixScrollView) bindings[5]
            , (com.alvotra.common.databinding.LayoutErrorBindingBinding) bindings[3]
            , (com.alvotra.android.car.view.SettingEntryView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.alvotra.common.view.widget.PPPullRefreshHeaderView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the starting dirty state, so the first executeBindings pushes both variables into
        // the included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any earlier bits rather than ORing them. 0x10 passes both masks
                // in executeBindings (0x18 and 0x14), so a full invalidate pushes option and
                // errorOption even when neither setter bit is set.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, because executeBindingsOn only runs work they
        // already have pending.
        header.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since this binding's
        // executeBindings is what drives theirs.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id and returns false for an id this layout does not declare. A
        // value of the wrong type fails the cast.
        if (BR.errorOption == variableId) {
            setErrorOption((ErrorViewOption) variable);
        }
        else if (BR.option == variableId) {
            setOption((TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorOption(@Nullable ErrorViewOption ErrorOption) {
        this.mErrorOption = ErrorOption;
        synchronized(this) {
            // 0x4 marks errorOption; executeBindings tests it through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorOption);
        // requestRebind schedules a later executeBindings instead of updating views here.
        super.requestRebind();
    }
    public void setOption(@Nullable TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // 0x8 marks option; executeBindings tests it through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same lifecycle owner, so they observe under the same
        // lifecycle as this binding.
        header.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutError and 1 is header, per the flag mapping. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.alvotra.common.databinding.LayoutErrorBindingBinding) object, fieldId);
            case 1 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.alvotra.common.databinding.LayoutErrorBindingBinding LayoutError, int fieldId) {
        // Only a whole-object notification (BR._all) sets a dirty bit. A change to a single
        // property of the included binding returns false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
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
        synchronized(this) {
            // The copy and the clear happen together under the lock. A setter that runs during the
            // update then sets fresh bits for another pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.view.widget.ErrorViewOption errorOption = mErrorOption;
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // 0x18 is the option bit 0x8 plus the full-invalidate bit 0x10. Example: after only
        // setOption, dirtyFlags is 0x8, so this test passes, the 0x14 test fails, and only the
        // header is updated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.header.setOption(option);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutError.setErrorOption(errorOption);
        }
        // The included bindings run after their variables are set, so they see the new values in
        // this same pass.
        executeBindingsOn(header);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): header
        flag 2 (0x4L): errorOption
        flag 3 (0x8L): option
        flag 4 (0x10L): null
    flag mapping end*/
}
