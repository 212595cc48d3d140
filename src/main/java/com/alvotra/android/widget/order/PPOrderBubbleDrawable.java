/*
 * Draws a speech bubble: a rounded rectangle with a triangular pointer rising from its top edge at
 * a given x, outlined in red and filled white. Each draw rebuilds both paths from the current
 * bounds. It strokes the rectangle, fills a slightly shrunk copy over it, strokes the pointer, and
 * then fills the pointer shifted down by the stroke width so its base merges into the body.
 */
package com.alvotra.android.widget.order;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.util.Utils;

public class PPOrderBubbleDrawable extends Drawable {
    /**
     * The density factor turns the dp-based sizes into pixels. STROKE_WIDTH is applied as raw
     * pixels.
     */
    private static final float DP = Utils.getSceenDensity();

    private static final float STROKE_WIDTH = 2.0f;

    private Path mPath = new Path();
    private Path mPointerPath = new Path();

    private Paint mPaint = new Paint();
    private Paint mFillPaint = new Paint();

    /**
     * The pointer is 7dp tall, and the rectangle's top edge starts at this height below
     * bounds.top.
     */
    private final float mPointerHeight = 7 * DP;

    /**
     * This is a canvas x coordinate in pixels, not offset by bounds.left.
     */
    private float mPointerX;

    public PPOrderBubbleDrawable(float pointerX) {
        mPointerX = pointerX;

        mPaint.setColor(Color.argb(0xFF, 0xFF, 0x1C, 0x1F));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(STROKE_WIDTH);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeJoin(Paint.Join.MITER);

        // The fill paint copies the stroke paint's anti-alias and join settings, then switches to
        // white FILL.
        mFillPaint = new Paint(mPaint);
        mFillPaint.setColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();

        float w = bounds.width();
        float h = bounds.height();

        mPointerPath.reset();
        mPath.reset();

        // The tip sits at a fixed y of 2 pixels, and the base is 10dp wide, centred on mPointerX.
        mPointerPath.moveTo(mPointerX, 2);
        mPointerPath.lineTo(mPointerX - 5 * DP, bounds.top + mPointerHeight);
        mPointerPath.lineTo(mPointerX + 5 * DP, bounds.top + mPointerHeight);
        mPointerPath.close();

        // The rectangle is inset by the stroke width on the left, right and bottom so the outline
        // is not clipped at the bounds.
        mPath.addRoundRect(new RectF(bounds.left + STROKE_WIDTH, bounds.top + mPointerHeight, bounds.right - STROKE_WIDTH, bounds.bottom - STROKE_WIDTH), 4 * DP, 4 * DP, Path.Direction.CW);

        canvas.drawPath(mPath, mPaint);
        canvas.save();
        // This shrinks the fill by the stroke width about the rectangle's centre, whose y is
        // offset by half the pointer height. For example, w=200 gives a factor of 0.99, so the
        // white stops just inside the red outline.
        canvas.scale((w - STROKE_WIDTH) / w, (h - STROKE_WIDTH) / h, w / 2, h / 2 + mPointerHeight / 2);
        canvas.drawPath(mPath, mFillPaint);
        canvas.restore();

        canvas.drawPath(mPointerPath, mPaint);
        // Moving down 2px makes the white triangle cover the rectangle's top edge under the
        // pointer base, opening the pointer into the body. The translation is not undone.
        canvas.translate(0, STROKE_WIDTH);
        canvas.drawPath(mPointerPath, mFillPaint);

    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // This reports TRANSLUCENT, because the corners and the area beside the pointer are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
