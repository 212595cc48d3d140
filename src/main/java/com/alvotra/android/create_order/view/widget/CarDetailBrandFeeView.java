/*
 * Fills a padded vertical card with one car's details: its labels, price, discount tags, the
 * newcomer discount panel, sale graph, fees, coupons, pickup time and place, and owner limits.
 * setData stores the DataCarInfo in mCarInfo and then runs each refresh step in turn. The public
 * refresh methods all read mCarInfo, so setData or setCarInfo must run before them. Child views
 * are looked up once in initView. Taps on tags, limits, fees, coupons, time and place go to the
 * RCarDetailInterface given to setOperationCallback, and do nothing while none is set. The
 * newcomer discount panel opens and closes in place by animating its height, with an arrow that
 * follows its state.
 */
package com.alvotra.android.create_order.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.interfaces.RCarDetailInterface;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.model.SiftEntity;
import com.alvotra.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 车辆详情包含品牌、标签、费用等信息的加载展示
 */
public class CarDetailBrandFeeView extends LinearLayout implements CarDetailSaleGraph.ExpendFinishListener, View.OnClickListener {
    private TextView mTvPreferred;
    private TextView mTvBrand;
    private TextView mTvGenre;
    private TextView mTvPlate;
    private TextView mTvCarSeatCount;
    private TextView mCarTransmission;
    private TextView mTvCountDown;
    private TextView mTvPrice;
    private TextView mTvPriceUnit;
    private TextView mTvPriceMarket;
    private TextView mTvNewbieDesc;
    private CarDetailWrapLabelsView mCarTagView;
    private CarDetailWrapLabelsView mLabelsView;
    private LinearLayout mLayoutFees;
    private View mHorScrollView;
    private LinearLayout mLayoutCoupon;
    private SearchTimeAndAddressView mTvTimeAndLocation;
    private CarDetailSaleGraph mLayoutGraph;
    private TextView mTvGraph;
    private Drawable mDrawableUp;
    private Drawable mDrawableDown;
    private CardetailNewbieDiscountView mCarDetailNewbieDiscountView;
    private View mLayoutNewbie;
    private TextView mTvNewbieTip;
    private TextView mTvNewbieDayRemain;
    private LinearLayout mLayoutRemain;
    private ImageView mIvNewbieArrow;
    private LinearLayout mLayoutGraphNewbieDiscount;
    /**
     * Layout params captured in refreshNewbieDiscount and then mutated by the height animation in
     * viewAnimation. The same object is also set on mLayoutGraphNewbieDiscount.
     */
    private LinearLayout.LayoutParams mNewBieDiscountLayoutParams;
    /**
     * Full measured height of the newcomer discount view, used as the open end of the expand and
     * collapse animation.
     */
    private int mNewBieDiscountViewHeight;

    private TextView mTvSpecialTip;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private DataCarInfo mCarInfo;
    /**
     * Receives every forwarded tap. Each use is null-checked, so taps before setOperationCallback
     * are ignored.
     */
    private RCarDetailInterface mOperationCallback;
    private View mLayoutSpecialTip;

    public DataCarInfo getCarInfo() {
        return mCarInfo;
    }
    /**
     * Stores the car without refreshing any view; call setData to redraw.
     */
    public void setCarInfo(DataCarInfo carInfo) {
        this.mCarInfo = carInfo;
    }

    public CarDetailBrandFeeView(Context context) {
        this(context, null);
    }

