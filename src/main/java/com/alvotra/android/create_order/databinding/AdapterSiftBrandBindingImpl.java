/*
 * Binds one brand row. It finds the row's views, keeps a mask of changed inputs, and on rebind
 * writes the brand's letter and name, showing the letter only when isFirstBrand is true. setBrand
 * and setHandler set a bit and request a rebind. executeBindings takes and clears the mask under
 * the lock and applies it to the views. The click area gets one listener during a full refresh,
 * and each tap passes the current brand to the current handler's onItemClick.
 */
package com.alvotra.android.create_order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.BR;
import com.alvotra.android.create_order.R;

public class AdapterSiftBrandBindingImpl extends AdapterSiftBrandBinding implements com.alvotra.android.create_order.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the brand image has no binding expression, so it alone is found by id, into slot 4.
        // Slots 0 to 3 are the root and the three views this binding updates.
        sViewsWithIds.put(R.id.adapter_img_brand, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public AdapterSiftBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterSiftBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.adapterBrandLetter.setTag(null);
        this.adapterClickArea.setTag(null);
        this.adapterTvBrand.setTag(null);
        // The base class has no field for the root LinearLayout, so it is kept here, mainly so its
        // tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alvotra.android.create_order.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the full rebind it triggers is what installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. The 0x5 branches cover the brand views, and the 0x4
                // branch covers the click listener.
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
        if (BR.brand == variableId) {
            setBrand((com.alvotra.android.create_order.model.DataBrandGenre.Brand) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandAdapter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the brand as changed. requestRebind schedules the view update instead of doing
     * it now.
     */
    public void setBrand(@Nullable com.alvotra.android.create_order.model.DataBrandGenre.Brand Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandAdapter.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so changing the handler alters no view.
            // The next tap simply reads the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter running mid-pass leaves
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.create_order.model.DataBrandGenre.Brand brand = mBrand;
        int brandFirstBrandViewVISIBLEViewGONE = 0;
        boolean brandFirstBrand = false;
        com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandAdapter.ClickHandler handler = mHandler;
        java.lang.String brandGetLetter = null;
        java.lang.String brandGetValue = null;

        // With a null brand, the letter and name get null text and firstBrand stays false, so the
        // letter is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                if (brand != null) {
                    // read brand.letter
                    brandGetLetter = brand.getLetter();
                    // read brand.firstBrand
                    brandFirstBrand = brand.isFirstBrand();
                    // read brand.value
                    brandGetValue = brand.getValue();
                }
            // Bits 0x8 and 0x10 record the branch taken, but nothing tests them later.
            if((dirtyFlags & 0x5L) != 0) {
                if(brandFirstBrand) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read brand.firstBrand ? View.VISIBLE : View.GONE
                brandFirstBrandViewVISIBLEViewGONE = ((brandFirstBrand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterBrandLetter, brandGetLetter);
            // True shows the letter. False sets GONE, so the letter takes no space in the row.
            this.adapterBrandLetter.setVisibility(brandFirstBrandViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adapterTvBrand, brandGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.adapterClickArea.setOnClickListener(mCallback1);
        }
    }
    /**
     * Reads mBrand and mHandler at tap time, and sourceId is not checked. With no handler the tap
     * is ignored, while a null brand is still forwarded to onItemClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // brand
        com.alvotra.android.create_order.model.DataBrandGenre.Brand brand = mBrand;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.alvotra.android.create_order.view.widget.PopDown4BrandView.BrandAdapter.ClickHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onItemClick(brand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
