/*
 * Plays a one-shot animation of a coupon icon flying from a given view's window position toward a
 * spot near the bottom-right of the screen, then tells an optional listener it finished. Each
 * animCoupon call clears earlier icons, adds a fresh ImageView and places it with margins equal to
 * the source view's window coordinates. It then starts a combined slide and fade-in set. The work
 * is posted to this view's message queue, so it runs later rather than inside the caller's frame.
 */
package com.alvotra.android.widget.cardetails;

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

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class CarDetailCouponAnimView extends LinearLayout {
    private Context mContext;

    public CarDetailCouponAnimView(Context context) {
        this(context, null);
    }

    public CarDetailCouponAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * The listener is read only when an animation ends, so it may be set before or after
     * animCoupon; the most recent one set is the one notified.
     */
    public void setAnimFinishListener(AnimateFinishListener listener) {
        mListener = listener;
    }

    /**
     * 将view添加到动画层
     */
    private void addViewToAnimLayout(View view, int[] location) {
        // location is the [x, y] pair from getLocationInWindow. The margins are measured inside
        // this layout, so the icon sits over the source view when this layout begins at the window
        // origin.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
    }

    public void animCoupon(final View img) {
        post(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps at most one icon here; calling again while an icon is
                // moving removes it.
                removeAllViews();
                ImageView view = new ImageView(mContext);
                view.setImageResource(R.drawable.ic_cardetail_coupon);
                addView(view);

                int[] location = new int[2];
                // The position is read when the posted Runnable runs, not when animCoupon was
                // called, so it reflects the layout at that moment.
                img.getLocationInWindow(location);
                addViewToAnimLayout(view, location);

                // The distances are relative to the start point: the icon ends 48dp left of the
                // right screen edge and 60dp above the bottom. Example: with a 1080px screen, 48dp
                // = 144px at density 3 and source x = 200, so x = 1080 - 144 - 200 = 736px.
                int x = Utils.getScreenWidth() - Utils.dip2px(48) - location[0];
                int y = Utils.getScreenHeight() - Utils.dip2px(60) - location[1];

                // The horizontal and vertical moves are separate so each can have its own
                // interpolator. Linear across and accelerating down bends the path into a curve.
                TranslateAnimation translateAnimationX = new TranslateAnimation(0, x, 0, 0);
                translateAnimationX.setInterpolator(new LinearInterpolator());
                translateAnimationX.setRepeatCount(0);//动画重复执行的次数
                // fillAfter keeps the icon at the end position once the animation stops instead of
                // snapping back to its margins.
                translateAnimationX.setFillAfter(true);

                //动画效果set
                AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.setRepeatCount(0);//动画重复执行的次数
                alpha.setFillAfter(true);

                TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, y);
                translateAnimationY.setInterpolator(new AccelerateInterpolator());
                translateAnimationY.setRepeatCount(0);//动画重复执行的次数
                translateAnimationY.setFillAfter(true);

                // false lets each child keep its own interpolator instead of all three sharing the
                // set's.
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(translateAnimationX);
                animationSet.addAnimation(translateAnimationY);
                animationSet.addAnimation(alpha);
                // Setting the duration on the set applies the 800 ms to all three children.
                animationSet.setDuration(800);//设置动画持续时间

                view.startAnimation(animationSet);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The null check allows animating with no listener registered.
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

    /**
     * Assigned only through setAnimFinishListener; null until then.
     */
    private AnimateFinishListener mListener;

    public interface AnimateFinishListener {
        void onAnimateFinish();
    }
}
