/*
 * Binds one insurance list row. On each rebind it copies the car image, car name, creation time
 * and a type-dependent status text from a DataInsurance into the row's views. Setters and
 * invalidateAll set bits in mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * A click on the root layout goes through mCallback1 to _internalCallbackOnClick, which hands the
 * current insurance to the current click handler.
 */
package com.alvotra.android.order_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.order_detail.BR;
import com.alvotra.android.order_detail.R;

/**
 * Implements the callback listener interface so that the click callback created in the constructor
 * ends up in _internalCallbackOnClick.
 */
public class ListItemInsuranceBindingImpl extends ListItemInsuranceBinding implements com.alvotra.android.order_detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expressions to their slots in the bindings array; with
     * the tagged views they fill indices 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.lbl_time, 6);
        sViewsWithIds.put(R.id.v2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ListItemInsuranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 8 views indexed as above; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemInsuranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because the row observes no observable fields, which
        // is also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.ivCarCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alvotra.android.order_detail.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x4, so the first bind fills every view
        // and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask used for view contents and is also the bit that
                // attaches the click listener, so this one flag forces a full rebind.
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
        // Returns false for an unknown variable id; a known id given an object of the wrong type
        // fails in the cast.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.order_detail.view.adapter.InsuranceListAdapter.ClickHandler) variable);
        }
        else if (BR.insurance == variableId) {
            setInsurance((com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.alvotra.android.order_detail.view.adapter.InsuranceListAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 lies outside both masks that executeBindings checks, so a new handler
            // changes no view. It still takes effect because the click callback reads
            // mClickHandler at the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setInsurance(@Nullable com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance Insurance) {
        this.mInsurance = Insurance;
        synchronized(this) {
            // Bit 0x2 refreshes the image and texts but does not reattach the listener, since 0x2
            // & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.insurance);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during the bind
        // marks a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.order_detail.view.adapter.InsuranceListAdapter.ClickHandler clickHandler = mClickHandler;
        com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance insurance = mInsurance;
        java.lang.String insuranceCreateTime = null;
        java.lang.String insuranceCarName = null;
        java.lang.String insuranceCarImg = null;
        java.lang.String insuranceDateTvStatusAndroidStringTextTy = null;
        int insuranceDateIvCarCoverAndroidDrawableIcCarWide = 0;
        boolean androidStringTextInsuranceTypeEqualsTo0 = false;
        int insuranceType = 0;

        // For example, after setInsurance the flags are 0x2, and 0x2 & 0x6 = 0x2, so the row data
        // is read again.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null insurance the strings stay null and type stays 0, so the texts and
                // image URL are set to null and the status shows the type-0 text.
                if (insurance != null) {
                    // read insurance.createTime
                    insuranceCreateTime = insurance.getCreateTime();
                    // read insurance.carName
                    insuranceCarName = insurance.getCarName();
                    // read insurance.carImg
                    insuranceCarImg = insurance.getCarImg();
                    // read insurance.type
                    insuranceType = insurance.getType();
                }


                // read R.drawable.ic_car_wide
                insuranceDateIvCarCoverAndroidDrawableIcCarWide = R.drawable.ic_car_wide;

                // read insurance.type == 0
                androidStringTextInsuranceTypeEqualsTo0 = (insuranceType) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidStringTextInsuranceTypeEqualsTo0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // status text chosen by insurance.type == 0
                insuranceDateTvStatusAndroidStringTextTy = ((androidStringTextInsuranceTypeEqualsTo0) ? ("\u6848\u4ef6\u53d7\u7406") : ("\u5df2\u7ed3\u6848"));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the image URL together with the same ic_car_wide drawable id and 4.0f on
            // every call.
            com.alvotra.common.utils.DataBindingAdapterUtil.loadImg(this.ivCarCover, insuranceCarImg, insuranceDateIvCarCoverAndroidDrawableIcCarWide, 4.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, insuranceCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, insuranceDateTvStatusAndroidStringTextTy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, insuranceCreateTime);
        }
        // Attached only on full invalidation, since the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.alvotra.android.order_detail.view.adapter.InsuranceListAdapter.ClickHandler clickHandler = mClickHandler;
        // insurance
        com.alvotra.android.order_detail.model.bean.insurance.bean.DataInsurance insurance = mInsurance;
        // clickHandler.onItemClick(insurance)
        
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A click with no handler set does nothing; when a handler exists, a null insurance is
        // still passed to it.
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(insurance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): insurance
        flag 2 (0x4L): null
        flag 3 (0x8L): insurance.type == 0 is false
        flag 4 (0x10L): insurance.type == 0 is true
    flag mapping end*/
}
