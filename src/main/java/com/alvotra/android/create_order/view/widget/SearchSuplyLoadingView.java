/*
 * Draws three small squares in a row whose opacity pulses in a staggered wave, as a loading
 * indicator. Each square has its own infinitely repeating ValueAnimator that writes into a shared
 * alpha array and invalidates the view, and draw() paints the squares with those alphas. The
 * update listeners are kept in a map at construction and attached only in start(). stop() detaches
 * them again, and visibility changes and detachment call start() and stop() to switch the
 * animation on and off.
 */
package com.alvotra.android.create_order.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchSuplyLoadingView extends View implements Animatable {

    /**
     * Gap between squares. Square i is drawn at x = i * (SQURE_WH + HOR_Spacting), so the third
     * square starts at twice that sum.
     */
    private float HOR_Spacting = Utils.dip2px(6);

    private float SQURE_WH = Utils.dip2px(6);

    public static final int ALPHA = 255;

    private Paint mPaint;

    //记录三个方块的alpha值
    private int[] mAlphas = {ALPHA, ALPHA, ALPHA};

    /**
     * One animator per square, in the same order as mAlphas, so list index i drives mAlphas[i].
     */
    private List<ValueAnimator> mAnimators = new ArrayList<>();

    /**
     * 每个动画对应的更新监听
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();

    public SearchSuplyLoadingView(Context context) {
        this(context, null);
    }

    public SearchSuplyLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchSuplyLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the view's size comes from the layout specs and not from the extent
        // of the three squares.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化部分参数
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        //不同动画的时间间隔
        int delay[] = {0, 250, 500};
        for (int i = 0; i < 3; i++) {
            // Copied into a final local so each lambda writes its own slot of mAlphas.
            final int index = i;
            // Each cycle fades from 255 down to 50 and back to 255 over 1000 ms, so a square is at
            // its faintest mid-cycle.
            ValueAnimator translateAnimator = ValueAnimator.ofInt(ALPHA, 50, ALPHA);
            translateAnimator.setDuration(1000);
            translateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // The start delay applies only to the first start and not to repeats, so the squares
            // stay 250 ms apart on every cycle and form a moving wave.
            translateAnimator.setStartDelay(delay[index]);
            // The listener is only recorded here. It is not attached until start(), so the
            // animators produce no frames before then.
            addUpdateListener(translateAnimator, animation -> {
                mAlphas[index] = (int) animation.getAnimatedValue();
                invalidate();
            });
            mAnimators.add(translateAnimator);
        }
    }

    public void addUpdateListener(ValueAnimator mainAnim, ValueAnimator.AnimatorUpdateListener subAnim) {
        mUpdateListeners.put(mainAnim, subAnim);
    }

    /**
     * View显示时开始动画
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Both INVISIBLE and GONE stop the animation. Any other visibility starts it, which also
        // happens the first time the view is shown.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            stop();
        } else {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinitely repeating animators so they no longer call invalidate() on a view
        // that has left the window.
        stop();
    }

    /**
     * 绘制View
     */
    @Override
    public void draw(Canvas canvas) {
        // The squares are painted after super.draw, so they appear above the background.
        super.draw(canvas);
        for (int i = 0; i < 3; i++) {
            // save and restore make each translate start from the origin rather than adding to the
            // previous square's offset.
            canvas.save();
            canvas.translate(SQURE_WH * i + HOR_Spacting * i, 0);
            mPaint.setAlpha(mAlphas[i]);
            canvas.drawRect(0, 0, SQURE_WH, SQURE_WH, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void start() {
        for (int i = 0; i < mAnimators.size(); i++) {
            ValueAnimator animator = mAnimators.get(i);
            // The listener is attached before start because stop() removed all of them.
            animator.addUpdateListener(mUpdateListeners.get(animator));
            animator.start();
        }
    }

    @Override
    public void stop() {
        for (ValueAnimator animator : mAnimators) {
            // Listeners are removed before end(), so the jump to the final value does not reach
            // mAlphas, and each square keeps the alpha it last had.
            if (animator.isStarted()) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // Returns true as soon as any one of the three animators is running.
        for (ValueAnimator animator : mAnimators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }
}
