/*
 * Lays out its children in rows of three equal-width columns separated by a 10dp gap, and makes
 * them behave as a single-choice group. addView hooks a click listener on each child that calls
 * selected, which marks only that child selected and reports its index. clearSelected drops the
 * selection without notifying the listener. onMeasure and onLayout walk the children in the same
 * order, and each row is as tall as its tallest child.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvotra.common.utils.Utils;

/**
 * Single-choice grid of option views with a fixed number of equal-width columns. A tap or
 * selected(index) marks that child selected and tells the listener.
 */
public class FixedFlowLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * The 10dp gap is converted to pixels once, when the view is constructed. It applies both
     * between columns and between rows.
     */
    private final int mSpacing = Utils.dip2px(10f);
    private OnItemClickListener mOnItemClickListener;

    public FixedFlowLayout(Context context) {
        this(context, null);
    }

    public FixedFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // The index is looked up at click time, so it stays correct after children are removed or
        // reordered. This replaces any click listener the child already had.
        child.setOnClickListener(v -> selected(indexOfChild(v)));
    }

    /**
     * Selects the child at index alone; an index out of range selects nothing.
     */
    public void selected(int index) {
        // An out-of-range index returns early, so the listener is not called.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onClick(index);
        }
    }

    public void clearSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 330px, no padding and a 30px gap give (330 - 60) / 3 = 90px per
        // column. Math.max keeps the width at 0 when the padding and gaps are larger than the
        // width.
        int columnWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * mSpacing) / COLUMNS);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes at its third child or at the last child. The gap is added only for rows
            // after the first. For five children 40px tall, i=2 adds 40 and i=4 adds 40 plus the
            // gap.
            if (i % COLUMNS == COLUMNS - 1 || i == getChildCount() - 1) {
                height += rowHeight + (i >= COLUMNS ? mSpacing : 0);
                rowHeight = 0;
            }
        }
        // resolveSize caps the summed height at the parent's limit when the parent imposes one.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = i % COLUMNS;
            if (column == 0 && i > 0) {
                // Starting a new row moves down by the previous row's height plus the gap.
                top += rowHeight + mSpacing;
                rowHeight = 0;
            }
            // Every child was measured at exactly columnWidth, so this child's width gives the
            // same column offset for all children.
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnItemClickListener {
        void onClick(int index);
    }
}
