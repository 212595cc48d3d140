package com.alvotra.android.mine.view.adapter;

/**
 * An interface which allows a mapping from an item type int to a layout id
 */
public interface MultiItemTypeSupport<T> {
    /**
     * Returns the layout id to inflate for the given item type.
     */
    int getLayoutId(int itemType);

    /**
     * Gives the item type for a position and its item; getLayoutId must know each value this
     * returns.
     */
    int getItemViewType(int position, T t);
}