    public CarDetailBrandFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        initView(context);
    }

    /**
     * Runs once per construction. It inflates the card layout into this view and caches each
     * child, so the refresh methods can update them without looking them up again.
     */
    private void initView(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        int padding = Utils.dip2px(19);
        setPadding(padding, padding, padding, padding);
        mLayoutInflater.inflate(R.layout.layout_car_detail_brand_fee, this);
        mTvSpecialTip = (TextView) this.findViewById(R.id.tv_special_tip);
        mLayoutSpecialTip = findViewById(R.id.layout_special_tip);
        // The URL is read from mCarInfo at click time, so the link always follows the most recent
        // setData.
        mTvSpecialTip.setOnClickListener(v -> new WebViewHelper.Builder()
                .setContext(mContext)
                .setUrl(mCarInfo.getSpecialTipUrl())
                .toWebView());

        mTvPreferred = (TextView) this.findViewById(R.id.tv_preferred);
        mTvBrand = (TextView) this.findViewById(R.id.tv_brand);
        mTvGenre = (TextView) this.findViewById(R.id.tv_genre);
        mTvPlate = (TextView) this.findViewById(R.id.tv_car_plate);
        mCarTransmission = (TextView) this.findViewById(R.id.tv_car_transmission);
        mTvCarSeatCount = (TextView) this.findViewById(R.id.tv_car_seat_count);
        mTvCountDown = (TextView) this.findViewById(R.id.tv_countdown);
        mLabelsView = (CarDetailWrapLabelsView) this.findViewById(R.id.layout_labels);
        mCarTagView = (CarDetailWrapLabelsView) this.findViewById(R.id.wrap_labels);
        // Discount tags get 4dp horizontal spacing and show a count. A tap on the container,
        // outside any single tag, is routed through onClick.
        mCarTagView.setDefaultHorMargin(Utils.dip2px(4));
        mCarTagView.setCountVisibility(View.VISIBLE);
        mCarTagView.setOnClickListener(this);
        mLabelsView.setOnClickListener(this);
        mLayoutFees = (LinearLayout) this.findViewById(R.id.layout_fees);
        mHorScrollView = this.findViewById(R.id.hor_scrollview);
        mLayoutCoupon = (LinearLayout) this.findViewById(R.id.layout_coupon);
        mLayoutGraph = (CarDetailSaleGraph) this.findViewById(R.id.layout_graph);
        mTvGraph = (TextView) findViewById(R.id.tv_sale_graph);
        mTvGraph.setOnClickListener(this);
        mLayoutGraph.setExpendFinishListener(this);
        mTvPrice = (TextView) this.findViewById(R.id.tv_price);
        mTvPriceUnit = (TextView) this.findViewById(R.id.tv_price_unit);
        mTvPriceMarket = (TextView) this.findViewById(R.id.tv_market_price);
        mTvNewbieDesc = (TextView) this.findViewById(R.id.tv_newbiew_desc);
        mTvTimeAndLocation = (SearchTimeAndAddressView) this.findViewById(R.id.search_time_and_address);
        mTvTimeAndLocation.setTimeLocationClickCallback(new SearchTimeAndAddressView.TimeLocationClickCallback() {
            @Override
            public void clickTime(boolean isSiftedTime) {
                if (mOperationCallback != null) {
                    mOperationCallback.onActionClickNoRent(null, isSiftedTime);
                }
            }

            @Override
            public void clickLocation() {
                if (mOperationCallback != null) {
                    mOperationCallback.onActionClickMap(null);
                }
            }
        });

        mCarDetailNewbieDiscountView = (CardetailNewbieDiscountView) this.findViewById(R.id.graph_newbiew_discount);
        mLayoutNewbie = this.findViewById(R.id.row_newbie);
        mTvNewbieTip = (TextView) this.findViewById(R.id.tv_newbiew_tip);
        mTvNewbieDayRemain = (TextView) this.findViewById(R.id.tv_newbiew_day_remain);
        mLayoutRemain = (LinearLayout) this.findViewById(R.id.layout_remain);
        mIvNewbieArrow = (ImageView) this.findViewById(R.id.iv_newbiew_arrow);
        mLayoutGraphNewbieDiscount = (LinearLayout) this.findViewById(R.id.layout_graph_newbiew_discount);
        mLayoutNewbie.setOnClickListener(this);
        mLayoutRemain.setOnClickListener(this);
        // Both arrows are loaded once and swapped by onExpendFinish as the sale graph opens or
        // closes.
        mDrawableUp = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up_orange_tiny);
        mDrawableDown = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down_orange_tiny);
    }

    /**
     * Replaces the shown car and redraws every section. Sections whose data is missing or empty
     * are hidden, so nothing stays on screen from the previous car.
     */
    public void setData(DataCarInfo carInfo) {
        this.mCarInfo = carInfo;

        if (Utils.isEmpty(mCarInfo.getSpecialTip())) {
            mLayoutSpecialTip.setVisibility(GONE);
        } else {
            mLayoutSpecialTip.setVisibility(VISIBLE);
            mTvSpecialTip.setText(mCarInfo.getSpecialTip());
        }

        DataCarInfo.TitleLeftLabel titleLeftLabel = mCarInfo.getTitleLeftLabel();
        if (titleLeftLabel == null) {
            mTvPreferred.setVisibility(View.GONE);
        } else {
            mTvPreferred.setVisibility(View.VISIBLE);
            // The label colours come from the car data as strings for Color.parseColor, such as
            // "#RRGGBB"; the background is a left-to-right gradient between its two colours with
            // 3dp corners.
            mTvPreferred.setTextColor(Color.parseColor(titleLeftLabel.getTextColor()));
            mTvPreferred.setText(titleLeftLabel.getText());
            GradientDrawable bgDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(titleLeftLabel.getBackgroundLeftColor()), Color.parseColor(titleLeftLabel.getBackgroundRightColor())});
            bgDrawable.setCornerRadius(Utils.dip2px(3));
            mTvPreferred.setBackground(bgDrawable);
        }
        Utils.setTextAndVisible(mCarInfo.getBrandStr(),mTvBrand);
        Utils.setTextAndVisible(mCarInfo.getModuleStr(),mTvGenre);
        mTvPlate.setText(mCarInfo.getLicencePlateNo());
        // Only an at value of exactly 1 shows the automatic-gearbox text; any other value shows
        // manual.
        mCarTransmission.setText(mCarInfo.getAt() == 1 ? "自动挡" : "手动挡");
        mTvCarSeatCount.setText(mCarInfo.getCarSeat());
        Utils.setTextAndVisible(mCarInfo.getCountDownMsg(),mTvCountDown);
        // The order of these calls does not matter for the result, since each one reads its own
        // part of mCarInfo and writes its own views.
        refreshPrice();
        refreshLabels();//折扣标签
        refreshNewbieDiscount();
        refreshGraph();
        refreshFee();
        refreshCoupon(mCarInfo.getCoupons());
        refreshAddress();
        // Owner limits use the list overload of refreshLabels, while the call above with no
        // argument draws the discount tags.
        refreshLabels(mCarInfo.getOwner().getLimitServers());
    }

    /**
     * 刷新车主设置的特殊限制
     */
    private void refreshLabels(List<DataCarModule.LimitServer> labels) {
        // A hidden view is not made visible again here when limits arrive later.
        if (Utils.isEmpty(labels)) {
            mLabelsView.setVisibility(GONE);
            return;
        }
        mLabelsView.removeAllViews();
        // Up to four limits are all shown. For more than four, only three are shown and a "more"
        // cell takes the fourth slot. With 6 limits: size > 4, so maxCount is 3, giving cells 0, 1
        // and 2 plus the "more" cell.
        final int maxCount = labels.size() > 4 ? 3 : labels.size();
        for (int i = 0; i < maxCount; i++) {
            // Copied into a final local so each click listener reports its own position.
            final int index = i;
            final DataCarModule.LimitServer limit = labels.get(i);
            CarDetailCarInfoView carInfoView = new CarDetailCarInfoView(mContext);
            carInfoView.setData(limit.getIcon(), limit.getTitle());
            carInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOperationCallback != null) {
                        mOperationCallback.onActionClickLimitServer(v, index, limit);
                    }
                }
            });

            mLabelsView.addView(carInfoView);
        }
        if (labels.size() > 4) {
            CarDetailCarInfoView carInfoView = new CarDetailCarInfoView(mContext);
            // NO_LIMIT makes CarDetailCarInfoView show its bundled "more" icon instead of loading
            // a URL.
            carInfoView.setData(CarDetailCarInfoView.NO_LIMIT, "更多限制");
            carInfoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOperationCallback != null) {
                        // The "more" cell reports index 4 with a null limit, so the callback can
                        // tell it apart from a real entry.
                        mOperationCallback.onActionClickLimitServer(v, 4, null);
                    }
                }
            });

            mLabelsView.addView(carInfoView);
        }
        // Passes the full count, not the number of cells drawn; with 6 limits this is 6.
        mLabelsView.setRemainCount(labels.size());
    }

    /**
     * Shows the first send-car place together with the search time and the minimum rental period.
     * It does nothing when there is no send service info or no places.
     */
    public void refreshAddress() {
        DataCarModule.CarSendServiceInfo carSendServiceInfo = mCarInfo.getCarSendServiceInfo();
        if (carSendServiceInfo != null) {
            ArrayList<DataCarModule.LocationWithHandoverTime> sendCarPlaces = carSendServiceInfo.getSendCarPlaces();
            if (Utils.isEmpty(sendCarPlaces)) {
                return;
            }
            //时间
            SiftEntity siftEntity = mCarInfo.getSiftEntity();
            String duration = null;
            //最短租期
            try {
                // minDuration is a string of hours. Below 24 it is shown in hours, otherwise in
                // whole days by integer division: 12 gives 12 hours, 36 gives 36 / 24 = 1 day, 48
                // gives 2 days.
                int durationHour = Integer.parseInt(mCarInfo.getFreetime().getMinDuration());
                if (durationHour < 24) {
                    duration = String.format(Locale.CHINA, "最短租期%d小时", durationHour);
                } else {
                    duration = String.format(Locale.CHINA, "最短租期%d天", durationHour / 24);
                }
            } catch (Exception e) {
                // When parsing fails, duration stays null and the time and place are still shown,
                // only without the period text.
                e.printStackTrace();
            }
            // Only the first place's address is used, even when several are listed.
            mTvTimeAndLocation.setTimeAndLocation(siftEntity, sendCarPlaces.get(0).getAddress(), duration);
        }
    }

    private void refreshNewbieDiscount() {
        DataCarInfo.CarInfoNewbieSale carInfoNewbieSale = mCarInfo.getCarInfoNewbieSale();
        if (carInfoNewbieSale == null) {
            mLayoutNewbie.setVisibility(GONE);
            mCarDetailNewbieDiscountView.setVisibility(GONE);
            return;
        }
        String title = TextUtils.isEmpty(carInfoNewbieSale.getTitle()) ? "" : carInfoNewbieSale.getTitle();
        mTvNewbieTip.setText(title);
        String subTitle = TextUtils.isEmpty(carInfoNewbieSale.getSubtitle()) ? "" : carInfoNewbieSale.getSubtitle();
        mTvNewbieDayRemain.setText(subTitle);
        // A zero-duration rotation with fillAfter simply sets the arrow to 90 degrees, its closed
        // position, each time data is loaded.
        arrowRotate(mIvNewbieArrow, 0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, true);
        // The remaining-days area is clickable only when the offer has a URL; onClick checks the
        // URL again before opening it.
        if (!TextUtils.isEmpty(carInfoNewbieSale.getUrl())) {
            mLayoutRemain.setEnabled(true);
        } else {
            mLayoutRemain.setEnabled(false);
        }
        mCarDetailNewbieDiscountView.setPriceLevel(carInfoNewbieSale.getPriceLevels(), carInfoNewbieSale.getSelectDay());
        // The panel starts collapsed at height 0, and its full height is captured first for the
        // expand animation. The height is measured rather than read from getHeight(), which is 0
        // before layout or once the shared params have been zeroed.
        mNewBieDiscountLayoutParams = (LinearLayout.LayoutParams) mCarDetailNewbieDiscountView.getLayoutParams();
        mCarDetailNewbieDiscountView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mNewBieDiscountViewHeight = mCarDetailNewbieDiscountView.getMeasuredHeight();
        // Collapses the panel after measuring, so it starts closed.
        mNewBieDiscountLayoutParams.height = 0;
        mLayoutGraphNewbieDiscount.setLayoutParams(mNewBieDiscountLayoutParams);

    }

    /**
     * Picks between two price layouts. If the price carries a newcomer description, the newcomer
     * price replaces the unit text, or the daily price does when there is no newcomer price.
     * Otherwise it shows the daily price with its unit and an optional market price.
     */
    public void refreshPrice() {
        DataCarModule.Price price = mCarInfo.getPrice();
        if (price != null) {
            if (!TextUtils.isEmpty(price.getPriceNewbieDesc())) {
                mTvPriceUnit.setVisibility(GONE);
                if (!TextUtils.isEmpty(price.getPriceNewbie())) {
                    mTvPrice.setText(price.getPriceNewbie());
                    SpannableString spannableString = new SpannableString(price.getPriceDailyNew());
                    // The whole daily price is struck through, marking it as the price before the
                    // newcomer discount.
                    spannableString.setSpan(new StrikethroughSpan(), 0, price.getPriceDailyNew().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvPriceMarket.setText(spannableString);
                    mTvPriceMarket.setVisibility(View.VISIBLE);
                } else {
                    mTvPrice.setText(price.getPriceDailyNew());
                    mTvPriceMarket.setVisibility(GONE);
                }
                mTvNewbieDesc.setVisibility(VISIBLE);
                mTvNewbieDesc.setText(price.getPriceNewbieDesc());
                // A fixed two-colour left-to-right gradient behind the newcomer description.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.argb(255, 0Xfc, 0X11, 0X68), Color.argb(255, 0Xff, 0X61, 0X64)});
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                mTvNewbieDesc.setBackground(gradientDrawable);
            } else {
                mTvPriceUnit.setVisibility(VISIBLE);
                mTvNewbieDesc.setVisibility(GONE);
                mTvPrice.setText(price.getPriceDailyNew());
                // A sale type message is appended in parentheses after the unit; an empty message
                // adds nothing.
                String saleTypeMsg = Utils.isEmpty(mCarInfo.getSaleTypeMsg()) ? "" : "(" + mCarInfo.getSaleTypeMsg() + ")";
                mTvPriceUnit.setText(price.getPriceUnit() + saleTypeMsg);
                if (!Utils.isEmpty(price.getPriceMarket())) {
                    SpannableString spannableString = new SpannableString("(" + price.getPriceMarket() + ")");
                    // The span starts at 1 and ends at length + 1, so the parentheses are not
                    // struck. For "¥300", the text "(¥300)" has the strike over indexes 1 to 5,
                    // covering just "¥300".
                    spannableString.setSpan(new StrikethroughSpan(), 1, price.getPriceMarket().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvPriceMarket.setText(spannableString);
                } else {
                    mTvPriceMarket.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the fee rows from scratch on each call, one row per fee, with "title value" as its
     * text.
     */
    public void refreshFee() {
        List<DataCarInfo.FeesInfo> feesInfos = mCarInfo.getFeesList();
        if (Utils.isEmpty(feesInfos)) {
            mLayoutFees.setVisibility(GONE);
            return;
        }
        mLayoutFees.setVisibility(VISIBLE);
        mLayoutFees.removeAllViews();
        int feeCount = feesInfos.size();
        for (int i = 0; i < feeCount; i++) {
            final int index = i;
            final DataCarInfo.FeesInfo info = feesInfos.get(i);
            CarDetailFeeItemView feeItemView = new CarDetailFeeItemView(mContext);
            feeItemView.setContent(info.getTitle() + " " + info.getValue());
            if (i == 0) {
                // Only the first fee row gets 13-size text in the level-1 grey, which sets it
                // apart from the rows below.
                feeItemView.setContentTextSizeAndColor(13, ContextCompat.getColor(mContext, R.color.grey_level_1));
            }
            // A row shows its icon and reacts to taps only when the fee has a tip; rows without a
            // tip cannot be tapped.
            if (!Utils.isEmpty(info.getTip())) {
                feeItemView.setImgVisible(true);
                feeItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOperationCallback != null) {
                            mOperationCallback.onActionClickFeeItem(v, index, info);
                        }
                    }
                });
            } else {
                feeItemView.setImgVisible(false);
            }
            mLayoutFees.addView(feeItemView);
        }
    }

    /**
     * Shows the sale graph and its title when economic data exists, and hides both when it does
     * not.
     */
    private void refreshGraph() {
        DataCarModule.DataEconomic economic = mCarInfo.getEconomic();
        if (economic == null) {
            mLayoutGraph.setVisibility(GONE);
            mTvGraph.setVisibility(GONE);
            return;
        }
        mLayoutGraph.setData(economic);
        mTvGraph.setText(economic.getTitle());
    }

    private void refreshLabels() {
        List<DataCarModule.SaleItem> tags = mCarInfo.getSaleItems();
        // An empty tag list hides the tag view, so tags left over from an earlier setData are not
        // shown.
        if (Utils.isEmpty(tags)) {
            mCarTagView.setVisibility(GONE);
            return;
        }
        mCarTagView.setVisibility(VISIBLE);
        mCarTagView.removeAllViews();
        TextView newTagView;
        for (int i = 0; i < tags.size(); i++) {
            final int index = i;
            final DataCarModule.SaleItem tag = tags.get(i);
            // Inflated with this as parent only so layout params are resolved; attachToRoot is
            // false because the cell is added to mCarTagView below.
            newTagView = (TextView) mLayoutInflater.inflate(R.layout.layout_car_info_tag_cell, this, false);
            newTagView.setText(tag.getTitle());
            // A tag colour, if given, sets both the text colour and the outline drawn by
            // Utils.buildGradientDrawable; tags without one keep the cell layout's default look.
            if (!Utils.isEmpty(tag.getColor())) {
                newTagView.setTextColor(Color.parseColor(tag.getColor()));
                newTagView.setBackground(Utils.buildGradientDrawable(1, tag.getColor(), true));
            }
            newTagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOperationCallback != null) {
                        mOperationCallback.onActionClickDiscountTag(v, index, tag);
                    }
                }
            });
            mCarTagView.addView(newTagView);
        }
        // Tells the wrap view the total number of tags so it can show a count.
        mCarTagView.setRemainCount(tags.size());
    }

    /**
     * Rebuilds the coupon row inside the horizontal scroller, one view per coupon, and forwards
     * taps with the coupon's position.
     */
    public void refreshCoupon(List<DataCarModule.CardetailCoupon> coupons) {
        if (Utils.isEmpty(coupons)) {
            // With no coupons, the whole horizontal scroller is hidden. It is made visible again
            // when coupons arrive.
            mHorScrollView.setVisibility(GONE);
            return;
        }
        mHorScrollView.setVisibility(VISIBLE);
        int leftRightMargin = Utils.dip2px(16);
        mLayoutCoupon.removeAllViews();
        for (int i = 0; i < coupons.size(); i++) {
            final int index = i;
            CarDetailCouponView couponView = new CarDetailCouponView(mContext);
            final DataCarModule.CardetailCoupon coupon = coupons.get(i);
            couponView.setData(coupons.get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Adds a 16dp gap before every coupon except the first, and a 16dp trailing margin
            // after the last. With 3 coupons: left margins 0, 16, 16 and right margins 0, 0, 16; a
            // single coupon gets left 0 and right 16.
            layoutParams.leftMargin = i == 0 ? 0 : leftRightMargin;
            layoutParams.rightMargin = i == coupons.size() - 1 ? leftRightMargin : 0;
            mLayoutCoupon.addView(couponView, layoutParams);
            couponView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOperationCallback != null) {
                        mOperationCallback.onClickCoupon(index, coupon);
                    }
                }
            });
        }
    }

    public void setOperationCallback(RCarDetailInterface callback) {
        this.mOperationCallback = callback;
    }

    @Override
    public void onExpendFinish(boolean isExpand) {
        Drawable drawable;
        if (isExpand) {
            drawable = mDrawableDown;
        } else {
            drawable = mDrawableUp;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without this the arrow may not be visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvGraph.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Handles taps on the views registered in initView. Tapping either label container as a whole
     * reports index 0 with a null item.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wrap_labels) {
            if (mOperationCallback != null) mOperationCallback.onActionClickDiscountTag(v, 0, null);
        } else if (id == R.id.layout_labels) {
            if (mOperationCallback != null) mOperationCallback.onActionClickLimitServer(v, 0, null);
        } else if (id == R.id.tv_sale_graph) {
            mLayoutGraph.expand();
        } else if (id == R.id.row_newbie) {
            // The panel is treated as closed while its laid-out height is 0 or less, so a tap on a
            // closed panel opens it and a tap on an open one closes it.
            boolean isExpand = mLayoutGraphNewbieDiscount.getHeight() <= 0;

            viewAnimation(mNewBieDiscountViewHeight, mLayoutGraphNewbieDiscount, mNewBieDiscountLayoutParams, isExpand);
            // Opening turns the arrow from 90 to 270 degrees and closing turns it back from 270 to
            // 90, both instantly.
            arrowRotate(mIvNewbieArrow, 90, 270, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, isExpand);
        } else if (id == R.id.layout_remain) {
            // The remaining-days part opens the newcomer offer's page (enabled only with a URL).
            if (mCarInfo != null && mCarInfo.getCarInfoNewbieSale() != null && !TextUtils.isEmpty(mCarInfo.getCarInfoNewbieSale().getUrl())) {
                new WebViewHelper.Builder()
                        .setContext(mContext)
                        .setUrl(mCarInfo.getCarInfoNewbieSale().getUrl())
                        .toWebView();
            }
        }
    }

    /**
     * Animates the view's layout height over 300 ms, from 0 to height when opening and from height
     * to 0 when closing. On each frame it writes the value into layoutParams and re-applies them.
     */
    private void viewAnimation(final int height, final View view, final ViewGroup.LayoutParams layoutParams, boolean isExpend) {
        ValueAnimator valueAnimator;
        if (isExpend) {
            valueAnimator = ValueAnimator.ofInt(0, height);
        } else {
            valueAnimator = ValueAnimator.ofInt(height, 0);
        }
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            layoutParams.height = (int) valueAnimator1.getAnimatedValue();
            view.setLayoutParams(layoutParams);
        });
    }

    /**
     * Sets a rotation of v about the given pivot, from beforeDegree to endDegree when isCW is true
     * and the reverse when false. Duration 0 with fillAfter makes it an instant, lasting turn
     * rather than a visible animation.
     */
    void arrowRotate(View v, float beforeDegree, float endDegree, int xValueType, float pivotXValue, int yValueType, float pivotYValue, boolean isCW) {
        RotateAnimation an;
        if (isCW) {
            an = new RotateAnimation(beforeDegree, endDegree, xValueType, pivotXValue, yValueType, pivotYValue);
        } else {
            an = new RotateAnimation(endDegree, beforeDegree, xValueType, pivotXValue, yValueType, pivotYValue);
        }
        an.setDuration(0);
        an.setFillAfter(true);
        v.startAnimation(an);
    }
}
