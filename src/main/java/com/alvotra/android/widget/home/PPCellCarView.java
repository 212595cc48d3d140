/*
 * Renders one vehicle card in a Tangram-driven home list: a ratio-sized photo on top and an
 * inflated bottom panel with make, price, guide price, rating and owner avatar. Views are built
 * once in the constructor, and each cellInited call refills the panel from the cell's parameters.
 * The parent card's pageRatio picks a wide or compact price layout and the photo resize factor.
 * The presence of user_avatar separately picks which of the two make text views is shown.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.RatioImageView;
import com.alvotra.android.common.view.ppratingbar.MaterialRatingBar;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.json.JSONObject;

/**
 * 租车首页滑动车辆卡片
 */

public class PPCellCarView extends LinearLayout implements ITangramViewLifeCycle{
    private Context mContext;
    private RatioImageView mImgCar;
    private TextView mTvMake;
    private TextView mTvMakeLong;
    private TextView mTvPrice;
    private TextView mTvPrice2;
    private ImageView mImgAvatar;
    private TextView mTvPriceGuide;
    private MaterialRatingBar mRatingBar;
    /**
     * Holds the cell's "op" object from the latest cellInited; in this class it is only logged.
     */
    private JSONObject object;

    public PPCellCarView(Context context) {
        this(context, null);
    }

    public PPCellCarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PPCellCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The photo is added before the bottom panel so it sits above it in the vertical layout, and
     * the panel must be inflated before its children can be looked up.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        mImgCar = new RatioImageView(mContext);
        mImgCar.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mImgCar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mImgCar, params);
        // Inflated without a parent, so the root's layout params come from the addView call below
        // rather than from the XML.
        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.widget_home_cell_car_bottom, null);
        addView(bottomView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTvMake = (TextView) bottomView.findViewById(R.id.tv_make);
        mTvMakeLong = (TextView) bottomView.findViewById(R.id.tv_make_long);
        mTvPrice = (TextView) bottomView.findViewById(R.id.tv_price);
        mTvPrice2 = (TextView) bottomView.findViewById(R.id.tv_price2);
        mTvPriceGuide = (TextView) bottomView.findViewById(R.id.tv_price_guide);
        mImgAvatar = (ImageView) bottomView.findViewById(R.id.img_avatar);
        mRatingBar = (MaterialRatingBar) bottomView.findViewById(R.id.rating);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Both pageRatio branches set the visibility of every view they toggle, so a reused view shows
     * only the current cell's details.
     */
    @Override
    public void cellInited(BaseCell cell) {
        object = cell.optJsonObjectParam("op");
        L.d(getClass().getSimpleName(), "cellInited，object：" + object);
        L.d(getClass().getSimpleName(), "cellInited.stringType：" + cell.stringType);
        // BaseCell serves as the click listener, so a tap anywhere on the card is handled by the
        // cell.
        setOnClickListener(cell);
        String imgUrl = cell.optStringParam("imgUrl");
        Card card = cell.parent;
        // Without a card style, the price, guide, rating and avatar views are left as they were,
        // and the photo URL is used without resizing.
        if (card.style != null) {
            double pageRatio = card.optDoubleParam("pageRatio");
            // Price and unit are joined, e.g. "299" + "/day" gives "299/day"; the span then covers
            // indices 3 to 7, so only the unit is drawn at 10 (the true flag makes it dip).
            String valSpannable = cell.optStringParam("price_daily_new") + cell.optStringParam("price_unit");
            SpannableStringBuilder spanValSpannable;
            spanValSpannable = new SpannableStringBuilder(valSpannable);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
            spanValSpannable.setSpan(sizeSpan, cell.optStringParam("price_daily_new").length(), valSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // E.g. pageRatio 0.9 takes the wide layout with guide price, rating, avatar and resize
            // factor 2; 0.5 takes the compact layout in mTvPrice2 with factor 3.
            if (pageRatio > 0.8) {
                mTvPrice.setVisibility(VISIBLE);
                mTvPrice.setText(spanValSpannable);
                mTvPrice2.setVisibility(GONE);
                Utils.setTextAndVisble(cell.optStringParam("guide_price"), mTvPriceGuide);
                if (cell.hasParam("rating")) {
                    mRatingBar.setVisibility(VISIBLE);
                    mRatingBar.setRating((float) cell.optDoubleParam("rating"));
                } else {
                    mRatingBar.setVisibility(GONE);
                }
                if (cell.hasParam("user_avatar")) {
                    mImgAvatar.setVisibility(VISIBLE);
                    GlideApp.with(this)
                            .load(cell.optStringParam("user_avatar"))
                            .imgAvatar()
                            .into(mImgAvatar);
                } else {
                    mImgAvatar.setVisibility(GONE);
                }

                imgUrl = ImageCacheManager.resizeImage(imgUrl, 2);
            } else {
                mTvPrice.setVisibility(GONE);
                mTvPrice2.setVisibility(VISIBLE);
                mTvPrice2.setText(spanValSpannable);
                mTvPriceGuide.setVisibility(GONE);
                mRatingBar.setVisibility(GONE);
                mImgAvatar.setVisibility(GONE);

                imgUrl = ImageCacheManager.resizeImage(imgUrl, 3);
            }
        }

        // Decided apart from pageRatio: with an avatar the short make view is used, otherwise the
        // long one, and the transmission icon goes on whichever is shown.
        if (cell.hasParam("user_avatar")) {
            mTvMakeLong.setVisibility(GONE);
            mTvMake.setVisibility(VISIBLE);
            mTvMake.setText(cell.optStringParam("brand_module"));
            setTextViewDrawable(mTvMake, cell.optStringParam("transmission"));
        } else {
            mTvMakeLong.setVisibility(VISIBLE);
            mTvMake.setVisibility(GONE);
            mTvMakeLong.setText(cell.optStringParam("brand_module"));
            setTextViewDrawable(mTvMakeLong, cell.optStringParam("transmission"));

        }
        // Loaded last so it uses the URL chosen in the branches above; the placeholder shows until
        // the image arrives.
        GlideApp.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.ic_car_wide_100)
                .fitCenter()
                .into(mImgCar);
    }

    private void setTextViewDrawable(TextView textView, String transmission) {
        // Any transmission other than exactly "at", including null, gets the manual icon.
        Drawable drawable = ContextCompat.getDrawable(mContext, "at".equals(transmission) ? R.drawable.ic_home_car_at : R.drawable.ic_home_car_mt);
        // setCompoundDrawables draws with the drawable's current bounds, so without these the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The binding hooks only log; all content is set in cellInited.
     */
    @Override
    public void postBindView(BaseCell cell) {
        L.d(getClass().getSimpleName(), "postBindView：");
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        L.d(getClass().getSimpleName(), "postUnBindView：");
    }
}
