/*
 * Builds one home-page car cell in code: a cover image sized as a share of the screen width, a tag
 * laid over it, and an inflated bottom strip with avatar, price, model and description. The view
 * type chosen at construction fixes the width and padding, and which bottom fields show. bindData
 * then fills the cell for one car and installs a click handler. A car without a URL opens the
 * car-detail route by its id, and one with a URL opens in WebViewActivity; both paths record a
 * tracking event first.
 */
package com.alvotra.android.home.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.home.R;
import com.alvotra.android.home.model.HomeCarList;
import com.alvotra.android.home.statistic.EventIds;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.CityFactory;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.RatioImageView;

import java.util.HashMap;
import java.util.Locale;

/**
 * 首页车辆条目view
 */

public class CarView extends RelativeLayout {
    /**
     * Share of the screen width taken by the cover image for view types 1, 2 and 3 in that order.
     */
    private static final float CAR_VIEW_1_RATIO = 0.65f;
    private static final float CAR_VIEW_2_RATIO = 0.44f;
    private static final float CAR_VIEW_3_RATIO = 0.25f;
    private Context mContext;

    /**
     * View types passed to the constructors. Any other value gets type 1's width and padding in
     * initView, but the non-type-1 paths in bindData, and no click tracking on the URL-less path.
     */
    public static final int CAR_VIEW_1 = 1;
    public static final int CAR_VIEW_2 = 2;
    public static final int CAR_VIEW_3 = 3;
    /**
     * Read by initView, so it must be set before initView runs; the attribute-set constructors
     * leave it at type 1.
     */
    private int carViewType = CAR_VIEW_1;
    /**
     * Value of getCarSourceType that earns the purple tag; any other value hides the tag outside
     * type 3.
     */
    private static final int CAR_TYPE_NORMAL = 0;
    private static final int CAR_TYPE_MAIN = 1;

    private ImageView mImgAvatar;
    private RatioImageView mImgCar;
    private TextView mTvPrice;
    private TextView mTvCarDesc;
    private TextView mTvMake;
    private TextView carTypeTag;
    /**
     * Zero-based slot of this cell. Click tracking reads it at tap time, so a later setPosition
     * still changes the label, while the type-3 tag background reads it only when bindData runs.
     */
    private int position;

    /**
     * Stores the type before calling initView, so sizing and padding follow it.
     */
    public CarView(Context context, int viewType) {
        super(context);
        carViewType = viewType;
        initView(context);
    }

    public CarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Delegates first, so the view is already laid out for the type when the position is stored.
     */
    public CarView(Context context, int viewType, int position) {
        this(context, viewType);
        this.position = position;
    }

    public CarView(@NonNull Context context) {
        this(context, null);
    }

    public CarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private void initView(Context context) {
        mContext = context;
        setClipChildren(false);
        // 计算宽度
        float ratio;
        switch (carViewType) {
            case CAR_VIEW_2:
                ratio = CAR_VIEW_2_RATIO;
                setPadding(Utils.dip2px(4), 0, Utils.dip2px(4), 0);
                break;
            case CAR_VIEW_3:
                ratio = CAR_VIEW_3_RATIO;
                setPadding(Utils.dip2px(3), 0, Utils.dip2px(3), 0);
                break;
            case CAR_VIEW_1:
            default:
                ratio = CAR_VIEW_1_RATIO;
                setPadding(Utils.dip2px(6), 0, Utils.dip2px(6), 0);
                break;
        }
        // Example: on a 1000 px screen a type-2 cell is 1000 × 0.44 = 440 px wide and 440 × 2 / 3
        // = 293 px tall after integer division. This 2:3 height matches the 1.5 ratio given to the
        // image below.
        int carImgWidth = (int) (Utils.getScreenWidth() * ratio);
        // 车辆封面
        int carImgHeight = carImgWidth * 2 / 3;
        mImgCar = new RatioImageView(mContext);
        mImgCar.setId(R.id.HOME_CAR_VIEW_IMAGE_ID);
        mImgCar.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mImgCar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params1 = new LayoutParams(carImgWidth, carImgHeight);
        addView(mImgCar, params1);
        // 车辆类型标签
        carTypeTag = new TextView(mContext);
        carTypeTag.setPadding(Utils.dip2px(4), Utils.dip2px(3), Utils.dip2px(4), Utils.dip2px(3));
        carTypeTag.setTextSize(10);
        carTypeTag.setTextColor(Color.WHITE);
        params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(carTypeTag, params1);
        carTypeTag.setVisibility(View.GONE);
        // 车辆名称
        View bottomView = View.inflate(mContext, R.layout.widget_home_cell_car_bottom, null);
        LayoutParams params = new LayoutParams(carImgWidth, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.HOME_CAR_VIEW_IMAGE_ID);
        addView(bottomView, params);
        mImgAvatar = bottomView.findViewById(R.id.img_avatar);
        mTvPrice = bottomView.findViewById(R.id.tv_price);
        mTvMake = bottomView.findViewById(R.id.tv_make);
        mTvCarDesc = bottomView.findViewById(R.id.tv_price_guide);
    }

