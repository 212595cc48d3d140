// Stand-in for ultra-ptr (load-more fork): pull down to refresh and, by Mode, pull up to load more; calls its PtrHandler and closes on refreshComplete.
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends ViewGroup {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /** Which pulls are allowed: none, pull-down refresh, pull-up load-more, or both. */
    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private View mHeaderView;
    private View mFooterView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mIndicator = new PtrIndicator();
    private Mode mMode = Mode.REFRESH;
    private byte mStatus = PTR_STATUS_INIT;
    private float mResistance = 1.7f;
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    private boolean mPullToRefresh;
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mDisableWhenHorizontalMove;
    private int mPos;
    private int mDirection;
    private float mDownX, mDownY;
    private boolean mDragging, mHorizontal;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ignores attrs and defStyle: the library reads its header and content ids, resistance, ratio,
     * durations and flags from styled attributes. Here only the setters change them, and a header
     * declared in XML is not recognised as one, so it would be taken as the content.
     */
    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- set-up ----

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) mUIHandlers.add(handler);
    }

    public void setHeaderView(View header) {
        mHeaderView = replace(mHeaderView, header);
    }

    public void setFooterView(View footer) {
        mFooterView = replace(mFooterView, footer);
    }

    private View replace(View old, View view) {
        if (old != null) removeView(old);
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            addView(view, lp == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) : lp);
        }
        return view;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.NONE : mode;
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    /** true: refresh starts as soon as the pull passes the threshold, without waiting for release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public int getOffsetToRefresh() {
        return (int) (height(mHeaderView) * mRatioOfHeaderHeightToRefresh);
    }

    // ---- refresh state ----

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    public void autoRefresh() {
        if (mStatus != PTR_STATUS_INIT || mPtrHandler == null) return;
        mDirection = 1;
        prepare();
        startLoading();
    }

    /**
     * The library waits until loading has lasted its minimum loading time before closing; this
     * stub starts closing at once.
     */
    public void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) return;
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) h.onUIRefreshComplete(this);
        animateTo(0, mDurationToCloseHeader, this::reset);
    }

    private void prepare() {
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) h.onUIRefreshPrepare(this);
    }

    private void startLoading() {
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) h.onUIRefreshBegin(this);
        int keep = mDirection > 0 ? height(mHeaderView) : -height(mFooterView);
        animateTo(mKeepHeaderWhenRefresh ? keep : 0, mDurationToClose, null);
        if (mDirection > 0) mPtrHandler.onRefreshBegin(this);
        else if (mPtrHandler instanceof PtrHandler2) ((PtrHandler2) mPtrHandler).onLoadMoreBegin(this);
    }

    private void reset() {
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) h.onUIReset(this);
    }

    private int height(View view) {
        int h = view == null ? 0 : view.getMeasuredHeight();
        // The 60dp fallback for a missing or unmeasured header or footer belongs to this stub
        // only; the library derives its offsets from the measured header height alone.
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private boolean canRefresh() {
        return (mMode == Mode.REFRESH || mMode == Mode.BOTH) && mPtrHandler != null
                && mPtrHandler.checkCanDoRefresh(this, content(), mHeaderView);
    }

    private boolean canLoadMore() {
        return (mMode == Mode.LOAD_MORE || mMode == Mode.BOTH) && mPtrHandler instanceof PtrHandler2
                && ((PtrHandler2) mPtrHandler).checkCanDoLoadMore(this, content(), mFooterView);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) return child;
        }
        return null;
    }

    private void moveTo(int pos, boolean underTouch) {
        mPos = pos;
        mIndicator.setCurrentPos(pos);
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) h.onUIPositionChange(this, underTouch, mStatus, mIndicator);
        requestLayout();
    }

    private void animateTo(int to, int duration, final Runnable end) {
        if (mAnimator != null) mAnimator.cancel();
        if (mPos == to) {
            if (end != null) end.run();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mPos, to).setDuration(Math.max(0, duration));
        mAnimator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) end.run();
            }
        });
        mAnimator.start();
    }

    // ---- touch ----

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        if (mDisableWhenHorizontalMove && !mHorizontal && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) mHorizontal = true;
        if (mHorizontal || mStatus != PTR_STATUS_INIT || Math.abs(dy) <= mTouchSlop) return false;
        if (dy > 0 && canRefresh()) mDirection = 1;
        else if (dy < 0 && canLoadMore()) mDirection = -1;
        else return false;
        prepare();
        return true;
    }

    /**
     * The library watches pulls in dispatchTouchEvent, so the content keeps receiving the gesture.
     * This stub intercepts instead, so once a pull starts the content gets ACTION_CANCEL.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = startDrag(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = startDrag(ev);
                if (mDragging) {
                    float pulled = (ev.getY() - mDownY) / mResistance;
                    int pos = (int) (mDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                    moveTo(pos, true);
                    if (mPullToRefresh && mStatus == PTR_STATUS_PREPARE && Math.abs(pos) >= threshold()) startLoading();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mStatus == PTR_STATUS_PREPARE) {
                        if (Math.abs(mPos) >= threshold()) startLoading();
                        else animateTo(0, mDurationToClose, this::reset);
                    } else if (mStatus == PTR_STATUS_LOADING && mKeepHeaderWhenRefresh) {
                        animateTo(mDirection > 0 ? height(mHeaderView) : -height(mFooterView), mDurationToClose, null);
                    }
                }
                return true;
            default:
                return mDragging;
        }
    }

    private int threshold() {
        return (int) ((mDirection > 0 ? height(mHeaderView) : height(mFooterView)) * mRatioOfHeaderHeightToRefresh);
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mHeaderView || child == mFooterView) {
                measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop() + mPos;
        int bottom = b - t - getPaddingBottom() + mPos;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child == mHeaderView) child.layout(left, top - h, left + w, top);
            else if (child == mFooterView) child.layout(left, bottom, left + w, bottom + h);
            else child.layout(left, top + lp.topMargin, left + w, top + lp.topMargin + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
