/*
 * Lists the cards of one goods-display row: the base adapter inflates widget_best_view for each
 * card, and convert passes the BestModel to that view.
 */
package com.alvotra.android.discovery.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.discovery.R;
import com.alvotra.android.discovery.model.BestModel;
import com.alvotra.android.discovery.view.widget.PPCellBestView;

import java.util.List;

public class GoodsDisplayAdapter extends BaseQuickAdapter<BestModel, BaseViewHolder> {

    public GoodsDisplayAdapter(@Nullable List<BestModel> data) {
        super(R.layout.widget_best_view, data);
    }


    /**
     * The cast requires the layout's root view to be a PPCellBestView; any other root throws
     * ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, BestModel item) {
        ((PPCellBestView) helper.itemView).setData(item);
    }
}
