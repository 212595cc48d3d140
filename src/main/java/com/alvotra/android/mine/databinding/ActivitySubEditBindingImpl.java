/*
 * Concrete binding for activity_sub_edit that wires three click targets to a
 * SubscriptionEditActivity.ClickHandler and pushes the TitleBarOption into the included header
 * binding. Construction maps the view tree into an eight-slot array and casts those slots into the
 * parent's fields. It then creates one click listener for each of source ids 1 to 3 and calls
 * invalidateAll. Setters and header changes set bits in mDirtyFlags under the object lock.
 * executeBindings copies and clears those bits, applies only the parts whose bits are set, then
 * runs the header's pending work.
 */
package com.alvotra.android.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.mine.BR;
import com.alvotra.common.R;

public class ActivitySubEditBindingImpl extends ActivitySubEditBinding implements com.alvotra.android.mine.generated.callback.OnClickListener.Listener {

    /**
     * The root, slot 0, includes layout_header_binding, and its binding lands in slot 4; eight is
     * the total number of slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {4},
            new int[] {R.layout.layout_header_binding});
        // Views that have ids but no expressions get fixed slots 5 to 7; slots 1 to 3 are found by
        // view tag, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alvotra.android.mine.R.id.skeleton_layout, 5);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.recycler_view, 6);
        sViewsWithIds.put(com.alvotra.android.mine.R.id.layout_bottom, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once and never replaced; each carries a source id that _internalCallbackOnClick
     * switches on: 1 is done, 2 is select all, 3 is cancel.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySubEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-element array using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySubEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the header binding, whose
        // changes come back through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.alvotra.common.view.widget.SkeletonLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to find these views during mapping.
        this.cbSelectAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancelSub.setTag(null);
        this.tvSubEditDone.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.alvotra.android.mine.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.alvotra.android.mine.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alvotra.android.mine.generated.callback.OnClickListener(this, 2);
        // Makes sure the first executeBindings pass attaches the listeners and sets the header
        // option.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the 0x8 bit is left. executeBindings reads that
                // bit as a full refresh, and it also passes the 0xc test, so everything is
                // applied. header.invalidateAll marks the nested binding as well.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the nested header has unprocessed changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a known id with a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.alvotra.android.activity.subscription.SubscriptionEditActivity.ClickHandler) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.alvotra.android.activity.subscription.SubscriptionEditActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; a new handler takes effect because the
            // click callbacks read mHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x4 is inside the 0xc mask, so the next pass pushes the option into the header:
            // 0x4 & 0xc = 0x4, which is nonzero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding observes against the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding HeaderBinding, int fieldId) {
        // Only a whole-object change of the header sets bit 0x1; other property ids return false
        // and are ignored.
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
        // Snapshot and clear under the lock, so a change made during this pass stays flagged for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.activity.subscription.SubscriptionEditActivity.ClickHandler handler = mHandler;
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        // 0x8 is set only by invalidateAll and by the initial all-ones value, so listeners are
        // attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cbSelectAll.setOnClickListener(mCallback2);
            this.tvCancelSub.setOnClickListener(mCallback3);
            this.tvSubEditDone.setOnClickListener(mCallback1);
        }
        // 0xc covers the option bit and the full-refresh bit; after setHandler alone the flags are
        // 0x2, 0x2 & 0xc = 0, and the header is left untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setOption(option);
        }
        // Runs the header's own pending work even when nothing in this binding changed.
        executeBindingsOn(header);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler once into a local and calls it only when non-null, so a click
        // before setHandler does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.alvotra.android.activity.subscription.SubscriptionEditActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickEditDone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.alvotra.android.activity.subscription.SubscriptionEditActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickSelectAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.alvotra.android.activity.subscription.SubscriptionEditActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickCancelSub();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): handler
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/
}
