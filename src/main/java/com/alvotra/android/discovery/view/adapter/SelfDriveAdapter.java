/*
 * Lists the cards of one self-drive row, using views built in code rather than inflated from a
 * layout.
 */
package com.alvotra.android.discovery.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.discovery.model.SelfDriveItemModel;
import com.alvotra.android.discovery.view.widget.PPCellSelfDriveView;

import java.util.List;

public class SelfDriveAdapter extends BaseQuickAdapter<SelfDriveItemModel, BaseViewHolder> {

    public SelfDriveAdapter(@Nullable List<SelfDriveItemModel> data) {
        super(data);
    }

    /**
     * Every view type gets a fresh PPCellSelfDriveView built with the base class's context.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new PPCellSelfDriveView(mContext));
    }

    /**
     * Hands each item to its card view; since onCreateDefViewHolder builds nothing else, the cast
     * always finds a PPCellSelfDriveView.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelfDriveItemModel item) {
        ((PPCellSelfDriveView) helper.itemView).setData(item);
    }

}
