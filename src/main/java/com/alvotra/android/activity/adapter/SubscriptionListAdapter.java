/*
 * Binds subscription items into rows showing brand logo, title, an HTML update message and up to
 * three car slots. Each slot gets one car from the item's car list, or dealWithCarView hides it
 * together with its divider. When the car list is not empty, the title area becomes clickable and
 * opens a car search by brand and, if set, genre. Tapping a car slot opens that car's detail page.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataSubscriptionList;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * SubscriptionListAdapter
 */
public class SubscriptionListAdapter extends BasePtrAndRecyclerListAdapter<DataSubscriptionList.SubscriptionListItem> {

    public SubscriptionListAdapter(Context context, List<DataSubscriptionList.SubscriptionListItem> data) {
        super(context, data, R.layout.adapter_subscription_list);
    }

    @Override
    public void convert(ViewHolder holder, DataSubscriptionList.SubscriptionListItem item) {
        super.convert(holder, item);

        if (holder.getLayoutId() == R.layout.adapter_subscription_list) {   //for subscription item
            loadImage((ImageView) holder.getView(R.id.im_sub_icon), item.getBrandLogo(), R.drawable.ic_order_view_default);

            TextView tv_sub_tip = (TextView) holder.getView(R.id.tv_sub_tip);
            holder.setText(R.id.tv_sub_title, item.getTitle());
            // Html.fromHtml renders the markup in the update message.
            tv_sub_tip.setText(Html.fromHtml(item.getUpdateMsg()));

            ArrayList<DataSubscriptionList.SubscriptionListItemCar> carList = item.getCarList();
            // When this is true, all three slots are hidden and the title is not clickable.
            boolean isCarListEmpty = Utils.isEmpty(carList);
            //car1
            DataSubscriptionList.SubscriptionListItemCar carItem = isCarListEmpty ? null : carList.get(0);
            dealWithCarView(carItem, holder.getView(R.id.layout_car1), holder.getView(R.id.line_layout_car1));
            //car2
            carItem = isCarListEmpty ? null : (carList.size() >= 2 ? carList.get(1) : null);
            dealWithCarView(carItem, holder.getView(R.id.layout_car2), holder.getView(R.id.line_layout_car2));
            //car3
            carItem = isCarListEmpty ? null : (carList.size() >= 3 ? carList.get(2) : null);
            dealWithCarView(carItem, holder.getView(R.id.layout_car3), holder.getView(R.id.line_layout_car3));


            //title click
            if (isCarListEmpty) {
                // Turning clickable off keeps taps on a recycled row from firing a listener set
                // for an earlier item, and the arrow is cleared for the same reason.
                holder.getView(R.id.layout_sub_title).setClickable(false);
                tv_sub_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            } else {
                holder.getView(R.id.layout_sub_title).setClickable(true);
                holder.getView(R.id.layout_sub_title).setOnClickListener(new OnClickSubTitleListener(item));
                tv_sub_tip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            }



        }
    }

    /**
     * Fills carView with carItem's name, address, day price and image and shows it with its
     * divider, or hides both when carItem is null. The new badge shows only when
     * getUpdateThisTime() returns 1.
     */
    private void dealWithCarView(final DataSubscriptionList.SubscriptionListItemCar carItem, View carView, View lineView) {
        if (carItem != null) {
            carView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            ((TextView)carView.findViewById(R.id.tv_car_title)).setText(carItem.getCarName());
            ((TextView)carView.findViewById(R.id.tv_car_address)).setText(carItem.getAddress());
            ((TextView)carView.findViewById(R.id.tv_car_price)).setText(carItem.getDayPrice());
            carView.findViewById(R.id.im_car_avatar_new).setVisibility(carItem.getUpdateThisTime() == 1 ? View.VISIBLE : View.GONE);
            loadImage((ImageView) carView.findViewById(R.id.im_car_avatar_useless), carItem.getImage(), R.drawable.ic_car_wide_100);
            // A new listener on each bind makes a recycled slot open the car it now shows.
            carView.setOnClickListener(new OnClickSubCarListener(carItem));
        } else {
            carView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }

    class OnClickSubTitleListener implements View.OnClickListener {
        DataSubscriptionList.SubscriptionListItem sub;
        public OnClickSubTitleListener(DataSubscriptionList.SubscriptionListItem sub) {
            this.sub = sub;
        }

        @Override
        public void onClick(View view) {
            String genre = sub.getGenreId();
            // A genre id of "0" is treated as no genre, so the search uses the brand alone.
            if ("0".equals(genre)) {
                genre = "";
            }
            // Example: brand "X", genre id "5" and genre name "Y" give
            // "origin=Subscription&search_full_text=X Y". The genre name is appended only for an
            // id other than "0" that Utils.isEmpty does not reject.
            String searchText = "origin=Subscription&search_full_text=" + sub.getBrandName();
            if (!Utils.isEmpty(genre)) {
                searchText += " " + sub.getGenreName();
            }
            JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, searchText);
        }
    }

    class OnClickSubCarListener implements View.OnClickListener {
        DataSubscriptionList.SubscriptionListItemCar car;

        public OnClickSubCarListener(DataSubscriptionList.SubscriptionListItemCar car) {
            this.car = car;
        }

        @Override
        public void onClick(View view) {
            // mContext comes from the base adapter.
            JumpCenter.getJumpHelper().toCarDetail(mContext, car.getCarId());
        }
    }
}
