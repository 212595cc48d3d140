/*
 * Shows up to four recommendation links under a car detail page: nearby cars, same brand, better
 * value and same owner. It also passes the whole list to a RecommendView for its content. setData
 * stores the list and car info. For each entry it shows or hides the matching label and, when the
 * entry has a title, sets the text and attaches an OnClickTypeListener that carries the entry and
 * its type. On a tap, the three query-based types open SearchCarActivity with the entry's query
 * string. The owner type instead navigates to a history route keyed by the current car's uid.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.search.SearchCarActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataRecommendCarlist;
import com.alvotra.android.create_order.model.DataRecommendCarlist.RecommendEntity;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.widget.CommonListRowB;

public class CarDetailRecommendView extends LinearLayout {
    /**
     * These type codes are used only by OnClickTypeListener to choose the action on tap.
     */
    private static final int TYPE_NEAR = 1; // 其他附近的车
    private static final int TYPE_BRAND = 2; // 同品牌其他车型
    private static final int TYPE_PRICE = 3; // 其它性价比高车
    private static final int TYPE_OWNER = 4; // 同车主车辆
    private Context mContext;
    private RecommendView mRecommendView;
    private TextView mTvBrand;
    private TextView mTvNear;
    private TextView mTvPrice;
    private TextView mTvOwner;
    private LayoutInflater mLayoutInflater;
    private DataRecommendCarlist mRecommendCarlist;
    /**
     * Kept so that the same-owner tap can read the current car's uid.
     */
    private DataCarInfo mCarInfo;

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
        mTvBrand = findViewById(R.id.recommend_band_name);
        mTvNear = findViewById(R.id.recommend_nearby_name);
        mTvPrice = findViewById(R.id.recommend_price_name);
        mTvOwner = findViewById(R.id.recommend_same_owner_name);
        mRecommendView = findViewById(R.id.layout_car_recommend_view);
    }

    public void setData(DataRecommendCarlist recommendCarlist, DataCarInfo carInfo) {
        // A null list is ignored, and the labels and RecommendView keep whatever they showed
        // before.
        if (recommendCarlist == null) return;

        mRecommendCarlist = recommendCarlist;
        mCarInfo = carInfo;

        RecommendEntity nearEntity = mRecommendCarlist.getNearbyEntity();
        RecommendEntity priceEntity = mRecommendCarlist.getPriceEntity();
        RecommendEntity brandEntity = mRecommendCarlist.getBandEntity();
        RecommendEntity ownerEntity = mRecommendCarlist.getOwnerEntity();

        setVisibilityByEntity(mTvBrand, brandEntity, TYPE_BRAND);
        setVisibilityByEntity(mTvNear, nearEntity, TYPE_NEAR);
        setVisibilityByEntity(mTvPrice, priceEntity, TYPE_PRICE);
        setVisibilityByEntity(mTvOwner, ownerEntity, TYPE_OWNER);
        // 在这里刷新view
        mRecommendView.refreshView(mRecommendCarlist);
    }

    private void setVisibilityByEntity(View view, RecommendEntity entity, int type) {

        // A non-null entry makes its label visible even when its title is empty. That label then
        // keeps its layout text and gets no click listener.
        view.setVisibility(entity == null ? GONE : VISIBLE);

        if (entity == null || Utils.isEmpty(entity.getTitle())) return;

        // All four labels passed from setData are TextViews. The CommonListRowB branch covers rows
        // of that type.
        if (view instanceof TextView) {
            ((TextView) view).setText(entity.getTitle());
        } else if (view instanceof CommonListRowB) {
            ((CommonListRowB) view).setTitleText(entity.getTitle());
        }

        view.setOnClickListener(new OnClickTypeListener(entity, type));
    }

    /**
     * Declared as an inner, non-static class so that it can use the outer view's mContext and
     * mCarInfo at tap time.
     */
    class OnClickTypeListener implements OnClickListener {
        private int type;
        private RecommendEntity entity;

        OnClickTypeListener(RecommendEntity entity, int type) {
            this.entity = entity;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            switch (type) {
                case TYPE_PRICE:
                case TYPE_NEAR:
                case TYPE_BRAND: {
                    // The query must be non-null here. When the substring "origin" appears nowhere
                    // in it, a source parameter is appended, so "city=1" becomes
                    // "city=1&origin=CarDetailRecommendView".
                    String url = entity.getQuery();
                    if (!url.contains("origin")) {
                        url += "&origin=CarDetailRecommendView";
                    }
                    Intent intent = new Intent(mContext, SearchCarActivity.class);
                    // SearchCarActivity receives the whole query string under the search_params
                    // key.
                    intent.putExtra("search_params", url);
                    mContext.startActivity(intent);
                }
                break;
                case TYPE_OWNER:
                    // Uses the uid of the car passed to setData, so carInfo must be non-null by
                    // the time of the tap.
                    ARouter.getInstance()
                            .build("/mine/history_car")
                            .withString("extra_list_type", "type_same_owner")
                            .withString("extra_list_type_id", mCarInfo.getUid())
                            .navigation(mContext);
                    break;
            }
        }
    }
}
