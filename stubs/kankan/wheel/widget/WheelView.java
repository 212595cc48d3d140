// Stand-in for the kankan wheel widget: a vertical picker wheel that drags/snaps between rows, reports the selected index and tells its listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private boolean mCenterRed;
    private float mOffset;
    private float mDownY, mLastY;
    private boolean mMoved;
    private final int mTouchSlop;
    protected final int mItemHeight;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setStrokeWidth(Math.max(1, density));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mOffset = 0;
        int count = itemsCount();
        if (mCurrentItem >= count) mCurrentItem = Math.max(0, count - 1);
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    /** Marks the centre row red, e.g. for an invalid selection. */
    public void setCenterDrawableRed(boolean red) {
        mCenterRed = red;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise; animated moves report a scroll. */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        if (count == 0) return;
        if (index < 0 || index >= count) {
            if (!mCyclic) return;
            index = wrap(index, count);
        }
        if (index == mCurrentItem) return;
        mOffset = 0;
        // This stub jumps straight to the new index and reports scrolling finished on a later turn
        // of the main loop via post. The library instead animates the wheel row by row to the
        // target.
        if (animated) {
            notifyScrollingStarted();
            changeItem(index);
            post(this::notifyScrollingFinished);
        } else {
            changeItem(index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        return ((index % count) + count) % count;
    }

    private void changeItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = index;
        invalidate();
        for (OnWheelChangedListener l : new ArrayList<>(mChangingListeners)) l.onChanged(this, old, index);
    }

    private void notifyScrollingStarted() {
        for (OnWheelScrollListener l : new ArrayList<>(mScrollingListeners)) l.onScrollingStarted(this);
    }

    private void notifyScrollingFinished() {
        for (OnWheelScrollListener l : new ArrayList<>(mScrollingListeners)) l.onScrollingFinished(this);
    }

    /** Text of a row, or null. */
    protected CharSequence itemText(int index) {
        return mAdapter == null ? null : mAdapter.getItemLabel(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        if (!isEnabled() || count == 0) return false;
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                mMoved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(y - mDownY) > mTouchSlop) {
                    mMoved = true;
                    notifyScrollingStarted();
                }
                if (mMoved) {
                    mOffset += y - mLastY;
                    settleOffset(count);
                    invalidate();
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub drops the leftover offset at once and has no fling. The
                // library keeps scrolling with the fling's speed and then animates the wheel onto
                // the nearest row.
                if (mMoved) {
                    mOffset = 0;
                    invalidate();
                    notifyScrollingFinished();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Here a tap on the centre row is reported too, while the library reports only
                    // taps that land on another row. Example: with 40-px rows in a 200-px view, a
                    // tap at y=95 rounds (95-100)/40 to 0, so the current item itself is reported.
                    int index = mCurrentItem + Math.round((y - getHeight() / 2f) / mItemHeight);
                    if (mCyclic) index = wrap(index, count);
                    if (index >= 0 && index < count) {
                        for (OnWheelClickedListener l : new ArrayList<>(mClickingListeners)) l.onItemClicked(this, index);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Turns drag distance into row changes: half a row moves the selection by one. */
    private void settleOffset(int count) {
        float half = mItemHeight / 2f;
        while (mOffset > half) {
            if (mCurrentItem == 0 && !mCyclic) {
                mOffset = half;
                return;
            }
            mOffset -= mItemHeight;
            changeItem(wrap(mCurrentItem - 1, count));
        }
        while (mOffset < -half) {
            if (mCurrentItem == count - 1 && !mCyclic) {
                mOffset = -half;
                return;
            }
            mOffset += mItemHeight;
            changeItem(wrap(mCurrentItem + 1, count));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (80 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float centerY = getHeight() / 2f;
        mLinePaint.setColor(mCenterRed ? 0xffff4444 : 0xffdddddd);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (count == 0) return;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int half = mVisibleItems / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentItem + k;
            if (mCyclic) index = wrap(index, count);
            else if (index < 0 || index >= count) continue;
            CharSequence text = itemText(index);
            if (text == null) continue;
            float rowCenter = centerY + k * mItemHeight + mOffset;
            boolean center = k == 0;
            mTextPaint.setColor(center ? (mCenterRed ? 0xffff4444 : 0xff333333) : 0xffaaaaaa);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, rowCenter - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
