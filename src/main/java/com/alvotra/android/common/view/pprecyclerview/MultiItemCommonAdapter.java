/*
 * Lets CommonAdapter show several layouts. The support object gives each position's view type from
 * its item, and onCreateViewHolder inflates the layout the support maps that type to. The -1
 * passed to the parent as the layout id is therefore never read.
 */
package com.alvotra.android.common.view.pprecyclerview;

import android.content.Context;

import java.util.List;

/**
 * CommonAdapter whose view types and layouts come from a MultiItemTypeSupport.
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mMultiItemTypeSupport.getLayoutId(viewType);
    }
}
