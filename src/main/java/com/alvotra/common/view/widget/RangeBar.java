/*
 * Draws a horizontal bar with two thumbs that sit on evenly spaced ticks and labels above it, and
 * turns touches into index changes. Layout runs top to bottom: top padding, the label row from
 * textHeight, then a band as tall as the thumb or the bar, with the bar centred in it; onMeasure
 * and onDraw both follow that order. mLeftIndex and mRightIndex are the shared state: setters
 * clamp them, touches move them, and every change passes through updateIndices, which redraws and
 * tells the listener whether the user made it. tickX maps an index to x and nearestIndex maps x
 * back, both across the width minus mPadding at each side.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar of evenly spaced ticks with two thumbs that snap to them; the part between the
 * thumbs is drawn in the connecting line colour. Scale labels are spread evenly above the bar,
 * independent of the tick count.
 */
public class RangeBar extends View {

    /**
     * Which thumb the current touch is dragging; NONE between gestures.
     */
    private static final int NONE = 0, LEFT = 1, RIGHT = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mScales = new ArrayList<>();
    /**
     * At least 2, so tickX never divides by zero; indices run 0..mTickCount-1, with mLeftIndex
     * kept at or below mRightIndex.
     */
    private int mTickCount = 2;
    private int mLeftIndex = 0;
    private int mRightIndex = 1;
    /**
     * Gap in pixels between each view edge and a bar end; the ticks span what is left.
     */
    private int mPadding = Utils.dip2px(15);
    private int mBarWeight = Utils.dip2px(2);
    private int mBarColor;
    private int mConnectingLineColor;
    private boolean mIsShowAllText;
    /**
     * Without a normal bitmap the thumb is a 20dp disc in the connecting colour; without a pressed
     * bitmap the normal one is used while pressed.
     */
    private Bitmap mThumbNormal;
    private Bitmap mThumbPressed;
    private int mPressedThumb = NONE;
    private OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarColor = ContextCompat.getColor(context, R.color.gray);
        mConnectingLineColor = ContextCompat.getColor(context, R.color.orange);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.grey_level_3));
        mTextPaint.setTextSize(Utils.sp2px(12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnRangeBarChangeListener {
        /**
         * isUser is true for a drag, false when the indices were set from code.
         */
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex, boolean isUser);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * At least two ticks; the thumbs go back to both ends.
     */
    public void setTickCount(int tickCount) {
        mTickCount = Math.max(2, tickCount);
        // This reset bypasses updateIndices, so the listener is not told about it.
        mLeftIndex = 0;
        mRightIndex = mTickCount - 1;
        invalidate();
    }

    /**
     * Indices are clamped to the ticks, and the left one is kept at or before the right one.
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        // Clamping the right index first lets it cap the left one: with 5 ticks, (7, 2) becomes
        // right 4, left min(2, 4) = 2.
        int right = clamp(rightIndex);
        updateIndices(Math.min(clamp(leftIndex), right), right, false);
    }

    public void setLeftTick(int index) {
        // Keeps the current right index, so a left index past it is pulled back to it.
        setThumbIndices(index, mRightIndex);
    }

    public void setRightTick(int index) {
        // A right index before the left thumb drags the left one along: with left at 3,
        // setRightTick(1) gives (1, 1).
        updateIndices(Math.min(mLeftIndex, clamp(index)), clamp(index), false);
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    public void setScales(List<String> scales) {
        mScales.clear();
        if (scales != null) {
            mScales.addAll(scales);
        }
        // Labels change textHeight, which is part of the measured height, so a new layout is
        // needed too.
        requestLayout();
        invalidate();
    }

    /**
     * Shows every scale label; otherwise only the labels of the two selected ticks.
     */
    public void setIsShowAllText(boolean isShowAllText) {
        mIsShowAllText = isShowAllText;
        invalidate();
    }

    public int getMPadding() {
        return mPadding;
    }

    /**
     * Space between each view edge and the end of the bar.
     */
    public void setMPadding(int padding) {
        mPadding = padding;
        invalidate();
    }

    public int getBarWeight() {
        return mBarWeight;
    }

    public void setBarWeight(int barWeight) {
        mBarWeight = barWeight;
        requestLayout();
        invalidate();
    }

    public int getBarColor() {
        return mBarColor;
    }

    public void setBarColor(int barColor) {
        mBarColor = barColor;
        invalidate();
    }

    public int getConnectingLineColor() {
        return mConnectingLineColor;
    }

    public void setConnectingLineColor(int connectingLineColor) {
        mConnectingLineColor = connectingLineColor;
        invalidate();
    }

    public void setThumbImageNormal(int resId) {
        mThumbNormal = BitmapFactory.decodeResource(getResources(), resId);
        requestLayout();
        invalidate();
    }

    public void setThumbImagePressed(int resId) {
        mThumbPressed = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the label row plus the taller of thumb and bar plus vertical padding; width
        // takes what the parent offers.
        int height = textHeight() + Math.max(thumbSize(), mBarWeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centring the bar in the band under the labels keeps thumbs centred on barY inside the
        // measured height.
        float barY = getPaddingTop() + textHeight() + Math.max(thumbSize(), mBarWeight) / 2f;
        float left = mPadding;
        float right = getWidth() - mPadding;
        mPaint.setStrokeWidth(mBarWeight);
        // Round caps make both lines reach half a stroke width past their end points.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mBarColor);
        canvas.drawLine(left, barY, right, barY, mPaint);
        mPaint.setColor(mConnectingLineColor);
        // Segment between the thumbs, drawn over the full bar.
        canvas.drawLine(tickX(mLeftIndex), barY, tickX(mRightIndex), barY, mPaint);

        // ascent is negative, so subtracting it puts the top of the text at the top padding.
        float textY = getPaddingTop() - mTextPaint.ascent();
        if (mIsShowAllText && mScales.size() > 1) {
            // All labels spread evenly over the bar whatever the tick count: 3 labels on a 300px
            // span sit at 0, 150 and 300 past the left end.
            float step = (right - left) / (mScales.size() - 1);
            for (int i = 0; i < mScales.size(); i++) {
                canvas.drawText(String.valueOf(mScales.get(i)), left + step * i, textY, mTextPaint);
            }
        } else if (mScales.size() == mTickCount) {
            canvas.drawText(String.valueOf(mScales.get(mLeftIndex)), tickX(mLeftIndex), textY, mTextPaint);
            canvas.drawText(String.valueOf(mScales.get(mRightIndex)), tickX(mRightIndex), textY, mTextPaint);
        }

        drawThumb(canvas, tickX(mLeftIndex), barY, mPressedThumb == LEFT);
        drawThumb(canvas, tickX(mRightIndex), barY, mPressedThumb == RIGHT);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        Bitmap bitmap = pressed && mThumbPressed != null ? mThumbPressed : mThumbNormal;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
        } else {
            // mPaint keeps its default fill style, so this draws a solid disc.
            mPaint.setColor(mConnectingLineColor);
            canvas.drawCircle(x, y, thumbSize() / 2f, mPaint);
        }
    }

    /**
     * A press picks the nearer thumb; dragging moves it to the nearest tick without passing the
     * other thumb, and each change of index is reported as a user change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Worked out for every action but used only by ACTION_MOVE.
        int index = nearestIndex(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distance from the touch to each thumb centre; the nearer thumb is taken however
                // far the touch is from both.
                float toLeft = Math.abs(event.getX() - tickX(mLeftIndex));
                float toRight = Math.abs(event.getX() - tickX(mRightIndex));
                // Overlapping thumbs: the one on the side of the touch moves.
                mPressedThumb = toLeft < toRight || toLeft == toRight && event.getX() < tickX(mLeftIndex) ? LEFT : RIGHT;
                // Stops a scrolling parent from taking the gesture while a thumb is held; released
                // again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                // Returning true on down is what makes the view receive the later MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb == LEFT) {
                    // The left thumb can reach the right one but not pass it; moves within the
                    // same tick are dropped by updateIndices, so the listener hears each tick
                    // change once.
                    updateIndices(Math.min(index, mRightIndex), mRightIndex, true);
                } else if (mPressedThumb == RIGHT) {
                    // The right thumb is held at or after the left one.
                    updateIndices(mLeftIndex, Math.max(index, mLeftIndex), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPressedThumb = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateIndices(int leftIndex, int rightIndex, boolean isUser) {
        // No change means no redraw and no callback, so repeated MOVE events or setter calls stay
        // silent.
        if (leftIndex == mLeftIndex && rightIndex == mRightIndex) {
            return;
        }
        mLeftIndex = leftIndex;
        mRightIndex = rightIndex;
        invalidate();
        if (mListener != null) {
            mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex, isUser);
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    private float tickX(int index) {
        // With 5 ticks, a 330px wide view and 15px padding, index 2 lies at 15 + 300 * 2 / 4 =
        // 165.
        return mPadding + (getWidth() - 2f * mPadding) * index / (mTickCount - 1);
    }

    private int nearestIndex(float x) {
        float width = getWidth() - 2f * mPadding;
        // Inverse of tickX, rounded to the nearest tick: x = 100 on that view gives round(85 / 300
        // * 4) = round(1.13) = 1; a width of zero or less gives 0.
        return width <= 0 ? 0 : clamp(Math.round((x - mPadding) / width * (mTickCount - 1)));
    }

    private int thumbSize() {
        // Height of the normal bitmap, which also sets the disc diameter when there is none.
        return mThumbNormal != null ? mThumbNormal.getHeight() : Utils.dip2px(20);
    }

    private int textHeight() {
        // No labels means no label row; otherwise the line height rounded up plus a 6dp gap above
        // the band.
        return mScales.isEmpty() ? 0 : (int) Math.ceil(mTextPaint.descent() - mTextPaint.ascent()) + Utils.dip2px(6);
    }
}
