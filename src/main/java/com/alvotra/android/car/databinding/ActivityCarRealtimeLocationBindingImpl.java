/*
 * Concrete binding for the realtime location screen. Its only bound behaviour is the back button:
 * the first binding pass attaches one click listener, and that listener calls onBackClick on
 * whatever title-bar option is stored when the click happens. The dirty mask has a full-refresh
 * bit (0x4), which gates attaching the listener, and an option bit (0x2), which setOption raises.
 * The error option is stored without any bit or rebind. No observed fields exist, so onFieldChange
 * reports no change.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

public class ActivityCarRealtimeLocationBindingImpl extends ActivityCarRealtimeLocationBinding implements com.alvotra.android.car.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null here.
        sIncludes = null;
        // btnLeft is not in this table. It is reached in slot 1 through its binding tag, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_my_location, 2);
        sViewsWithIds.put(R.id.ib_bottom, 3);
        sViewsWithIds.put(R.id.ic_open_button, 4);
        sViewsWithIds.put(R.id.tv_open, 5);
        sViewsWithIds.put(R.id.ic_close_button, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCarRealtimeLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has eight slots: the root at 0, btnLeft at 1, and the id-mapped views
        // at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCarRealtimeLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.btnLeft.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.alvotra.android.car.generated.callback.OnClickListener(this, 1);
        // mCallback2 is created before this call, so the listener that the first pass attaches is
        // non-null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests only bit 0x4, so this bit alone is what attaches the
                // listener.
                mDirtyFlags = 0x4L;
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
        if (BR.errorOption == variableId) {
            setErrorOption((com.alvotra.common.view.widget.ErrorViewOption) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No bit is raised, no change is notified, no rebind is requested, and
     * executeBindings never reads this field.
     */
    public void setErrorOption(@Nullable com.alvotra.common.view.widget.ErrorViewOption ErrorOption) {
        this.mErrorOption = ErrorOption;
    }
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Raises bit 0x2 and requests a rebind, but executeBindings checks only 0x4, so the
            // resulting pass changes no view. The click callback reads the new option instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no change is ever
        // reported.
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
        // The listener is attached only on a full refresh. Later option changes do not reattach
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLeft.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option != null
        boolean optionJavaLangObjectNull = false;
        // option
        com.alvotra.common.view.widget.TitleBarOption option = mOption;



        // sourceId is not checked because only one callback (id 1) exists. mOption is read into a
        // local first, so a concurrent setOption cannot turn it null between the check and the
        // call.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {


            option.onBackClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
