/*
 * Draws a scanning overlay: a coloured mask over the whole view except a rectangular frame, plus
 * L-shaped markers in the frame's four corners. onMeasure derives the frame size from the view
 * width and side margins, and onDraw paints from those values. The getters expose the same
 * geometry so callers can locate the frame. The frame values are meaningful only after
 * measurement.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvotra.android.mine.R;
import com.alvotra.common.utils.Utils;

public class ScanDriverLicenseView extends View {

    private int mWidth;// view宽度
    private int mHeight;// view高度
    private int mMarginTop;// 上边框空间
    private int mFrameMarginLeft;// 左侧框空间
    private int mFrameMarginRight;// 右侧框空间
    private int mFrameWidth;// 框宽度
    private int mFrameHeight;// 框高度
    private Paint mBgPaint;
    private Paint mCornerPaint;
    private int mInnerCornerColor;
    /**
     * For the corner markers, width is the thickness of each arm and height is its length,
     * defaulting to dip2px(5) and dip2px(10).
     */
    private int mInnerCornerWidth;
    private int mInnerCornerHeight;

    public ScanDriverLicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanDriverLicenseView);
        mMarginTop = (int) typedArray.getDimension(R.styleable.ScanDriverLicenseView_margin_top, Utils.dip2px(20));
        mFrameMarginLeft = (int) typedArray.getDimension(R.styleable.ScanDriverLicenseView_frame_margin_left, Utils.dip2px(15));
        mFrameMarginRight = (int) typedArray.getDimension(R.styleable.ScanDriverLicenseView_frame_margin_right, Utils.dip2px(15));
        mInnerCornerColor = typedArray.getColor(R.styleable.ScanDriverLicenseView_inner_corner_color, ContextCompat.getColor(context, R.color.red));
        mInnerCornerWidth = (int) typedArray.getDimension(R.styleable.ScanDriverLicenseView_inner_corner_width, Utils.dip2px(5));
        mInnerCornerHeight = (int) typedArray.getDimension(R.styleable.ScanDriverLicenseView_inner_corner_height, Utils.dip2px(10));
        typedArray.recycle();

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.bg_scan_driver_license));

        mCornerPaint = new Paint();
        mCornerPaint.setAntiAlias(true);
        mCornerPaint.setColor(mInnerCornerColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact width is used as is; any other mode falls back to Utils.getScreenWidth().
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = width;
        } else {
            mWidth = Utils.getScreenWidth();
        }
        // The frame keeps a 1.47 to 1 aspect ratio, truncated. For example, a 1080 px width with
        // 45 px margins gives a 990 px frame, and 990 / 1.47 = 673.47, so the frame is 673 px
        // tall.
        mFrameWidth = mWidth - mFrameMarginLeft - mFrameMarginRight;
        mFrameHeight = (int) (mFrameWidth / 1.47);
        // Unless the height is exact, the view is just tall enough for the top margin plus the
        // frame, leaving no band below it.
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = height;
        } else {
            mHeight = mMarginTop + mFrameHeight;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Four mask rectangles leave the frame itself unpainted: a full-width band above it,
        // strips to its left and right, and a full-width band from its bottom edge to the bottom
        // of the view.
        canvas.drawRect(0, 0, mWidth, mMarginTop, mBgPaint);

        canvas.drawRect(0, mMarginTop, mFrameMarginLeft, mMarginTop + mFrameHeight, mBgPaint);

        canvas.drawRect(mFrameWidth + mFrameMarginLeft, mMarginTop, mWidth, mMarginTop + mFrameHeight, mBgPaint);

        canvas.drawRect(0, mMarginTop + mFrameHeight, mWidth, mHeight, mBgPaint);

        // Each corner is two overlapping rectangles anchored at the frame corner. One is thickness
        // wide and length tall, the other is length wide and thickness tall, and together they
        // form an L. This pair draws the top-left corner, and the next three pairs draw top-right,
        // bottom-left and bottom-right.
        canvas.drawRect(mFrameMarginLeft,mMarginTop,
                mFrameMarginLeft + mInnerCornerWidth,mMarginTop + mInnerCornerHeight,mCornerPaint);

        canvas.drawRect(mFrameMarginLeft, mMarginTop,
                mFrameMarginLeft + mInnerCornerHeight, mMarginTop + mInnerCornerWidth, mCornerPaint);

        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerWidth, mMarginTop,
                mFrameMarginLeft + mFrameWidth, mMarginTop + mInnerCornerHeight, mCornerPaint);

        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerHeight, mMarginTop,
                mFrameMarginLeft + mFrameWidth, mMarginTop + mInnerCornerWidth, mCornerPaint);

        canvas.drawRect(mFrameMarginLeft, mMarginTop + mFrameHeight - mInnerCornerWidth,
                mFrameMarginLeft + mInnerCornerHeight, mMarginTop + mFrameHeight, mCornerPaint);

        canvas.drawRect(mFrameMarginLeft, mMarginTop + mFrameHeight - mInnerCornerHeight,
                mFrameMarginLeft + mInnerCornerWidth, mMarginTop + mFrameHeight, mCornerPaint);

        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerWidth , mMarginTop + mFrameHeight - mInnerCornerHeight,
                mFrameMarginLeft + mFrameWidth, mMarginTop + mFrameHeight, mCornerPaint);

        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerHeight , mMarginTop + mFrameHeight - mInnerCornerWidth ,
                mFrameMarginLeft + mFrameWidth, mMarginTop + mFrameHeight, mCornerPaint);

    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public int getFrameMarginLeft() {
        return mFrameMarginLeft;
    }

    public int getFrameMarginRight() {
        return mFrameMarginRight;
    }

    /**
     * Zero until the first measure pass has run.
     */
    public int getFrameWidth() {
        return mFrameWidth;
    }

    public int getFrameHeight() {
        return mFrameHeight;
    }
}
