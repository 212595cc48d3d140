/*
 * A horizontal scale drawn with one tick per value. A value's position is its offset from mMin
 * times UNIT, so scrollX divided by UNIT gives the value under the centre. Touch drags, flings and
 * smoothScrollTo all move scrollX, clamped to the range 0 to (mMax - mMin) * UNIT. Every scroll
 * change reports the selected value to the listener. A drag or fling from the user ends in settle,
 * which snaps to a tick and calls onScrollFinished. A programmatic scroll snaps the same way but
 * does not report that it finished.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

/**
 * 类描述: 价格标尺. One tick per unit between min and max, a long tick with its value every 10,
 * and the suggested range [low, high] drawn in the accent colour. The value under the centre line
 * is the selected one; scrolling reports it, and a stop snaps to the nearest tick.
 */
public class RulerView extends View {

    /**
     * onScaleChanged runs on every scroll offset change, including programmatic ones.
     * onScrollFinished runs only after a scroll the user started.
     */
    public interface OnScaleListener {
        void onScaleChanged(int newScale);

        void onScrollFinished();
    }

    /**
     * Pixel sizes are fixed when the class loads, using the dip2px conversion of the Utils helper.
     * UNIT is the spacing between neighbouring values.
     */
    private static final int UNIT = Utils.dip2px(8);
    private static final int SHORT_TICK = Utils.dip2px(8);
    private static final int LONG_TICK = Utils.dip2px(16);

    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private OnScaleListener mListener;
    private int mGravity = Gravity.TOP;
    /**
     * With mLow 1 and mHigh 0, the suggested range starts out empty. mMin and mMax both start at
     * 0, which gives a scale with a single value until setRange is called.
     */
    private int mMin, mMax, mLow = 1, mHigh;
    private float mLastX;
    // Only a scroll the user started ends with onScrollFinished; smoothScrollTo stays silent.
    private boolean mFromUser;

    public RulerView(Context context) {
        this(context, null);
    }

    /**
     * Only colours and sizes are set here. The OverScroller drives both flings and smoothScrollTo.
     */
    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mTickPaint.setColor(getResources().getColor(R.color.grey_level_3));
        mTickPaint.setStrokeWidth(Utils.dip2px(1));
        mRangePaint.setColor(getResources().getColor(R.color.start_purple));
        mRangePaint.setStrokeWidth(Utils.dip2px(1));
        mTextPaint.setColor(getResources().getColor(R.color.grey_level_2));
        mTextPaint.setTextSize(Utils.sp2px(10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Gravity.TOP hangs the ticks from the top edge, anything else stands them on the bottom. */
    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    /** low > high leaves the suggested range empty. */
    public void setRange(int min, int max, int low, int high) {
        mMin = min;
        // If max is below min, the scale collapses to the single value min.
        mMax = Math.max(min, max);
        mLow = low;
        mHigh = high;
        // Re-clamps the current offset so a smaller range cannot leave the view scrolled past its
        // end.
        scrollTo(clampScroll(getScrollX()), 0);
        invalidate();
    }

    public void setOnScaleListener(OnScaleListener listener) {
        mListener = listener;
    }

    public void smoothScrollTo(int scale) {
        // A value outside the range is clamped. For example, with mMin 100 and mMax 150, a scale
        // of 200 scrolls to the end at 50 * UNIT.
        int target = clampScroll((scale - mMin) * UNIT);
        mFromUser = false;
        // Stops any fling in progress so the new animation starts from the current offset.
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 300);
        postInvalidateOnAnimation();
    }

    /** The value under the centre line, rounded to the nearest tick. */
    public int computeSelectedPosition() {
        // Example with UNIT of 24 px and mMin of 100: a scrollX of 70 gives 70 / 24 ≈ 2.92, which
        // rounds to 3, so the value is 103.
        return mMin + Math.round(getScrollX() / (float) UNIT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a height of the long tick plus 24 dp for the labels, unless the parent's spec
        // fixes or limits the height.
        int height = resolveSize(LONG_TICK + Utils.dip2px(24), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        // Only the vertical part of the gravity counts, so TOP combined with a horizontal flag
        // still hangs the ticks from the top.
        boolean top = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        // Only the ticks within the visible window are drawn.
        int first = Math.max(mMin, mMin + (int) ((getScrollX() - centre) / UNIT) - 1);
        // Example with width 1080, centre 540, UNIT 24, scrollX 0 and mMin 100: first is max(100,
        // 100 - 22 - 1) = 100 and last is min(mMax, 100 + 22 + 1) = 123. The extra tick on each
        // side covers values cut off at the edges.
        int last = Math.min(mMax, mMin + (int) ((getScrollX() + centre) / UNIT) + 1);
        for (int value = first; value <= last; value++) {
            // The canvas is already shifted by scrollX, so the value at scrollX / UNIT lands on
            // the centre line.
            float x = centre + (value - mMin) * UNIT;
            boolean major = value % 10 == 0;
            int len = major ? LONG_TICK : SHORT_TICK;
            // Ticks inside [mLow, mHigh] use the accent paint. When low is greater than high, no
            // tick does.
            Paint paint = value >= mLow && value <= mHigh ? mRangePaint : mTickPaint;
            float y0 = top ? 0 : getHeight() - len;
            canvas.drawLine(x, y0, x, y0 + len, paint);
            if (major) {
                // Labels sit just below hanging ticks, or just above standing ticks.
                float ty = top ? LONG_TICK + mTextPaint.getTextSize() + Utils.dip2px(4) : getHeight() - LONG_TICK - Utils.dip2px(4);
                canvas.drawText(String.valueOf(value), x, ty, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        // One tracker covers a whole gesture. It is released on UP or CANCEL.
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastX = event.getX();
                mFromUser = true;
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX, which selects larger values. Each step is
                // clamped to the scale's ends.
                scrollTo(clampScroll(getScrollX() + (int) (mLastX - event.getX())), 0);
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                // Releases slower than ten units per second, in pixels, snap at once instead of
                // flinging.
                if (Math.abs(velocity) < UNIT * 10) {
                    settle();
                } else {
                    // The velocity is negated because content moves against the finger. The fling
                    // is bounded to the same range as clampScroll.
                    mScroller.fling(getScrollX(), 0, -velocity, 0, 0, (mMax - mMin) * UNIT, 0, 0);
                    postInvalidateOnAnimation();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // When the fling or smooth scroll finishes, the call that returns true for that last step
        // sees isFinished, so settle runs once per animation.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            if (mScroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires for every offset change, including drag steps, fling frames and the snap in
        // settle.
        if (mListener != null) mListener.onScaleChanged(computeSelectedPosition());
    }

    // Snaps to the nearest tick, then tells the listener a user scroll is over.
    private void settle() {
        // The snap target is always a whole multiple of UNIT, so a drag that ends between ticks
        // lands on the nearest one.
        scrollTo((computeSelectedPosition() - mMin) * UNIT, 0);
        if (mFromUser && mListener != null) mListener.onScrollFinished();
        mFromUser = false;
    }

    private int clampScroll(int x) {
        // Keeps scrollX between 0 (mMin) and (mMax - mMin) * UNIT (mMax).
        return Math.max(0, Math.min(x, (mMax - mMin) * UNIT));
    }
}
