/*
 * Lets each row use its own layout: the supplied type support maps an item to a view type and a
 * view type to a layout id. The parent's fixed layout id is set to -1 and is not used for
 * inflating, because onCreateViewHolder is overridden.
 */
package com.alvotra.android.mine.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.alvotra.common.view.holder.ViewHolder;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas,
                                  MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        mMultiItemTypeSupport = multiItemTypeSupport;

        if (mMultiItemTypeSupport == null)
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
    }


    @Override
    public int getItemViewType(int position) {
        if (mMultiItemTypeSupport != null)
            return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mMultiItemTypeSupport == null) return super.onCreateViewHolder(parent, viewType);

        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        ViewHolder holder = ViewHolder.get(mContext, null, parent, layoutId, -1);
        // Listeners are attached per view type, so isEnabled can turn off clicks for some layouts
        // only.
        setListener(parent, holder, viewType);
        return holder;

    }

}
