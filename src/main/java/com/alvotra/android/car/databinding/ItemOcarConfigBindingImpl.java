/*
 * Binds a config-choice row: the car config supplies the title and a checked or unchecked checkbox
 * image, the tip text appears only when it is non-empty, and a click on the checkbox goes to the
 * click handler along with the current config. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under a lock
 * and updates only the views whose inputs changed. Bit 0x8 stands for a full refresh and is part
 * of every check, so the first pass sets all views and the listener.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;
import com.alvotra.android.car.generated.callback.OnClickListener;

public class ItemOcarConfigBindingImpl extends ItemOcarConfigBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the line view is found by id, in slot 4; the other four views sit in slots 0 to 3.
        sViewsWithIds.put(R.id.line, 4);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemOcarConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOcarConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clear the tags on the bound views now that they sit in their slots.
        this.checkbox.setTag(null);
        this.layoutAll.setTag(null);
        this.tvTip.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit 0x8 is set. That is enough, because every update check in
            // executeBindings also masks with 0x8 (0x9, 0xc and 0x8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.tip == variableId) {
            setTip((java.lang.String) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((com.alvotra.android.car.adapter.ConfigChoiceAdapter.ClickHandler) variable);
        } else if (BR.carConfig == variableId) {
            setCarConfig((com.alvotra.android.car.model.DataOCarCharacter.DataCarConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTip(@Nullable java.lang.String Tip) {
        this.mTip = Tip;
        synchronized (this) {
            // OR-ing keeps bits that other setters left pending until the next pass consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tip);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.alvotra.android.car.adapter.ConfigChoiceAdapter.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // No view update in executeBindings tests this bit, because the handler is read when a
            // click happens. A new handler therefore takes effect on the next click without
            // redrawing anything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setCarConfig(@Nullable com.alvotra.android.car.model.DataOCarCharacter.DataCarConfig CarConfig) {
        this.mCarConfig = CarConfig;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carConfig);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs after this point leaves its
        // bit for the following pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tip = mTip;
        com.alvotra.android.car.adapter.ConfigChoiceAdapter.ClickHandler clickHandler = mClickHandler;
        com.alvotra.android.car.model.DataOCarCharacter.DataCarConfig carConfig = mCarConfig;
        int carConfigChoosed = 0;
        android.graphics.drawable.Drawable checkboxImageChoosedCheckboxRentYesCheckboxRentNo = null;
        int tipJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String carConfigTitle = null;
        boolean tipJavaLangStringEmpty = false;
        java.lang.String tipMTip = null;
        boolean carConfigChoosedInt0 = false;

        // 0x9 is the tip bit (0x1) or the full-refresh bit (0x8), so the tip text and its
        // visibility are recomputed for either.
        if ((dirtyFlags & 0x9L) != 0) {


            // read tip
            tipMTip = tip;
            // read TextUtils.isEmpty(tip)
            tipJavaLangStringEmpty = android.text.TextUtils.isEmpty(tipMTip);
            if ((dirtyFlags & 0x9L) != 0) {
                if (tipJavaLangStringEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE
            tipJavaLangStringEmptyViewGONEViewVISIBLE = ((tipJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is the carConfig bit (0x4) or the full-refresh bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


            // With a null config the defaults remain: choosed is 0 and the title is null, so the
            // checkbox gets the unchecked image and the title text is set to null.
            if (carConfig != null) {
                // read carConfig.getChoosed()
                carConfigChoosed = carConfig.getChoosed();
                // read carConfig.getTitle()
                carConfigTitle = carConfig.getTitle();
            }


            // read carConfig.getChoosed() > 0
            carConfigChoosedInt0 = (carConfigChoosed) > (0);
            if ((dirtyFlags & 0xcL) != 0) {
                if (carConfigChoosedInt0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read carConfig.getChoosed() > 0 ? @drawable/ic_checkbox_rent_yes : @drawable/ic_checkbox_rent_no
            if (carConfigChoosedInt0) {
                // Any positive choosed value counts as checked, so 1 or 3 pick
                // ic_checkbox_rent_yes, while 0 or a negative value pick ic_checkbox_rent_no.
                checkboxImageChoosedCheckboxRentYesCheckboxRentNo = getDrawableFromResource(checkbox, R.drawable.ic_checkbox_rent_yes);
            } else {
                checkboxImageChoosedCheckboxRentYesCheckboxRentNo = getDrawableFromResource(checkbox, R.drawable.ic_checkbox_rent_no);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a full refresh and left in
            // place afterwards.
            this.checkbox.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Image and title are updated together, and only when the config changed or a full
            // refresh is pending.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkbox, checkboxImageChoosedCheckboxRentYesCheckboxRentNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, carConfigTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, tipMTip);
            // Visibility follows the emptiness test: a tip of null or "" gives GONE, while "Wi-Fi"
            // gives VISIBLE with that text.
            this.tvTip.setVisibility(tipJavaLangStringEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * Handler and config are read at click time, so the click reports the values set most
     * recently. sourceId is not checked because this binding creates only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickHandler
        com.alvotra.android.car.adapter.ConfigChoiceAdapter.ClickHandler clickHandler = mClickHandler;
        // carConfig
        com.alvotra.android.car.model.DataOCarCharacter.DataCarConfig carConfig = mCarConfig;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A null handler makes the click do nothing, while a null config is still passed through
        // to a non-null handler.
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_0, carConfig);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tip
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): carConfig
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): carConfig.getChoosed() > 0 ? @drawable/ic_checkbox_rent_yes : @drawable/ic_checkbox_rent_no
        flag 7 (0x80L): carConfig.getChoosed() > 0 ? @drawable/ic_checkbox_rent_yes : @drawable/ic_checkbox_rent_no
    flag mapping end*/
}
