/*
 * One view type's contract: isForViewType picks it, convert fills the holder.
 */
package com.alvotra.common.view.widget;

import com.alvotra.common.view.holder.ViewHolder;

public interface ItemViewDelegate<T> {

    Object getItemViewLayout();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
