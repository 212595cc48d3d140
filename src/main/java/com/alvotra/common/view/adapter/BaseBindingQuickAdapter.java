/*
 * Bridges BaseQuickAdapter to data binding. Each holder is created by inflating the layout through
 * DataBindingUtil, and onBindingCreated runs once per new binding for one-time setup. Every bind
 * of a data row then calls convert(binding, position) with a data-list index. Loading, header,
 * footer and empty rows are bound by the library alone.
 */
package com.alvotra.common.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

import java.util.List;

public abstract class BaseBindingQuickAdapter<T, K extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<K>> {

    public BaseBindingQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseBindingQuickAdapter(List<T> data) {
        super(data);
    }

    public BaseBindingQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected BaseBindingViewHolder<K> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        K bindView = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutResId, parent, false);
        onBindingCreated(bindView);
        return new BaseBindingViewHolder<>(bindView);
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder<K> helper, int position) {
        super.onBindViewHolder(helper, position);
        switch (helper.getItemViewType()) {
            case LOADING_VIEW:
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                //do nothing
                break;
            default:
                // The position is shifted past header rows, so with one header the adapter
                // position 3 becomes data index 2.
                convert(helper.getBinding(), position - getHeaderLayoutCount());
                break;
        }
    }

    /**
     * Left empty because data rows are bound through the binding-based convert instead.
     */
    @Override
    protected void convert(BaseBindingViewHolder<K> baseViewHolder, T item) {

    }

    protected void onBindingCreated(K binding) {
        //do nothing
    }

    protected void convert(K binding, int position) {
        //do nothing
    }

}
