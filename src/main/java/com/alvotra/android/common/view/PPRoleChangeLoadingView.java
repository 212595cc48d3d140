/*
 * Loading indicator that draws a circle split into two colored halves, with a full disc over it
 * that is squeezed horizontally. status cycles through 1 to 4. step grows by stepSize in states 1
 * and 3 and shrinks in states 2 and 4, and the disc's horizontal scale is 1 minus twice step over
 * the width. Each onDraw moves the state on and posts the next frame. The loop runs until stop
 * sets isStop, after which the next draw returns early; start resets to state 1.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alvotra.android.R;

public class PPRoleChangeLoadingView extends View {

    public Paint paint = new Paint();
    private int mWidth;
    private int mHeight;
    private int mRaduis;
    private RectF mArcRect;
    private int step;
    private int stepSize;
    private int status = 1;
    private boolean isStop = true;
    private Context mContext;
    private int mColor1;
    private int mColor2;

    public PPRoleChangeLoadingView(Context context) {
        this(context,null);
    }

    public PPRoleChangeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mColor1 = ContextCompat.getColor(mContext, R.color.startblue);
        mColor2 = ContextCompat.getColor(mContext, R.color.startred);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        mWidth = w;
        mHeight = h;
        mRaduis = Math.min(w, h) / 2;
        step = 0;
        // One tenth of half the width. For w 200, stepSize is 10 and the state turns once step
        // reaches 110; below 20 px wide stepSize is 0 and step never moves.
        stepSize = w / 2 / 10;
        mArcRect = new RectF(0, 0, mWidth, mHeight);
    }

    public void start(){
        isStop = false;
        status = 1;
        step = 0;
        postInvalidate();
    }

    public void stop(){
        isStop = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isStop) {
            return;
        }
        canvas.save();
        // States 1 and 2 paint the first color on the right half (from -90 degrees, sweeping 180)
        // and the second color on the left; states 3 and 4 swap them.
        if (status == 1 || status == 2) {
            paint.setColor(mColor1);
            canvas.drawArc(mArcRect, -90, 180, true, paint);
            paint.setColor(mColor2);
            canvas.drawArc(mArcRect, 90, 180, true, paint);
        } else if (status == 3 || status == 4) {
            paint.setColor(mColor2);
            canvas.drawArc(mArcRect, -90, 180, true, paint);
            paint.setColor(mColor1);
            canvas.drawArc(mArcRect, 90, 180, true, paint);
        }
        // The disc uses the second color in states 1 and 4 and the first color in states 2 and 3.
        if (status == 1 || status == 4) {
            paint.setColor(mColor2);
        } else if (status == 2 || status == 3) {
            paint.setColor(mColor1);
        }
        // Step 0 gives full width 1, step at half the width gives 0, and past that the value goes
        // negative, which mirrors the disc. The clamp only limits values above 1, reached when
        // step drops below 0. For w 200, step 50 gives 0.5.
        float ratio = 1 - step * 2f / mWidth;
        if (ratio > 1f) {
            ratio = 1;
        }


        // Scales only horizontally, about the center x, so the disc narrows toward a vertical
        // line.
        canvas.scale(ratio, 1, mWidth / 2, 0);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRaduis, paint);
        canvas.restore();

        // Past half the width in state 1 or 3 the state switches to shrinking. Below 0 in state 2
        // or 4 it switches to growing and flags a pause.
        boolean wait = false;
        if (step > mWidth / 2 && status == 1) {
            status = 2;
        } else if (step < 0 && status == 2) {
            status = 3;
            wait = true;
        } else if (step > mWidth / 2 && status == 3) {
            status = 4;
        } else if (step < 0 && status == 4) {
            status = 1;
            wait = true;
        }

        if (status == 1 || status == 3) {
            step += stepSize;
        } else if (status == 2 || status == 4) {
            step -= stepSize;
        }

        // The 144 ms delay holds the frame at each color swap; all other frames are posted right
        // away.
        if (wait) {
            postInvalidateDelayed(144);
        } else {
            postInvalidate();
        }
    }
}
