/*
 * Provides expand and collapse effects: viewAnimation moves a view's height between 0 and
 * viewHeight by copying each animated value into its layout params, while arrowRorate rotates a
 * view about a pivot and runs in reverse when collapsing.
 */
package com.alvotra.android.util

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation

fun viewAnimation(viewHeight: Int, view: View?, layoutParams: ViewGroup.LayoutParams?,
                                  duration: Long, isShow: Boolean) {
    var animator: ValueAnimator? = null
    // Showing counts up from 0 and hiding counts down to 0.
    if (isShow) {
        animator = ValueAnimator.ofInt(0, viewHeight)
    } else {
        animator = ValueAnimator.ofInt(viewHeight, 0)
    }

    animator?.setDuration(duration)
    animator?.start()
    animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator?) {
            if (layoutParams != null) {
                // Each frame's value becomes the height, and reassigning layoutParams makes the
                // view lay out again.
                layoutParams.height = animator?.animatedValue as Int
            }
            view?.layoutParams = layoutParams
        }
    })
}

fun arrowRorate(view: View?, fromDegrees: Float, toDegrees: Float,
                    pivotXType: Int, pivoteXValue: Float,
                    pivotYType: Int, pivotYValue: Float,
                    duration: Long, isExpand: Boolean) {
    var animation: RotateAnimation? = null
    if (isExpand) {
        animation = RotateAnimation(fromDegrees,
                toDegrees,
                pivotXType,
                pivoteXValue,
                pivotYType,
                pivotYValue)

    } else {
        // The angles are swapped here, so a 0 to 180 expand becomes 180 to 0.
        animation = RotateAnimation(toDegrees,
                fromDegrees,
                pivotXType,
                pivoteXValue,
                pivotYType,
                pivotYValue)
    }
    animation.duration = duration
    // fillAfter holds the final angle after the animation ends.
    animation.fillAfter = true
    view?.startAnimation(animation)
}
