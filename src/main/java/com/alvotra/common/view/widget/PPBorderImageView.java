/*
 * Draws the image as usual, then strokes a thin translucent-black rectangle along the view's
 * edges; setBorderColor swaps the stroke colour and redraws.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with a thin light-grey border around the image.
 */
public class PPBorderImageView extends AppCompatImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PPBorderImageView(Context context) {
        this(context, null);
    }

    public PPBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.parseColor("#1A000000"));
        // The width is 0.5dp in pixels but never under 1px, so the border still shows on
        // low-density screens.
        mBorderPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density * 0.5f));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole line inside the view instead of clipping its outer half.
        float half = mBorderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
    }
}
