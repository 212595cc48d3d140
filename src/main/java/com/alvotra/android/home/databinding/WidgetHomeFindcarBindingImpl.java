/*
 * Concrete binding for widget_home_findcar that locates the layout's views and binds no variables
 * or expressions. The public constructor has mapBindings walk the inflated tree into a 25-slot
 * array, using sViewsWithIds for the views found by resource id. The private constructor then
 * passes each slot to the base class, clears the tags of slots 0 to 3 and requests a first bind.
 * The only mutable state is mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings read and write under synchronized(this).
 */
package com.alvotra.android.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.home.R;

public class WidgetHomeFindcarBindingImpl extends WidgetHomeFindcarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. Slots start at 4 because
        // 0 is the root and 1 to 3 are the three views whose tags are cleared in the constructor.
        // Example: R.id.btn_find_car maps to 17, so bindings[17] becomes the btnFindCar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_short_rent, 4);
        sViewsWithIds.put(R.id.tv_short_rent_tab, 5);
        sViewsWithIds.put(R.id.view_short_rent_line, 6);
        sViewsWithIds.put(R.id.layout_long_rent, 7);
        sViewsWithIds.put(R.id.tv_long_rent_tab, 8);
        sViewsWithIds.put(R.id.tv_long_rent_hot, 9);
        sViewsWithIds.put(R.id.view_long_rent_line, 10);
        sViewsWithIds.put(R.id.layout_row_1, 11);
        sViewsWithIds.put(R.id.tv_take, 12);
        sViewsWithIds.put(R.id.tv_give, 13);
        sViewsWithIds.put(R.id.tv_time_begin, 14);
        sViewsWithIds.put(R.id.tv_time_end, 15);
        sViewsWithIds.put(R.id.tv_time_duration, 16);
        sViewsWithIds.put(R.id.btn_find_car, 17);
        sViewsWithIds.put(R.id.ll_long_rent_filter_tips, 18);
        sViewsWithIds.put(R.id.ll_long_rent_filter_panel, 19);
        sViewsWithIds.put(R.id.tv_long_rent_amount_filter_op, 20);
        sViewsWithIds.put(R.id.tv_long_rent_usage_filter_op, 21);
        sViewsWithIds.put(R.id.btn_find_long_car, 22);
        sViewsWithIds.put(R.id.btn_change_city, 23);
        sViewsWithIds.put(R.id.tv_support_city, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetHomeFindcarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // 25 is the slot count, one more than the highest index, 24, in sViewsWithIds; adding
        // another view with an id needs both a new map entry and a larger count.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 25, sIncludes, sViewsWithIds));
    }
    private WidgetHomeFindcarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Casts must follow the base constructor's parameter order, or a slot either throws
        // ClassCastException or is bound to the wrong field; for example, bindings[23]
        // (btn_change_city) must stay first. The 0 means no observable fields are tracked, which
        // is why onFieldChange never reports a change.
        super(bindingComponent, views[0], 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.alvotra.common.view.widget.DrawableTextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.alvotra.common.view.widget.DrawableCenterTextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            );
        // Clears the tags of the views held in slots 1 to 3 now that they have been located.
        this.layoutLongRentSupport.setTag(null);
        this.layoutNotSupportRent.setTag(null);
        this.layoutShortRentSupport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(views);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than OR-ing replaces any earlier value; with nothing bound,
                // one bit is enough to mean a rebind is needed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags: the field starts with
            // every bit set and invalidateAll leaves it at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock as invalidateAll keeps an invalidation
        // that arrives afterwards for the next pass instead of losing it. No views are updated
        // here because this class binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
