package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.common.utils.Utils;

/**
 * Draws one dashed line through the centre of the view, along its longer side; used as the
 * divider of the car detail coupon card.
 */
public class DashedLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer so the dash effect is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Dash and gap are equal, so half of the line is drawn. With a 9 px dash, each period is
        // 18 px, and a 180 px line shows 10 dashes.
        float dash = Utils.dip2px(3);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.dip2px(1));
        mPaint.setColor(0xffcccccc);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    public void setLineColor(int color) {
        // Only the colour changes. Stroke width and dash pattern stay as set in the constructor.
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content is as thick as the stroke.
        int thickness = (int) Math.ceil(mPaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(thickness, widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A square view gets a horizontal line.
        if (w >= h) {
            // The line is centred, so a stroke wider than the view is clipped equally on both
            // sides.
            canvas.drawLine(0, h / 2f, w, h / 2f, mPaint);
        } else {
            canvas.drawLine(w / 2f, 0, w / 2f, h, mPaint);
        }
    }
}
