// Stand-in for ViewPagerIndicator 2.4.1's LinePageIndicator (served only as support-v4 apklib sources): one line per page, the current one in the selected colour.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LinePageIndicator extends View {
    private final Paint mUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineWidth;
    private float mGapWidth;
    private ViewPager mViewPager;

    /**
     * Ignores attrs, unlike the library, which reads colours and widths from styled attributes;
     * here they stay at their defaults until set.
     */
    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnselectedColor(int color) {
        mUnselected.setColor(color);
    }

    public void setSelectedColor(int color) {
        mSelected.setColor(color);
    }

    public void setStrokeWidth(float width) {
        mUnselected.setStrokeWidth(width);
        mSelected.setStrokeWidth(width);
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setGapWidth(float width) {
        mGapWidth = width;
    }

    /**
     * The library throws IllegalStateException for a pager without an adapter; this stub does not
     * check.
     */
    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        float y = getHeight() / 2f;
        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
            float x = getPaddingLeft() + i * (mLineWidth + mGapWidth);
            canvas.drawLine(x, y, x + mLineWidth, y, i == mViewPager.getCurrentItem() ? mSelected : mUnselected);
        }
    }
}
