/*
 * Renders the row list built by DataDiscovery1.toList as one list of mixed rows. Each row's view
 * type comes from the model's type field, and onCreateDefViewHolder builds a title view, a banner
 * view or a bare RecyclerView for it. convert then binds the model. Title and banner views receive
 * the model directly, while each card row gets a fresh horizontal LinearLayoutManager and a child
 * adapter over the model's item list. The casts in convert depend on toList pairing each type
 * constant with the matching subclass.
 */
package com.alvotra.android.discovery.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.discovery.model.BannerModel;
import com.alvotra.android.discovery.model.BaseModel;
import com.alvotra.android.discovery.model.GoodsDisplayModel;
import com.alvotra.android.discovery.model.SelfDriveModel;
import com.alvotra.android.discovery.model.TaSayModel;
import com.alvotra.android.discovery.model.TitleModel;
import com.alvotra.android.discovery.view.widget.PPCellBannerView;
import com.alvotra.android.discovery.view.widget.PPCellTitleView;

public class DiscoveryAdapter extends BaseMultiItemQuickAdapter<BaseModel, BaseViewHolder> {

    /**
     * Hands the base adapter a null data list, so it starts without rows.
     */
    public DiscoveryAdapter(Context context) {
        super(null);
    }

    /**
     * Uses the model's type field rather than getItemType, which returns 0 for every BaseModel; a
     * goods_display module thus renders as a TYPE_TITLE row followed by a TYPE_BEST row.
     */
    @Override
    public int getDefItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return getLayoutBinding(parent, viewType);
    }

    /**
     * Title and banner rows get their own view classes; the three card-row types all get a plain
     * RecyclerView that convert fills.
     */
    private BaseViewHolder getLayoutBinding(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BaseModel.TYPE_TITLE:
                return new BaseViewHolder(new PPCellTitleView(mContext));
            case BaseModel.TYPE_BANNER:
                return new BaseViewHolder(new PPCellBannerView(mContext));
            case BaseModel.TYPE_BEST:
                return new BaseViewHolder(new RecyclerView(mContext));
            case BaseModel.TYPE_SELF_DRIVE:
                return new BaseViewHolder(new RecyclerView(mContext));
            case BaseModel.TYPE_TA_SAY:
                return new BaseViewHolder(new RecyclerView(mContext));
            // Any other type value yields no holder.
            default:
                return null;
        }
    }

    /**
     * Runs for every bind, including binds of recycled holders, so each card row is rebuilt from
     * scratch here.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaseModel item) {
        GoodsDisplayModel goodsDisplayModel;
        GoodsDisplayAdapter goodsDisplayAdapter;
        RecyclerView bestDisplayView;
        LinearLayoutManager goodsDisplayManager;
        BannerModel bannerModel;
        SelfDriveModel selfDriveModel;
        SelfDriveAdapter selfDriveAdapter;
        RecyclerView selfDriveView;
        LinearLayoutManager selfDriveLayoutManager;
        TaSayModel taSayModel;
        TaSayAdapter taSayAdapter;
        RecyclerView taSayView;
        LinearLayoutManager taSayLayoutManager;

        switch (holder.getItemViewType()) {
            case BaseModel.TYPE_TITLE:
                // Binding is skipped unless the holder's view is the class built for this type.
                if (holder.itemView instanceof PPCellTitleView)
                    ((PPCellTitleView) holder.itemView).setData(((TitleModel) item));
                break;
            case BaseModel.TYPE_BANNER:
                if (holder.itemView instanceof PPCellBannerView) {
                    bannerModel = (BannerModel) item;
                    ((PPCellBannerView) holder.itemView).setData(bannerModel);
                }
                break;
            case BaseModel.TYPE_BEST:
                // The item cast that follows relies on TYPE_BEST being set only on
                // GoodsDisplayModel rows.
                if (!(holder.itemView instanceof RecyclerView))
                    return;
                goodsDisplayModel = (GoodsDisplayModel) item;
                // A new child adapter and layout manager are created on every bind, replacing
                // whatever a recycled RecyclerView held, so no card list from a previous row
                // carries over.
                goodsDisplayAdapter = new GoodsDisplayAdapter(goodsDisplayModel.bestModelList);
                bestDisplayView = (RecyclerView) holder.itemView;
                goodsDisplayManager = new LinearLayoutManager(mContext);
                // HORIZONTAL makes the cards of one module scroll sideways inside their row.
                goodsDisplayManager.setOrientation(RecyclerView.HORIZONTAL);
                bestDisplayView.setLayoutManager(goodsDisplayManager);
                bestDisplayView.setAdapter(goodsDisplayAdapter);
                break;
            case BaseModel.TYPE_SELF_DRIVE:
                if (!(holder.itemView instanceof RecyclerView))
                    return;
                selfDriveModel = (SelfDriveModel) item;
                // Same steps as the goods row, with SelfDriveAdapter over the module's items.
                selfDriveAdapter = new SelfDriveAdapter(selfDriveModel.selfDriveItemModelList);
                selfDriveView = (RecyclerView) holder.itemView;
                selfDriveLayoutManager = new LinearLayoutManager(mContext);
                selfDriveLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                selfDriveView.setLayoutManager(selfDriveLayoutManager);
                selfDriveView.setAdapter(selfDriveAdapter);
                break;
            case BaseModel.TYPE_TA_SAY:
                if (!(holder.itemView instanceof RecyclerView))
                    return;
                taSayModel = (TaSayModel) item;
                // Same steps again, with TaSayAdapter over the module's comment items.
                taSayAdapter = new TaSayAdapter(taSayModel.taSayItemModelList);
                taSayView = (RecyclerView) holder.itemView;
                taSayLayoutManager = new LinearLayoutManager(mContext);
                taSayLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                taSayView.setLayoutManager(taSayLayoutManager);
                taSayView.setAdapter(taSayAdapter);
                break;
        }
    }

}
