/*
 * Draws a drawable as a divider line under list rows. getItemOffsets reserves the divider's height
 * below each row. onDraw paints into that gap for each attached child except the last, spanning
 * the list's width minus padding and the margin on both sides. The Builder collects the drawable
 * and the margin; without a drawable, both the offset and the drawing are zero.
 */
package com.alvotra.android.common.view.pprecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal divider below every row but the last, inset by the margin on both sides.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDrawable;
    private final int mMargin;

    private HorizontalDividerItemDecoration(Builder builder) {
        mDrawable = builder.mDrawable;
        mMargin = builder.mMargin;
    }

    /**
     * The max with 1 gives a drawable that reports an intrinsic height of -1 or 0, such as a plain
     * colour, a one-pixel line.
     */
    private int height() {
        return mDrawable == null ? 0 : Math.max(mDrawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Adding translationY makes the divider follow a row while it animates.
            int top = child.getBottom() + (int) child.getTranslationY();
            mDrawable.setBounds(parent.getPaddingLeft() + mMargin, top, parent.getWidth() - parent.getPaddingRight() - mMargin, top + height());
            mDrawable.draw(c);
        }
    }

    public static class Builder {
        private Drawable mDrawable;
        private int mMargin;

        public Builder(Context context) {
        }

        public Builder drawable(Drawable drawable) {
            mDrawable = drawable;
            return this;
        }

        public Builder margin(int margin) {
            mMargin = margin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
