/*
 * Fills six text views from a car record and forwards a title-bar option to the included header
 * binding. The header comes from the include table and sits in slot 8, while slots 0 to 7 hold the
 * root, the container and six unnamed text views. Each setter stores its value, sets a dirty bit
 * and requests a rebind; executeBindings then snapshots and clears the bits, rewrites only the
 * views whose input changed, and finally runs the header's pending bindings. Bit 0x8 stands for a
 * full refresh and is part of every mask, so invalidateAll rewrites every view.
 */
package com.alvotra.android.car.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;

public class ActivityCarBaseInfoBindingImpl extends ActivityCarBaseInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the include hangs off the root in slot 0, and its binding object is
        // stored at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_header_binding"},
            new int[] {8},
            new int[] {com.alvotra.common.R.layout.layout_header_binding});
        // No id table is needed, since no view here is exposed through an id-named field.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.TextView textView3;
    @NonNull
    private final android.widget.TextView textView4;
    @NonNull
    private final android.widget.TextView textView5;
    @NonNull
    private final android.widget.TextView textView6;
    @NonNull
    private final android.widget.TextView textView7;

    public ActivityCarBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCarBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the header, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 1
            , (com.alvotra.common.databinding.LayoutHeaderBindingBinding) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been found, leaving no lookup marker behind.
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit alone and also
        // invalidates the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so a full refresh also redraws the header's own
        // views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares variableId with BR.car and BR.option; any other id changes nothing and returns
        // false.
        if (BR.car == variableId) {
            setCar((com.alvotra.common.model.DataOwnerCarInfo.OwnerCar) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.alvotra.common.view.widget.TitleBarOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCar(@Nullable com.alvotra.common.model.DataOwnerCarInfo.OwnerCar Car) {
        // The field is written before the bit is set, so a rebind that sees bit 0x2 also reads the
        // new car.
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    public void setOption(@Nullable com.alvotra.common.view.widget.TitleBarOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x4 marks the option; only the header consumes it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header, the only tracked field.
                return onChangeHeader((com.alvotra.common.databinding.LayoutHeaderBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alvotra.common.databinding.LayoutHeaderBindingBinding Header, int fieldId) {
        // Only the field id BR._all sets bit 0x1, and any other id returns false. Bit 0x1 is not
        // part of either mask below, so on its own it updates no view here; the header is
        // refreshed by executeBindingsOn.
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
        // Snapshot and clear happen together under the lock, so a setter called during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.common.model.DataOwnerCarInfo.OwnerCar car = mCar;
        java.lang.String carTransmission = null;
        java.lang.String carMakeModule = null;
        java.lang.String carSeat = null;
        com.alvotra.common.view.widget.TitleBarOption option = mOption;
        java.lang.String carDisplacement = null;
        java.lang.String carLicencePlateNo = null;
        java.lang.String carYearString = null;
        java.lang.String carMake = null;
        java.lang.String carModule = null;
        java.lang.String carYear = null;

        // Mask 0xa is car (0x2) or full refresh (0x8). With make "X" and module "Y", textView3
        // shows "X Y"; the year and seat each get their suffix character appended.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null car every getter is skipped, and Java concatenation turns the null
            // values into the text null, so textView3 shows "null null" and the year and seat
            // texts begin with null.
            if (car != null) {
                // read car.module
                carModule = car.getModule();
                // read car.make
                carMake = car.getMake();
                // read car.year
                carYear = car.getYear();
                // read car.displacement
                carDisplacement = car.getDisplacement();
                // read car.licencePlateNo
                carLicencePlateNo = car.getLicencePlateNo();
                // read car.seat
                carSeat = car.getSeat();
                // read car.transmission
                carTransmission = car.getTransmission();
            }


            // read car.make + " " + car.module
            carMakeModule = carMake + " " + carModule;
            // read car.year + "年"
            carYearString = carYear + "年";
            // read car.seat + "人"
            carSeat = carSeat + "人";
        }
        // Mask 0xc is option (0x4) or full refresh (0x8); the header receives the option even when
        // it is null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setOption(option);
        }
        // Uses the same mask as the read step, so views are written only in a pass that computed
        // their strings; textView2, textView4 and textView6 receive raw getter values.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, carLicencePlateNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, carMakeModule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, carTransmission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, carYearString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, carDisplacement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, carSeat);
        }
        // Runs the header's own pending bindings on every pass, whatever bits were set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): car
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/

}
