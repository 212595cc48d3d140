/*
 * Shows a car listing that is still being completed: a swipeable photo pager, the make, model,
 * configuration and plate, four clickable rows (price, location, material, description) and an
 * overall completion percentage. The constructor inflates the layout, binds the views, sends row
 * clicks to this view's own handler and sizes the pager. refreshData then fills everything from
 * one OwnerCar and keeps it in mCar, which the click handlers and the pager adapter read later.
 * Each row's dot shows done when the car's matching apply-progress flag equals 1. Tapping a row or
 * a photo opens the matching editing screen for the car.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.car.R;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.CommonListRowA;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarInfoPendingLayout extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private UltraViewPager mViewPager;
    private ProgressBar mProgressBar;
    private TextView mTvPercent;
    private TextView mTvCarBrand;
    private TextView mTvCarConfig;
    private TextView mTvCarPlate;
    private CommonListRowA mRowPrice;
    private CommonListRowA mRowLocation;
    private CommonListRowA mRowMaterial;
    private CommonListRowA mRowDesc;
    /**
     * Car last passed to refreshData; onClick and the photo pages read its id, so refreshData must
     * run before any row or photo is tapped.
     */
    private DataOwnerCarInfo.OwnerCar mCar;

    /**
     * Non-empty photo URLs to page through, or null when the car has no usable photo, in which
     * case the adapter shows a single placeholder page.
     */
    private List<String> mDisplayImages;

    public CarInfoPendingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.layout_car_info_pending, this);
        mViewPager = (UltraViewPager) findViewById(R.id.viewpager);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_car);
        mTvPercent = (TextView) findViewById(R.id.tv_progress_percent);
        mTvCarBrand = (TextView) findViewById(R.id.tv_brand);
        mTvCarConfig = (TextView) findViewById(R.id.tv_config);
        mTvCarPlate = (TextView) findViewById(R.id.tv_plate);

        mRowPrice = (CommonListRowA) findViewById(R.id.row_price);
        mRowPrice.setOnClickListener(this);
        mRowLocation = (CommonListRowA) findViewById(R.id.row_location);
        mRowLocation.setOnClickListener(this);
        mRowMaterial = (CommonListRowA) findViewById(R.id.row_material);
        mRowMaterial.setOnClickListener(this);
        mRowDesc = (CommonListRowA) findViewById(R.id.row_desc);
        mRowDesc.setOnClickListener(this);

        // Runs after inflation, so the pager already has layout params from the XML for
        // initImageViewSize to overwrite.
        initImageViewSize();
    }

    /**
     * The refresh order decides which percent stays on screen: every sub-refresh that finds apply
     * progress calls refreshProgress, and refreshImgs runs last. The config line joins year,
     * engine capacity, transmission and seats with two spaces, and it keeps its old text when the
     * car has no new-type data.
     */
    public void refreshData(DataOwnerCarInfo.OwnerCar car) {
        this.mCar = car;
        mTvCarBrand.setText(mCar.getMake() + " " + mCar.getModule());
        DataOwnerCarInfo.CarNewType carNewType = mCar.getCarNewType();
        if (carNewType != null)
            mTvCarConfig.setText(carNewType.getYear() + "  " + carNewType.getEngineCapacity() + "  "
                    + carNewType.getTrans() + "  " + carNewType.getSeat());
        mTvCarPlate.setText(mCar.getLicencePlateNo());
        refreshDisc(mCar);
        refreshLocation(mCar);
        refreshMaterial(mCar);
        refreshPrice(mCar);
        refreshImgs(mCar);
    }

    private void refreshPrice(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) return;
        if (car.getPrice() != null) {
            mCar.setPrice(car.getPrice());
            // The status text is built as the currency string, then the new daily price, then the
            // per-day-average string.
            mRowPrice.setStatusText(ResourceUtil.getString(R.string.price_rmb) + mCar.getPrice().getPriceDailyNew() +
                    ResourceUtil.getString(R.string.price_day_average));
        }
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            // Only a price flag of exactly 1 shows the done dot; any other value shows the undone
            // dot.
            refreshDot(mRowPrice, mCar.getApplyProgress().getPrice() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    private void refreshLocation(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) return;
        if (car.getLocation() != null) {
            mCar.setLocation(car.getLocation());
            mRowLocation.setStatusText(mCar.getLocation().getAddress());
        }
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowLocation, mCar.getApplyProgress().getLocation() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    private void refreshMaterial(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) return;
        mCar.setProcedures(car.getProcedures());
        String desc = mCar.getProcedures();
        // An empty or null procedures value clears the row's status text rather than leaving the
        // old text.
        mRowMaterial.setStatusText(TextUtils.isEmpty(desc) ? "" : desc);
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowMaterial, mCar.getApplyProgress().getCert() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    private void refreshDisc(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) return;
        mCar.setDescription(car.getDescription());
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowDesc, mCar.getApplyProgress().getDescription() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    private void refreshImgs(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) return;
        mCar.setPhotos(car.getPhotos());
        final List<String> imgs = getPhotos(mCar.getPhotos());
        // A list is built only when the first entry is non-empty, and empty entries after it are
        // dropped. For example, "a,,b" gives [a, b], while ",a" gives null and the placeholder
        // page.
        if (imgs != null && !imgs.isEmpty() && !TextUtils.isEmpty(imgs.get(0))) {
            mDisplayImages = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                if (!TextUtils.isEmpty(imgs.get(i))) mDisplayImages.add(imgs.get(i));
            }
        } else {
            mDisplayImages = null;
        }
        // Page dots appear only with two or more images; a single image or the placeholder page
        // gets no indicator.
        if (mDisplayImages != null && mDisplayImages.size() > 1) {
            mViewPager.initIndicator(getResources().getColor(R.color.purple_assist_light), Color.WHITE,
                    Utils.dip2px(3), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                    .setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(10))
                    .build();
        } else {
            mViewPager.disableIndicator();
        }
        // A new adapter is set on every refresh, so the pager rebuilds its pages from the current
        // mDisplayImages.
        final PendingImageAdapter adapter = new PendingImageAdapter();
        mViewPager.setAdapter(adapter);
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowDesc, mCar.getApplyProgress().getDescription() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    /**
     * Splits the comma-separated photo string into at most 8 pieces, and the last piece keeps any
     * remaining commas. Returns null for empty input. Arrays.asList gives a fixed-size list, which
     * refreshImgs copies into a new list rather than adding to it.
     */
    private List<String> getPhotos(String photos) {
        List<String> photoList = null;
        if (!TextUtils.isEmpty(photos)) {
            photoList = Arrays.asList(photos.split(",", 8));
        }
        return photoList;
    }

    private void refreshDot(CommonListRowA row, boolean isChecked) {
        row.setImageLeft(isChecked ? R.drawable.ic_carinfo_dot_done : R.drawable.ic_carinfo_dot_undo);
    }

    private void refreshProgress(int progress) {
        mTvPercent.setText(progress + "%");
        mProgressBar.setProgress(progress);
    }

    /**
     * Sets the pager to the full screen width and to three quarters of that width in height, so a
     * 1080 px wide screen gives 810 px.
     */
    private void initImageViewSize() {
        int mScreen1_2 = Utils.getScreenWidth();
        int mScreen2_3 = mScreen1_2 * 3 / 4;
        mViewPager.getLayoutParams().width = mScreen1_2;
        mViewPager.getLayoutParams().height = mScreen2_3;
    }

    /**
     * The price, material and description screens get only the car id under "car_id", while the
     * location screen gets the whole OwnerCar under "owner_car".
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.row_price) {
            Intent intent = new Intent(mContext, SetCarPriceActivity.class);
            intent.putExtra("car_id", mCar.getId());
            mContext.startActivity(intent);
        } else if (id == R.id.row_location) {
            Intent intent = new Intent(mContext, SetCarLocationActivity.class);
            intent.putExtra("owner_car", mCar);
            mContext.startActivity(intent);
        } else if (id == R.id.row_material) {
            Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
            intent.putExtra("car_id", mCar.getId());
            mContext.startActivity(intent);
        } else if (id == R.id.row_desc) {
            Intent intent = new Intent(mContext, SetCarDescActivity.class);
            intent.putExtra("car_id", mCar.getId());
            mContext.startActivity(intent);
        }
    }

    /**
     * Builds the pager pages from mDisplayImages. Each page's own view is also its key, which is
     * why isViewFromObject compares identity and destroyItem removes the object as a view.
     */
    private class PendingImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With no images it still reports one page, the placeholder.
            return mDisplayImages == null ? 1 : mDisplayImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.adapter_indicator_cover, container, false);
            ProgressBar pbLoading = (ProgressBar) view.findViewById(R.id.loading);
            // The per-page spinner is hidden; while an image loads, Glide shows the ic_car_wide
            // placeholder instead.
            pbLoading.setVisibility(View.GONE);

            final ImageView ivCover = (ImageView) view.findViewById(R.id.im_cover);
            ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
            TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);

            ivCover.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SetCarPhotosActivity.class);
                intent.putExtra("car_id", mCar.getId());
                mContext.startActivity(intent);
            });
            // Placeholder page: it clears the cover image and shows the status icon and text.
            if (mDisplayImages == null) {
                ivCover.setImageResource(0);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                if (ivStatus != null) ivStatus.setVisibility(View.GONE);
                GlideApp.with(mContext)
                        .load(mDisplayImages.get(position))
                        .placeholder(R.drawable.ic_car_wide)
                        .into(ivCover);
            }
            // Index 0 inserts the page first among the container's children.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
