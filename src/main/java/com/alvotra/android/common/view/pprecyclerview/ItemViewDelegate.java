package com.alvotra.android.common.view.pprecyclerview;

/**
 * One view type of a BaseMultiRvAdapter.
 */
public interface ItemViewDelegate<T> {

    /**
     * A layout id (Integer) to inflate, or a new View instance to use as the row.
     */
    Object getItemViewLayout();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
