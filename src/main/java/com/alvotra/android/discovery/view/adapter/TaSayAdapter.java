/*
 * Lists the comment cards of one ta-say row, inflating widget_comment_view for each and passing
 * the TaSayItemModel to it.
 */
package com.alvotra.android.discovery.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.discovery.R;
import com.alvotra.android.discovery.model.TaSayItemModel;
import com.alvotra.android.discovery.view.widget.PPCellCommentView;

import java.util.List;

public class TaSayAdapter extends BaseQuickAdapter<TaSayItemModel, BaseViewHolder> {

    public TaSayAdapter(@Nullable List<TaSayItemModel> data) {
        super(R.layout.widget_comment_view,data);
    }

    /**
     * The cast requires the root view of widget_comment_view to be a PPCellCommentView; any other
     * root throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaSayItemModel item) {
        ((PPCellCommentView)helper.itemView).setData(item);
    }

}
