/*
 * View holder base that wraps an item view; bindData does nothing until a subclass overrides it.
 */
package com.alvotra.common.view.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindData(T data) {

    }

}
