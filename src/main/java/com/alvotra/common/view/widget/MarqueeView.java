/*
 * Cycles through a list of items inside a ViewFlipper using just two child views, loading the next
 * item into the hidden view each time an in-animation ends. setData builds both views through the
 * supplier callback and fills them with the first two items. The refill listener then moves
 * nextPage forward, wrapping with the list size, and switches mNextView between the two views.
 * Items are loaded only when both views implement OnDataSetedListener. Flipping stops when the
 * view is detached and restarts when it is attached.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.alvotra.common.R;

import java.util.List;

public class MarqueeView<E> extends ViewFlipper {

    /**
     * Flip interval in milliseconds. The defaults for this and the next three fields apply only
     * when the matching XML attribute is missing.
     */
    private int interval = 2500; //切换间隔
    private int animDuration = 500; //动画执行时长
    private int animInRes = R.anim.marquee_bottom_in;
    private int animOutRes = R.anim.marquee_top_out;

    private Animation animIn;
    private Animation animOut;
    /**
     * Kept so that setAnimInAndOut(int, int) can attach the same refill logic to a newly loaded
     * in-animation. Items advance only while the current in-animation carries this listener.
     */
    private Animation.AnimationListener mRefillListener;

    public interface OnViewCreatedListener {
        View getView();
    }

    public interface OnDataSetedListener {
        void setData(Object data);
    }

    private View mView1;
    private View mView2;
    private View mNextView;

    private List<E> mDatas;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView, 0, 0);
        interval = ta.getInt(R.styleable.MarqueeView_marqueeInterval, interval);
        animInRes = ta.getResourceId(R.styleable.MarqueeView_marqueeAnimIn, animInRes);
        animOutRes = ta.getResourceId(R.styleable.MarqueeView_marqueeAnimOut, animOutRes);

        animDuration = ta.getInt(R.styleable.MarqueeView_marqueeAnimDuration, animDuration);
        ta.recycle();

        setFlipInterval(interval);

        animIn = AnimationUtils.loadAnimation(getContext(), animInRes);
        animIn.setAnimationListener(mRefillListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mView1 instanceof OnDataSetedListener &&
                        mView2 instanceof OnDataSetedListener) {

                    // Trace with three items: A holds item 0, B holds item 1 and mNextView is B.
                    // After B slides in, mNextView becomes A, nextPage becomes 2, and A loads item
                    // 2. After the next flip, B loads item 0, since 3 % 3 = 0. With a single item
                    // mView2 is null, so this block is skipped.
                    mNextView = (mNextView == mView1 ? mView2 : mView1);
                    nextPage = ++nextPage % mDatas.size();

                    ((OnDataSetedListener) mNextView).setData(mDatas.get(nextPage));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animIn.setDuration(animDuration);
        setInAnimation(animIn);

        animOut = AnimationUtils.loadAnimation(getContext(), animOutRes);
        animOut.setDuration(animDuration);
        setOutAnimation(animOut);

    }

    /**
     * Index of the item last loaded into the hidden view. setData resets it to 1 for each new
     * list.
     */
    private int nextPage = 1;

    public void setData(List<E> datas, OnViewCreatedListener listener) {

        this.mDatas = datas;

        // A null or empty list stops flipping and drops both views, which leaves the flipper
        // blank.
        if (mDatas == null || mDatas.isEmpty()) {
            stopFlipping();
            removeAllViews();
            mView1 = null;
            mView2 = null;
            return;
        }

        removeAllViews();

        // A single item gets one view and no flipping.
        if (mDatas.size() == 1) {

            mView1 = listener.getView();
            addView(mView1);
            mView2 = null;

            if (mView1 instanceof OnDataSetedListener) {
                ((OnDataSetedListener) mView1).setData(mDatas.get(0));
            }
            stopFlipping();
        } else {
            mView1 = listener.getView();
            mView2 = listener.getView();

            addView(mView1);
            addView(mView2);

            // Reset so the refill sequence for a new list starts again at item 2.
            nextPage = 1;
            mNextView = mView2;

            if (mView1 instanceof OnDataSetedListener &&
                    mView2 instanceof OnDataSetedListener) {
                ((OnDataSetedListener) mView1).setData(mDatas.get(0));
                ((OnDataSetedListener) mView2).setData(mDatas.get(1));
            }

            startFlipping();

        }


    }

    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(this.interval);
    }

    public void setAnimDuration(int duration) {
        this.animDuration = duration;

        // Changes the duration on the current animation objects, so the new duration also applies
        // to animations passed in through setAnimInAndOut.
        animIn.setDuration(this.animDuration);
        setInAnimation(animIn);

        animOut.setDuration(this.animDuration);
        setOutAnimation(animOut);

    }

    public void setAnimInAndOut(Animation in, Animation out) {
        this.animIn = in;
        this.animOut = out;

        setInAnimation(this.animIn);
        setOutAnimation(this.animOut);
    }

    public void setAnimInAndOut(int inAnimRes, int outAnimRes) {
        animIn = AnimationUtils.loadAnimation(getContext(), inAnimRes);
        // Loading an animation from a resource gives a new object, so the refill listener must be
        // attached again here.
        animIn.setAnimationListener(mRefillListener);
        animOut = AnimationUtils.loadAnimation(getContext(), outAnimRes);

        animIn.setDuration(animDuration);
        animOut.setDuration(animDuration);

        setInAnimation(animIn);
        setOutAnimation(animOut);
    }

    public Animation getAnimIn() {
        return animIn;
    }

    public Animation getAnimOut() {
        return animOut;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the flip timer while the view is off the window. Attaching it again restarts
        // flipping whatever the item count.
        stopFlipping();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startFlipping();
    }
}
