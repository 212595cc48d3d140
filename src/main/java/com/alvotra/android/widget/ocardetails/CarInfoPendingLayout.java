/*
 * Shows a car that is still pending review: a photo pager with a line indicator, brand,
 * configuration and plate text, a completion progress bar with its percent, and four rows for
 * price, location, certificate material and description. Each row shows a done or undone dot and
 * opens its edit screen when tapped. refreshData stores the car and then calls each section
 * refresher. Those refreshers copy the parts present in their argument into mCar, so they can
 * later be called with a partial car to update one section, but mCar must already be set by
 * refreshData. Any refresher that receives apply progress rewrites the shared progress bar, so the
 * last one called decides it. The pager adapter reads mDisplayImages, which refreshImgs rebuilds
 * before installing a fresh adapter.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetCarDescActivity;
import com.alvotra.android.activity.SetCarLocationActivity;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.activity.SetCarPriceActivity;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.ui.common.layout.CommonListRowA;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CarInfoPendingLayout extends LinearLayout implements View.OnClickListener {

    private ViewPager mViewPager;
    private LinePageIndicator mIndicator;
    private List<String> mImages;
    private List<String> mDisplayImages;
    private PendingImageAdapter mAdapter;
    private Context mContext;
    private CommonListRowA mRowPrice, mRowDisc, mRowMaterial, mRowLocation;
    private TextView mTvPercent, mTvCarBrand, mTvCarConfig, mTvCarPlate;
    private ProgressBar mProgressBar;
    private DataOwnerCarInfo.OwnerCar mCar;

    private LayoutInflater mInflater;

    public CarInfoPendingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarInfoPendingLayout(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.layout_car_info_pending_new, this);
        mIndicator = (LinePageIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_car);
        mTvPercent = (TextView) findViewById(R.id.tv_progress_percent);
        mTvCarBrand = (TextView) findViewById(R.id.tv_brand);
        mTvCarConfig = (TextView) findViewById(R.id.tv_config);
        mTvCarPlate = (TextView) findViewById(R.id.tv_car_plate);

        mRowPrice = (CommonListRowA) findViewById(R.id.row_price);
        mRowPrice.setOnClickListener(this);
        mRowLocation = (CommonListRowA) findViewById(R.id.row_location);
        mRowLocation.setOnClickListener(this);
        mRowMaterial = (CommonListRowA) findViewById(R.id.row_material);
        mRowMaterial.setOnClickListener(this);
        mRowDisc = (CommonListRowA) findViewById(R.id.row_disc);
        mRowDisc.setOnClickListener(this);
        // Sizing needs the pager's layout params, which exist only after the inflate above.
        initImageViewSize();

    }

    /**
     * 刷新待审核界面数据
     *
     * @param car 待审核实体数据
     */
    public void refreshData(DataOwnerCarInfo.OwnerCar car) {
        this.mCar = car;
        // Make and model are joined with a single space.
        mTvCarBrand.setText(mCar.getMake() + " " + mCar.getModule());
        DataOwnerCarInfo.CarNewType newType = mCar.getCarNewType();
        if (newType != null) {
            // The four configuration values are separated by two spaces; with no new-type data the
            // previous text is left unchanged.
            mTvCarConfig.setText(newType.getYear() + "  " + newType.getEngineCapacity() + "  " + newType.getTrans() + "  " + newType.getSeat());
        }
        mTvCarPlate.setText(mCar.getLicencePlateNo());
        mIndicator.setUnselectedColor(ResourceUtil.getColor(R.color.startgaragemask));
        mIndicator.setSelectedColor(ResourceUtil.getColor(R.color.startred));
        // refreshImgs runs last, and it also redraws the description dot and the progress.
        refreshDisc(mCar);
        refreshLocation(mCar);
        refreshMaterial(mCar);
        refreshPrice(mCar);
        refreshImgs(mCar);
    }

    /**
     * 刷新价格旁边的红点状态及进度
     */
    public void refreshPrice(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }

        if (car.getPrice() != null) {
            mCar.setPrice(car.getPrice());
            // The text is the currency string, the daily price, then the per-day suffix string.
            String price = ResourceUtil.getString(R.string.price_rmb) + mCar.getPrice().getPriceDailyNew() + ResourceUtil.getString(R.string.price_day_average);
            mRowPrice.setStatusText(price);
        }
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowPrice, mCar.getApplyProgress().getPrice() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }

    }

    /**
     * 刷新位置旁边的红点状态及进度
     */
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

    /**
     * 刷新证件旁边的红点状态及进度
     */
    public void refreshMaterial(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }

        // Unlike the other refreshers, procedures are copied even when null, and a null or empty
        // value shows as blank text.
        mCar.setProcedures(car.getProcedures());
        String procedure = mCar.getProcedures();
        mRowMaterial.setStatusText(Utils.isEmpty(procedure) ? "" : procedure);
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowMaterial, mCar.getApplyProgress().getCert() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }

    /**
     * 刷新描述旁边的红点状态及进度
     */
    public void refreshDisc(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }

        // Only the description is stored here; the description row gets no status text, just its
        // dot.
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
     * 刷新图片轮播及进度
     */
    public void refreshImgs(DataOwnerCarInfo.OwnerCar car) {
        if (car == null) {
            return;
        }

        if (car.getPhotos() != null) {
            mCar.setPhotos(car.getPhotos());
        }
        mImages = Utils.getPhotos(mCar.getPhotos());
        // If the first entry is empty, the whole list counts as having no photos, even when later
        // entries exist; for example, ["", "b"] gives the placeholder page, while ["a", "", "c"]
        // gives [a, c].
        if (mImages == null || mImages.size() == 0 || Utils.isEmpty(mImages.get(0))) {
            mDisplayImages = null;
        } else {
            mDisplayImages = new ArrayList<>();
            for (int i = 0; i < mImages.size(); i++) {
                if (!Utils.isEmpty(mImages.get(i))) {
                    mDisplayImages.add(mImages.get(i));
                }
            }
        }

        // INVISIBLE keeps the indicator's space in the layout while hiding it for the single
        // placeholder page.
        if (mDisplayImages == null || mDisplayImages.size() == 0) {
            mIndicator.setVisibility(View.INVISIBLE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
        }

        // A new adapter is created on each call so the pager rereads the page count from the
        // rebuilt list.
        mAdapter = new PendingImageAdapter();
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        if (car.getApplyProgress() != null) {
            mCar.setApplyProgress(car.getApplyProgress());
            refreshDot(mRowDisc, mCar.getApplyProgress().getDescription() == 1);
            refreshProgress(mCar.getApplyProgress().getPercent());
        }
    }


    private void refreshDot(CommonListRowA row, boolean succ) {
        // A true flag shows the done dot, and false shows the undone one.
        row.setImageLeft(succ ? R.drawable.ic_carinfo_dot_done : R.drawable.ic_carinfo_dot_undo);
    }

    private void refreshProgress(int percent) {
        // The percent is used as given for both the label and the bar; for example, 60 gives
        // "60%".
        mTvPercent.setText(percent + "%");
        mProgressBar.setProgress(percent);
    }

    private void initImageViewSize() {
        int screenWidth = Utils.getScreenWidth();
        // The pager fills the screen width at a 4:3 ratio; for example, a width of 1080 gives a
        // height of 810.
        int imageViewHeight = screenWidth * 3 / 4;
        mViewPager.getLayoutParams().width = screenWidth;
        mViewPager.getLayoutParams().height = imageViewHeight;
    }

    @Override
    public void onClick(View v) {
        // Each edit screen gets its data under its own extra key ("owner_car", "car_id" or
        // "carid"), and those keys must match what the receiving screen reads.
        switch (v.getId()) {
            case R.id.row_disc:
                Intent intent_desc = new Intent(mContext, SetCarDescActivity.class);
                intent_desc.putExtra("owner_car", mCar);
                mContext.startActivity(intent_desc);
                break;
            case R.id.row_location:
                Intent intent_location = new Intent(mContext, SetCarLocationActivity.class);
                intent_location.putExtra("owner_car", mCar);
                // The location and photo screens are both passed a "from" value of 2.
                intent_location.putExtra("from", 2);
                mContext.startActivity(intent_location);
                break;
            case R.id.row_material:
                Intent intent_certinfo = new Intent(mContext, SetCarCertNewActivity.class);
                intent_certinfo.putExtra("car_id", mCar.getId());
                mContext.startActivity(intent_certinfo);
                break;
            case R.id.row_price:
                Intent intent_price = new Intent(mContext, SetCarPriceActivity.class);
                intent_price.putExtra("carid", mCar.getId());
                mContext.startActivity(intent_price);
                break;
        }
    }


    class PendingImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // mDisplayImages is either null or non-empty after refreshImgs, so null gives exactly
            // one placeholder page.
            return mDisplayImages != null ? mDisplayImages.size() : 1;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int i) {

            final View itemView = mInflater.inflate(R.layout.adapter_indicator_cover, container, false);

            final ProgressBar progressBarloading = (ProgressBar) itemView.findViewById(R.id.loading);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.im_cover);
            ImageView imageViewCamera = (ImageView) itemView.findViewById(R.id.img_camera);
            TextView textViewTip = (TextView) itemView.findViewById(R.id.tv_tip);
            // The loading spinner is hidden on every page.
            progressBarloading.setVisibility(View.GONE);

            // Every page, including the placeholder, opens the photo editor with the car id, the
            // raw photos string and the check statuses.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SetCarPhotosActivity.class);
                    intent.putExtra("car_id", mCar.getId());
                    intent.putExtra("car_photos", mCar.getPhotos());
                    intent.putExtra("photos_status", mCar.getPhotosCheckStatus());
                    intent.putExtra("from", 2);
                    mContext.startActivity(intent);
                }
            });

            if (mDisplayImages == null) {
                // Resource 0 clears the image, so only the camera icon and the tip are visible.
                imageView.setImageResource(0);
                imageViewCamera.setVisibility(View.VISIBLE);
                textViewTip.setVisibility(View.VISIBLE);
                container.addView(itemView, 0);
                return itemView;
            }

            imageViewCamera.setVisibility(View.GONE);
            textViewTip.setVisibility(View.GONE);

            // Glide is bound to this view, so the load follows the view's lifecycle.
            GlideApp.with(CarInfoPendingLayout.this)
                    .load(ImageCacheManager.resizeImage(mDisplayImages.get(i), 2))
                    .into(imageView);
            container.addView(itemView, 0);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page's object is its own inflated view, so removing the object removes the
            // page, and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
