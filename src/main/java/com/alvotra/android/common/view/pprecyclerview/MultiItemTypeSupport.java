package com.alvotra.android.common.view.pprecyclerview;

/**
 * Maps an item to its view type, and a view type to the layout to inflate.
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
