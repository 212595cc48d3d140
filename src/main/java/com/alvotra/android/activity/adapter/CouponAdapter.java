/*
 * Renders coupon cards in a list. Each card's look hinges on one showStatus value taken from the
 * coupon status's show field, which is 0 when there is no status. A showStatus of 0 selects the
 * active red and blue colors and colored logos; any other value selects faded colors and grey
 * logos through the small getCoupon helpers. The tag type decides between showing an amount and a
 * gift icon. The coupon type decides between an extra message and a car-owner section that opens
 * the car detail page when tapped.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.mine.model.DataCoupons;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.VerticalDashView;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    private Context mContext = null;
    private List<DataCoupons.Coupon> mDatas = null;
    private LayoutInflater mInflater = null;

    public CouponAdapter(Context context, List<DataCoupons.Coupon> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Clears the caller's list in place, since the adapter holds that reference; setData instead
     * replaces it.
     */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setData(List<DataCoupons.Coupon> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public List<DataCoupons.Coupon> getData() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public DataCoupons.Coupon getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final DataCoupons.Coupon coupon = mDatas.get(position);
        ViewHolder holder = null;
        // Views are found once per inflated row and reused from the ViewHolder tag on recycling,
        // which is why every branch below sets visibility, text and color explicitly.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_coupon, null);
            holder.coverTop = convertView.findViewById(R.id.rl_coupon_top);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.disc = (TextView) convertView.findViewById(R.id.tv_disc);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.yuan = (TextView) convertView.findViewById(R.id.tv_yuan);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.gift = (ImageView) convertView.findViewById(R.id.img_gift);
            holder.layoutOwner = (LinearLayout) convertView.findViewById(R.id.layout_coupon_owner);
            holder.layoutOwnerDotted = convertView.findViewById(R.id.layout_dotted);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_car);
            holder.coverStart = (ImageView) convertView.findViewById(R.id.tv_start_logo);
            holder.tvPriceDaily = (TextView) convertView.findViewById(R.id.tv_price_daily);
            holder.tvGiver = (TextView) convertView.findViewById(R.id.tv_giver);
            holder.tvMake = (TextView) convertView.findViewById(R.id.tv_car_make);
            holder.tvExtra = (TextView) convertView.findViewById(R.id.tv_coupon_extra);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_coupon_status);
            holder.verticalDashView = (VerticalDashView) convertView.findViewById(R.id.vertical_dash);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int marginDiameter = ResourceUtil.getDimen(R.dimen.browse_car_star);
        int marginHorizontal = ResourceUtil.getDimen(R.dimen.common_margin_default);
        // Every card gets top padding, but only the last one also gets bottom padding, so the gap
        // between cards and after the last card is one marginDiameter. With 3 coupons, positions 0
        // and 1 get a bottom padding of 0 and position 2 gets marginDiameter.
        convertView.setPadding(marginHorizontal, marginDiameter, marginHorizontal, (position == mDatas.size() - 1) ? marginDiameter : 0);


        // A missing status counts as 0, the active style; the status text itself is hidden further
        // down in that case.
        final int showStatus = coupon.getCouponStatus() == null ? 0 : coupon.getCouponStatus().getShow();

        holder.title.setText(coupon.getTitle());
        holder.disc.setText(coupon.getDesc());
        holder.time.setText(mContext.getString(R.string.coupon_expire, coupon.getEtime()));

        holder.title.setTextColor(getCouponTitleColor(showStatus));
        holder.disc.setTextColor(getCouponDescColor(showStatus));
        holder.time.setTextColor(getCouponTimeColor(showStatus));

        DataCoupons.CouponTag couponTag = coupon.getCouponTag();
        // The tag is read without a null check, so every coupon must carry one. Type 2 is a gift
        // coupon: the amount and currency views are made INVISIBLE rather than GONE, so they keep
        // their space while the gift icon takes their place. Other types show the amount in the
        // price color.
        if (couponTag.getType() == 2) {
            holder.yuan.setVisibility(View.INVISIBLE);
            holder.price.setVisibility(View.INVISIBLE);
            holder.gift.setVisibility(View.VISIBLE);
            holder.gift.setImageResource(getCouponGiftLogo(showStatus));
        } else {
            holder.yuan.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.gift.setVisibility(View.INVISIBLE);
            holder.price.setText(couponTag.getAmount());
            holder.yuan.setTextColor(getCouponPriceColor(showStatus));
            holder.price.setTextColor(getCouponPriceColor(showStatus));
        }

        final DataCoupons.CouponOwner couponOwner = coupon.getCouponOwner();
        if (coupon.getCouponType() == 1) { //通用优惠券 不显示车辆信息
            holder.layoutOwner.setVisibility(View.GONE);
            holder.layoutOwnerDotted.setVisibility(View.GONE);
            // An empty extra message hides its view, so no blank line is left.
            if (!Utils.isEmpty(coupon.getExtraMsg())) {
                holder.tvExtra.setVisibility(View.VISIBLE);
                holder.tvExtra.setText(coupon.getExtraMsg());
            } else {
                holder.tvExtra.setVisibility(View.GONE);
            }
        } else if (coupon.getCouponType() != 1 && couponOwner != null) {
            holder.tvExtra.setVisibility(View.GONE);
            holder.layoutOwner.setVisibility(View.VISIBLE);
            holder.layoutOwnerDotted.setVisibility(View.VISIBLE);
            ImageCacheManager.resizeCarListImage(couponOwner.getCoverPhoto(), holder.cover);
            holder.tvGiver.setText(couponOwner.getGiver());
            holder.tvMake.setText(couponOwner.getCarMake());
            holder.tvPriceDaily.setText(couponOwner.getPriceDaily());
            // A new listener is set on each bind, so a recycled row opens the car of the coupon it
            // now shows, captured through the final couponOwner. Rows whose owner section is GONE
            // receive no taps.
            holder.layoutOwner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpCenter.getJumpHelper().toCarDetail(mContext, couponOwner.getCarId());
                }
            });
        } else {
            holder.layoutOwner.setVisibility(View.GONE);
            holder.layoutOwnerDotted.setVisibility(View.GONE);
            holder.tvExtra.setVisibility(View.GONE);
        }

        // Status text appears only when a status object exists, colored startred when active and
        // startblue_50 otherwise.
        if (coupon.getCouponStatus() != null) {
            holder.tvStatus.setText(coupon.getCouponStatus().getMsg());
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setTextColor(getCouponStatusColor(showStatus));
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        // The logo, top band and vertical dash follow the same showStatus; the dash reuses the
        // price color so it matches the amount.
        holder.coverStart.setImageResource(getCouponLogo(showStatus));
        holder.coverTop.setBackgroundColor(getCouponTopColor(showStatus));
        holder.verticalDashView.setDashColor(getCouponPriceColor(showStatus));
        return convertView;
    }

    /**
     * Also used for the currency sign and the dashed divider. Like every helper below, 0 gives the
     * active resource and any other value, not just 1, gives the faded one.
     */
    private int getCouponPriceColor(int showStatus) {
        switch (showStatus) {
            case 0:
                return ResourceUtil.getColor(R.color.startred);
            default:
                return ResourceUtil.getColor(R.color.startblue_25);
        }
    }

    private int getCouponTitleColor(int showStatus) {
        switch (showStatus) {
            case 0:
                return ResourceUtil.getColor(R.color.startblue);
            default:
                return ResourceUtil.getColor(R.color.startblue_25);
        }
    }

    private int getCouponDescColor(int showStatus) {
        switch (showStatus) {
            case 0:
                return ResourceUtil.getColor(R.color.startblue_75);
            default:
                return ResourceUtil.getColor(R.color.startblue_25);
        }
    }

    /**
     * Non-active statuses use startblue_50 here rather than the startblue_25 used by the other
     * faded colors.
     */
    private int getCouponStatusColor(int showStatus) {
        switch (showStatus) {
            case 0:
                return ResourceUtil.getColor(R.color.startred);
            default:
                return ResourceUtil.getColor(R.color.startblue_50);
        }
    }

    private int getCouponTimeColor(int showStatus) {
        switch (showStatus) {
            case 0:
                return ResourceUtil.getColor(R.color.startblue_50);
            default:
                return ResourceUtil.getColor(R.color.startblue_25);
        }
    }

    private int getCouponTopColor(int showStatus) {
        switch (showStatus) {
            case 0:
                return ResourceUtil.getColor(R.color.startred);
            default:
                return ResourceUtil.getColor(R.color.startblue_25);
        }
    }

    /**
     * Gift icon for type-2 tags, grey when not active.
     */
    private int getCouponGiftLogo(int showStatus) {
        switch (showStatus) {
            case 0:
                return R.drawable.ic_coupon_gift;
            default:
                return R.drawable.ic_coupon_gift_gray;
        }
    }

    private int getCouponLogo(int showStatus) {
        switch (showStatus) {
            case 0:
                return R.drawable.ic_coupon_start_logo;
            default:
                return R.drawable.ic_coupon_start_logo_gray;
        }
    }

    /**
     * Holds every view a coupon card updates, filled on first inflation and kept as the row's tag.
     */
    class ViewHolder {
        View coverTop;
        TextView title;
        TextView disc;
        TextView time;
        TextView yuan;
        TextView price;
        ImageView gift;

        LinearLayout layoutOwner;
        View layoutOwnerDotted;
        ImageView cover;
        ImageView coverStart;
        TextView tvStatus;
        TextView tvGiver;
        TextView tvPriceDaily;
        TextView tvMake;
        TextView tvExtra;
        VerticalDashView verticalDashView;

    }
}
