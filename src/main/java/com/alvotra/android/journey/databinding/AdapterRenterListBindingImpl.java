/*
 * Concrete binding for the renter list item. It maps the layout's twelve views into slots and
 * keeps a dirty-flag word. Setting an item or invalidating marks flags and schedules a rebind, and
 * executeBindings then copies plate, make plus module, status, duration and year category from the
 * Renter into five text views. Flags are read and written under the object lock, so changes and
 * the later rebind can happen on different threads.
 */
package com.alvotra.android.journey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.journey.BR;
import com.alvotra.android.journey.R;
import com.alvotra.android.mine.model.Renter;

public class AdapterRenterListBindingImpl extends AdapterRenterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to slots 6 to 11; slots 0 to 5
        // are the root and the bound text views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_car_avatar_useless, 6);
        sViewsWithIds.put(R.id.split, 7);
        sViewsWithIds.put(R.id.lbl_begin, 8);
        sViewsWithIds.put(R.id.lbl_end, 9);
        sViewsWithIds.put(R.id.tv_time_begin, 10);
        sViewsWithIds.put(R.id.tv_time_end, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AdapterRenterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
        View root) {
        // Collects the twelve views into an array indexed by slot, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterRenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot number is cast to the view type at the matching position in the superclass
        // constructor's parameter list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the binding tags on the root and the bound views stops them from being matched
        // again by a later bind.
        this.mboundView0.setTag(null);
        this.tvLicenseRenterList.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTimeDurationRenterList.setTag(null);
        this.tvTypeRenterList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks "everything", bit 0x1 marks "item changed"; executeBindings checks
                // 0x3 so that either bit triggers the update.
                mDirtyFlags = 0x2L;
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
        // Accepts only BR.item; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Renter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Renter Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit under the lock so a concurrent executeBindings cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together, so changes made after this point schedule their
            // own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemYearCategory = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemMake = null;
        java.lang.String itemMake = null;
        java.lang.String itemMakeModule = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemStatusText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemPlateNumber = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemOrderDuration = null;
        Renter item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all strings stay null, and the views are set with null text.
                if (item != null) {
                    // read item.yearCategory
                    androidxDatabindingViewDataBindingSafeUnboxItemYearCategory = item.getYearCategory();
                    // read item.make
                    itemMake = item.getMake();
                    // read item.statusText
                    androidxDatabindingViewDataBindingSafeUnboxItemStatusText = item.getStatusText();
                    // read item.plateNumber
                    androidxDatabindingViewDataBindingSafeUnboxItemPlateNumber = item.getPlateNumber();
                    // read item.orderDuration
                    androidxDatabindingViewDataBindingSafeUnboxItemOrderDuration = item.getOrderDuration();
                }


                // read (item.make) + (" ")
                androidxDatabindingViewDataBindingSafeUnboxItemMake = (itemMake) + (" ");
                // read ((item.make) + (" ")) + (item.module)
                itemMakeModule = (androidxDatabindingViewDataBindingSafeUnboxItemMake) + (item != null ? item.getModule() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLicenseRenterList, androidxDatabindingViewDataBindingSafeUnboxItemPlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemMakeModule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, androidxDatabindingViewDataBindingSafeUnboxItemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDurationRenterList, androidxDatabindingViewDataBindingSafeUnboxItemOrderDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeRenterList, androidxDatabindingViewDataBindingSafeUnboxItemYearCategory);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
