/*
 * Horizontally tiled strip of one bundled bitmap that scrolls sideways while started. Its height
 * is the bitmap's height and its width follows the parent. Each draw tiles copies across the width
 * starting from offset. While started, each draw also subtracts the speed from offset and posts
 * another frame, so start and stop only toggle the flag and trigger a redraw.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class PPScrollImageView extends View {

    private  int speed = Utils.dip2px(1);
    private boolean isStarted = false;
    private float offset;
    private Bitmap bitmap;

    public PPScrollImageView(Context context){
        this(context,null);
    }

    public PPScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Decoded once per view and reused on every frame.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pp_pull_refresh_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float itemWidth = bitmap.getWidth();
        // Wraps offset back by whole tile widths once it passes one tile to the left. For width
        // 100 and offset -250, floor(2.5) is 2 and offset becomes -50.
        if(offset < -itemWidth){
            offset = (float) (offset + itemWidth * Math.floor(Math.abs(offset) / itemWidth));
        }

        float startX;

        for (startX = offset; startX < getMeasuredWidth(); startX += itemWidth) {
            float left = getBitmapLeft(itemWidth, startX);
            canvas.drawBitmap(bitmap, left, 0, null);
        }

        if (isStarted) {
            // Uses the magnitude so offset always decreases; only getBitmapLeft turns this into a
            // direction.
            offset -= Math.abs(speed);
            postInvalidate();
        }
    }

    /**
     * A positive speed places tiles left to right from startX; a negative speed mirrors the
     * position from the right edge.
     */
    private float getBitmapLeft(float itemWidth, float startX) {
        float left;
        if (speed < 0) {  //向右滚动
            left = getMeasuredWidth() - itemWidth - startX;
        } else {  //向左滚动
            left = startX;
        }
        return left;
    }

    public void start() {
        if (!isStarted) {
            isStarted = true;
            postInvalidate();
        }
    }

    public void stop() {
        if (isStarted) {
            isStarted = false;
            invalidate();
        }
    }

}
