/*
 * Fills a renter row from a single item: name, driving years, age and two counts go into five text
 * views, while the other twenty views are only looked up by id for other code to use. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the bits under a lock, and when the item bit or the full-refresh bit 0x2 is set it reads all
 * five values and writes them. A null item sets name, driving years and age to null and shows "0"
 * as the share count.
 */
package com.alvotra.android.car.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.car.BR;
import com.alvotra.android.car.R;

public class ItemRenterManageListBindingImpl extends ItemRenterManageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ic_render_avatar, 6);
        sViewsWithIds.put(R.id.ll_age, 7);
        sViewsWithIds.put(R.id.owner_oder_num_unit, 8);
        sViewsWithIds.put(R.id.tv_age, 9);
        sViewsWithIds.put(R.id.ll_year, 10);
        sViewsWithIds.put(R.id.ll_share, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.ll_friend, 13);
        sViewsWithIds.put(R.id.tv_renter_im, 14);
        sViewsWithIds.put(R.id.tv_renter_call, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.ll_renter_discount, 17);
        sViewsWithIds.put(R.id.tv_renter_discount_desc, 18);
        sViewsWithIds.put(R.id.ll_renter_today_amount, 19);
        sViewsWithIds.put(R.id.tv_renter_amount_desc, 20);
        sViewsWithIds.put(R.id.v_renter_apply_op_line, 21);
        sViewsWithIds.put(R.id.ll_renter_apply_operation, 22);
        sViewsWithIds.put(R.id.tv_renter_apply_agree, 23);
        sViewsWithIds.put(R.id.tv_renter_apply_cancel, 24);
        sViewsWithIds.put(R.id.tv_renter_apply_status, 25);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRenterManageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root, the five bound text views and the twenty views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ItemRenterManageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the parent's alphabetical parameter order; for example
        // tvName comes from slot 1, tvRenterDriverRealAge from 2, tvRenterDriverAge from 3,
        // tvRenterShareMeCount from 4 and tvRenterShareCount from 5.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[16]
                , (com.alvotra.common.view.widget.PPBorderImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[21]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clear the tags on the root and the five bound views now that they sit in their slots.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvRenterDriverAge.setTag(null);
        this.tvRenterDriverRealAge.setTag(null);
        this.tvRenterShareCount.setTag(null);
        this.tvRenterShareMeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit 0x2 is set. Every check in executeBindings masks with 0x3,
            // so this bit alone refreshes all five views.
            mDirtyFlags = 0x2L;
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
        // Only the item id is accepted; any other id returns false and stores nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.alvotra.android.car.model.DataRenterList.CircleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.alvotra.android.car.model.DataRenterList.CircleBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR-ing keeps a pending full refresh instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setItem that arrives after this point keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvotra.android.car.model.DataRenterList.CircleBean item = mItem;
        java.lang.String itemUserAge = null;
        java.lang.String stringValueOfItemFrCount = null;
        java.lang.String itemUserDriveYear = null;
        java.lang.String stringValueOfItemShareCount = null;
        java.lang.String itemFrCount = null;
        int itemShareCount = 0;
        java.lang.String itemUserName = null;

        // 0x3 combines the item bit (0x1) and the full-refresh bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {




                // Without an item the getters are skipped and the locals keep their defaults: null
                // strings and a share count of 0.
                if (item != null) {
                    // read item.getFrCount()
                    itemFrCount = item.getFrCount();
                    // read item.getUserName()
                    itemUserName = item.getUserName();
                    // read item.getUserDriveYear()
                    itemUserDriveYear = item.getUserDriveYear();
                    // read item.getUserAge()
                    itemUserAge = item.getUserAge();
                    // read item.getShareCount()
                    itemShareCount = item.getShareCount();
                }


                // read String.valueOf(item.getFrCount())
                stringValueOfItemFrCount = java.lang.String.valueOf(itemFrCount);
                // read String.valueOf(item.getShareCount())
                stringValueOfItemShareCount = java.lang.String.valueOf(itemShareCount);
        }
        // Example: an item with share count 7 writes "7" to tvRenterShareMeCount, while the
        // frCount string goes to tvRenterShareCount through String.valueOf.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserName);
            // tvRenterDriverAge receives the driving-years value and tvRenterDriverRealAge
            // receives the age value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterDriverAge, itemUserDriveYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterDriverRealAge, itemUserAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterShareCount, stringValueOfItemFrCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRenterShareMeCount, stringValueOfItemShareCount);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
