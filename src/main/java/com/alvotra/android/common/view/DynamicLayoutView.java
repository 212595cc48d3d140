/*
 * Lays children out left to right in rows, wrapping when a row would exceed the available width or
 * hold more than mMaxCapacityInRow items. onMeasure measures every child at its own size, records
 * each row's tallest height in rowHeightList and sizes the view. onLayout repeats the same
 * wrapping walk and uses those row heights to align each child to the top, centre or bottom of its
 * row. In single-line mode, only the first row's height is measured and the item count of that row
 * is recorded.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alvotra.android.util.Utils;

import java.util.ArrayList;

public class DynamicLayoutView extends ViewGroup {
    private int mMarginSide = 0;
    private int mMarginHor = Utils.dip2px(8);
    private int mMarginVer = Utils.dip2px(8);
    /**
     * Rebuilt on each onMeasure and read by onLayout, so layout relies on a preceding measure
     * pass.
     */
    private ArrayList<Integer> rowHeightList = null;
    private AlignState mState = AlignState.CENTER;
    private OnFinishLayoutListener mOnFinishLayoutListener;
    /**
     * A row wraps when an item would make it hold this many plus one; setMaxRowCapacity and
     * setMaxCapacityInRow both set it.
     */
    private int mMaxCapacityInRow = 3;
    private boolean isSingleLine = false;
    /**
     * Set only during onLayout and only in single-line mode; otherwise it keeps its last value.
     */
    private int mFirstRowCount;

    public DynamicLayoutView(Context context) {
        super(context);
    }

    public DynamicLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignState(AlignState state) {
        mState = state;
    }

    /**
     * 每一行中元素的垂直对齐方式：居顶、居中、居底
     */
    public enum AlignState {TOP, CENTER, BOTTON}

    /**
     * 设置每一行中最多容纳的元素个数
     *
     * @param maxRowCapacity 每一行中最多容纳的元素个数
     */
    public void setMaxRowCapacity(int maxRowCapacity) {
        mMaxCapacityInRow = maxRowCapacity;
    }

    /**
     * 设置相对两边的间隙
     *
     * @param margin 横向距离（固定）
     */
    public void setSideMargin(int margin) {
        mMarginSide = margin;
    }

    public void setMarginHor(int marginHor) {
        mMarginHor = marginHor;
    }

    public void setMarginVer(int marginVer) {
        mMarginVer = marginVer;
    }

    public void setMaxCapacityInRow(int maxCapacityInRow) {
        mMaxCapacityInRow = maxCapacityInRow;
    }


    public void setIsSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
    }

    public int getFirstRowCount() {
        return mFirstRowCount;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        rowHeightList = new ArrayList<>();
        // Side margins narrow the wrapping width only in this pass; onLayout wraps against the
        // full laid-out width.
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec) - mMarginSide * 2;
        int childCount = getChildCount();
        int rowWidth = 0;
        int rowHeight = 0;
        int itemHeight;
        int itemWidth;
        int rowItemCount = 0;
        int measuredWidth = 0;
        int firstRowHeight = 0;
        int measuredHeight = 0;
        int rowIndex = 1;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // A spec of 0 is UNSPECIFIED with size 0, so each child reports its own preferred
            // size.
            childView.measure(0, 0);
            itemWidth = childView.getMeasuredWidth();
            itemHeight = childView.getMeasuredHeight();
            if (itemHeight > rowHeight) {
                rowHeight = itemHeight;
            }
            rowItemCount++;
            // Gaps go only between items. Example: with width 300, gap 8 and three 100px items,
            // the row width runs 100, 208, 316. Since 316 exceeds 300, the row is cut back to 208
            // and the third item starts a new row at 100.
            rowWidth += (i == 0 || rowItemCount == (mMaxCapacityInRow+1))?itemWidth:(mMarginHor + itemWidth);
            if (rowWidth > specSizeWidth || (rowItemCount == (mMaxCapacityInRow+1))) {
                rowIndex++;
                rowWidth = rowWidth - itemWidth - mMarginHor;
                measuredWidth = Math.max(measuredWidth, rowWidth);
                measuredHeight += rowHeight + mMarginVer;
                rowHeightList.add(rowHeight);
                rowHeight = itemHeight;
                rowWidth = itemWidth;
                rowItemCount = 1;
            }
            if (rowWidth > measuredWidth) {
                measuredWidth = rowWidth;
            }
            // Keeps the first row's height, which becomes the measured height in single-line mode.
            if (rowIndex == 1) {
                firstRowHeight = rowHeight;
            }
            // The last row is never closed by a wrap, so its height is added here. With no
            // children, the height is 0 and the list stays empty.
            if (i == childCount - 1) {
                measuredHeight += rowHeight;
                rowHeightList.add(rowHeight);
            }
        }
        // AT_MOST shrinks to the widest row; any other mode uses the full spec width minus both
        // side margins.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            setMeasuredDimension(measuredWidth, isSingleLine?firstRowHeight:measuredHeight);
        } else {
            setMeasuredDimension(specSizeWidth, isSingleLine?firstRowHeight:measuredHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int specSizeWidth = (r - l);
        int measuredHeightCountNew = 0;
        int itemWidth = 0;
        int itemHeight = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int rowItemCount = 0;
        int rowIndex = 1;
        int blankSize = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            itemWidth = childView.getMeasuredWidth();
            itemHeight = childView.getMeasuredHeight();
            if (itemHeight > rowHeight) {
                rowHeight = itemHeight;
            }
            rowItemCount++;
            rowWidth += (i == 0||rowItemCount == (mMaxCapacityInRow+1))?(itemWidth):(mMarginHor + itemWidth);
            // Uses the same wrap test as onMeasure, so rowIndex points at the matching entry of
            // rowHeightList.
            if (rowWidth > specSizeWidth || (rowItemCount == (mMaxCapacityInRow+1) )) {
                rowWidth = itemWidth;
                rowIndex++;
                rowItemCount = 1;
                measuredHeightCountNew += rowHeight + mMarginVer;
                rowHeight = itemHeight;
            }
            if(isSingleLine && rowIndex == 1){
                mFirstRowCount = rowItemCount;
            }
            switch (mState) {
                case TOP:
                    blankSize = 0;
                    break;
                case CENTER:
                    // A row beyond those recorded by onMeasure gets no offset.
                    if(rowHeightList.size() < rowIndex){
                        blankSize = 0;
                    }else{
                        // Centres the item in its row: a 40px row and a 20px item give a top
                        // offset of 10.
                        blankSize = (rowHeightList.get(rowIndex - 1)-itemHeight)/2;
                    }
                    break;
                case BOTTON:
                    if(rowHeightList.size() < rowIndex){
                        blankSize = 0;
                    }else{
                        blankSize = (rowHeightList.get(rowIndex - 1)-itemHeight);
                    }
                    break;
            }
            // Children start at x 0, with the right edge at rowWidth. The top is the summed
            // heights and vertical gaps of earlier rows, plus the alignment offset.
            childView.layout(rowWidth - itemWidth, measuredHeightCountNew + blankSize, rowWidth
                    , measuredHeightCountNew + itemHeight + blankSize);
        }
        // Called at the end of every layout pass, after all children are placed.
        if(mOnFinishLayoutListener != null){
            mOnFinishLayoutListener.onFinishLayout();
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    public void setOnFinishLayoutListener(OnFinishLayoutListener mOnFinishLayoutListener) {
        this.mOnFinishLayoutListener = mOnFinishLayoutListener;
    }

    public interface OnFinishLayoutListener{
        public void onFinishLayout();
    }

}
