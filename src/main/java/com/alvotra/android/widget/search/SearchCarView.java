/*
 * Displays one car in the search results: cover photo, an optional colored title label, make and
 * model, transmission, distance, price, a newbie note, a mask message, a mark image and a row of
 * labels. setData sets every one of these views on each call, so a recycled row is refreshed
 * entirely from the new item.
 */
package com.alvotra.android.widget.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataSearchCars;
import com.alvotra.android.util.Utils;

public class SearchCarView extends RelativeLayout {

    private Context mContext;

    private ImageView mImgCar;
    private TextView mTvPreferred, mTvModuleInfo, mTvBrand, mTvPrice, mTvDistance, mMaskView, mTvNewbie;
    private ImageView mImgMark;
    private TextView mTvCarStall;
    private FixBrowseLabelsView mLabelsView;

    public SearchCarView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; the layout is inflated into this view before initViews looks up
     * its children.
     */
    public SearchCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_search_car, this, true);
        initViews();
    }

    private void initViews() {
        mImgCar = (ImageView) findViewById(R.id.img_car_search_car);
        mTvPreferred = (TextView) findViewById(R.id.tv_preferred_search_car);
        mTvModuleInfo = (TextView) findViewById(R.id.tv_car_type_search_car);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTvDistance = (TextView) findViewById(R.id.tv_distance);
        mMaskView = (TextView) findViewById(R.id.tv_mask);
        mImgMark = (ImageView) findViewById(R.id.img_mark);
        mTvNewbie = (TextView) findViewById(R.id.tv_newbie_discount);
        mTvCarStall = (TextView) findViewById(R.id.tv_car_stall_search_car);
        mLabelsView = (FixBrowseLabelsView) findViewById(R.id.ll_labels);
        Utils.setBackground(this, ContextCompat.getDrawable(mContext, R.drawable.bg_home_item));
    }

    public void setData(DataSearchCars.SearchCar data) {
        ImageCacheManager.resizeCarListImage(data.getCoverPhoto(), mImgCar);
        DataCarInfo.TitleLeftLabel label = data.getTitleLeftLabel();
        // Without a label the badge is hidden. With one, its text color and two gradient end
        // colors are parsed from color strings and drawn left to right with 3 dp corners.
        if (null == label) {
            mTvPreferred.setVisibility(GONE);
        } else {
            mTvPreferred.setVisibility(VISIBLE);
            mTvPreferred.setTextColor(Color.parseColor(label.getTextColor()));
            mTvPreferred.setText(label.getText());
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor(label.getBackgroundLeftColor()), Color.parseColor(label.getBackgroundRightColor())});
            drawable.setCornerRadius(Utils.dip2px(3));
            mTvPreferred.setBackground(drawable);
        }

        mTvBrand.setText(data.getMake() + " " + data.getModule());
        mTvModuleInfo.setText(data.getModuleInfo());
        // A transmission of 1 shows the manual label; every other value shows the automatic one.
        mTvCarStall.setText(1 == data.getTransmission() ? "手动" : "自动");
        mTvDistance.setText(data.getDistance());

        // With a newbie price, the text is the newbie price, two spaces, then the daily price, and
        // all three spans cover only the daily part. For "¥99" and "¥150" the text is "¥99  ¥150",
        // and the spans run from index 5 to 9, so only "¥150" is restyled.
        if (!TextUtils.isEmpty(data.getPriceNewbiew())) {
            String price = data.getPriceNewbiew() + "  " + data.getPriceDailyNew();
            SpannableStringBuilder style = new SpannableStringBuilder(price);
            style.setSpan(new AbsoluteSizeSpan(10, true), data.getPriceNewbiew().length() + 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new StrikethroughSpan(), data.getPriceNewbiew().length() + 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置删除线
            //设置字体颜色
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.startblue_50)), data.getPriceNewbiew().length() + 2, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPrice.setText(style);
        } else {
            // Otherwise the daily price is followed by its unit. setTextSizeSpan gets size 16 for
            // the range from 1 to the daily price's length.
            String price = data.getPriceDailyNew() + data.getPriceUnit();
            mTvPrice.setText(Utils.setTextSizeSpan(price, 1, data.getPriceDailyNew().length(), 16));
        }
        Utils.setTextAndVisble(data.getPriceNewbieDesc(), mTvNewbie);
        // INVISIBLE rather than GONE keeps the mask and mark slots in the layout when they are
        // empty, so the row's geometry stays the same.
        mMaskView.setVisibility(Utils.isEmpty(data.getMaskMsg()) ? INVISIBLE : VISIBLE);
        mMaskView.setText(data.getMaskMsg());
        mImgMark.setVisibility(Utils.isEmpty(data.getMarkImg()) ? INVISIBLE : VISIBLE);
        GlideApp.with(this).load(data.getMarkImg()).into(mImgMark);
        // Labels get the screen width minus 185 dp as their available width.
        mLabelsView.setData(data.getLabels(), Utils.getScreenWidth() - Utils.dip2px(185));
    }
}
