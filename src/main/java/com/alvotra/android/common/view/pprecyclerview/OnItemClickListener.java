package com.alvotra.android.common.view.pprecyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Row clicks of a CommonAdapter, with the row's item.
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object item, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object item, int position);
}
