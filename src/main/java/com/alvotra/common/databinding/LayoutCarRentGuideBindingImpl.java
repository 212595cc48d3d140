/*
 * Binds the car rent guide layout. The title and join-button text come from the model, and clicks
 * on the banner, the join button and the service image go to the handler. A 64-bit dirty-flag word
 * records what changed. The setters and invalidateAll set bits and request a rebind, and
 * executeBindings takes those bits, clears them and refreshes only the affected views. The three
 * click listeners are shared objects that tag each click with a source id.
 * _internalCallbackOnClick switches on that id and calls the matching handler method. If no
 * handler is set, the click is dropped.
 */
package com.alvotra.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.common.BR;
import com.alvotra.common.R;

public class LayoutCarRentGuideBindingImpl extends LayoutCarRentGuideBinding implements com.alvotra.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 9 of the bindings array. Slots 0 to 4 are filled by
        // mapBindings from the binding tags on the root, title, service, banner and join views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_status_bar, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.car_guide_row1, 7);
        sViewsWithIds.put(R.id.car_guide_row2, 8);
        sViewsWithIds.put(R.id.car_guide_row3, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LayoutCarRentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot per bound or id-bearing view, and the
        // private constructor casts each slot into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutCarRentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model fields are tracked, so the model's
        // text refreshes only when setModel or invalidateAll is called.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.alvotra.android.ui.common.button.CommonBtnA) bindings[4]
            , (com.alvotra.common.view.widget.CarGuideListRowView) bindings[7]
            , (com.alvotra.common.view.widget.CarGuideListRowView) bindings[8]
            , (com.alvotra.common.view.widget.CarGuideListRowView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[5]
            );
        // The binding tags are only needed for the lookup above, so they are cleared once the
        // views are found.
        this.carGuideBanner.setTag(null);
        this.carGuideJoin.setTag(null);
        this.carGuideService.setTag(null);
        this.carGuideTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.alvotra.common.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.alvotra.common.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.alvotra.common.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, so listeners and text are set without the caller
        // setting any variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value with only the full-rebind bit. Because
                // 0x4 falls in both the 0x4 and 0x5 masks, the next pass sets the listeners and
                // reads the model.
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
        // Dispatches by BR id to the typed setters. Any other id returns false, so the caller
        // knows this layout has no such variable.
        if (BR.model == variableId) {
            setModel((com.alvotra.common.view.interfaces.RentCarGuideLayoutModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.alvotra.common.view.interfaces.RentCarGuideLayoutEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.alvotra.common.view.interfaces.RentCarGuideLayoutModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, setModel sets 0x1: in executeBindings, 0x1 & 0x5 is non-zero, so the
            // text is refreshed, while 0x1 & 0x4 is zero, so the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.alvotra.common.view.interfaces.RentCarGuideLayoutEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so setting a handler changes no
            // views; clicks read mHandler directly when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field change events never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so that any setter running during
            // this pass marks a new change and requests another pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGuideJoin = null;
        com.alvotra.common.view.interfaces.RentCarGuideLayoutModel model = mModel;
        com.alvotra.common.view.interfaces.RentCarGuideLayoutEventHandler handler = mHandler;
        java.lang.String modelGuideTitle = null;

        // Model getters are read only when the model or a full rebind is pending. With a null
        // model, both strings stay null and the views get null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.guideJoin
                    modelGuideJoin = model.getGuideJoin();
                    // read model.guideTitle
                    modelGuideTitle = model.getGuideTitle();
                }
        }
        // Listeners are attached only on a full rebind, because the listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.carGuideBanner.setOnClickListener(mCallback4);
            this.carGuideJoin.setOnClickListener(mCallback5);
            this.carGuideService.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carGuideJoin, modelGuideJoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carGuideTitle, modelGuideTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.alvotra.common.view.interfaces.RentCarGuideLayoutEventHandler handler = mHandler;



        // The source id comes from the listener that fired; the handler is read once into a local,
        // so one click sees a single handler value.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onCarGuideServiceClick();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onCarGuideBannerClick();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onCarGuideJoinClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
