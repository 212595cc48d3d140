/*
 * Lists coupons for selection in two groups, the owner's private coupons first and then the
 * plate's public coupons, and styles each row by whether it is selected, shares a group with a
 * selected coupon, or is disabled. initDatas flattens both groups into mDatas, marks the public
 * ones and records in mPublicIndex where the public group starts. In change mode it also gathers
 * the codes of coupons with status 3 into a comma-separated string that becomes the selection. The
 * selection is held only as that string of codes, set through the constructor, setSelectedCoupon
 * or initDatas, and getView parses it on every bind. A set of helpers maps the three display
 * states to colours and logo, and the discount's length to a text size.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.mine.model.DataSelectCoupons;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.VerticalDashView;

import java.util.ArrayList;

public class SelectCouponAdapter extends BaseAdapter {
    private Context mContext = null;
    /**
     * Source groups; getView and isGroupSelect read them again for header counts and group
     * membership.
     */
    private DataSelectCoupons mCoupons;
    /**
     * Flat row list: private coupons at 0..mPublicIndex-1, then public coupons.
     */
    private ArrayList<DataSelectCoupons.Coupon> mDatas = new ArrayList<DataSelectCoupons.Coupon>();
    private LayoutInflater mInflater = null;
    /**
     * Selected coupon codes joined by commas; empty or null means nothing is selected.
     */
    private String mSelectCoupons = null;
    /**
     * Index in mDatas where the public group begins, equal to the number of private coupons.
     */
    private int mPublicIndex;
    /**
     * Display states: full colour, half colour when another coupon of the same group is selected,
     * and grey for a disabled coupon.
     */
    public static final int ITEM_CURRENT_STATUS_HIGHTLIGHT = 0;
    public static final int ITEM_CURRENT_STATUS_HALFLIGHT = 1;
    public static final int ITEM_CURRENT_STATUS_UNLIGHT = -1;
    /**
     * When true, initDatas replaces the selection with the codes of coupons whose status is 3.
     */
    private boolean isChangeCoupon;
    /**
     * Comma-separated codes of status-3 coupons; assigned only in change mode and otherwise left
     * null.
     */
    private String mBindCoupons;

    public SelectCouponAdapter(Context context, DataSelectCoupons coupons, String selectCoupons, boolean isChangeCoupon) {
        mContext = context;
        mCoupons = coupons;
        mSelectCoupons = selectCoupons;
        this.isChangeCoupon = isChangeCoupon;
        mInflater = LayoutInflater.from(mContext);
        // Runs after isChangeCoupon is set because initDatas reads that flag; in change mode it
        // overrides the selectCoupons argument.
        initDatas();
    }

    public void setSelectedCoupon(String selectCoupons) {
        mSelectCoupons = selectCoupons;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from new groups; in change mode this also resets the selection to the new
     * status-3 codes.
     */
    public void setData(DataSelectCoupons coupons) {
        mCoupons = coupons;
        initDatas();
        notifyDataSetChanged();
    }

    private void initDatas() {
        // 每次先清空数据
        mDatas.clear();
        mPublicIndex = 0;
        if (null != mCoupons) {
            // 私有
            DataSelectCoupons.CouponArray carOwnerCoupons = mCoupons.getCarOwnerCoupons();
            // If the owner group is null, mPublicIndex stays 0.
            if (null != carOwnerCoupons) {
                ArrayList<DataSelectCoupons.Coupon> data = carOwnerCoupons.getData();
                if (Utils.isEmpty(data)) {
                    mPublicIndex = 0;
                } else {
                    // With 3 private coupons, public coupons start at index 3.
                    mPublicIndex = data.size();
                    mDatas.addAll(data);
                }
            }
            // 公有
            DataSelectCoupons.CouponArray carPlateCoupons = mCoupons.getCarPlateCoupons();
            if (null != carPlateCoupons) {
                ArrayList<DataSelectCoupons.Coupon> data = carPlateCoupons.getData();
                if (!Utils.isEmpty(data)) {
                    for (DataSelectCoupons.Coupon coupon : data) {
                        // Marks each public coupon so isGroupSelect can tell which source group to
                        // search.
                        coupon.setPublic(true);
                    }
                    mDatas.addAll(data);
                }
            }
            // Scans mDatas in flat order, so private codes come before public codes in the built
            // string.
            if (isChangeCoupon) {
                mBindCoupons = null;
                for (DataSelectCoupons.Coupon coupon : mDatas) {
                    if (coupon.getStatus() == 3) {
                        // Builds a comma-separated code list, for example "A1,B2".
                        mBindCoupons = Utils.isEmpty(mBindCoupons) ? coupon.getCode() :
                                mBindCoupons + "," + coupon.getCode();
                    }
                }
                // The bound codes become the selection; with no status-3 coupon the selection is
                // null and no row shows as checked.
                mSelectCoupons = mBindCoupons;
            }
        }
    }

    public ArrayList<DataSelectCoupons.Coupon> getData() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public DataSelectCoupons.Coupon getItem(int position) {
        // Throws for a position outside mDatas.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataSelectCoupons.Coupon coupon = mDatas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_select_coupons, null);
            holder.layoutGroup = convertView.findViewById(R.id.layout_group);
            holder.group1 = (TextView) convertView.findViewById(R.id.tv_group1);
            holder.group2 = (TextView) convertView.findViewById(R.id.tv_group2);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.disc = (TextView) convertView.findViewById(R.id.tv_disc);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.checked = (ImageView) convertView.findViewById(R.id.tv_check);
            holder.yuan = (TextView) convertView.findViewById(R.id.tv_yuan);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.coverStart = (ImageView) convertView.findViewById(R.id.tv_start_logo);
            holder.coverTop = convertView.findViewById(R.id.rl_coupon_top);
            holder.verticalDashView = (VerticalDashView) convertView.findViewById(R.id.vertical_dash);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int commenSpace = ResourceUtil.getDimen(R.dimen.browse_car_star);
        int commenPadding = ResourceUtil.getDimen(R.dimen.common_margin_default);
        // Every row gets top padding and only the last row also gets bottom padding, so the gap
        // between rows comes from top padding alone.
        convertView.setPadding(commenPadding, commenSpace, commenPadding, position == (mDatas.size() - 1) ? commenSpace : 0);
        // 分组头的显示
        if (mPublicIndex == position) {
            holder.layoutGroup.setVisibility(View.VISIBLE);
            holder.group1.setText(R.string.select_coupons_public);
            // The header count comes from the group's reported count, not from the number of rows
            // in mDatas.
            holder.group2.setText(mContext.getString(R.string.select_coupons_available, mCoupons.getCarPlateCoupons().getCount()));
        } else if (position == 0) {
            holder.layoutGroup.setVisibility(View.VISIBLE);
            holder.group1.setText(R.string.select_coupons_private);
            holder.group2.setText(mContext.getString(R.string.select_coupons_available, mCoupons.getCarOwnerCoupons().getCount()));
        } else {
            holder.layoutGroup.setVisibility(View.GONE);
        }

        DataSelectCoupons.CouponInfo couponInfo = coupon.getCouponInfo();
        holder.price.setText(coupon.getDiscount());
        holder.title.setText(couponInfo.getTitle());
        holder.disc.setText(couponInfo.getDesc());
        holder.time.setText(couponInfo.getDateTip());
        // 是否高亮显示状态
        int currentStatus;
        // Status 2 overrides selection, so such a coupon is grey and unchecked even if its code is
        // in the selection.
        if (coupon.getStatus() == 2) {
            // 状态为 2 时置灰显示
            currentStatus = ITEM_CURRENT_STATUS_UNLIGHT;
            holder.checked.setVisibility(View.GONE);
        } else {
            // A selected coupon is checked and fully lit; otherwise it is half-lit when any coupon
            // of its own group is selected, and fully lit when none is.
            if (isSelect(coupon.getCode())) {
                holder.checked.setVisibility(View.VISIBLE);
                // 表示已选中
                currentStatus = ITEM_CURRENT_STATUS_HIGHTLIGHT;
            } else if (isGroupSelect(coupon)) {
                holder.checked.setVisibility(View.GONE);
                // 表示同组中的优惠券有被选中
                currentStatus = ITEM_CURRENT_STATUS_HALFLIGHT;
            } else {
                holder.checked.setVisibility(View.GONE);
                currentStatus = ITEM_CURRENT_STATUS_HIGHTLIGHT;
            }
        }

        holder.yuan.setTextColor(getCouponPriceColor(currentStatus));
        // Text size shrinks as the discount text grows longer; see getCouponPriceSize.
        holder.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, getCouponPriceSize(coupon.getDiscount()));
        holder.price.setTextColor(getCouponPriceColor(currentStatus));
        holder.title.setTextColor(getCouponTitleColor(currentStatus));
        holder.disc.setTextColor(getCouponDescColor(currentStatus));
        holder.time.setTextColor(getCouponTimeColor(currentStatus));
        holder.coverStart.setImageResource(getCouponLogo(currentStatus));
        holder.coverTop.setBackgroundColor(getCouponTopColor(currentStatus));
        holder.verticalDashView.setDashColor(getCouponPriceColor(currentStatus));
        return convertView;
    }

    /**
     * Full and half states share the coloured logo, and only the grey state uses the grey one; any
     * other value falls back to the coloured logo.
     */
    private int getCouponLogo(int currentStatus) {
        switch (currentStatus) {
            //高亮
            case ITEM_CURRENT_STATUS_HIGHTLIGHT:
            //组内选中
            case ITEM_CURRENT_STATUS_HALFLIGHT:
                return R.drawable.ic_coupon_start_logo;
            //置灰
            case ITEM_CURRENT_STATUS_UNLIGHT:
                return R.drawable.ic_coupon_start_logo_gray;
            default:
                return R.drawable.ic_coupon_start_logo;
        }
    }


    /**
     * Returns a size in sp: 30 when empty or up to 3 characters, 28, 26 and 23 for 4, 5 and 6
     * characters, and 20 for 7 or more; "12.5" has 4 characters and gets 28.
     */
    private int getCouponPriceSize(String discount) {
        int size = 30;
        if (Utils.isEmpty(discount)) {
            return size;
        }
        int length = discount.length();
        if (length <= 3) {
            return size;
        } else if (length == 4) {
            return size - 2;
        } else if (length == 5) {
            return size - 4;
        } else if (length == 6) {
            return size - 7;
        } else {
            return size - 10;
        }
    }

    /**
     * 金额颜色变化
     */
    private int getCouponPriceColor(int currentStatus) {
        // Used for the currency symbol, the price and the dashed divider; getCouponTopColor uses
        // the same mapping for the header background.
        switch (currentStatus) {
            //高亮
            case ITEM_CURRENT_STATUS_HIGHTLIGHT:
                return ResourceUtil.getColor(R.color.startred);
            //组内选中
            case ITEM_CURRENT_STATUS_HALFLIGHT:
                return ResourceUtil.getColor(R.color.startred_50);
            //置灰
            case ITEM_CURRENT_STATUS_UNLIGHT:
                return ResourceUtil.getColor(R.color.startblue_25);
            default:
                return ResourceUtil.getColor(R.color.startred);
        }
    }

    /**
     * 标题颜色变化
     */
    private int getCouponTitleColor(int currentStatus) {
        switch (currentStatus) {
            //高亮
            case ITEM_CURRENT_STATUS_HIGHTLIGHT:
                return ResourceUtil.getColor(R.color.startblue);
            //组内选中
            case ITEM_CURRENT_STATUS_HALFLIGHT:
                return ResourceUtil.getColor(R.color.startblue_50);
            //置灰
            case ITEM_CURRENT_STATUS_UNLIGHT:
                return ResourceUtil.getColor(R.color.startblue_25);
            default:
                return ResourceUtil.getColor(R.color.startblue);
        }
    }

    /**
     * 描述颜色变化
     */
    private int getCouponDescColor(int currentStatus) {
        switch (currentStatus) {
            //高亮
            case ITEM_CURRENT_STATUS_HIGHTLIGHT:
                return ResourceUtil.getColor(R.color.startblue_75);
            //组内选中
            case ITEM_CURRENT_STATUS_HALFLIGHT:
                return ResourceUtil.getColor(R.color.startblue_50);
            //置灰
            case ITEM_CURRENT_STATUS_UNLIGHT:
                return ResourceUtil.getColor(R.color.startblue_25);
            default:
                return ResourceUtil.getColor(R.color.startblue_75);
        }
    }

    /**
     * 时间颜色变化
     */
    private int getCouponTimeColor(int currentStatus) {
        // Unlike the other helpers, the half and grey states share one time colour here.
        switch (currentStatus) {
            //高亮
            case ITEM_CURRENT_STATUS_HIGHTLIGHT:
                return ResourceUtil.getColor(R.color.startblue_50);
            //组内选中
            case ITEM_CURRENT_STATUS_HALFLIGHT:
                return ResourceUtil.getColor(R.color.startblue_25);
            //置灰
            case ITEM_CURRENT_STATUS_UNLIGHT:
                return ResourceUtil.getColor(R.color.startblue_25);
            default:
                return ResourceUtil.getColor(R.color.startblue_50);
        }
    }

    /**
     * 金额背景颜色变化
     */
    private int getCouponTopColor(int currentStatus) {
        switch (currentStatus) {
            //高亮
            case ITEM_CURRENT_STATUS_HIGHTLIGHT:
                return ResourceUtil.getColor(R.color.startred);
            //组内选中
            case ITEM_CURRENT_STATUS_HALFLIGHT:
                return ResourceUtil.getColor(R.color.startred_50);
            //置灰
            case ITEM_CURRENT_STATUS_UNLIGHT:
                return ResourceUtil.getColor(R.color.startblue_25);
            default:
                return ResourceUtil.getColor(R.color.startred);
        }
    }

    /**
     * Splits the selection on commas and compares whole codes, so a selection "A1,B2" matches "B2"
     * but not "B".
     */
    private boolean isSelect(String code) {
        if (Utils.isEmpty(mSelectCoupons)) {
            return false;
        }
        String[] couponCodes = mSelectCoupons.split(",");
        for (String couponCode : couponCodes) {
            if (couponCode.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 组内是否被选中
     */
    private boolean isGroupSelect(DataSelectCoupons.Coupon coupon) {
        // Picks the coupon's own source group by the public flag set in initDatas and returns true
        // when any selected code belongs to that group; the coupon itself being selected also
        // counts, which is why getView tests isSelect first.
        if (Utils.isEmpty(mSelectCoupons)) {
            return false;
        }
        ArrayList<DataSelectCoupons.Coupon> coupons = null;
        if (coupon.isPublic()) {
            coupons = mCoupons.getCarPlateCoupons().getData();
        } else {
            coupons = mCoupons.getCarOwnerCoupons().getData();
        }
        String[] couponCodes = mSelectCoupons.split(",");
        for (String couponCode : couponCodes) {
            for (DataSelectCoupons.Coupon temp : coupons) {
                // The nested scan costs selected codes times group size on each call, and getView
                // calls it once per bound row.
                if (temp.getCode().equals(couponCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the status-3 codes built in change mode; null before any change-mode build or when
     * no coupon has status 3.
     */
    public String getBindCoupons() {
        return mBindCoupons;
    }

    /**
     * Holds an inflated row's child views, stored in the view's tag for reuse.
     */
    class ViewHolder {
        View layoutGroup;
        TextView group1;
        TextView group2;
        View coverTop;
        TextView yuan;
        TextView price;
        TextView title;
        TextView disc;
        TextView time;
        ImageView checked;
        ImageView coverStart;
        VerticalDashView verticalDashView;
    }
}
