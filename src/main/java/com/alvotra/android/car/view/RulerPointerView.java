/*
 * Draws a small fixed-size pointer: a filled downward triangle with a thin vertical bar hanging
 * from its tip. The path is built once in the constructor, and onDraw paints both shapes with the
 * same paint.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

/**
 * <p>
 * 尺子上的指针
 */
public class RulerPointerView extends View {
    private Paint paint;
    private Path path;
    /**
     * Every coordinate and size below is a multiple of the value Utils.dip2px returns for 1.
     */
    private static final int DP = Utils.dip2px(1);

    public RulerPointerView(Context context) {
        this(context, null);
    }

    public RulerPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        path = new Path();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.start_purple));

        // The triangle spans x 0 to 8 units along the top edge, and its tip sits at (4, 4).
        path.moveTo(0, 0);
        path.lineTo(8 * DP, 0);
        path.lineTo(4 * DP, 4 * DP);
        path.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, so the view is always 8 by 19 units.
        setMeasuredDimension(8 * DP, 19 * DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
        // The bar is one unit wide and centred on x = 4, under the triangle tip. It runs from the
        // tip at y = 4 down to the bottom edge at y = 19.
        canvas.drawRect(3.5f * DP, 4 * DP, 4.5f * DP, 19 * DP, paint);
    }
}
