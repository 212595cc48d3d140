/*
 * Draws a horizontal score scale of mTickCount dashed segments with the labels 0 to mTickCount
 * beneath it, and lets the user pick a score by tapping or dragging. onSizeChanged derives the
 * segment width and dash pattern from the view width. onDraw paints the track up to
 * mSelectPosition in the full color and the rest in the empty color. onTouchEvent sends each x
 * coordinate through moveByX into setSelectPosition. Drawing and hit testing share mTickWidth,
 * mPaddingHor and mDivideWidth, so a touch lands on the segment that was drawn there.
 */
package com.alvotra.android.order_detail.view.widget.evaluate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.Utils;

public class NPSView extends View {
    /**
     * Screen density factor that turns dp values into pixels, e.g. 4 * DP for the stroke height.
     */
    private static final float DP = Utils.getScreenDensity();
    /**
     * Fallback size in pixels used by onMeasure when the parent gives no constraint; the height
     * also caps an AT_MOST height.
     */
    private final int mDefaultWidth = 500;
    private int mDefaultHeight = 250;

    private Paint mFullPaint, mEmptyPaint, mTextPaint;
    /**
     * mPaddingHor insets both ends of the track by half the text width of "10", so labels centered
     * on the track ends stay inside the view; mPaddingVer is the y of the track line.
     */
    private float mPaddingHor, mPaddingVer;
    private Path path = new Path();

    private int mWidth;
    /**
     * Selected score in 0..mTickCount, where 0 means no segment is filled.
     */
    private int mSelectPosition = 0;

    private int mFullColor;
    private int mEmptyColor;

    private float mLineHeight;
    private float mDivideWidth = 10;
    private int mTickCount = 10;
    private float mTickWidth;

    private boolean isShowText = true;
    private boolean isTouchable = true;

    /**
     * Set once a touch changes the selection and never cleared.
     */
    private boolean hasMoved;

    public NPSView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mFullColor = ContextCompat.getColor(context, R.color.purple_assist_dark);
        mEmptyColor = ContextCompat.getColor(context, R.color.grey_level_2);
        mLineHeight = 4 * DP;

        mFullPaint = new Paint();
        mFullPaint.setColor(mFullColor);
        mFullPaint.setStrokeWidth(mLineHeight);
        mFullPaint.setStyle(Paint.Style.STROKE);
        mFullPaint.setAntiAlias(true);

