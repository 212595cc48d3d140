// Stand-in for ultra-ptr (load-more fork): a header drawing an arc that grows with the pull and spins while refreshing.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MaterialHeader extends View implements PtrUIHandler {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int[] mColors = {0xff3f51b5};
    private PtrFrameLayout mPtrFrameLayout;
    private float mPercent;
    private boolean mRunning;
    private final int mSize;

    /**
     * Only this constructor exists, so, unlike the library's header, this one cannot be inflated
     * from XML, which needs a (Context, AttributeSet) constructor.
     */
    public MaterialHeader(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mSize = (int) (40 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColorSchemeColors(int[] colors) {
        if (colors != null && colors.length > 0) mColors = colors;
        invalidate();
    }

    /**
     * Only stores the layout; the library's header also hooks the layout's refresh completion to
     * shrink the spinner before the header closes.
     */
    public void setPtrFrameLayout(PtrFrameLayout layout) {
        mPtrFrameLayout = layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPercent <= 0 && !mRunning) return;
        float cx = getWidth() / 2f, cy = getPaddingTop() + mSize / 2f, r = mSize / 3f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        long now = SystemClock.uptimeMillis();
        mPaint.setColor(mColors[(int) (mRunning ? (now / 700) % mColors.length : 0)]);
        float start = mRunning ? (now % 1000) * 0.36f : -90;
        canvas.drawArc(mOval, start, mRunning ? 270 : 300 * Math.min(1f, mPercent), false, mPaint);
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
        int offset = Math.max(1, frame.getOffsetToRefresh());
        mPercent = Math.abs(ptrIndicator.getCurrentPosY()) / (float) offset;
        invalidate();
    }
}
