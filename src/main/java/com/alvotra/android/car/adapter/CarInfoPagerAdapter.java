/*
 * Pages a car's photos in a ViewPager, with one inflated page per entry of the image list. A
 * parallel status list picks the overlay shown on pages whose URL is empty. Each page loads its
 * URL through Glide into the cover image and, when tapped, opens the car-photo activity for the
 * owning car's id. Pages are plain Views: instantiateItem adds them to the container, destroyItem
 * removes them, and isViewFromObject matches them by identity.
 */
package com.alvotra.android.car.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.car.R;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class CarInfoPagerAdapter extends PagerAdapter {

    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Parallel lists: entry i of mStatusList describes the photo at entry i of mImageList, so
     * mStatusList needs at least as many entries as mImageList.
     */
    private final List<String> mImageList;
    private final List<String> mStatusList;
    private final DataOwnerCarInfo.OwnerCar mCar;


    public CarInfoPagerAdapter(Context context, DataOwnerCarInfo.OwnerCar car, List<String> imageList, List<String> checkList) {
        mContext = context;
        mCar = car;
        mImageList = imageList;
        mStatusList = checkList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null image list gives zero pages; the page count never consults the status list.
        return mImageList == null ? 0 : mImageList.size();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because container.addView below attaches it; attaching
        // here as well would add the view twice.
        View view = mInflater.inflate(R.layout.adapter_indicator_cover, container, false);

        ProgressBar loading = view.findViewById(R.id.loading);
        final ImageView imgCover = view.findViewById(R.id.im_cover);
        final ImageView ivStatus = view.findViewById(R.id.iv_status);
        final TextView tvStatus = view.findViewById(R.id.tv_status);
        String url = mImageList.get(position);
        String status = mStatusList.get(position);
        // An empty URL marks a slot with no photo, so the text and icon overlays are made visible.
        // A status of "1" selects the check icon and its text; any other status, including null,
        // selects the upload icon and its text.
        if ("".equals(url)) {
            tvStatus.setVisibility(View.VISIBLE);
            ivStatus.setVisibility(View.VISIBLE);
            if ("1".equals(status)) {
                tvStatus.setText("审核中...");
                ivStatus.setImageResource(R.drawable.ic_check_img);
            } else {
                tvStatus.setText("点击上传");
                ivStatus.setImageResource(R.drawable.ic_upload_img);
            }
        }
        // Only onResourceReady writes to imgCover; onLoadCleared is left empty, so whatever
        // drawable the view already holds stays when the request is cleared.
        GlideApp.with(mContext).load(url).error(R.drawable.ic_car_wide).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imgCover.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        imgCover.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SetCarPhotosActivity.class);
            // Every page sends the same car id, so the tapped page only decides that the activity
            // opens, not which photo it shows.
            intent.putExtra("car_id", mCar.getId());
            mContext.startActivity(intent);
        });
        container.addView(view, 0);
        return view;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Relies on object being the View returned by instantiateItem, the same identity that
        // isViewFromObject checks.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
