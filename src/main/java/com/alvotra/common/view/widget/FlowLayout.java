/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, and onLayout
 * places each child from the measured size the earlier pass stored. The two passes must stay in
 * step, or children would be placed on lines other than the ones measured. onMeasure also records
 * mTotalLines and mCutOff, so those getters are only meaningful after a measure pass.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children left to right and wraps to new lines; with setMaxLines the children past the last
 * allowed line are hidden and isCutOff reports it.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Integer.MAX_VALUE means no limit; setMaxLines maps zero or a negative value to it.
     */
    private int mMaxLines = Integer.MAX_VALUE;
    private int mTotalLines;
    private boolean mCutOff;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both gaps are 8dp converted to pixels, for example 24px at density 3, and nothing shown
        // changes them later.
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalSpacing = (int) (8 * density);
        mVerticalSpacing = (int) (8 * density);
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines <= 0 ? Integer.MAX_VALUE : maxLines;
        requestLayout();
    }

    public int getTotalLines() {
        return mTotalLines;
    }

    public boolean isCutOff() {
        return mCutOff;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With an UNSPECIFIED width the available width is unbounded, so the children stay on
            // one line.
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, lineHeight = 0, height = 0, lines = 0, usedWidth = 0;
        mCutOff = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A new line starts for the first child, or when the next child would pass the edge of
            // a line that already holds something; the x > 0 test lets a child wider than the
            // whole row sit alone instead of starting empty lines.
            if (lines == 0 || x > 0 && x + w > maxWidth) {
                lines++;
                if (lines > 1 && lines - 1 <= mMaxLines) height += lineHeight + (lines <= mMaxLines ? mVerticalSpacing : 0);
                x = 0;
                lineHeight = 0;
            }
            if (lines > mMaxLines) {
                mCutOff = true;
            }
            x += w + mHorizontalSpacing;
            // Children on hidden lines still advance x but no longer widen usedWidth or raise
            // lineHeight, so the size covers only the shown lines.
            if (lines <= mMaxLines) usedWidth = Math.max(usedWidth, x - mHorizontalSpacing);
            if (lines <= mMaxLines) lineHeight = Math.max(lineHeight, h);
        }
        // Counts hidden lines as well, so getTotalLines can be larger than the limit.
        mTotalLines = lines;
        height += lineHeight;
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width the layout was actually given, which can differ from the measure spec,
        // for example under UNSPECIFIED.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0, lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lines == 0 || x > 0 && x + w > maxWidth) {
                lines++;
                if (lines > 1) y += lineHeight + mVerticalSpacing;
                x = 0;
                lineHeight = 0;
            }
            if (lines > mMaxLines) {
                // Children past the limit get zero-size bounds, so they take no space and do not
                // draw.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
