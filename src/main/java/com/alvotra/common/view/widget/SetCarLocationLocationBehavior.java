/*
 * Keeps a view riding above the bottom sheet, which CoordinatorLayout tracks as its dependency
 * through layoutDependsOn.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alvotra.common.R;

public class SetCarLocationLocationBehavior extends CoordinatorLayout.Behavior {

    public SetCarLocationLocationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.cl_bottom_sheet;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Lifts the child by the sheet's visible height, for example a 2000 px parent with the
        // sheet top at 1200 gives a translationY of -800.
        child.setTranslationY(-(parent.getHeight() - dependency.getTop()));
        return false;
    }
}
