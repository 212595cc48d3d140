/*
 * Draws one vertical dashed line down the horizontal centre of the view. Its colour, dash length
 * and gap come from XML attributes, defaulting to startblue_25 and 3dp each. setDashColor changes
 * the colour and redraws.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.alvotra.android.mine.R;
import com.alvotra.common.utils.ResourceUtil;

public class VerticalDashView extends View {

    private Paint mDashPaint;

    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The line is drawn into a software layer rather than with hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalDashView);
        int dashColor = typedArray.getColor(R.styleable.VerticalDashView_dashColor, ResourceUtil.getColor(R.color.startblue_25));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Dimensions are read as whole pixels; at density 2.0 the 3dp defaults become 6px.
        float dashGap = typedArray.getDimensionPixelSize(R.styleable.VerticalDashView_dashGap, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        float dashWidth = typedArray.getDimensionPixelSize(R.styleable.VerticalDashView_dashWidth, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        typedArray.recycle();

        mDashPaint = new Paint();
        mDashPaint.setColor(dashColor);
        mDashPaint.setStrokeWidth(dashWidth);
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setAntiAlias(true);
        // dashWidth is both the stroke thickness and each dash length, so with the defaults every
        // dash is a square.
        PathEffect effect = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        mDashPaint.setPathEffect(effect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division places the line at the centre column: a width of 9 gives x = 4.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, this.getHeight(), mDashPaint);
    }

    public void setDashColor(int color) {
        mDashPaint.setColor(color);
        invalidate();
    }


}
