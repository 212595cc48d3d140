/*
 * Draws three small white squares in a row and pulses each one's alpha with its own repeating
 * animator, giving a staggered loading indicator. init builds the animators and keeps each update
 * listener in a map instead of attaching it. start attaches each listener and starts its animator,
 * and stop removes the listeners and ends the animators. Each listener writes one slot of the
 * shared mAlphas array and invalidates, and draw reads that array. Visibility changes and
 * detaching from the window call start and stop.
 */
package com.alvotra.android.widget.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SearchSuplyLoadingView extends View implements Animatable {
    private float HOR_Spacting = Utils.dip2px(6);
    private float SQURE_WH = Utils.dip2px(6);

    public static final int ALPHA = 255;

    /**
     * One alpha per square, indexed like mAnimators; each square is fully opaque until its
     * animator first updates.
     */
    private int[] mAlphas = {ALPHA, ALPHA, ALPHA};

    private List<ValueAnimator> mAnimators = new ArrayList<>();
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();

    private Paint mPaint;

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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // The delays stagger the pulses by a quarter of the 1000 ms cycle each; a start delay only
        // holds back the first run, so the offset carries through every repeat.
        int[] delays = {0, 250, 500};
        for (int i = 0; i < mAlphas.length; i++) {
            final int index = i;

            // Alpha goes from 255 down to 50 and back to 255 in each cycle, so a square is dimmest
            // near 500 ms.
            ValueAnimator scaleAnim = ValueAnimator.ofInt(ALPHA, 50, ALPHA);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            // The listener is only stored here, because stop removes all listeners and start must
            // put them back on every restart.
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mAlphas[index] = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimators.add(scaleAnim);
        }
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener mUpdateListener) {
        mUpdateListeners.put(animator, mUpdateListener);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            stop();
        } else {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void draw(Canvas canvas) {
        // Square i is shifted right by i times (spacing + side); with both at 6 dp the squares
        // start at 0, 12 dp and 24 dp, each 6 dp wide.
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(HOR_Spacting * i + SQURE_WH * i, 0);
            mPaint.setAlpha(mAlphas[i]);
            canvas.drawRect(0, 0, SQURE_WH, SQURE_WH, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void start() {
        int len = mAnimators.size();
        for (int i = 0; i < len; i++) {
            ValueAnimator animator = mAnimators.get(i);
            ValueAnimator.AnimatorUpdateListener listener = mUpdateListeners.get(animator);
            animator.addUpdateListener(listener);
            animator.start();
        }
    }

    @Override
    public void stop() {
        for (ValueAnimator animator : mAnimators) {
            // Listeners are removed before end, so the final value of 255 never reaches mAlphas
            // and each square keeps its last alpha.
            if (animator.isStarted()) {
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // Reports the state of the first animator only, and false when the list is empty.
        Iterator<ValueAnimator> iterator = mAnimators.iterator();
        if (iterator.hasNext()) {
            return iterator.next().isRunning();
        }
        return false;
    }
}
