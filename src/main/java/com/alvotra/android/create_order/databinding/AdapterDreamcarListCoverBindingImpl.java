/*
 * Binds the cover row of the car list. It only attaches one click listener to the row's root and
 * forwards each tap to the handler's onItemClick with the current car. setCar and setClickHandler
 * store their value and set a dirty bit, but executeBindings writes no view for either. The cover
 * image and description views are exposed for the caller to fill. Taps read the handler and car at
 * click time, so the latest values apply without a rebind.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.create_order.BR;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.generated.callback.OnClickListener;

public class AdapterDreamcarListCoverBindingImpl extends AdapterDreamcarListCoverBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are found by id and slot 0 is the root, so mapBindings is asked for 3
        // entries.
        sViewsWithIds.put(R.id.im_car_cover, 1);
        sViewsWithIds.put(R.id.tv_car_desc, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public AdapterDreamcarListCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterDreamcarListCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's binding tag, then setRootTag tags the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the full bind, which is the only case that attaches the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than clickHandler and car. A value of the wrong type fails
        // the cast.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.create_order.view.interfaces.CarListClickHandler) variable);
        }
        else if (BR.car == variableId) {
            setCar((com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.alvotra.android.create_order.view.interfaces.CarListClickHandler ClickHandler) {
        // Bit 0x1 is recorded, but executeBindings acts only on 0x4. So a new handler changes no
        // view and is picked up at the next tap.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setCar(@Nullable com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar Car) {
        // Bit 0x2 is likewise cleared on the next pass without updating any view. The car only
        // reaches the handler through a tap.
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step keeps a setter racing this pass from losing
            // its bit.
            mDirtyFlags = 0;
        }
        com.alvotra.android.create_order.view.interfaces.CarListClickHandler clickHandler = mClickHandler;
        com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar car = mCar;

        // Attaches the listener only on a full invalidate. The 0x1 and 0x2 bits were already
        // cleared above, with no view work.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    /**
     * A tap with no handler set is ignored. Otherwise onItemClick receives whatever car is
     * current, which may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.alvotra.android.create_order.view.interfaces.CarListClickHandler clickHandler = mClickHandler;
        // car
        com.alvotra.android.create_order.model.DataVehicleDreamCar.DreamCar car = mCar;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;


        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(car);
        }
    }

    /**
     * Returns false because no observable field is tracked (local field count 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): car
        flag 2 (0x4L): null
    flag mapping end*/
}
