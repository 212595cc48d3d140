/*
 * The concrete binding for widget_discovery_comment, built from a single root view. mapBindings
 * fills an eighteen-slot array: seventeen views with ids go to slots 1 to 17 through
 * sViewsWithIds, and slot 0 holds the root LinearLayout. The private constructor hands these slots
 * to the base class in its parameter order. With no variables or expressions, the remaining
 * methods only track whether a rebind is pending.
 */
package com.alvotra.android.discovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.discovery.R;

public class WidgetDiscoveryCommentBindingImpl extends WidgetDiscoveryCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment_label, 1);
        sViewsWithIds.put(R.id.tv_comment_title, 2);
        sViewsWithIds.put(R.id.img_avatar, 3);
        sViewsWithIds.put(R.id.tv_comment_username, 4);
        sViewsWithIds.put(R.id.tv_comment_time, 5);
        sViewsWithIds.put(R.id.tv_comment_read, 6);
        sViewsWithIds.put(R.id.iv_comment_thumb, 7);
        sViewsWithIds.put(R.id.tv_comment_thumb, 8);
        sViewsWithIds.put(R.id.tv_comment_desc, 9);
        sViewsWithIds.put(R.id.img_comment1, 10);
        sViewsWithIds.put(R.id.img_comment2, 11);
        sViewsWithIds.put(R.id.img_comment3, 12);
        sViewsWithIds.put(R.id.layout_recommend, 13);
        sViewsWithIds.put(R.id.img_comment_recommend, 14);
        // Example: R.id.tv_car_make maps to slot 15, and bindings[15] becomes tvCarMake.
        sViewsWithIds.put(R.id.tv_car_make, 15);
        sViewsWithIds.put(R.id.tv_car_price, 16);
        sViewsWithIds.put(R.id.tv_car_like_count, 17);
    }

    public WidgetDiscoveryCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the seventeen table entries plus the root in slot 0; a smaller array
        // would leave no room for the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WidgetDiscoveryCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.alvotra.common.view.widget.PPBorderImageView) bindings[3]
            , (com.alvotra.common.view.widget.RatioImageView) bindings[10]
            , (com.alvotra.common.view.widget.RatioImageView) bindings[11]
            , (com.alvotra.common.view.widget.RatioImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Only the root was found without an id, so only its mapping tag is cleared.
        this.commentParams.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it marks everything for a
                // rebind, and requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here ends the pending state; no view is updated afterwards because the
            // layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
