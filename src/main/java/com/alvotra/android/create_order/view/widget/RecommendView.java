/*
 * Shows a titled list of recommended cars, one row per car. refreshView on the outer view clears
 * its container and builds a fresh RecommendVehicleView for each vehicle. Each row fills its
 * texts, cover image, featured tag and labels, and opens the car details screen on tap. Rows are
 * rebuilt on every refresh rather than reused.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alvotra.android.activity.CarDetailsNewActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.model.DataRecommendCarlist;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.FixBrowseLabelsView;

import java.util.ArrayList;

public class RecommendView extends LinearLayout {
    private final Context mContext;
    private final TextView mTitle;
    private final LinearLayout mParentView;

    public RecommendView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_car_recommed_view, this);
        mTitle = findViewById(R.id.car_recommend_title);
        mParentView = findViewById(R.id.car_recommend_view_parent);
    }

    public RecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.widget_car_recommed_view, this);
        mTitle = findViewById(R.id.car_recommend_title);
        mParentView = findViewById(R.id.car_recommend_view_parent);
    }

    /**
     * Returns without touching the views when the data is null or has neither a title nor cars, so
     * the previous content stays on screen.
     */
    public void refreshView(DataRecommendCarlist recommendCarlist) {
        if (recommendCarlist == null) {
            return;
        }
        String title = recommendCarlist.getTitle();
        ArrayList<DataVehicleGlist.Vehicle> cars = recommendCarlist.getRecommendVehicles();
        if (Utils.isEmpty(title) && (cars == null || cars.isEmpty())) {
            return;
        }

        mTitle.setText(recommendCarlist.getTitle());
        // With a title but no cars the title is set and then hidden, and the old child views are
        // removed.
        if (cars == null || cars.isEmpty()) {
            mTitle.setVisibility(GONE);
            mParentView.removeAllViews();
        } else {
            mTitle.setVisibility(VISIBLE);
            // Old rows are removed first so that repeated refreshes don't stack duplicates.
            mParentView.removeAllViews();
            for (DataVehicleGlist.Vehicle car : cars) {
                // A null label list is replaced by an empty one on the car object itself, so the
                // row's labels view gets a non-null list.
                if (car.getLabels() == null || car.getLabels().isEmpty()) {
                    car.setLabels(new ArrayList<>());
                }
                RecommendVehicleView view = new RecommendVehicleView(mContext);
                view.refreshView(car);
                mParentView.addView(view);
            }
        }
    }


    /**
     * A non-static inner class, so each row is created through an enclosing RecommendView, as
     * refreshView does.
     */
    public class RecommendVehicleView extends LinearLayout {

        /**
         * Only CAR_TYPE_MAIN is compared; any other source type, CAR_TYPE_NORMAL included, hides
         * the tag.
         */
        private static final int CAR_TYPE_NORMAL = 0;
        private static final int CAR_TYPE_MAIN = 1;

        private final Context mContext;
        private final ImageView cover;
        private final TextView make;
        private final TextView carType;
        private final TextView distance;
        private final TextView priceDayNew;
        private final TextView carTypeTag;
        private FixBrowseLabelsView layoutLabels;


        public RecommendVehicleView(Context context) {
            super(context);
            mContext = context;
            LayoutInflater.from(mContext).inflate(R.layout.item_car_detail_recommend_car, this);
            cover = findViewById(R.id.im_car_avatar_useless);
            make = findViewById(R.id.tv_make);
            carType = findViewById(R.id.tv_car_type_search_car);
            distance = findViewById(R.id.tv_distance);
            priceDayNew = findViewById(R.id.tv_price);
            carTypeTag = findViewById(R.id.tv_recommend_car_type_tag);
            layoutLabels = findViewById(R.id.ll_labels);
        }


        public void refreshView(DataVehicleGlist.Vehicle car) {
            // Make and module are joined with a space; a null part appears as "null" through
            // string concatenation.
            String title = car.getMake() + " " + car.getModule();

            make.setText(title);
            carType.setText(car.getModuleInfo());
            distance.setText(car.getDistance());
            String priceNewDaily = car.getPriceDailyNew() + car.getPriceUnit();
            // The size span covers characters 0 to the price length, so only the price and not the
            // unit gets size 16; a price of "129" gives the range 0 to 3. The price must be
            // non-null because its length is read.
            priceDayNew.setText(Utils.setTextSizeSpan(priceNewDaily, 0, car.getPriceDailyNew().length(), 16));

            String url = car.getCoverPhoto();
            // The local car drawable loads as a thumbnail request that shows until the cover URL
            // loads; both requests use corner option 4.
            GlideApp.with(this).load(url).imageWithCorner(4).thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(cover);
            int carSourceType = car.getCarSourceType();
            if (carSourceType != CAR_TYPE_MAIN) {
                carTypeTag.setVisibility(View.GONE);
            } else {
                carTypeTag.setVisibility(View.VISIBLE);
                carTypeTag.setText("主打");
                carTypeTag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_search_car_type_tag_purple));
            }

            // Labels are laid out within 180dp, converted to pixels.
            layoutLabels.refreshData(car.getLabels(), Utils.dip2px(180));


            // The listener is replaced on each refresh and captures this car, so a tap opens the
            // details screen with its id under the "car_id" extra.
            setOnClickListener(v -> {

                Intent intent = new Intent(mContext, CarDetailsNewActivity.class);
                intent.putExtra("car_id", car.getId());
                mContext.startActivity(intent);

            });

        }

    }

}
