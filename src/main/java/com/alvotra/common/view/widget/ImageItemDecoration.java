package com.alvotra.common.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a grid of images: space pixels between the columns and under every row, with no
 * gap at the outer left and right edges.
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public ImageItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        // Assumes every item takes one span and spanCount is above zero.
        int column = position % spanCount;
        // Each item gives up the same share of the gaps, so all columns stay equally wide.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
