/*
 * Wraps a DataBinding binding in a BaseViewHolder whose item view is the binding's root, so
 * adapters can reach the bound views through getBinding.
 */
package com.alvotra.common.view.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * DataBinding的ViewHolder
 */
public class BaseBindingViewHolder<T extends ViewDataBinding> extends BaseViewHolder {

    protected T mDataBinding;

    public BaseBindingViewHolder(T dataBinding) {
        super(dataBinding.getRoot());
        mDataBinding = dataBinding;
    }

    /**
     * Leaves mDataBinding null, so getBinding returns null for holders built from a plain view.
     */
    public BaseBindingViewHolder(View view) {
        super(view);
    }

    public T getBinding() {
        return mDataBinding;
    }

}
