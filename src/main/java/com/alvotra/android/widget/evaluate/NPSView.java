/*
 * Draws a horizontal score bar split into mTickCount dashed segments, with number labels 0 through
 * mTickCount beneath it, and lets the user pick a score by tapping or dragging. onSizeChanged
 * works out the segment width from the view width and puts a dash pattern on both line paints.
 * onDraw paints the selected part in the full color and the rest in the empty color. Touch events
 * turn an x coordinate into a position through moveByX, which goes through setSelectPositon. That
 * setter ignores out-of-range values and redraws, and getHasMoved reports whether a touch ever
 * changed the selection.
 */
package com.alvotra.android.widget.evaluate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class NPSView extends View {

    private static final float DP = Utils.getSceenDensity();
    private final int mDefaultWidth = 500;
    private int mDefaultHeight = 250;

    /**
     * Selected score, from 0 to mTickCount; 0 draws no filled segment and highlights no label.
     */
    private int mSelectPositon = 0;
    private int mTickCount = 10;
    /**
     * Gap between segments in pixels; it is both the dash gap and part of the step mTickWidth +
     * mDevideWidth used for positions and labels.
     */
    private float mDevideWidth = 10;
    private float mTickWidth;

    private int mFullColor;
    private int mEmptyColor;
    private float mLineHeight;

    private int mWidth;

    private Paint mFullPaint;
    private Paint mEmptyPaint;
    private Paint mTextPaint;

    private float mPaddingHor;
    private float mPaddingVer;

    private Context mContext;

    private boolean isShowText = true;
    /**
     * Set only when a touch changes the selection, never by a direct setSelectPositon call.
     */
    private boolean hasMoved;
    private boolean isTouchable = true;

    public NPSView(Context context) {
        this(context, null);
    }

    public NPSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mFullColor = ContextCompat.getColor(mContext, R.color.startred);
        mEmptyColor = ContextCompat.getColor(mContext, R.color.startblue_25);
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
        mTextPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics()));
        if (isShowText) {
            // Half the width of the label "10" is reserved at each end, so labels centred on the
            // bar's ends are not clipped.
            mPaddingHor = mTextPaint.measureText("10") / 2;
        }
        if (isTouchable) {
            // Vertical position of the bar's centre line, which leaves room for the stroke above
            // it.
            mPaddingVer = 8 * DP;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // The width left after the gaps and both paddings is shared by the ticks; e.g. w=500, 10
        // ticks, gap 10, padding 10 gives (500-90-20)/10 = 39 px per tick.
        mTickWidth = (w - (mTickCount - 1) * mDevideWidth - mPaddingHor * 2) / mTickCount;
        // The dash is on for one tick and off for one gap with phase 0, so each path begins with a
        // full tick at its own start point.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{mTickWidth, mDevideWidth}, 0);
        mFullPaint.setPathEffect(dashPathEffect);
        mEmptyPaint.setPathEffect(dashPathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mSelectPositon > 0) {
            Path fullPath = new Path();
            fullPath.moveTo(mPaddingHor, mPaddingVer);
            // The filled part ends at the boundary after the selected tick: position 3 with step
            // 49 and padding 10 ends at 3*49+10 = 157.
            fullPath.lineTo(mSelectPositon * (mTickWidth + mDevideWidth) + mPaddingHor, mPaddingVer);
            canvas.drawPath(fullPath, mFullPaint);
        }

        if (mSelectPositon < mTickCount) {
            Path emptyPath = new Path();
            // The empty part starts at that same step-multiple boundary, so its restarted dash
            // pattern stays in line with the ticks.
            emptyPath.moveTo(mSelectPositon * (mTickWidth + mDevideWidth) + mPaddingHor, mPaddingVer);
            emptyPath.lineTo(mWidth - mPaddingHor, mPaddingVer);
            canvas.drawPath(emptyPath, mEmptyPaint);
        }

        for (int i = 0; i < mTickCount + 1; i++) {
            // Only the selected label takes the full color, and label 0 never does.
            mTextPaint.setColor(i == mSelectPositon && i != 0 ? mFullColor : mEmptyColor);
            float w = mTextPaint.measureText(String.valueOf(i));
            // The last label is centred on the bar's right end. The others sit at the start of
            // step i, moved left by half a gap for i>0 so they centre in the gap before tick i.
            // All baselines are 20 dp plus the line height below the bar's offset.
            if (i == mTickCount) {
                canvas.drawText(String.valueOf(i), mWidth - mPaddingHor - w / 2, (mLineHeight + 20 * DP) + mPaddingVer, mTextPaint);
            } else
                canvas.drawText(String.valueOf(i), i * (mTickWidth + mDevideWidth) - w / 2 + mPaddingHor - (i == 0 ? 0 : mDevideWidth / 2), (mLineHeight + 20 * DP) + mPaddingVer, mTextPaint);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An UNSPECIFIED width falls back to 500 px. The height falls back to 250 px, capped by
        // any AT_MOST limit.
        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
            widthSize = mDefaultWidth;
        }

        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(mDefaultHeight, heightSize);
        } else if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = mDefaultHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchable) {
            return false;
        }
        switch (event.getAction()) {
            // Returning true on DOWN is what makes the later MOVE and UP events arrive here.
            case MotionEvent.ACTION_DOWN: {
                moveByX(event.getX());
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                moveByX(event.getX());
                // Stops a scrolling parent from taking over a horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;

            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Releases the parent before the final position is applied.
                getParent().requestDisallowInterceptTouchEvent(false);
                moveByX(event.getX());
                return true;
            }
        }
        return false;
    }

    private void moveByX(float x) {
        // ceil turns a point inside step k (counted from 0) into position k+1: with padding 10 and
        // step 49, x=100 gives 90/49=1.84, so 2; a touch left of the padding gives 0 or less,
        // which the check below maps to 0.
        double stage = Math.ceil((x - mPaddingHor) / (mTickWidth + mDevideWidth));
        // touches past the last tick select the last position
        int selectPostion = stage < 0.05 ? 0 : (stage > mTickCount ? mTickCount : (int) stage);
        // An unchanged position leaves hasMoved and the view alone, so repeated MOVE events within
        // one step do not redraw.
        if (mSelectPositon == selectPostion) {
            return;
        }

        hasMoved = true;
        setSelectPositon(selectPostion);
    }

    public void setFullColor(@ColorRes int color) {
        mFullColor = ContextCompat.getColor(mContext, color);
        mFullPaint.setColor(mFullColor);
        invalidate();
    }

    public void setSelectPositon(int selectPositon) {
        // Out-of-range values are dropped rather than clamped, so the current selection stays.
        if (selectPositon < 0 || selectPositon > mTickCount) {
            return;
        }
        mSelectPositon = selectPositon;
        invalidate();
    }

    public void setDevideWidth(float devideWidth) {
        mDevideWidth = devideWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setTickCount(int tickCount) {
        // The selection resets to 0 because the old position may be beyond the new count.
        mSelectPositon = 0;
        mTickCount = tickCount;
        invalidate();
    }

    public void setShowText(boolean showText) {
        this.isShowText = showText;
        if (isShowText) {
            // Padding follows the label setting: half of "10" when labels show, none otherwise.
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

    public int getSelectPostion() {
        return mSelectPositon;
    }

    public boolean getHasMoved() {
        return hasMoved;
    }
}
