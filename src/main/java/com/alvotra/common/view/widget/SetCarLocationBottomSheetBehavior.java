/*
 * Sizes a bottom sheet in a CoordinatorLayout to a fixed share of the parent height, leaving room
 * for the ib_my_location view.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvotra.common.R;

public class SetCarLocationBottomSheetBehavior extends BottomSheetBehavior {

    /**
     * Found once on the first measure pass and reused later; it must be a direct CoordinatorLayout
     * child because its layout params are cast.
     */
    private View locationView;

    public SetCarLocationBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if(locationView == null) {
            locationView = parent.findViewById(R.id.ib_my_location);
        }
        // A 2000 px parent with a 120 px button and a 40 px margin gives 1160 - 120 - 40 = 1000
        // px, forced with EXACTLY.
        child.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec((int) (0.58F * View.MeasureSpec.getSize(parentHeightMeasureSpec) - locationView.getMeasuredHeight() - ((CoordinatorLayout.LayoutParams) locationView.getLayoutParams()).bottomMargin), View.MeasureSpec.EXACTLY));
        return true;
    }
}
