/*
 * Feeds a ListView of vehicles in which each row is either a data-bound car card or a full-width
 * banner image, chosen per item by its show type. getView picks the type, inflates or recycles the
 * matching row, then passes the item to buildCarView or buildBannerView to fill it. Car cards keep
 * their binding on the root view, and banner rows keep a ViewHolder in the view tag, so each
 * recycled row is read back the same way it was stored.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvotra.android.create_order.R;
import com.alvotra.common.databinding.LayoutNewCarBinding;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class BrowseNewCarAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLyouatInflater = null;
    /**
     * Held by reference and may be null, in which case the list shows no rows.
     */
    private List<DataVehicleGlist.Vehicle> mCars;

    public BrowseNewCarAdapter(Context context, List<DataVehicleGlist.Vehicle> cars) {
        mContext = context;
        mCars = cars;
        mLyouatInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mCars == null ? 0 : mCars.size();
    }

    @Override
    public Object getItem(int position) {
        // When Utils.isEmpty reports the list empty, null is returned instead of indexing into it.
        if (Utils.isEmpty(mCars)) {
            return null;
        } else {
            return mCars.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make ListView hand back a convertView of the same type as the row being
        // drawn, so the casts in getView match the stored layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        DataVehicleGlist.Vehicle car = mCars.get(position);
        int type = 0;
        // show type 1 is a banner item
        if (1 == car.getShowType()) {
            type = 1;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        DataVehicleGlist.Vehicle car = (DataVehicleGlist.Vehicle) getItem(position);
        int type = getItemViewType(position);
        ViewDataBinding mLayoutBinding = null;
        // For a new row, type 0 inflates through data binding so DataBindingUtil.getBinding can
        // find the binding later, and type 1 uses a plain inflate and stores a ViewHolder as the
        // tag.
        if (view == null) {
            switch (type) {
                case 0:
                    mLayoutBinding = DataBindingUtil.inflate(mLyouatInflater, R.layout.layout_new_car, parent, false);
                    view = mLayoutBinding.getRoot();
                    break;
                case 1:
                    holder = new ViewHolder();
                    view = mLyouatInflater.inflate(R.layout.layout_similar_car_banner, parent, false);
                    holder.bannerImg = view.findViewById(R.id.img_banner);
                    view.setTag(holder);
                    break;
                default:
                    break;
            }
        } else {
            // For a recycled row, only banners need their holder from the tag, because car cards
            // recover their binding from the view in the switch below.
            switch (type) {
                case 0:
                    break;
                case 1:
                    holder = (ViewHolder) view.getTag();
                default:
                    break;
            }
        }

        switch (type) {
            case 0:
                buildCarView((LayoutNewCarBinding) DataBindingUtil.getBinding(view), car);
                break;
            case 1:
                buildBannerView(holder, car);
                break;
            default:
                break;
        }
        return view;
    }

    private void buildBannerView(ViewHolder holderBanner, DataVehicleGlist.Vehicle car) {
        // For example, a 1080 px wide screen gives 1080 * 0.21 = 226.8, truncated to a 226 px tall
        // banner. The cast assumes the image sits in a RelativeLayout.
        int imageWidth = Utils.getScreenWidth();
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) holderBanner.bannerImg.getLayoutParams();
        imgParams.height = (int) (imageWidth * 0.21);
        holderBanner.bannerImg.setLayoutParams(imgParams);
        GlideApp.with(mContext)
                .load(car.getBannerImgUrl())
                .imgBanner()
                .into(holderBanner.bannerImg);
    }

    private void buildCarView(LayoutNewCarBinding binding, DataVehicleGlist.Vehicle car) {

        // The cover photo loads with a corner value of 4f, and the car drawable is loaded as its
        // thumbnail so something shows while the photo arrives.
        GlideApp.with(binding.ivCar)
                .load(car.getCoverPhoto())
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(binding.ivCar)
                        .load(R.drawable.ic_car_wide)
                        .imageWithCorner(4f))
                .into(binding.ivCar);

        // Make and model are joined with a single space.
        String name = car.getMake() + " " + car.getModule();
        binding.tvName.setText(name);
        // transmission 1 is manual
        if (car.getTransmission() == 1) {
            binding.tvTransmission.setText("手动");
        } else {
            binding.tvTransmission.setText("自动");
        }
        // Reset to hidden first because the row may be recycled from a recommended car. The loop
        // then shows it on the first label whose description is "荐" and stops.
        binding.tvRecommend.setVisibility(View.GONE);
        List<DataVehicleGlist.BrowseLabel> labels = car.getLabels();
        if (labels != null) {
            for (DataVehicleGlist.BrowseLabel label : labels) {
                if ("荐".equals(label.getLebelDesc())) {
                    binding.tvRecommend.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        DataVehicleGlist.DataTextWithColor locationInfo = car.getAddress();
        if (locationInfo != null) {
            binding.tvAddress.setText(locationInfo.getContent());
        } else {
            // Cleared rather than left alone, so a recycled row does not keep the previous car's
            // address.
            binding.tvAddress.setText(null);
        }
        DataVehicleGlist.DataTextWithColor rate = car.getConfirmedRate();
        // The rate content is parsed as HTML, so any markup in it is rendered. A null rate or
        // empty content hides the view.
        if (rate != null && !Utils.isEmpty(rate.getContent())) {
            binding.tvConfirmedRate.setVisibility(View.VISIBLE);
            String rateContent = rate.getContent();
            binding.tvConfirmedRate.setText(Html.fromHtml(rateContent));
        } else {
            binding.tvConfirmedRate.setVisibility(View.GONE);
        }
        binding.tvCollectCount.setText(car.getCollectCount());

        binding.tvPrice.setText(car.getPriceDailyNew());
        // Falls back to "元/日" when the item has no unit.
        if (Utils.isEmpty(car.getPriceUnit())) {
            binding.tvPriceUnit.setText("元/日");
        } else {
            binding.tvPriceUnit.setText(car.getPriceUnit());
        }
    }

    class ViewHolder {
        ImageView bannerImg;
    }

}
