/*
 * Adapts BaseMultiRvAdapter to a single row layout. The constructor registers one delegate under
 * view type 0 that accepts every item, inflates layoutId, and passes each bind to the subclass's
 * convert with the item and its position.
 */
package com.alvotra.android.common.view.pprecyclerview;

import android.content.Context;

import java.util.List;

/**
 * BaseMultiRvAdapter with a single layout for every item.
 */
public abstract class BaseRvAdapter<T> extends BaseMultiRvAdapter<T> {

    public BaseRvAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(0, new ItemViewDelegate<T>() {
            @Override
            public Object getItemViewLayout() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                BaseRvAdapter.this.convert(holder, item, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
