/*
 * Shows coupons in two groups, owner coupons first and then platform coupons, and ticks those
 * whose codes appear in a comma-separated selection string. setData flattens both groups into one
 * list, stores in mPublicIndex where the platform coupons begin, and marks each platform coupon
 * with setPlate(true). onBindViewHolder binds every row itself and shows a group header on the
 * first row of each group. In change-coupon mode the selection is replaced by the codes of coupons
 * with status 3, and getBindCoupons returns the same string.
 */
package com.alvotra.android.mine.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.model.DataSelectCoupons;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends BaseQuickAdapter<DataSelectCoupons.Coupon, BaseViewHolder> {
    /**
     * Comma-separated selected codes such as "A1,B2"; set by the constructor or setSelectedCoupon,
     * or rebuilt by initData in change-coupon mode.
     */
    private String mSelectCoupons;
    private String mBindCoupons;
    /**
     * Index of the first platform coupon in the flat list and equal to the owner-coupon count; for
     * example, 3 owner coupons put the platform header at index 3.
     */
    private int mPublicIndex;

    private DataSelectCoupons mCoupons;
    private boolean isChangeCoupon;//是否是兑换优惠券时的展示

    public SelectCouponAdapter(String coupons,boolean isChangeCoupon) {
        super(R.layout.adapter_select_coupons);
        mSelectCoupons = coupons;
        this.isChangeCoupon = isChangeCoupon;
    }

    /**
     * Replaces the selection and rebinds every row so the ticks follow the new codes.
     */
    public void setSelectedCoupon(String coupon) {
        mSelectCoupons = coupon;
        notifyDataSetChanged();
    }

    /**
     * Returns the total number of coupons in the combined list, or 0 when coupons is null.
     */
    public int setData(DataSelectCoupons coupons) {
        this.mCoupons = coupons;
        return initData();
    }

    /**
     * 数据中可能存在平台券和车主券，车主券在第一组，平台券在第二组
     */
    private int initData() {
        List<DataSelectCoupons.Coupon> list = new ArrayList<>();
        if (mCoupons != null) {
            //车主优惠券
            DataSelectCoupons.CouponArray carOwnerCoupons = mCoupons.getCarOwnerCoupons();
            // Reset on each call so the boundary from an earlier list does not carry over.
            mPublicIndex = 0;
            if (carOwnerCoupons != null) {
                ArrayList<DataSelectCoupons.Coupon> coupons = carOwnerCoupons.getData();
                if (!Utils.isEmpty(coupons)) {
                    // If owner coupons are null, mPublicIndex stays 0.
                    mPublicIndex = coupons.size();
                    list.addAll(coupons);
                } else {
                    mPublicIndex = 0;
                }
            }
            //平台优惠券
            DataSelectCoupons.CouponArray carPlateCoupons = mCoupons.getCarPlateCoupons();
            if (carPlateCoupons != null) {
                ArrayList<DataSelectCoupons.Coupon> coupons = carPlateCoupons.getData();
                if (!Utils.isEmpty(coupons)) {
                    //车主优惠券与平台优惠券的区分
                    for(DataSelectCoupons.Coupon item : coupons) {
                        // The flag is set on the coupon objects themselves, so the change stays on
                        // the data that was passed in.
                        item.setPlate(true);
                    }
                    list.addAll(coupons);
                }
            }
            if(isChangeCoupon){
                // Starting from null lets codes join as "X", then "X,Y", with no leading comma.
                mBindCoupons = null;
                for(DataSelectCoupons.Coupon item : list){
                    // Only status 3 counts; for example, coupons X(3), Y(1) and Z(3) give "X,Z".
                    if(item.getStatus()==3){
                        // mBindCoupons is rebuilt from the current list on each setData.
                        mBindCoupons = Utils.isEmpty(mBindCoupons)? item.getCode() : mBindCoupons + "," + item.getCode();
                    }
                }
                // Overrides any selection from the constructor or setSelectedCoupon, and becomes
                // null when no coupon has status 3.
                mSelectCoupons = mBindCoupons;
            }
        }
        // Owner coupons go in first and platform coupons after them, and that order is what makes
        // mPublicIndex the boundary.
        setNewData(list);
        return list.size();
    }


    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int itemViewType = holder.getItemViewType();
        // skip header (273), loading (546), footer (819) and empty (1365) views
        if (itemViewType != 273 &&
            itemViewType != 546 &&
            itemViewType != 819 &&
            itemViewType != 1365) {
            // Turns the adapter position into a data index by removing header rows; with one
            // header, position 1 becomes index 0.
            int index = position - getHeaderLayoutCount();
            // The platform check runs first, so with no owner coupons mPublicIndex is 0 and index
            // 0 gets the platform header in place of the owner header.
            if (mPublicIndex == index) {//平台优惠券
                // setGone with true shows the group header; rows that are not the first of a group
                // pass false to take it out of the layout.
                holder.setGone(R.id.layout_group, true);
                holder.setText(R.id.tv_group1, "平台通用券");
                // The count shown is whatever getCount returns, not the number of coupons in the
                // list.
                String format = String.format("可使用%s张", mCoupons.getCarPlateCoupons().getCount());
                holder.setText(R.id.tv_group2, format);
            } else if (index == 0) {//车主优惠券
                holder.setGone(R.id.layout_group, true);
                holder.setText(R.id.tv_group1, "本车专用券");
                String format = String.format("可使用%s张", mCoupons.getCarOwnerCoupons().getCount());
                holder.setText(R.id.tv_group2, format);
            } else {
                holder.setGone(R.id.layout_group, false);
            }
            DataSelectCoupons.Coupon coupon = getData().get(index);
            DataSelectCoupons.CouponInfo couponInfo = coupon.getCouponInfo();
            holder.setText(R.id.tv_price, coupon.getDiscount());
            holder.setText(R.id.tv_title, couponInfo.getTitle());
            holder.setText(R.id.tv_desc, couponInfo.getDesc());
            holder.setText(R.id.tv_time, couponInfo.getDateTip());
            // Status 2 never shows the tick, even when its code is selected; for other statuses
            // the tick follows isSelect.
            if (coupon.getStatus() == 2 || !isSelect(coupon.getCode())) {
                holder.setGone(R.id.iv_check, false);
            } else {
                holder.setGone(R.id.iv_check, true);
            }
        }
    }

    /**
     * Compares exactly against each comma-separated code, so "A1,B2" matches B2 but not B, and an
     * empty selection matches nothing.
     */
    private boolean isSelect(String code) {
        if (Utils.isEmpty(mSelectCoupons)) {
            return false;
        }
        String[] codes = mSelectCoupons.split(",");
        for (String c : codes) {
            if (c.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Left empty because onBindViewHolder binds every item row itself.
     */
    @Override protected void convert(BaseViewHolder helper, DataSelectCoupons.Coupon item) {

    }

    /**
     * Null until setData runs in change-coupon mode, and still null there when no coupon has
     * status 3.
     */
    public String getBindCoupons(){
        return mBindCoupons;
    }
}