    /**
     * Call after the view type and, for type 3, the position are set. Each call replaces the click
     * listener and every field it touches, so the view can be bound again for another car.
     */
    public void bindData(final HomeCarList.Car car) {
        // 点击事件
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // URL-less cars go to the native detail screen and need a non-empty car id;
                // otherwise the click does nothing. Types 1 and 2 add a position-based label to
                // the tracking map under different event ids, while type 3 sends its event without
                // a label.
                if (TextUtils.isEmpty(car.getUrl())) {
                    String carId = car.getCarId();
                    if (!TextUtils.isEmpty(carId)) {
                        HashMap<String, String> map = new HashMap<>(1);
                        map.put("car_id_pp", carId);
                        map.put("city", CityFactory.getInstance().getSelectedCityCode());
                        if (carViewType == CAR_VIEW_1) {
                            map.put("ca_c", "zcgxc_" + (position + 1));
                            TrackingUtil.trackingClick(EventIds.HOME_SHORT_RENT_FEATURE_CAR_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                        } else if (carViewType == CAR_VIEW_2) {
                            map.put("ca_c", "cheyousydzyx_" + (position + 1));
                            TrackingUtil.trackingClick(EventIds.HOME_SHORT_RENT_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                        } else if (carViewType == CAR_VIEW_3) {
                            TrackingUtil.trackingClick(EventIds.HOME_SHORT_RENT_NEARBY_CAR_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                        }
                        ARouter.getInstance()
                                .build("/create_order/car_detail_new")
                                .withString("car_id", carId)
                                .navigation(mContext);
                    }
                } else {
                    // A car with a URL always uses the long-rent event and opens the URL as
                    // page_url in WebViewActivity, whatever the view type.
                    String carUrl = car.getUrl();
                    if (!TextUtils.isEmpty(carUrl)) {
                        String carId = car.getCarId();
                        HashMap<String, String> map = new HashMap<>(1);
                        map.put("url", carUrl);
                        map.put("car_id_pp", carId);
                        map.put("city", CityFactory.getInstance().getSelectedCityCode());
                        map.put("ca_c", "cheyousyczjx_" + (position + 1));
                        TrackingUtil.trackingClick(EventIds.HOME_LONG_RENT_CELL_CLICK, PageType.HOME, getClass().getSimpleName(), map);
                        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("page_url", car.getUrl()));
                    }
                }
            }
        });

        // 绑定数据
        String carImgUrl = car.getImgUrl(); // 车辆图片
        String carPriceDaily = car.getPriceDailyNew(); // 车辆日租金
        String priceString = carPriceDaily + car.getPriceUnit();
        final SpannableStringBuilder builder = new SpannableStringBuilder(priceString);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(10, true);
        // Shrinks only the unit to 10 dp. For a price of 199 and a two-character unit, the span
        // covers indices 3 to 5 and leaves the digits at the TextView's own size.
        final int len = priceString.length();
        builder.setSpan(textSizeSpan, carPriceDaily.length(), len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (CAR_VIEW_1 == carViewType) {
            dealWithLargeImageView(car, builder);
        } else {
            dealWithNormalImageView(car, builder);
        }

        // Shows the bundled car drawable as a thumbnail until the real image loads; both use the
        // same 4 corner option.
        GlideApp.with(this)
                .load(carImgUrl)
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4f))
                .into(mImgCar);

        // 车辆类型标签
        if (carViewType == CAR_VIEW_3) {
            // Type 3 always shows the distance. The first slot gets the gradient background and
            // every other slot gets the second drawable.
            carTypeTag.setVisibility(View.VISIBLE);
            carTypeTag.setText(String.format(Locale.CHINA, "距您%s", car.getDistance()));
            if (position == 0) {
                carTypeTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_home_car_type_tag_gradient));
            } else {
                carTypeTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_home_car_type_tag_trans));
            }
        } else if (car.getCarSourceType() != CAR_TYPE_MAIN) {
            // Hiding the tag explicitly clears one shown by an earlier bindData on the same view.
            carTypeTag.setVisibility(View.GONE);
        } else {
            carTypeTag.setVisibility(View.VISIBLE);
            carTypeTag.setText("主打");
            carTypeTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_home_car_type_tag_purple));
        }
    }

    /**
     * Type-1 layout: avatar, price, and model at 14 sp, with the description always hidden.
     */
    private void dealWithLargeImageView(HomeCarList.Car car, SpannableStringBuilder builder) {
        mImgAvatar.setVisibility(View.VISIBLE);
        GlideApp.with(this)
                .load(car.getUserAvatar())
                .imgAvatar()
                .into(mImgAvatar);
        mTvPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(builder); // 车辆日租金
        mTvCarDesc.setVisibility(View.GONE);
        mTvMake.setVisibility(View.VISIBLE);
        mTvMake.setText(car.getBrandModule());
        mTvMake.setTextSize(14);
    }

    /**
     * The description shows only for cars without a URL. Type 2 then enlarges price and model to
     * 15 and 13 sp, while any other type uses 12 sp for both and hides the description regardless.
     */
    private void dealWithNormalImageView(HomeCarList.Car car, SpannableStringBuilder builder) {
        mTvPrice.setVisibility(View.VISIBLE);
        mTvPrice.setText(builder); // 车辆日租金
        String carDesc = car.getCarDesc();
        mTvCarDesc.setVisibility(TextUtils.isEmpty(car.getUrl()) ? View.VISIBLE : View.GONE);
        mTvCarDesc.setText(carDesc);
        mTvMake.setVisibility(View.VISIBLE);
        mTvMake.setText(car.getBrandModule()); // 车辆品牌型号
        if (CAR_VIEW_2 == carViewType) {
            mTvPrice.setTextSize(15);
            mTvMake.setTextSize(13);
        } else {
            mTvPrice.setTextSize(12);
            mTvCarDesc.setVisibility(View.GONE);
            mTvMake.setTextSize(12);
        }
    }
}
