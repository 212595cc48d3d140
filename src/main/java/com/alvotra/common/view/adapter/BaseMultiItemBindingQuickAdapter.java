/*
 * Same data-binding bridge for multi-type lists. BaseMultiItemQuickAdapter picks layoutResId from
 * each item's type, and the holder keeps a plain ViewDataBinding, so subclasses cast it to the
 * binding class for that layout. onBindingCreated runs once per new holder, and convert(binding,
 * position) runs only for data rows.
 */
package com.alvotra.common.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alvotra.common.view.holder.BaseBindingViewHolder;

import java.util.List;

public abstract class BaseMultiItemBindingQuickAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseBindingViewHolder<ViewDataBinding>> {

    public BaseMultiItemBindingQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected BaseBindingViewHolder<ViewDataBinding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutResId, parent, false);
        onBindingCreated(binding);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder<ViewDataBinding> helper, int position) {
        super.onBindViewHolder(helper, position);
        switch (helper.getItemViewType()) {
            case LOADING_VIEW:
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                //do nothing
                break;
            default:
                // With two header rows, adapter position 5 maps to data index 3; header, footer,
                // loading and empty rows never reach this call.
                convert(helper.getBinding(), position - getHeaderLayoutCount());
                break;
        }
    }

    protected void onBindingCreated(ViewDataBinding binding) {
        //do nothing
    }

    protected void convert(ViewDataBinding binding, int position) {
        //do nothing
    }

    /**
     * Does nothing; data rows are bound through convert(binding, position) instead.
     */
    @Override
    protected void convert(BaseBindingViewHolder<ViewDataBinding> holder, T item) {

    }
}