        mEmptyPaint = new Paint();
        mEmptyPaint.setStrokeWidth(mLineHeight);
        mEmptyPaint.setColor(mEmptyColor);
        mEmptyPaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(mEmptyColor);
        mTextPaint.setTextSize(android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.getResources().getDisplayMetrics()));
        // isShowText and isTouchable still hold their initial true values here, so both paddings
        // are set at construction; setShowText and setTouchable change them later.
        if (isShowText) {
            mPaddingHor = mTextPaint.measureText("10") / 2;
        }
        if (isTouchable) {
            mPaddingVer = 8 * DP;
        }
    }

    public NPSView(Context context) {
        this(context, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // Splits the width left after the gaps and both insets evenly among the segments. Example:
        // w = 500, 10 ticks, gap 10 and inset 10 give (500 - 90 - 20) / 10 = 39 px per segment.
        mTickWidth = ((w - (mTickCount - 1) * mDivideWidth) - mPaddingHor * 2) / mTickCount;

        // A dash of one segment length followed by a gap makes one straight stroke look like
        // separate segments; since this runs only on a size change, new values from setTickCount,
        // setDivideWidth or setShowText reach the segment geometry after the next size change.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{mTickWidth, mDivideWidth}, 0);

        mFullPaint.setPathEffect(pathEffect);
        mEmptyPaint.setPathEffect(pathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filled line runs from the left inset to the end of the selected segment; with 39 px
        // segments, gap 10 and inset 10, position 3 ends at 3 * 49 + 10 = 157.
        if (mSelectPosition > 0) {
            path.reset();
            path.moveTo(mPaddingHor, mPaddingVer);
            path.lineTo(mSelectPosition * (mTickWidth + mDivideWidth) + mPaddingHor, mPaddingVer);
            canvas.drawPath(path, mFullPaint);
        }
        // The empty line starts where the filled one ends and runs to the right inset, so nothing
        // is drawn empty when all segments are selected.
        if (mSelectPosition < mTickCount) {
            path.reset();
            path.moveTo(mSelectPosition * (mTickWidth + mDivideWidth) + mPaddingHor, mPaddingVer);
            path.lineTo(mWidth - mPaddingHor, mPaddingVer);
            canvas.drawPath(path, mEmptyPaint);
        }
        // Labels 0 to mTickCount inclusive share one baseline 20dp below the line height plus
        // mPaddingVer; only the selected label gets the full color, and label 0 never does.
        for (int i = 0; i < mTickCount + 1; i++) {
            mTextPaint.setColor((i == mSelectPosition && i != 0) ? mFullColor : mEmptyColor);
            float width = mTextPaint.measureText(String.valueOf(i));
            // The last label is centered on the right end of the track, label 0 on the left end,
            // and each other label on the gap just before its segment.
            if (i == mTickCount) {
                canvas.drawText(String.valueOf(i), mWidth - mPaddingHor - width / 2, mLineHeight + 20 * DP + mPaddingVer, mTextPaint);
            } else {
                canvas.drawText(String.valueOf(i), i * (mTickWidth + mDivideWidth) - width / 2 + mPaddingHor - (i == 0 ? 0 : mDivideWidth / 2), mLineHeight + 20 * DP + mPaddingVer, mTextPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // wrap_content takes the whole offered width, because AT_MOST is handled like EXACTLY;
        // only an unspecified width falls back to the default.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = mDefaultWidth;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(mDefaultHeight, heightSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = mDefaultHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveByX(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveByX(event.getX());
                // Once the finger drags, the parent stops intercepting the gesture so horizontal
                // drags keep changing the score; the hold is released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                moveByX(event.getX());
                return true;
        }
        return false;
    }

    // Maps a touch x coordinate to a tick index and selects it
    private void moveByX(float x) {
        // Takes the ceiling of how many segment-plus-gap steps x lies past the left inset, so a
        // touch anywhere in a segment selects that segment's end. Example: inset 10, step 49 and x
        // = 100 give ceil(90 / 49) = 2.
        double position = Math.ceil((x - mPaddingHor) / (mTickWidth + mDivideWidth));
        int _position;
        // The ceiling is a whole number, so this maps any x at or left of the inset to 0.
        if (position < 0.05) {
            _position = 0;
        } else {
            // Indices above mTickCount, from touches right of the track, are discarded by
            // setSelectPosition and leave the selection unchanged.
            _position = mTickCount >= 0 ? (int) position : mTickCount;
        }
        if (mSelectPosition == _position) {
            return;
        }
        hasMoved = true;
        setSelectPosition(_position);
    }

    public void setFullColor(int colorResId) {
        mFullColor = ContextCompat.getColor(getContext(), colorResId);
        mFullPaint.setColor(mFullColor);
        invalidate();
    }

    public void setSelectPosition(int atPosition) {
        // Out-of-range values are ignored and nothing is redrawn.
        if (atPosition >= 0 && atPosition <= mTickCount) {
            mSelectPosition = atPosition;
            invalidate();
        }
    }

    public void setDivideWidth(float divideWidth) {
        mDivideWidth = divideWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setTickCount(int tickCount) {
        // Resets the selection so it cannot exceed the new count.
        this.mSelectPosition = 0;
        mTickCount = tickCount;
        invalidate();
    }

    public void setShowText(boolean showText) {
        isShowText = showText;
        if (isShowText) {
            mPaddingHor = mTextPaint.measureText("10") / 2;
        } else {
            mPaddingHor = 0;
        }
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        isTouchable = touchable;
        mPaddingVer = 0;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public boolean getHasMoved() {
        return hasMoved;
    }

}
