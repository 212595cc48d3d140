/*
 * Fills one row of the violation list from an Illegal record and forwards taps on the row to a
 * click handler. Each setter stores its variable, ORs a dirty bit and requests a rebind.
 * executeBindings later swaps the bits out under the lock and only touches views whose inputs
 * changed. Text and image updates run when the record bit or the full-rebind bit is set. The row
 * click listener is attached only on a full rebind, because the tap path reads the handler and the
 * record at tap time.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.DataBindingAdapterUtil;

public class ListItemIllegalBindingImpl extends ListItemIllegalBinding implements com.alvotra.android.order_detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all six slots are filled from view tags, which the constructor then clears
     * with setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed text views: slot 3 shows the car number and slot 5 the description, as set in
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public ListItemIllegalBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemIllegalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the cover image, slot 4 the time label and slot 2 the name; 0 observed fields
        // because both variables change only through their setters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCarCover.setTag(null);
        this.lblTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.alvotra.android.order_detail.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 exists, because the full rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 2 clears bits 0 and 1, which loses nothing because bit 2 alone
                // passes both 0x5L tests in executeBindings.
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
        // The cast throws ClassCastException for a value of the wrong type; ids other than these
        // two return false.
        if (BR.illegal == variableId) {
            setIllegal((com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList.Illegal) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.order_detail.view.adapter.IllegalListAdapter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check: setting the same record again still marks the row dirty and
     * rebinds.
     */
    public void setIllegal(@Nullable com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList.Illegal Illegal) {
        this.mIllegal = Illegal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.illegal);
        super.requestRebind();
    }
    /**
     * Bit 1 is set, but no block in executeBindings tests it, so a new handler takes effect at the
     * next tap, when the click path reads mClickHandler.
     */
    public void setClickHandler(@Nullable com.alvotra.android.order_detail.view.adapter.IllegalListAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String illegalCarName = null;
        java.lang.String illegalCarNo = null;
        java.lang.String illegalCarImg = null;
        java.lang.String illegalDesc = null;
        java.lang.String orderInfoTime = null;
        // Copied once so the whole pass reads a single record even if setIllegal runs meanwhile.
        com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList.Illegal illegal = mIllegal;
        int imgRes = 0;

        // 0x1L: illegal changed, 0x4L: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                imgRes = R.drawable.ic_car_wide;
                com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList.CarInfo illegalCar = null;
                com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList.OrderInfo illegalOrder = null;
                // Every level is null-guarded: a null record leaves all five strings null, and a
                // record with a null car but a desc of x fills only illegalDesc, plus
                // orderInfoTime if its order exists.
                if (illegal != null) {
                    illegalCar = illegal.getCar();
                    illegalDesc = illegal.getDesc();
                    illegalOrder = illegal.getOrder();
                }
                if (illegalCar != null) {
                    illegalCarNo = illegalCar.getCarNo();
                    illegalCarImg = illegalCar.getCarImg();
                    illegalCarName = illegalCar.getCarName();
                }
                if (illegalOrder != null) {
                    orderInfoTime = illegalOrder.getTime();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null record still reaches these setters: each text gets null, and loadImg gets a
            // null image address together with ic_car_wide and 4.0f.
            DataBindingAdapterUtil.loadImg(this.ivCarCover, illegalCarImg, imgRes, 4.0f);
            TextViewBindingAdapter.setText(this.lblTime, orderInfoTime);
            TextViewBindingAdapter.setText(this.mboundView3, illegalCarNo);
            TextViewBindingAdapter.setText(this.mboundView5, illegalDesc);
            TextViewBindingAdapter.setText(this.tvName, illegalCarName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per full rebind; later record changes keep the same listener, since
            // the tap path reads the current fields.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean javaLangObjectNullClickHandler = false;
        // clickHandler
        com.alvotra.android.order_detail.view.adapter.IllegalListAdapter.ClickHandler clickHandler = mClickHandler;
        // illegal
        com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList.Illegal illegal = mIllegal;



        // A tap with no handler set does nothing, and a tap before any setIllegal calls
        // onItemClick with null.
        javaLangObjectNullClickHandler = (clickHandler) != (null);
        if (javaLangObjectNullClickHandler) {
            clickHandler.onItemClick(illegal);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): illegal
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
