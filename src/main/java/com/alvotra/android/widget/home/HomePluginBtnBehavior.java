/*
 * Hides an ImageView button by sliding it down while nested content scrolls down, and brings it
 * back when content scrolls up. It is a CoordinatorLayout behavior that depends on
 * PtrHTFrameLayout siblings and reacts only to vertical nested scrolls. The mIsAnimatingOut flag,
 * set by the hide animation's listener, stops a new hide from starting while one runs.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.alvotra.android.common.view.pprecyclerview.PtrHTFrameLayout;

public class HomePluginBtnBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Only the hide animation's listener changes this; the show animation has none, so the flag
     * never blocks showing.
     */
    private boolean mIsAnimatingOut = false;

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) signature to create the behavior when a
     * layout names it; both arguments are unused.
     */
    public HomePluginBtnBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof PtrHTFrameLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ImageView child, View directTargetChild, View target, int nestedScrollAxes) {
        // nestedScrollAxes is a bit mask, so the equality holds only for vertical-only scrolls;
        // anything else falls to the default, which returns false.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, ImageView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed means the scrolling view moved toward its end; showing also
        // requires the button to be not VISIBLE, so a visible button is left alone.
        if (dyConsumed > 0 && !this.mIsAnimatingOut && child.getVisibility() == View.VISIBLE) {
            // User scrolled down and the button is currently visible -> hide the button
            animateOut(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // User scrolled up and the button is currently not visible -> show the button
            animateIn(child);
        }
    }

    // Slides the button down out of view, then makes it invisible
    private void animateOut(ImageView view) {
        // The offset is the button's height plus its bottom margin, e.g. 48 px tall with 16 px
        // margin gives 64 px, enough to clear that bottom margin.
        ViewCompat.animate(view).translationY(view.getHeight() + getMarginBottom(view)).setInterpolator(INTERPOLATOR).withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    public void onAnimationStart(View view) {
                        HomePluginBtnBehavior.this.mIsAnimatingOut = true;
                    }

                    public void onAnimationCancel(View view) {
                        HomePluginBtnBehavior.this.mIsAnimatingOut = false;
                    }

                    public void onAnimationEnd(View view) {
                        HomePluginBtnBehavior.this.mIsAnimatingOut = false;
                        // INVISIBLE rather than GONE keeps the button's layout space, so its
                        // height is still known when sliding back in.
                        view.setVisibility(View.INVISIBLE);
                    }
                }).start();
    }

    // Makes the button visible and slides it back into place
    private void animateIn(ImageView view) {
        view.setVisibility(View.VISIBLE);
        // setListener(null) drops the hide listener on this view's animator, so the end of the
        // slide-in does not make the button invisible again.
        ViewCompat.animate(view).translationY(0).setInterpolator(INTERPOLATOR).withLayer().setListener(null)
                .start();
    }

    // Returns the view's bottom margin, or 0 if its layout params carry no margins
    private int getMarginBottom(View view) {
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Plain LayoutParams carry no margins, so the offset then uses the height alone.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }

}
