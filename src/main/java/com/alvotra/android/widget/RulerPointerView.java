/*
 * Draws a fixed-size red marker, a filled downward triangle with a thin vertical bar under it, in
 * a 14 by 48 dp box whatever size the parent offers.
 */
package com.alvotra.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.util.Utils;

/**
 * A default pointer ▼ with a vertical line below it
 *
 */
public class RulerPointerView extends View {

    /**
     * One dp in pixels, computed once when the class loads.
     */
    private final static int DP = Utils.dip2px(1);

    public RulerPointerView(Context context) {
        this(context, null);
    }

    public RulerPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored.
        setMeasuredDimension(14 * DP, 48 * DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initView(canvas);
    }

    private void initView(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        //#FF3333
        paint.setColor(0xffff3333);
        Path path = new Path();
        // The triangle's top edge runs from 1 pixel (not 1 dp) to 13 dp with its tip at 7 dp
        // across and 8 dp down; with DP 3 that is 1 to 39 pixels and a tip at (21, 24) in a 42 by
        // 144 box.
        path.moveTo(1, 0);
        path.lineTo(13 * DP, 0);
        path.lineTo(7 * DP, 8 * DP);
        path.close();
        canvas.drawPath(path, paint);

        // The bar is 1 dp wide, centred on the tip, and starts at 7 dp so it overlaps the tip; it
        // ends at 41 dp, leaving the rest of the 48 dp height empty.
        canvas.drawRect(6.5f * DP, 7 * DP, 7.5f * DP, 41 * DP, paint);
    }
}
