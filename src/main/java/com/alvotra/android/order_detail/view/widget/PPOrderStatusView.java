/*
 * Draws a horizontal progress track of evenly spaced status nodes, with a label under each node.
 * setData stores the labels and the current index and requests a redraw, and onSizeChanged records
 * the width that onDraw divides among the nodes. Nodes before the current index are filled purple
 * with grey text. The current node gets a purple dot inside a white ring and an outer purple ring,
 * and later nodes are light grey. The line is purple from the left edge to the current node and
 * grey from there to the right edge.
 */
package com.alvotra.android.order_detail.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.order_detail.R;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

public class PPOrderStatusView extends View {

    /**
     * Screen density, used to turn dp sizes into pixels while drawing.
     */
    private static final float DP = Utils.getScreenDensity();
    /**
     * Width used when the parent puts no constraint on width.
     */
    private static final float DEFAULT_WIDTH = Utils.getScreenWidth() - Utils.dip2px(20);
    private static final float DEFAULT_HEIGHT = Utils.dip2px(60);

    private String[] mStatusTexts;
    private int mSelectIndex;
    /**
     * Vertical centre of the line and nodes, 24dp from the top.
     */
    private float mStartY = 24 * DP;
    /**
     * Stays zero until the first layout, so nothing is spread out before the view has a size.
     */
    private int mWidth;
    private Paint linePaint = new Paint();
    private Paint circlePaint;
    private Paint textPaint;

    public PPOrderStatusView(Context context) {
        this(context, null);
    }

    public PPOrderStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setAntiAlias(true);
        linePaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
        linePaint.setStrokeWidth(1 * DP);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(Utils.dip2px(12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has supplied labels.
        if (mStatusTexts == null) return;
        // Dividing by the count minus 0.2 leaves 0.4 of a part as margin at each end; for example,
        // a 960px width with 5 labels gives a 200px part, startX 80, nodes at 80, 280, 480, 680
        // and 880, and 80px left over on the right.
        float partWidth = mWidth / (mStatusTexts.length - 0.2f);
        float startX = partWidth * 0.4F;
        //绘制完成状态线
        linePaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
        // The purple segment ends at the current node's centre, and the grey one continues from
        // that same point.
        canvas.drawLine(0, mStartY, mSelectIndex * partWidth + startX, mStartY, linePaint);
        linePaint.setColor(Color.rgb(219, 221, 223));
        //绘制未完成状态线
        canvas.drawLine(mSelectIndex * partWidth + startX, mStartY, mWidth, mStartY, linePaint);
        for (int i = 0; i < mStatusTexts.length; i++) {
            float x = startX + i * partWidth;
            // An index at or beyond the label count makes every node take this passed branch.
            if (i < mSelectIndex) {//已经过去的节点
                //点颜色主题紫色
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
                canvas.drawCircle(x, mStartY, 4 * DP, circlePaint);
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey_level_1));
            } else if (i > mSelectIndex) {//还未到达的节点
                //点颜色
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(Color.rgb(219, 221, 223));
                canvas.drawCircle(x, mStartY, 4 * DP, circlePaint);
                textPaint.setColor(Color.rgb(194, 198, 202));
            } else {//当前所在的节点
                // Each branch sets the fill style before its dot, so the stroke style left by the
                // current node does not carry over to later nodes.
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
                canvas.drawCircle(x, mStartY, 4 * DP, circlePaint);
                // The white 5dp ring separates the filled dot from the outer 6.5dp purple ring
                // drawn next.
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(2 * DP);
                circlePaint.setColor(Color.WHITE);
                canvas.drawCircle(x, mStartY, 5 * DP, circlePaint);
                circlePaint.setStrokeWidth(1 * DP);
                circlePaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
                canvas.drawCircle(x, mStartY, 6.5f * DP, circlePaint);
                textPaint.setColor(ResourceUtil.getColor(R.color.purple_assist_dark));
            }
            // Centres the label under its node by subtracting half its measured width; the
            // baseline sits at 48dp, inside the fixed 60dp height.
            canvas.drawText(mStatusTexts[i], x - textPaint.measureText(mStatusTexts[i]) / 2, 24 * DP + mStartY, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST and EXACTLY both take the offered width, so the view fills whatever the parent
        // allows.
        if (modeWidth == MeasureSpec.AT_MOST || modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        }
        // Height ignores the height spec and is always 60dp.
        height = (int) DEFAULT_HEIGHT;
        if (modeWidth == MeasureSpec.UNSPECIFIED) {
            width = (int) DEFAULT_WIDTH;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    public void setData(String[] statusTexts, int selectIndex) {
        mStatusTexts = statusTexts;
        mSelectIndex = selectIndex;
        invalidate();
    }
}
