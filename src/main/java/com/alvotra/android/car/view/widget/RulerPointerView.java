/*
 * Draws a small start_purple pointer: a downward triangle 8dp wide and 4dp tall at the top, with a
 * 1dp-wide stem running from 4dp down to 19dp. The path is built once in the constructor.
 * onMeasure always reports 8dp by 19dp, whatever the parent asks.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.car.R;
import com.alvotra.common.utils.Utils;

/**
 * 类描述: 标尺三角形指针
 */
public class RulerPointerView extends View {

    private Paint p = new Paint();
    private Path path = new Path();

    /**
     * The pixel size of 1dp, computed once when the class loads.
     */
    private static final int DP = Utils.dip2px(1);

    public RulerPointerView(Context context) {
        this(context, null);
    }

    public RulerPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);
        p.setColor(getResources().getColor(R.color.start_purple));
        path.moveTo(0, 0);
        path.lineTo(8*DP, 0);
        path.lineTo(4*DP, 4*DP);
        path.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(8*DP, 19*DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, p);
        // The stem spans x 3.5dp to 4.5dp, centred under the triangle's tip at 4dp.
        canvas.drawRect(3.5f*DP, 4*DP, 4.5f*DP, 19*DP, p);
    }
}
