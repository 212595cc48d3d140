/*
 * Feeds a ListView with vehicle rows of two kinds: a car card built through data binding, and a
 * full-width banner image held in a plain view holder. getItemViewType reads each vehicle's show
 * type. getView inflates or reuses a row for that type, then passes the binding or holder to
 * buildCarView or buildBannerView, which fill it from the same vehicle. The constructor keeps the
 * list it is given rather than a copy, so rows show whatever that list holds when the ListView
 * next asks for them.
 */
package com.alvotra.common.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alvotra.common.R;
import com.alvotra.common.databinding.LayoutNewCarBinding;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

/**
 * 汽车逛逛adapter
 */
public class BrowseNewCarAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount() -
     * 1, which is why getViewTypeCount returns 2.
     */
    private static final int TYPE_CAR = 0;
    private static final int TYPE_BANNER = 1;

    private Context mContext;
    private List<DataVehicleGlist.Vehicle> mCars;
    private LayoutInflater mLyouatInflater = null;

    public BrowseNewCarAdapter(Context context, List<DataVehicleGlist.Vehicle> cars) {
        mContext = context;
        mCars = cars;
        mLyouatInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks for an item, type or view by
        // position.
        return mCars == null ? 0 : mCars.size();
    }

    @Override
    public Object getItem(int position) {
        return Utils.isEmpty(mCars) ? null : mCars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a show type of exactly 1 makes a banner row; every other value, including
        // unexpected ones, falls back to the car card.
        if (1 == mCars.get(position).getShowType()) {
            return TYPE_BANNER;
        }
        return TYPE_CAR;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DataVehicleGlist.Vehicle item = (DataVehicleGlist.Vehicle) getItem(position);

        int nType = getItemViewType(position);
        BannerViewHolder holder = null;
        // A new row keeps its binding attached to its root view, where DataBindingUtil.getBinding
        // finds it later; a banner row stores its holder as the view tag instead. Reuse works
        // because the ListView only hands back a recycled view of the same type.
        if (view == null) {
            switch (nType) {
                case TYPE_CAR:
                    LayoutNewCarBinding layoutBinding = DataBindingUtil.inflate(mLyouatInflater, R.layout.layout_new_car, parent, false);
                    view = layoutBinding.getRoot();
                    break;
                case TYPE_BANNER:
                    holder = new BannerViewHolder();
                    view = mLyouatInflater.inflate(R.layout.layout_search_banner, parent, false);
                    holder.bannerImg = view.findViewById(R.id.img_banner);
                    view.setTag(holder);
                    break;
            }
        } else {
            switch (nType) {
                case TYPE_BANNER:
                    holder = (BannerViewHolder) view.getTag();
                    break;
            }
        }

        // Binding runs on every call, for new and recycled rows alike, so buildCarView must set
        // every field each time or a recycled row keeps the previous vehicle's values.
        switch (nType) {
            case TYPE_CAR:
                LayoutNewCarBinding layoutBinding = DataBindingUtil.getBinding(view);
                buildCarView(layoutBinding, item);
                break;
            case TYPE_BANNER:
                buildBannerView(holder, item);
                break;
        }

        return view;
    }

    private void buildBannerView(BannerViewHolder holder, DataVehicleGlist.Vehicle item) {
        // The banner height is 21% of the screen width; for example, 1080 px wide gives (int)
        // 226.8 = 226 px. The cast assumes the image's parent is a RelativeLayout.
        int nWidth = Utils.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bannerImg.getLayoutParams();
        layoutParams.height = (int) (nWidth * 0.21);
        holder.bannerImg.setLayoutParams(layoutParams);
        GlideApp.with(mContext)
                .load(item.getBannerImgUrl())
                .imgBanner()
                .into(holder.bannerImg);
    }

    class BannerViewHolder {
        ImageView bannerImg;
    }

    private void buildCarView(LayoutNewCarBinding layoutBinding, DataVehicleGlist.Vehicle item) {
        // Loads the cover photo with a corner radius of 4, and shows the bundled wide car drawable
        // as a thumbnail until the remote image arrives.
        GlideApp.with(layoutBinding.ivCar)
                .load(item.getCoverPhoto())
                .imageWithCorner(4)
                .thumbnail(GlideApp.with(layoutBinding.ivCar).load(R.drawable.ic_car_wide).imageWithCorner(4))
                .into(layoutBinding.ivCar);


        String carBrandModule = item.getMake() + " " + item.getModule();
        layoutBinding.tvName.setText(carBrandModule);

        // Transmission code 1 shows the manual label; any other value, including 0, shows the
        // automatic label.
        if (item.getTransmission() == 1) {
            layoutBinding.tvTransmission.setText("手动");
        } else {
            layoutBinding.tvTransmission.setText("自动");
        }

        //荐字
        layoutBinding.tvRecommend.setVisibility(View.GONE);
        // The badge was hidden just above and is shown only when a label's description equals "荐".
        // Hiding it first matters because rows are recycled.
        List<DataVehicleGlist.BrowseLabel> labelList = item.getLabels();
        if (labelList != null) {
            for (DataVehicleGlist.BrowseLabel browseLabel : labelList) {
                if ("荐".equals(browseLabel.getLebelDesc())) {
                    layoutBinding.tvRecommend.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        //地址
        DataVehicleGlist.DataTextWithColor addressStr = item.getAddress();
        // When there is no address the text is cleared rather than left alone, so a recycled row
        // does not keep another car's address.
        if (addressStr != null) {
            layoutBinding.tvAddress.setText(addressStr.getContent());
        } else {
            layoutBinding.tvAddress.setText(null);
        }

        //确认率
        DataVehicleGlist.DataTextWithColor confirmRate = item.getConfirmedRate();
        // The view is hidden when the rate is null or its content is empty. Otherwise the content
        // is parsed by Html.fromHtml, so markup in the string appears as styled text.
        if (confirmRate == null || Utils.isEmpty(confirmRate.getContent())) {
            layoutBinding.tvConfirmedRate.setVisibility(View.GONE);
        } else {
            layoutBinding.tvConfirmedRate.setVisibility(View.VISIBLE);
            String confirmRateStr = confirmRate.getContent();
            layoutBinding.tvConfirmedRate.setText(Html.fromHtml(confirmRateStr));
        }

        //收藏次数
        layoutBinding.tvCollectCount.setText(item.getCollectCount());
        //价格
        layoutBinding.tvPrice.setText(item.getPriceDailyNew());
        // An empty price unit falls back to the per-day yuan label.
        if (Utils.isEmpty(item.getPriceUnit())) {
            layoutBinding.tvPriceUnit.setText("元/日");
        } else {
            layoutBinding.tvPriceUnit.setText(item.getPriceUnit());
        }
    }

}
