/*
 * Fills one search-result card from a SearchCar: cover image, optional gradient title badge, brand
 * and model text, distance, price, mask text, a featured tag or a discount note or a mark image,
 * and a row of labels. setData writes every view on each call and sets visibility in each branch,
 * so a card can be rebound to another car. initViews must run after inflation, as the constructor
 * does.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataSearchCars;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.FixBrowseLabelsView;

import java.util.ArrayList;

public class SearchCarView extends RelativeLayout {

    private ImageView mImgCar;
    private TextView mTvPreferred;
    private TextView mTvBrand;
    private TextView mTvModuleInfo;
    private TextView mTvDistance;
    private TextView mTvPrice;
    private TextView mTvNewbie;

    private ImageView mImgMark;
    private TextView mMaskView;
    private FixBrowseLabelsView mLabelsView;

    private TextView carTypeTag;

    private Context mContext;
    private static final int CAR_TYPE_NORMAL = 0;
    private static final int CAR_TYPE_MAIN = 1;


    public SearchCarView(Context context) {
        this(context, null);
    }

    public SearchCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot true adds the layout's children to this view, so initViews can look them
        // up.
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_car,this,true);
        initViews();
    }

    private void initViews(){
        mImgCar = findViewById(R.id.img_car);
        mTvPreferred = findViewById(R.id.tv_preferred_search_car);
        mTvBrand = findViewById(R.id.tv_brand);
        mTvModuleInfo = findViewById(R.id.tv_car_type_search_car);
        mTvPrice = findViewById(R.id.tv_price);
        mTvDistance = findViewById(R.id.tv_distance);
        mMaskView = findViewById(R.id.tv_mask);
        mImgMark = findViewById(R.id.img_mark);
        mTvNewbie = findViewById(R.id.tv_newbie_discount);

        carTypeTag = findViewById(R.id.tv_search_car_type_tag);
        mLabelsView = findViewById(R.id.ll_labels);
    }

    public void setData(DataSearchCars.SearchCar car){
        String coverPhoto = car.getCoverPhoto();
        GlideApp.with(this).load(coverPhoto).imageWithCorner(4).thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mImgCar);

        DataCarInfo.TitleLeftLabel titleLeftLabel = car.getTitleLeftLabel();
        // A null label hides the badge. Otherwise its text color and both background colors are
        // parsed with Color.parseColor, which throws IllegalArgumentException for strings it
        // cannot read.
        if (titleLeftLabel == null) {
            mTvPreferred.setVisibility(View.GONE);
        } else {
            mTvPreferred.setVisibility(View.VISIBLE);
            mTvPreferred.setTextColor(Color.parseColor(titleLeftLabel.getTextColor()));
            mTvPreferred.setText(titleLeftLabel.getText());
            // The badge background runs from the left color to the right one, with 3dp corners
            // converted to pixels.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(titleLeftLabel.getBackgroundLeftColor()), Color.parseColor(titleLeftLabel.getBackgroundRightColor())});
            gradientDrawable.setCornerRadius(Utils.dip2px(3));
            mTvPreferred.setBackground(gradientDrawable);
        }
        mTvBrand.setText(car.getMake()+ " " + car.getModule());
        mTvDistance.setText(car.getDistance());
        mTvModuleInfo.setText(car.getModuleInfo());
        // With a newbie price, the text is that price, two spaces and the daily price, and the
        // three spans run from the newbie length plus 2 to the end. For "99" and "129" the text is
        // "99  129", and the range 4 to 7 makes "129" 10dp, struck through and grey.
        if (!TextUtils.isEmpty(car.getPriceNewbiew())) {
            String oldPrice = car.getPriceNewbiew() + "  " + car.getPriceDailyNew();
            SpannableStringBuilder builder = new SpannableStringBuilder(oldPrice);
            builder.setSpan(new AbsoluteSizeSpan(10, true), car.getPriceNewbiew().length() + 2, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StrikethroughSpan(), car.getPriceNewbiew().length() + 2, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.grey_level_1)), car.getPriceNewbiew().length() + 2, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvPrice.setText(builder);
        } else {
            // Without a newbie price, the size span covers only the daily price characters, e.g. 0
            // to 3 for "129", which leaves the unit outside it.
            String priceNewDaily = car.getPriceDailyNew() + car.getPriceUnit();
            mTvPrice.setText(Utils.setTextSizeSpan(priceNewDaily, 0, car.getPriceDailyNew().length(), 16));
        }

        // INVISIBLE rather than GONE keeps the mask's space in the layout when there is no
        // message.
        mMaskView.setVisibility(Utils.isEmpty(car.getMaskMsg()) ? INVISIBLE : VISIBLE);
        mMaskView.setText(car.getMaskMsg());

        int carSourceType = car.getCarSourceType();
        // For non-featured cars a newbie description wins over the mark image; the mark shows only
        // when the description is empty and a mark URL exists.
        if (carSourceType != CAR_TYPE_MAIN) {
            carTypeTag.setVisibility(View.GONE);

            String priceNewbieDesc = car.getPriceNewbieDesc();
            if (TextUtils.isEmpty(priceNewbieDesc)){
                mTvNewbie.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(car.getMarkImg())){
                    mImgMark.setVisibility(View.VISIBLE);
                    GlideApp.with(this).load(car.getMarkImg()).into(mImgMark);
                }else {
                    mImgMark.setVisibility(View.GONE);
                }
            }else {
                mTvNewbie.setVisibility(View.VISIBLE);
                mTvNewbie.setText(priceNewbieDesc);
                // Text that Utils.matchHTML accepts is rendered as HTML in legacy mode; other text
                // is set as plain text.
                if (Utils.matchHTML(priceNewbieDesc)) {
                    mTvNewbie.setText(HtmlCompat.fromHtml(priceNewbieDesc, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }else {
                    mTvNewbie.setText(priceNewbieDesc);
                }
                mImgMark.setVisibility(View.GONE);
            }
        } else {
            // Featured cars show the fixed tag text on a purple background and hide both the
            // newbie note and the mark image.
            carTypeTag.setVisibility(View.VISIBLE);
            carTypeTag.setText("主打");
            carTypeTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_search_car_type_tag_purple));
            mTvNewbie.setVisibility(View.GONE);
            mImgMark.setVisibility(View.GONE);
        }

        // A null label list is replaced on the car object, so customData gets a non-null list.
        if (car.getLabels()== null || car.getLabels().isEmpty()) {
            car.setLabels(new ArrayList<>());
        }

        // Labels get the screen width minus 185dp as their width.
        mLabelsView.customData(car.getLabels(), Utils.getScreenWidth() - Utils.dip2px(185));
    }
}
