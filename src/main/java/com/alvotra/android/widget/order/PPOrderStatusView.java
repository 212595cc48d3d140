/*
 * Draws a horizontal order progress track: one dot per status label, spaced evenly, with each
 * label centered below its dot. Steps before the selected index are red, steps after it grey, and
 * the selected step gets a red dot with two rings. setData stores the labels and index and
 * requests a redraw; onSizeChanged supplies the width that onDraw spreads the dots over, and a
 * null label array draws nothing.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;

public class PPOrderStatusView extends View {
    /**
     * These sizes are computed once when the class loads, from the screen density and width.
     */
    private static final float DP = Utils.getSceenDensity();
    private static final float DEFAULT_WIDTH =  Utils.getScreenWidth() - Utils.dip2px(20);
    private static final float DEFAULT_HEIGHT = Utils.dip2px(60);

    private Context mContext;
    private String[] mStatusTexts;
    private int mSelectIndex;
    private float mStartY;
    private int mWidth;
    private int mHeight;

    private float mScaleWidth;

    public PPOrderStatusView(Context context) {
        this(context, null);
    }

    public PPOrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The track line runs 24dp below the top; labels sit another 24dp below it.
        mStartY = DP*24;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStatusTexts == null) {
            return;
        }

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.argb(255, 255, 28, 31));
        linePaint.setStrokeWidth(DP*1);

        // Dividing by length minus 0.2 and offsetting each dot by 0.4 of a step leaves equal
        // 0.4-step gaps at both ends; with 4 labels and 1000px, a step is about 263px and the dots
        // run from about 105px to 895px.
        float scaleWidth = mWidth/(mStatusTexts.length - 0.2f);

        // The line is red from the left edge up to the selected dot and grey from there to the
        // right edge.
        canvas.drawLine(0, mStartY, mSelectIndex*scaleWidth + scaleWidth*0.4f, mStartY, linePaint);
        linePaint.setColor(Color.rgb(219, 221, 223));
        canvas.drawLine(mSelectIndex*scaleWidth + scaleWidth*0.4f, mStartY, mWidth, mStartY, linePaint);

        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(Utils.sp2px(12));


        for (int i = 0; i < mStatusTexts.length; i++) {
            float dx = scaleWidth*i + scaleWidth*0.4f;
            if (i < mSelectIndex) {
                pointPaint.setStyle(Style.FILL);
                pointPaint.setColor(Color.argb(255, 255, 28, 31));
                canvas.drawCircle(dx, mStartY, DP*4, pointPaint);
                textPaint.setColor(ContextCompat.getColor(mContext, R.color.startblue));

            } else if (i > mSelectIndex) {
                pointPaint.setStyle(Style.FILL);
                pointPaint.setColor(Color.rgb(219, 221, 223));
                canvas.drawCircle(dx, mStartY, DP*4, pointPaint);
                textPaint.setColor(Color.rgb(194, 198, 202));

            } else {
                pointPaint.setStyle(Style.FILL);
                pointPaint.setColor(Color.argb(255, 255, 28, 31));
                canvas.drawCircle(dx, mStartY, DP*4, pointPaint);

                // The selected dot keeps its 4dp red fill, then gets a 2dp white ring at radius
                // 5dp and a 1dp red ring at radius 6.5dp.
                pointPaint.setStyle(Style.STROKE);
                pointPaint.setStrokeWidth(DP*2);
                pointPaint.setColor(Color.WHITE);
                canvas.drawCircle(dx, mStartY, DP*5, pointPaint);
                pointPaint.setStrokeWidth(DP*1);
                pointPaint.setColor(Color.argb(255, 255, 28, 31));
                canvas.drawCircle(dx, mStartY, DP*6.5f, pointPaint);

                textPaint.setColor(Color.argb(255, 255, 28, 31));
            }
            // Subtracting half the measured text width centers each label under its dot.
            canvas.drawText(mStatusTexts[i], dx - textPaint.measureText(mStatusTexts[i])/2, mStartY + DP*24, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 宽度未指定时采用默认宽度，高度固定
        int width;
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = (int) DEFAULT_WIDTH;
        }
        setMeasuredDimension(width, (int)DEFAULT_HEIGHT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * selectIndex is used as given: dots with a smaller index are drawn as done and dots with a
     * larger one as pending.
     */
    public void setData(String[] statusTexts, int selectIndex){
        mStatusTexts = statusTexts;
        mSelectIndex = selectIndex;
        invalidate();
    }
}
