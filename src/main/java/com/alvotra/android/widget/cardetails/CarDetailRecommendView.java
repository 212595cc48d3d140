/*
 * Shows the recommendation links under a car detail page, plus the RecommendView list, with each
 * link bound to one RecommendEntity of a DataRecommendCarlist. setData shows or hides the nearby,
 * price, brand, similar and same-owner links depending on whether each entity exists. It sets
 * their titles, attaches a typed click listener, then hands the whole list to RecommendView.
 * Clicks open a search list for nearby, brand and price, and separate activities for same-owner
 * and similar cars.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.HistoryCarActivity;
import com.alvotra.android.activity.SimilarCarActivity;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataRecommendCarlist;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.RecommendView;

/**
 * 功能描述：推荐
 */
public class CarDetailRecommendView extends LinearLayout {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private TextView mTvBrand;
    private TextView mTvNear;
    private TextView mTvPrice;
    private TextView mTvOwner;
    private CommonListRowB mTvSimilar;
    private RecommendView mRecommendView;
    private DataCarInfo mCarInfo;
    /**
     * Click types passed to OnClickTypeListener; nearby, brand and price share the search path.
     */
    private static final int TYPE_NEAR = 1;
    private static final int TYPE_BRAND = 2;
    private static final int TYPE_PRICE = 3;
    private static final int TYPE_OWNER = 4;
    private static final int TYPE_SIMILAR = 5;
    private DataRecommendCarlist mRecommendCarlist;

    public CarDetailRecommendView(Context context) {
        this(context, null);
    }

    public CarDetailRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutInflater = LayoutInflater.from(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mLayoutInflater.inflate(R.layout.layout_car_detail_recommend, this);
        mTvBrand = (TextView) findViewById(R.id.recommend_band_name);
        mTvNear = (TextView) findViewById(R.id.recommend_nearby_name);
        mTvPrice = (TextView) findViewById(R.id.recommend_price_name);
        mTvOwner = (TextView) findViewById(R.id.recommend_same_owner_name);
        mTvSimilar = (CommonListRowB) findViewById(R.id.layout_recommend_similar);
        mRecommendView = (RecommendView) findViewById(R.id.layout_car_recommend_view);
    }

    public void setData(final DataRecommendCarlist carlist, final DataCarInfo carInfo) {
        // A null list keeps the views, and the fields the listeners read, as they were after the
        // previous call.
        if (carlist == null) {
            return;
        }
        mRecommendCarlist = carlist;
        mCarInfo = carInfo;
        DataRecommendCarlist.RecommendEntity nearbyEntity = mRecommendCarlist.getNearbyEntity();
        DataRecommendCarlist.RecommendEntity priceEntity = mRecommendCarlist.getPriceEntity();
        DataRecommendCarlist.RecommendEntity bandEntity = mRecommendCarlist.getBandEntity();
        DataRecommendCarlist.RecommendEntity similarEntity = mRecommendCarlist.getSimilarEntity();
        DataRecommendCarlist.RecommendEntity ownerEntity = mRecommendCarlist.getOwnerEntity();
        setVisiblityByEntity(mTvBrand, bandEntity, TYPE_BRAND);
        setVisiblityByEntity(mTvNear, nearbyEntity, TYPE_NEAR);
        setVisiblityByEntity(mTvPrice, priceEntity, TYPE_PRICE);
        setVisiblityByEntity(mTvSimilar, similarEntity, TYPE_SIMILAR);
        setVisiblityByEntity(mTvOwner, ownerEntity, TYPE_OWNER);
        mRecommendView.refreshView(mRecommendCarlist);
    }

    private void setVisiblityByEntity(View view, DataRecommendCarlist.RecommendEntity entity, int type) {
        // The link is visible whenever its entity exists; an entity with an empty title stays
        // visible but gets neither text nor a click listener.
        view.setVisibility(entity == null ? View.GONE : View.VISIBLE);
        if (entity == null || Utils.isEmpty(entity.getTitle())) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(entity.getTitle());
        } else if (view instanceof CommonListRowB) {
            ((CommonListRowB) view).setTitleText(entity.getTitle());
        }
        view.setOnClickListener(new OnClickTypeListener(entity, type));
    }

    /**
     * As an inner class, this listener reads mContext, mCarInfo and mRecommendCarlist at click
     * time, as last set by setData, not as they were when the listener was created.
     */
    class OnClickTypeListener implements OnClickListener {
        private DataRecommendCarlist.RecommendEntity entity;
        private int type;

        OnClickTypeListener(DataRecommendCarlist.RecommendEntity entity, int type) {
            this.entity = entity;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case TYPE_NEAR:
                case TYPE_BRAND:
                case TYPE_PRICE:
                    String query = entity.getQuery();
                    // An origin parameter is appended unless the text "origin" already occurs
                    // anywhere in the query, e.g. "city=1" becomes
                    // "city=1&origin=CarDetailRecommendView".
                    if (!query.contains("origin")) {
                        query = query + "&origin=CarDetailRecommendView";
                    }
                    JumpCenter.getJumpHelper().toSearchCarListByParams(mContext, query);
                    break;
                case TYPE_OWNER:
                    // The same-owner list is keyed by the car's uid and the type string
                    // "type_same_owner".
                    Intent intent = new Intent(mContext, HistoryCarActivity.class);
                    intent.putExtra("extra_list_type_id", mCarInfo.getUid());
                    intent.putExtra("extra_list_type", "type_same_owner");
                    mContext.startActivity(intent);
                    break;
                case TYPE_SIMILAR:
                    Intent intentSimilar = new Intent(mContext, SimilarCarActivity.class);
                    // The similar-car search takes this car's id plus the time range and
                    // coordinates from the list's similar condition, passed together as one extra.
                    SimilarCarActivity.ParamsSimilar paramsSimilar = new SimilarCarActivity.ParamsSimilar();
                    paramsSimilar.setCarId(mCarInfo.getId());
                    final DataRecommendCarlist.SimilarCondition similarCondition = mRecommendCarlist.getSimilarCondition();
                    paramsSimilar.setBegin(similarCondition.getStartTime());
                    paramsSimilar.setEnd(similarCondition.getEndTime());
                    paramsSimilar.setLat(similarCondition.getLat());
                    paramsSimilar.setLng(similarCondition.getLng());
                    intentSimilar.putExtra("SimilarCarActivity.key_similar_params", paramsSimilar);
                    mContext.startActivity(intentSimilar);
                    break;
            }

        }
    }
}
