/*
 * Feeds an Android list with one row per rescue order, showing the vehicle's make, model and
 * transmission, its price, address, distance and status, and either a struck-through original
 * price or a review rating. The order list is held by reference and swapped through setData, which
 * triggers a redraw. getCount and getItem read that list, and getView binds one order into a row
 * whose child views are cached in a holder kept as the view's tag. A single listener, set from
 * outside, receives the order behind a row when its rent button is tapped.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataRescueOrderList;
import com.alvotra.android.net.json.DataVehicleGlist;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class RescueOrderAdapter extends BaseAdapter {
    private Context mContext = null;
    /**
     * Held by reference, not copied; a null list gives zero rows.
     */
    private List<DataRescueOrderList.RescueOrder> mCars = null;
    private LayoutInflater mInflater = null;

    public RescueOrderAdapter(Context context, List<DataRescueOrderList.RescueOrder> cars) {
        mContext = context;
        mCars = cars;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Swaps in a new list and asks attached views to redraw; passing null empties the adapter.
     */
    public void setData(List<DataRescueOrderList.RescueOrder> cars) {
        mCars = cars;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCars == null ? 0 : mCars.size();
    }

    @Override
    public DataRescueOrderList.RescueOrder getItem(int position) {
        // Returns null when Utils.isEmpty reports the list empty; otherwise position must lie in
        // 0..size-1 or List.get throws.
        return Utils.isEmpty(mCars) ? null : mCars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DataRescueOrderList.RescueOrder car = getItem(position);
        ViewHodler hodler;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder from its tag, so every view touched below must be set on every path or it keeps
        // values from an earlier position.
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = mInflater.inflate(R.layout.adapter_rescue_order, null);
            hodler.cover = (ImageView) convertView.findViewById(R.id.im_car_avatar_useless);
            hodler.carInfo = (TextView) convertView.findViewById(R.id.tv_car_info);
            hodler.priceDay = (TextView) convertView.findViewById(R.id.tv_price_day);
            hodler.originalPrice = (TextView) convertView.findViewById(R.id.tv_original_price);
            hodler.upgradeTip = (TextView) convertView.findViewById(R.id.tv_upgrade_tip);
            hodler.status = (TextView) convertView.findViewById(R.id.tv_status);
            hodler.address = (TextView) convertView.findViewById(R.id.tv_address);
            hodler.distance = (TextView) convertView.findViewById(R.id.tv_distance);
            hodler.limited = (TextView) convertView.findViewById(R.id.tv_limited);
            hodler.review = (RatingBar) convertView.findViewById(R.id.ratingbar);
            hodler.count = (TextView) convertView.findViewById(R.id.tv_count);
            hodler.layoutReview = convertView.findViewById(R.id.layout_review);
            hodler.priceUnit = (TextView) convertView.findViewById(R.id.tv_price_unit);
            hodler.priceDayNew = (TextView) convertView.findViewById(R.id.tv_price_day_new);
            hodler.upgradeImage = (ImageView) convertView.findViewById(R.id.im_upgrade);
            hodler.rentBtn = (ImageView) convertView.findViewById(R.id.btn_rent);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }


        // The rent button is enabled only when the order reports it can be paid.
        hodler.rentBtn.setEnabled(car.isCanPay());
        // Make and model are joined with no space, then a space and the transmission text; make
        // "A", model "B" and "Auto" give "AB Auto".
        String makeModel = car.getMake() + car.getModule() + " " + car.getTransmissionText();
        hodler.carInfo.setText(makeModel);
        String limitedLabel = car.getLimitedLabel();

        if (!TextUtils.isEmpty(limitedLabel)) {
            hodler.limited.setText(limitedLabel);
        } else {
            hodler.limited.setText("");
        }

        // Shows the preferential daily price when present, otherwise the regular daily price,
        // prefixed with the yuan sign.
        hodler.priceDay.setText("￥" + (Utils.isEmpty(car.getPreferencePriceDaily()) ? car.getPriceDaily() : car.getPreferencePriceDaily()));
        // Falls back to the localized per-day average label when the order has no price unit.
        hodler.priceUnit.setText(Utils.isEmpty(car.getPriceUnit()) ? ResourceUtil.getString(R.string.price_day_average) : car.getPriceUnit());
        // Concatenation turns any value into text (a null becomes "null"), so this string is empty
        // only when the value itself prints as empty.
        String priceDaily = car.getPriceDaily() + "";
        // Upgraded orders (flag 1) show the daily price struck through and hide the review block;
        // all other orders show the rating and review count instead.
        if (!Utils.isEmpty(priceDaily)&& car.getIsUpgrade() == 1) {
            hodler.originalPrice.setVisibility(View.VISIBLE);
            hodler.originalPrice.setText(mContext.getString(R.string.rescue_order_fee,priceDaily));
            // The strike-through is set on the view's own paint; the else branch does not clear it
            // but hides the whole view.
            hodler.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            hodler.layoutReview.setVisibility(View.GONE);
        } else {
            hodler.originalPrice.setVisibility(View.GONE);
            hodler.layoutReview.setVisibility(View.VISIBLE);
            hodler.review.setRating(car.getReview());
            hodler.count.setText(mContext.getString(R.string.browse_car_review_count, car.getReviewCnt()));
        }
        final DataVehicleGlist.DataTextWithColor address = car.getAddress();
        // The address is cleared when no content exists, so a recycled row does not keep the
        // previous row's address.
        if (null != address && !Utils.isEmpty(address.getContent())) {
            String addressStr = address.getContent();
            // The address content is parsed as HTML, so any markup in it is rendered as styled
            // text.
            hodler.address.setText(Html.fromHtml(addressStr));
        } else {
            hodler.address.setText("");
        }
        String distance = car.getDistance();
        hodler.distance.setText(distance);
        // Both branches set visibility so a recycled row never keeps the upgrade badge of an
        // earlier order.
        if(car.getIsUpgrade() == 1){
            hodler.upgradeImage.setVisibility(View.VISIBLE);
        }else {
            hodler.upgradeImage.setVisibility(View.GONE);
        }
        String upgradeTitle = car.getUpgradeTitle();
        // An empty upgrade title hides the tip; otherwise the tip is shown with that title.
        if(Utils.isEmpty(upgradeTitle)){
            hodler.upgradeTip.setVisibility(View.GONE);
        }else {
            hodler.upgradeTip.setVisibility(View.VISIBLE);
            hodler.upgradeTip.setText(upgradeTitle);
        }
        hodler.status.setText(car.getRenterTitle());
        // A new click handler is attached on each bind and captures this position's order;
        // mListener is read at click time, so a listener set after binding still gets clicks.
        hodler.rentBtn.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(View v) {if (mListener != null) {
                mListener.onClick(car);
            }
        }});
        // Passes the cover photo reference and the row's image view to ImageCacheManager for
        // loading.
        ImageCacheManager.resizeCarListImage(car.getCoverPhoto(), hodler.cover);

        return convertView;
    }

    /**
     * May be null; the click handler in getView checks it before each call.
     */
    public OnRentBtnClickListener mListener;

    public void setOnRenterClickListener(OnRentBtnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback that receives the order whose rent button was tapped.
     */
    public interface OnRentBtnClickListener {
        void onClick(DataRescueOrderList.RescueOrder car);
    }


    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    class ViewHodler {
        ImageView cover;
        TextView carInfo;
        TextView priceDay;
        TextView address;
        TextView distance;
        View layoutReview;
        RatingBar review;
        TextView count;
        TextView limited;
        TextView originalPrice;
        TextView status;
        TextView upgradeTip;
        ImageView bannerDel;
        ViewPager viewPager;
        TextView priceUnit;
        TextView priceDayNew;
        ImageView upgradeImage;
        ImageView rentBtn;
    }
}
