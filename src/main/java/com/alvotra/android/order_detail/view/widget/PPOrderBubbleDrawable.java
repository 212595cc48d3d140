/*
 * Draws a speech-bubble background: a white rounded body with a purple outline and a small
 * triangular pointer on its top edge at a fixed x offset. draw rebuilds both paths from the
 * current bounds each time and strokes them. It then paints white fills over the inside, so only
 * the outline stays purple.
 */
package com.alvotra.android.order_detail.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

public class PPOrderBubbleDrawable extends Drawable {
    /**
     * The screen density, read once when the class loads, turns the dp sizes below into pixels.
     */
    private static final float DP = Utils.getScreenDensity();

    private Path mPath = new Path();
    private Path mPointerPath = new Path();
    private Paint mPaint = new Paint();
    private Paint mFillPaint;

    /**
     * The pointer's height; the body starts this far below the top, so a density of 3 gives 21px.
     */
    private final float mPointerHeight = 7 * DP;
    private static final float STROKE_WIDTH = 2;
    private float mPointerX;

    public PPOrderBubbleDrawable(float pointerX) {
        mPointerX = pointerX;

        mPaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeJoin(Paint.Join.MITER);


        // Copying mPaint keeps its anti-aliasing; only the colour and style change, to an opaque
        // white fill.
        mFillPaint = new Paint(mPaint);
        mFillPaint.setColor(Color.argb(255, 255, 255, 255));
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        float width = rect.width();
        float height = rect.height();

        // rebuild the shapes for the current bounds on every draw
        mPath.reset();
        mPointerPath.reset();

        mPointerPath.moveTo(mPointerX, STROKE_WIDTH);
        // The pointer's base is 10dp wide and centred on mPointerX.
        mPointerPath.lineTo(mPointerX - 5 * DP, rect.top + mPointerHeight);
        mPointerPath.lineTo(mPointerX + 5 * DP, rect.top + mPointerHeight);
        mPointerPath.close();

        // The body is inset by the stroke width on the left, right and bottom, and its corners
        // have a 4dp radius.
        mPath.addRoundRect(
                new RectF(rect.left + STROKE_WIDTH, rect.top + mPointerHeight, rect.right - STROKE_WIDTH,
                        rect.bottom - STROKE_WIDTH), 4 * DP, 4 * DP, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);

        canvas.save();
        // The fill shrinks slightly around the body's centre so the inner edge of the stroke stays
        // visible; a width of 200 gives a factor of 198/200 = 0.99.
        canvas.scale((width - STROKE_WIDTH) / width, (height - STROKE_WIDTH) / height, width / 2,
                height / 2 + mPointerHeight / 2);
        canvas.drawPath(mPath, mFillPaint);
        canvas.restore();

        canvas.drawPath(mPointerPath, mPaint);

        // Moved down by the stroke width, the white pointer fill paints over the body's top border
        // between the pointer's base corners, joining the pointer to the body.
        canvas.translate(0, STROKE_WIDTH);
        canvas.drawPath(mPointerPath, mFillPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners and the area beside the pointer are
        // left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
