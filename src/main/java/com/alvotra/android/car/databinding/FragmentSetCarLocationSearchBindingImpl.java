/*
 * Concrete binding for the location search layout. The constructor collects ten views into an
 * array, passes most of them to the parent, and makes two click listeners whose source ids 1 and 2
 * lead back to _internalCallbackOnClick. mDirtyFlags tracks pending work: bit 0x1 means the
 * handler changed, and bit 0x2 means a full rebind. executeBindings attaches the listeners only on
 * a full rebind. Clicks read mHandler at the moment they happen, so replacing the handler takes
 * effect without re-attaching anything.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;
import com.alvotra.android.car.generated.callback.OnClickListener;

public class FragmentSetCarLocationSearchBindingImpl extends FragmentSetCarLocationSearchBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so nothing is reserved for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 4 through 9 of the bindings array. Slots 0 to 3 are filled from
        // the layout's binding tags, as the casts in the constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_progress, 4);
        sViewsWithIds.put(R.id.view_status_bar, 5);
        sViewsWithIds.put(R.id.cl_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.layout_empty, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSetCarLocationSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSetCarLocationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clearing the tags that mapBindings used leaves these views' tags free for other code.
        ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        tvCancel.setTag(null);
        // Tags the root so that DataBindingUtil can find this binding from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        // The ids given here must match the switch in _internalCallbackOnClick: 2 is cancel on
        // tvCancel, and 1 is clear on ivClear.
        mCallback2 = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start as all ones and drop to zero once executeBindings runs, so this reports
            // whether a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.handler is accepted. Any other id returns false and is ignored.
        if (BR.handler == variableId) {
            setHandler((com.alvotra.android.fragment.SetCarLocationSearchFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.alvotra.android.fragment.SetCarLocationSearchFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is set here. executeBindings acts only on 0x2, so a handler change
            // rebinds no views, and the click path picks up the new handler on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.alvotra.android.fragment.SetCarLocationSearchFragment.ClickHandler handler = mHandler;
        // For example, after invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero, and the
        // listeners are set. After only setHandler the flags are 0x1, 0x1 & 0x2 is 0, and this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClear.setOnClickListener(mCallback2);
            this.tvCancel.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.alvotra.android.fragment.SetCarLocationSearchFragment.ClickHandler handler = mHandler;
        // The handler is read once per click, and a null handler means the tap is ignored.
        handlerJavaLangObjectNull = (handler) != (null);



        // sourceId is the id given when the listener was built in the constructor.
        switch(sourceId) {
            case 2: {
                if (handlerJavaLangObjectNull) {
                    handler.onCancelClick();
                }
                break;
            }
            case 1: {
                if (handlerJavaLangObjectNull) {
                    handler.onClearClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
