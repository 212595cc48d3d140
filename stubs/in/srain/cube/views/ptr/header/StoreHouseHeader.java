// Stand-in for ultra-ptr (load-more fork): a header that shows a word, fading in with the pull and pulsing while refreshing.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The word is drawn as plain bold text whose alpha follows the pull, not as the library's letters
 * built from flying line segments. While refreshing, the alpha swings from 1 down to 0.4 and back
 * over each 1200 ms.
 */
public class StoreHouseHeader extends View implements PtrUIHandler {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mPercent;
    private boolean mRunning;
    private final int mHeight;

    public StoreHouseHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mHeight = (int) (50 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(20 * density);
        mPaint.setFakeBoldText(true);
        mPaint.setColor(Color.WHITE);
    }

    public void initWithString(String str) {
        mText = str == null ? "" : str;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float alpha = mRunning ? 0.4f + 0.6f * Math.abs((SystemClock.uptimeMillis() % 1200) / 600f - 1) : Math.min(1f, mPercent);
        if (alpha <= 0) return;
        int color = mPaint.getColor();
        mPaint.setAlpha((int) (255 * alpha));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPaint);
        mPaint.setColor(color);
        if (mRunning) postInvalidateOnAnimation();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mRunning = false;
        mPercent = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mRunning = true;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mRunning = false;
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        mPercent = Math.abs(ptrIndicator.getCurrentPosY()) / (float) Math.max(1, frame.getOffsetToRefresh());
        invalidate();
    }
}
