/*
 * Shows an owner's car that is still being set up: a swipeable photo pager sized to the screen,
 * brand, configuration and plate text, an overall completion percentage, and four rows for price,
 * location, materials and description that each open an editing screen when tapped. refreshData
 * stores the car in mCar and fills every part by calling the five per-section refresh methods.
 * Those methods can also be called on their own later with a newer car object. They copy the
 * fields they handle into mCar, so refreshData must have set mCar before any of them runs. Each
 * one also recolors a row's dot from the car's apply-progress flags and repeats the percentage
 * update. The inner pager adapter reads mDisplayImages, which refreshImgs rebuilds before it
 * installs a new adapter.
 */
package com.alvotra.android.car.view;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.ui.common.layout.CommonListRowA;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarInfoPendingLayout extends LinearLayout implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;
    private UltraViewPager mViewPager;
    private TextView mTvPercent;
    private ProgressBar mProgressBar;
    private TextView mTvCarBrand;
    private TextView mTvCarConfig;
    private TextView mTvCarPlate;

    private CommonListRowA mRowPrice;
    private CommonListRowA mRowLocation;
    private CommonListRowA mRowMaterial;
    private CommonListRowA mRowDisc;

    private PendingImageAdapter mAdapter;

    /**
     * Car currently shown. The refresh methods write incoming fields into it, and the click
     * handlers and pager pages read from it.
     */
    private DataOwnerCarInfo.OwnerCar mCar;
    /**
     * Raw entries split from the car's comma-separated photo string, blank entries included.
     */
    private List<String> mImages;
    /**
     * Non-blank photos that are actually paged. Null means there is no photo, and the adapter then
     * shows one placeholder page.
     */
    private List<String> mDisplayImages;

    /**
     * Code-only constructor. It delegates with null attributes, so both constructors go through
     * initView.
     */
    public CarInfoPendingLayout(Context context) {
        this(context, null);
    }

    public CarInfoPendingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view, caches the children and routes the four rows' clicks to
     * onClick. The pager size is fixed last, once findViewById has located the pager.
     */
    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.layout_car_info_pending_new, this);
        mViewPager = findViewById(R.id.viewpager);
        mProgressBar = findViewById(R.id.progress_car);
        mTvPercent = findViewById(R.id.tv_progress_percent);
        mTvCarBrand = findViewById(R.id.tv_brand);
        mTvCarConfig = findViewById(R.id.tv_config);
        mTvCarPlate = findViewById(R.id.tv_plate);

        mRowPrice = findViewById(R.id.row_price);
        mRowPrice.setOnClickListener(this);
        mRowLocation = findViewById(R.id.row_location);
        mRowLocation.setOnClickListener(this);
        mRowMaterial = findViewById(R.id.row_material);
        mRowMaterial.setOnClickListener(this);
        mRowDisc = findViewById(R.id.row_disc);
        mRowDisc.setOnClickListener(this);

        initImageViewSize();
    }


    /**
     * car must be non-null because its fields are read directly here, unlike in the guarded
     * per-section methods. When the car has no type, the configuration line is left unchanged, so
     * the previous car's text can remain.
     */
    public void refreshData(DataOwnerCarInfo.OwnerCar car) {
        this.mCar = car;
        mTvCarBrand.setText(mCar.getMake() + " " + mCar.getModule());
        DataOwnerCarInfo.CarNewType carNewType = mCar.getCarNewType();
        if (carNewType != null) {
            mTvCarConfig.setText(carNewType.getYear() + "  "
                    + carNewType.getEngineCapacity() + "  "
                    + carNewType.getTrans() + "  "
                    + carNewType.getSeat());
        }
        mTvCarPlate.setText(mCar.getLicencePlateNo());

        // Because the same object as mCar is passed, each setter in these methods assigns a field
        // to itself. The calls still matter for the row text, dots and progress they update.
        refreshDisc(mCar);
        refreshLocation(mCar);
        refreshMaterial(mCar);
        refreshPrice(mCar);
        refreshImgs(mCar);
    }

    /**
     * Replaces mCar's price and progress only when the incoming car has them, so a partial update
     * keeps earlier values. The row reads as the price prefix string, then the daily price, then
     * the per-day suffix string.
     */
    public void refreshPrice(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }
        if (car.getPrice() != null) {
            mCar.setPrice(car.getPrice());
            mRowPrice.setStatusText(ResourceUtil.getString(R.string.price_rmb) +
                    mCar.getPrice().getPriceDailyNew() + ResourceUtil.getString(R.string.price_day_average));
        }
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            // The dot shows as done only when the price flag equals 1. Any other value shows the
            // undone dot.
            refreshDot(mRowPrice, mCar.getApplyProgress().getPrice() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    public void refreshLocation(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }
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

    public void refreshMaterial(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }
        // Unlike the other sections, procedures are copied even when null. A null or empty value
        // sets the row text to an empty string.
        mCar.setProcedures(car.getProcedures());
        String material = mCar.getProcedures();
        mRowMaterial.setStatusText(TextUtils.isEmpty(material) ? "" : material);
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowMaterial, mCar.getApplyProgress().getCert() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    /**
     * Stores only the description. The row's status text is not changed here, only its dot and the
     * progress.
     */
    public void refreshDisc(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }
        if (car.getDescription() != null) {
            mCar.setDescription(car.getDescription());
        }
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowDisc, mCar.getApplyProgress().getDescription() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    /**
     * Keeps the old photo string when the new car has none. It then always rebuilds both image
     * lists and a fresh adapter from mCar's photos.
     */
    public void refreshImgs(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }
        if (car.getPhotos() != null) {
            mCar.setPhotos(car.getPhotos());
        }
        mImages = getPhotos(mCar.getPhotos());
        // A blank first entry makes the whole list count as empty, so ",b.jpg" shows the
        // placeholder. Otherwise blank entries are dropped, so "a.jpg,,b.jpg" gives two pages.
        if (mImages == null || mImages.size() == 0 || TextUtils.isEmpty(mImages.get(0))) {
            mDisplayImages = null;
        } else {
            mDisplayImages = new ArrayList();
            for (int i = 0; i < mImages.size(); i++) {
                if (TextUtils.isEmpty(mImages.get(i))) {
                    continue;
                }
                mDisplayImages.add(mImages.get(i));
            }
        }

        // The dot indicator is built only for two or more pages. A single photo or the placeholder
        // page shows no indicator.
        if (mDisplayImages != null && mDisplayImages.size() > 1) {
            mViewPager.initIndicator(getResources().getColor(R.color.purple_assist_light), Color.WHITE, Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(10)).build();

        } else {
            mViewPager.disableIndicator();
        }
        // A new adapter is set so the pager recreates its pages from the rebuilt mDisplayImages.
        mAdapter = new PendingImageAdapter();
        mViewPager.setAdapter(mAdapter);

        // Like refreshDisc, this colors the description row's dot from the description flag and
        // refreshes the percentage.
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowDisc, mCar.getApplyProgress().getDescription() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    /**
     * Splits with a limit of 8, so at most eight entries come back and the eighth keeps any
     * remaining commas. With a positive limit, trailing blanks are kept: "a,b," gives "a", "b" and
     * "". Null or empty input returns null. The list comes from Arrays.asList and is fixed-size,
     * so callers cannot add or remove entries.
     */
    public static List<String> getPhotos(String photos) {
        if (!TextUtils.isEmpty(photos)) {
            List photoList = Arrays.asList(photos.split(",", 8));
            return photoList;
        }
        return null;
    }

    //true 显示已完成的点  false 显示未完成的点
    private void refreshDot(CommonListRowA row, boolean select) {
        row.setImageLeft(select ? R.drawable.ic_carinfo_dot_done : R.drawable.ic_carinfo_dot_undo);
    }

    /**
     * Writes the same value to the label and the bar, so 60 shows "60%". The value is not clamped
     * here.
     */
    private void refreshProgress(int percent) {
        mTvPercent.setText(percent + "%");
        mProgressBar.setProgress(percent);
    }

        // 初始化imageview的大小
    private void initImageViewSize() {
        int width = Utils.getScreenWidth();
        // Height is three quarters of the screen width using integer division, so a 1080 px wide
        // screen gives 810 px. The pager's layout params are edited in place during construction.
        int height = width * 3 / 4;
        mViewPager.getLayoutParams().width = width;
        mViewPager.getLayoutParams().height = height;
    }

    @Override
    public void onClick(View view) {
        // The price and materials screens receive only the car id. The location and description
        // screens receive the whole car under "owner_car". Every branch starts from the context
        // this view was created with.
        int id = view.getId();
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
        } else if (id == R.id.row_disc) {
            Intent intent = new Intent(mContext, SetCarDescActivity.class);
            intent.putExtra("owner_car", mCar);
            mContext.startActivity(intent);
        }
    }



    /**
     * Builds each page from the enclosing view's mDisplayImages, mCar and mInflater.
     */
    class PendingImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns 1 when there are no photos, so the pager still holds a single placeholder
            // page.
            return mDisplayImages == null ? 1 : mDisplayImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mInflater.inflate(R.layout.adapter_indicator_cover, container, false);
            ProgressBar progressBar = view.findViewById(R.id.loading);
            // The per-page loading spinner is hidden. Glide's placeholder drawable stands in while
            // an image loads.
            progressBar.setVisibility(View.GONE);
            ImageView imgView = view.findViewById(R.id.im_cover);
            ImageView img_status = view.findViewById(R.id.iv_status);
            TextView tv_status = view.findViewById(R.id.tv_status);
            // Every page, the placeholder included, opens the photo editor with the car's id,
            // photo string and photo check status.
            imgView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, SetCarPhotosActivity.class);
                intent.putExtra("car_id", mCar.getId());
                intent.putExtra("car_photos", mCar.getPhotos());
                intent.putExtra("photos_status", mCar.getPhotosCheckStatus());
                mContext.startActivity(intent);
            });
            // Placeholder page: clears the image and shows the status icon and text.
            if (mDisplayImages == null) {
                imgView.setImageResource(0);
                img_status.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                container.addView(view, 0);
                return view;
            }
            // Only the status icon is hidden for a real photo. The status text keeps whatever
            // visibility the layout gives it.
            if (img_status != null) {
                img_status.setVisibility(View.GONE);
            }
            GlideApp.with(mContext)
                    .load(mDisplayImages.get(position))
                    .placeholder(R.drawable.ic_car_wide)
                    .into(imgView);
            container.addView(view, 0);
            return view;
        }

        /**
         * Removes the page view added in instantiateItem. isViewFromObject can compare by identity
         * because instantiateItem returns the view itself as the page key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
