/*
 * Shows a coupon image that flies from the on-screen position of a given view toward a point near
 * the bottom-right of the screen, then notifies an optional listener. animCoupon defers its work
 * with post, rebuilds this layout's only child as a fresh coupon ImageView, and places it at the
 * source view's window coordinates through addViewToAnimLayout. It then runs a combined animation
 * of horizontal motion, vertical motion and fade-in. When the animation ends, the listener set
 * through setAnimFinishListener is called if one is registered.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.Utils;

public class CarDetailCouponAnimView extends LinearLayout {

    private Context mContext;
    /**
     * Single callback slot; setting it again replaces the previous listener, and null is allowed
     * because the end callback checks for it.
     */
    private AnimateFinishListener mListener;

    public CarDetailCouponAnimView(Context context) {
        this(context, null);
    }

    public CarDetailCouponAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // A transparent background lets only the flying coupon image be seen over whatever lies
        // beneath this layout.
        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * 动画结束监听接口
     */
    public interface AnimateFinishListener {
        void onAnimateFinish();
    }

    public void setAnimFinishListener(AnimateFinishListener listener) {
        // The listener is read when the animation ends, not when it starts, so it may be set or
        // changed while an animation is still running.
        mListener = listener;
    }

    /**
     *
     * @param view 动画载体
     * @param location view在window位置
     */
    private void addViewToAnimLayout(final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        // The coupon is positioned with left and top margins equal to the source view's window
        // coordinates, so it starts at that spot relative to this layout's own origin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
    }

    /**
     * 优惠券飞入动画
     */
    public void animCoupon(final View img) {
        // Posting runs the body on the UI thread after the current message, so the source view's
        // window location is read after pending layout work in that message has finished.
        post(new Runnable() {
            @Override
            public void run() {
                // Clearing old children first means a repeated call replaces any coupon still on
                // screen instead of stacking a second one.
                removeAllViews();
                ImageView couponImage = new ImageView(mContext);
                couponImage.setImageResource(R.drawable.ic_cardetail_coupon);
                addView(couponImage);

                final int[] location = new int[2];
                // getLocationInWindow fills location with x at index 0 and y at index 1, which
                // both the margins and the travel distances below use.
                img.getLocationInWindow(location);
                addViewToAnimLayout(couponImage, location);

                // 创建java动画
                int tranX = Utils.getScreenWidth() - Utils.dip2px(48) - location[0];
                // Travel distances run from the start point to a target 48dp from the right edge
                // and 60dp from the bottom; for example, with a 1080px-wide screen, 48dp = 144px
                // and a start x of 200, tranX = 1080 - 144 - 200 = 736px.
                int trayY = Utils.getScreenHeight() - Utils.dip2px(60) - location[1];
                TranslateAnimation translateAnimationX = new TranslateAnimation(0, tranX , 0, 0);
                translateAnimationX.setInterpolator(new LinearInterpolator());
                translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
                translateAnimationX.setFillAfter(true);

                AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
                alphaAnimation.setInterpolator(new LinearInterpolator());
                alphaAnimation.setRepeatCount(0);// 动画重复执行的次数
                alphaAnimation.setFillAfter(true);

                TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, trayY);
                // X moves linearly while Y accelerates, so together the offsets trace a curve that
                // drops faster toward the end.
                translateAnimationY.setInterpolator(new AccelerateInterpolator());
                translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
                translateAnimationY.setFillAfter(true);

                // Passing false lets each child keep its own interpolator instead of sharing the
                // set's, which keeps the linear X and the accelerating Y separate.
                AnimationSet set = new AnimationSet(false);
                set.addAnimation(translateAnimationX);
                set.addAnimation(translateAnimationY);
                set.addAnimation(alphaAnimation);
                // The duration set on the AnimationSet applies to every child animation, so all
                // three run for the same 800ms.
                set.setDuration(800);// 动画的执行时间
                couponImage.startAnimation(set);
                // 动画监听事件
                set.setAnimationListener(new Animation.AnimationListener() {
                    // 动画的开始
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    // 动画的结束
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The end callback fires once because repeat counts are zero, and
                        // fillAfter leaves the coupon at its final offset.
                        if (mListener != null) {
                            mListener.onAnimateFinish();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

    }
}
