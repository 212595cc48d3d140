/*
 * Lays out children as a flow, left to right, and starts a new row when the next child would pass
 * the available width or when the row already holds mMaxCapacityInRow children. onMeasure and
 * onLayout run the same wrap test. onMeasure records each row's height in rowHeightList, and
 * onLayout reads those heights to place shorter children at the top, centre or bottom of their row
 * according to AlignState. In single-line mode only the first row's height is reported, and layout
 * records how many children fit in that row. A listener is called at the end of each layout pass.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvotra.common.utils.Utils;

import java.util.ArrayList;

public class DynamicLayoutView extends ViewGroup {
    private int mMarginSide = 0;// 外边距
    private int mMarginHor = Utils.dip2px(8);// 水平间距
    private int mMarginVer = Utils.dip2px(8);// 垂直间距

    private AlignState mState;
    /**
     * Filled by onMeasure and read by onLayout, where row number n uses index n - 1.
     */
    private ArrayList<Integer> rowHeightList = new ArrayList<>();
    /**
     * Counts children, not widths: a row wraps on the fourth child by default, even if it would
     * fit.
     */
    private int mMaxCapacityInRow = 3;// 每行最多几个item
    private boolean isSingleLine = false;// 是否只单行显示的工具布局
    /**
     * Set only during onLayout in single-line mode, and 0 until then.
     */
    private int mFirstRowCount;

    public DynamicLayoutView(Context context) {
        super(context);
        mState = AlignState.CENTER;
    }

    public DynamicLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mState = AlignState.CENTER;
    }

    public void setAlignState(AlignState state) {
        mState = state;
    }

    /**
     * Writes the same field as setMaxCapacityInRow; neither setter requests a new layout, so
     * changes apply on the next measure pass.
     */
    public void setMaxRowCapacity(int capacity) {
        this.mMaxCapacityInRow = capacity;
    }

    public void setSideMargin(int sideMargin) {
        this.mMarginSide = sideMargin;
    }

    public void setMarginHor(int marginHor) {
        this.mMarginHor = marginHor;
    }

    public void setMarginVer(int marginVer) {
        this.mMarginVer = marginVer;
    }

    public void setMaxCapacityInRow(int max) {
        this.mMaxCapacityInRow = max;
    }

    public void setIsSingleLine(boolean is) {
        this.isSingleLine = is;
    }

    public int getFirstRowCount() {
        return this.mFirstRowCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // sure clean clear everytime when measuring
        rowHeightList.clear();

        int width = 0;// 自己预估的宽度
        int height = 0;// 自己预估的高度
        // The space for rows is the spec size less both side margins; for example, 1080 with a
        // side margin of 24 leaves 1032.
        int realWidth = MeasureSpec.getSize(widthMeasureSpec) - mMarginSide * 2;
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int firstLineHeight = 0;
        int lineNumCapacity = 0;
        int lineNo = 1;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are measured UNSPECIFIED, so each takes its natural size and a child wider
            // than the row is not narrowed to fit.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // 获得childView的宽高
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            lineHeight = Math.max(lineHeight, childHeight);
            lineNumCapacity++;

            // The horizontal gap goes before every child except the first one overall and one that
            // starts a row because the capacity was reached; for example, with three 100px
            // children and an 8px gap, the row widths are 100, 208 and 316.
            lineWidth += i != 0 && lineNumCapacity != mMaxCapacityInRow + 1 ? mMarginHor + childWidth
                    : childWidth;
            // The same wrap test as onLayout, so both put each child on the same row.
            if (lineWidth > realWidth
                    || lineNumCapacity == mMaxCapacityInRow + 1) {
                lineNo++;
                // next line logic
                width = Math.max(width, lineWidth - childWidth - mMarginHor);
                // The finished row adds its tallest child plus one vertical gap, and the moved
                // child starts the next row's height.
                height += mMarginVer + lineHeight;
                rowHeightList.add(lineHeight);
                lineHeight = childHeight;
                lineWidth = childWidth;
                lineNumCapacity = 1;
            }
            // max line's width
            width = Math.max(width, lineWidth);
            // While still in the first row this tracks its tallest child so far, which single-line
            // mode reports as the height.
            if (lineNo == 1) {
                firstLineHeight = lineHeight;
            }
            // add the last line's height
            if (i == childCount - 1) {
                height += lineHeight;
                rowHeightList.add(lineHeight);
            }
        }
        // AT_MOST reports the widest row; any other mode reports the full width less the side
        // margins.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // In single-line mode the later rows are still laid out below the reported height.
            setMeasuredDimension(width, isSingleLine ? firstLineHeight : height);
        } else {
            setMeasuredDimension(realWidth, isSingleLine ? firstLineHeight : height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 子View的个数
        int childCount = getChildCount();
        // Rows wrap against the width this view was given, which matches the width reported by
        // onMeasure.
        int width = r - l;
        int lineWidth = 0;// 记录每一行的测量宽度
        int lineHeight = 0;// 记录每一行的测量高度
        int lineCapacity = 0;// 记录每一行的item数
        int topOffset = 0;// 记录子view距离顶部的偏移量
        int lineNo = 1;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            lineHeight = Math.max(lineHeight, childHeight);
            lineCapacity++;

            lineWidth += i != 0 && lineCapacity != mMaxCapacityInRow + 1 ? mMarginHor + childWidth
                    : childWidth;
            // The same test as in onMeasure; topOffset moves down by the finished row's height
            // plus the vertical gap.
            if (lineWidth > width || lineCapacity == mMaxCapacityInRow + 1) {
                lineNo++;
                topOffset += lineHeight + mMarginVer;
                lineWidth = childWidth;
                lineHeight = childHeight;
                lineCapacity = 1;
            }
            // Updated for each child still in the first row, so it ends as that row's child count.
            if (isSingleLine && lineNo == 1) {
                mFirstRowCount = lineCapacity;
            }
            int offsetY = 0;
            switch (mState) {
                case TOP:
                    break;
                case CENTER:
                    // If the row heights are shorter than the current row number, the child is
                    // placed at the top of its row.
                    if (rowHeightList.size() < lineNo) {
                        offsetY = 0;
                    } else {
                        // A shorter child is centred in its row; for example, a 60px row and a
                        // 40px child give an offset of (60 - 40) / 2 = 10.
                        offsetY = (rowHeightList.get(lineNo - 1) - childHeight) / 2;
                    }
                    break;
                case BOTTON:
                    if (rowHeightList.size() < lineNo) {
                        offsetY = 0;
                    } else {
                        offsetY = rowHeightList.get(lineNo - 1) - childHeight;
                    }
                    break;
            }
            // lineWidth is this child's right edge, so its left edge is lineWidth minus its width,
            // counted from this view's left side.
            child.layout(lineWidth - childWidth, topOffset + offsetY,
                    lineWidth, topOffset + offsetY + childHeight);
        }
        // Called after every layout pass, for example so a caller can read getFirstRowCount once
        // it is set.
        if (mOnFinishLayoutListener != null) {
            mOnFinishLayoutListener.onFinishLayout();
        }
    }

    private OnFinishLayoutListener mOnFinishLayoutListener;

    public void setOnFinishLayoutListener(OnFinishLayoutListener l) {
        mOnFinishLayoutListener = l;
    }

    public interface OnFinishLayoutListener {
        void onFinishLayout();
    }

    public enum AlignState {
        TOP, CENTER, BOTTON
    }
}
