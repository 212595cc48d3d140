/*
 * Draws a scanning overlay: every area outside a rectangular frame is filled with a background
 * color and the frame's four inner corners are marked with L-shaped brackets. The frame sits
 * mMarginTop below the top, inset by the left and right margins, and its height is its width
 * divided by 1.47. onMeasure computes all sizes and onDraw only reads them, so drawing relies on a
 * prior measure. The getters expose the frame geometry for code that must line up with the frame.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

/**
 * 扫描驾驶证背景view
 *
 */
public class ScanDriverLicenseView extends View {

    /**
     * Measured size of the view, zero until the first measure.
     */
    private int mWidth;
    private int mHeight;
    private int mMarginTop;

    private int mFrameMarginLeft;
    private int mFrameMarginRight;
    private int mFrameWidth;
    private int mFrameHeight;

    private int mInnerCornerColor;
    /**
     * Corner width is the thickness of each bracket arm and corner height its length, as the
     * paired rectangles in onDraw show.
     */
    private int mInnerCornerWidth;
    private int mInnerCornerHeight;

    private Paint mCornerPaint;
    private Paint mBgPaint;

    public ScanDriverLicenseView(Context context) {
        this(context, null);
    }

    public ScanDriverLicenseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ScanDriverLicenseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults: 20 dp top margin, 15 dp side margins, red corners, arms 5 dp thick and 10 dp
        // long.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScanDriverLicenseView);
        mMarginTop = (int) a.getDimension(R.styleable.ScanDriverLicenseView_margin_top, Utils.dip2px(20));
        mFrameMarginLeft = (int) a.getDimension(R.styleable.ScanDriverLicenseView_frame_margin_left, Utils.dip2px(15));
        mFrameMarginRight = (int) a.getDimension(R.styleable.ScanDriverLicenseView_frame_margin_right, Utils.dip2px(15));
        mInnerCornerColor = a.getColor(R.styleable.ScanDriverLicenseView_inner_corner_color, ContextCompat.getColor(context, R.color.red));
        mInnerCornerWidth = (int) a.getDimension(R.styleable.ScanDriverLicenseView_inner_corner_width, Utils.dip2px(5));
        mInnerCornerHeight = (int) a.getDimension(R.styleable.ScanDriverLicenseView_inner_corner_height, Utils.dip2px(10));

        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.bg_scan_driver_license));

        mCornerPaint = new Paint();
        mCornerPaint.setAntiAlias(true);
        mCornerPaint.setColor(mInnerCornerColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first, but setMeasuredDimension at the end overrides its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //width
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = width;
        } else {
            mWidth = Utils.getScreenWidth();
        }
        // With a screen width of 1080 and margins of 45 each, the frame is 990 wide and 990 / 1.47
        // = 673.47, truncated to 673 high.
        mFrameWidth = mWidth - mFrameMarginLeft - mFrameMarginRight;

        //height
        mFrameHeight = (int) (mFrameWidth / 1.47);
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = height;
        } else {
            // Without an exact height the view ends at the frame's bottom edge, e.g. 60 + 673 =
            // 733, so the bottom band has no height; a taller exact height fills the rest.
            mHeight = mMarginTop + mFrameHeight;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top band, two side strips and bottom band cover everything but the frame, which is
        // left undrawn so the content behind it shows.
        super.onDraw(canvas);

        //top
        canvas.drawRect(0, 0, mWidth, mMarginTop, mBgPaint);

        //left
        canvas.drawRect(0, mMarginTop, mFrameMarginLeft, mMarginTop + mFrameHeight, mBgPaint);

        //right
        canvas.drawRect(mFrameMarginLeft + mFrameWidth, mMarginTop, mWidth, mMarginTop + mFrameHeight, mBgPaint);

        //bottom
        canvas.drawRect(0, mMarginTop + mFrameHeight, mWidth, mHeight, mBgPaint);

        //top-left corner
        canvas.drawRect(mFrameMarginLeft, mMarginTop, mFrameMarginLeft + mInnerCornerWidth, mMarginTop + mInnerCornerHeight, mCornerPaint);
        // Each corner is two overlapping rectangles: the first here is the vertical arm, this one
        // the horizontal arm, and they share a square of thickness by thickness at the corner.
        canvas.drawRect(mFrameMarginLeft, mMarginTop, mFrameMarginLeft + mInnerCornerHeight, mMarginTop + mInnerCornerWidth, mCornerPaint);

        //top-right corner
        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerWidth, mMarginTop, mFrameMarginLeft + mFrameWidth, mMarginTop + mInnerCornerHeight, mCornerPaint);
        // Mirror of the top-left bracket, anchored to the frame's right edge.
        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerHeight, mMarginTop, mFrameMarginLeft + mFrameWidth, mMarginTop + mInnerCornerWidth, mCornerPaint);

        //bottom-left corner
        canvas.drawRect(mFrameMarginLeft, mMarginTop + mFrameHeight - mInnerCornerWidth, mFrameMarginLeft + mInnerCornerHeight, mMarginTop + mFrameHeight, mCornerPaint);
        // The order is swapped here: the first rectangle is the horizontal arm and this one the
        // vertical arm.
        canvas.drawRect(mFrameMarginLeft, mMarginTop + mFrameHeight - mInnerCornerHeight, mFrameMarginLeft + mInnerCornerWidth, mMarginTop + mFrameHeight, mCornerPaint);

        //bottom-right corner
        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerWidth, mMarginTop + mFrameHeight - mInnerCornerHeight, mFrameMarginLeft + mFrameWidth, mMarginTop + mFrameHeight, mCornerPaint);
        // Both arms end at the frame's bottom-right point.
        canvas.drawRect(mFrameMarginLeft + mFrameWidth - mInnerCornerHeight, mMarginTop + mFrameHeight - mInnerCornerWidth, mFrameMarginLeft + mFrameWidth, mMarginTop + mFrameHeight, mCornerPaint);

    }

    /**
     * Values from attributes are set at construction; frame width and height stay zero until the
     * view is first measured.
     */
    public int getMarginTop() {
        return mMarginTop;
    }

    public int getFrameMarginLeft() {
        return mFrameMarginLeft;
    }

    public int getFrameMarginRight() {
        return mFrameMarginRight;
    }

    public int getFrameWidth() {
        return mFrameWidth;
    }

    public int getFrameHeight() {
        return mFrameHeight;
    }
}
