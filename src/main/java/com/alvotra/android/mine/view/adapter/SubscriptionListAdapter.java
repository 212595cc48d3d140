/*
 * Binds each subscription into a row with the brand logo, the title, the update message stripped
 * of HTML, and up to three car slots. convert registers click targets on all three slots, then
 * dealWithCarView fills each slot from the matching car or hides it when there is none. When the
 * car list is empty, the separator and blank spacer are hidden and the update message loses its
 * right arrow.
 */
package com.alvotra.android.mine.view.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.model.DataSubscriptionList;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.ArrayList;

public class SubscriptionListAdapter extends BaseQuickAdapter<DataSubscriptionList.SubscriptionListItem, BaseViewHolder> {

    public SubscriptionListAdapter() {
        super(R.layout.adapter_subscription_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSubscriptionList.SubscriptionListItem item) {
        //品牌logo
        ImageView brandLogo = helper.getView(R.id.im_sub_icon);
        GlideApp.with(mContext).load(item.getBrandLogo()).imgCenterNoSize().into(brandLogo);
        //标题
        helper.setText(R.id.tv_sub_title, item.getTitle());
        //更新提示
        TextView tvUpdateMsg = helper.getView(R.id.tv_sub_tip);
        // Html.fromHtml followed by toString removes the markup and keeps only the plain text.
        tvUpdateMsg.setText(Html.fromHtml(item.getUpdateMsg()).toString());
        //点击事件
        helper.addOnClickListener(R.id.layout_car1);
        helper.addOnClickListener(R.id.layout_car2);
        helper.addOnClickListener(R.id.layout_car3);

        ArrayList<DataSubscriptionList.SubscriptionListItemCar> carList = item.getCarList();
        boolean isEmpty = Utils.isEmpty(carList);
        //更新车辆信息
        dealWithCarView(isEmpty ? null : carList.get(0), helper.getView(R.id.layout_car1));
        dealWithCarView(!isEmpty && carList.size() >= 2 ? carList.get(1) : null, helper.getView(R.id.layout_car2));
        dealWithCarView(!isEmpty && carList.size() >= 3 ? carList.get(2) : null, helper.getView(R.id.layout_car3));

        //处理控件展示
        if(isEmpty){
            // setVisible(false) makes the line INVISIBLE and keeps its space, while setGone(false)
            // removes the blank spacer from the layout.
            helper.setVisible(R.id.view_line, false);
            helper.setGone(R.id.view_blank, false);
            //右边箭头不显示
            tvUpdateMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }else{
            helper.setVisible(R.id.view_line, true);
            helper.setGone(R.id.view_blank, true);
            //右边箭头显示
            tvUpdateMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        }
    }

    /**
     * Fills one car slot from a car, or hides the slot when car is null; every field is set on
     * each call, so recycled rows show current values.
     */
    private void dealWithCarView(DataSubscriptionList.SubscriptionListItemCar car, View v) {
        if (car != null) {
            v.setVisibility(View.VISIBLE);
            //处理车辆图
            ImageView carImg = v.findViewById(R.id.im_car_avatar_useless);
            GlideApp.with(mContext).load(car.getImage()).imageWithCorner(4.0F).thumbnail(
                    GlideApp.with(mContext).load(R.drawable.ic_car_wide).imageWithCorner(4.0F)
            ).into(carImg);
            //车辆名字
            TextView carTitle = v.findViewById(R.id.tv_car_title);
            carTitle.setText(car.getCarName());
            //车辆可取地址
            TextView carAddress = v.findViewById(R.id.tv_car_address);
            carAddress.setText(car.getAddress());
            //车辆价格
            TextView carPrice = v.findViewById(R.id.tv_car_price);
            carPrice.setText(car.getDayPrice());
            //车辆是否有更新
            View carNew = v.findViewById(R.id.tv_car_avatar_new);
            // Only the value 1 shows the badge; 0 or any other value hides it.
            carNew.setVisibility(car.getUpdateThisTime()==1?View.VISIBLE:View.GONE);

        }else{
            v.setVisibility(View.GONE);
        }
    }

}
