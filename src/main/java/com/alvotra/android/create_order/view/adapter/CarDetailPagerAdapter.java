/*
 * Pages a list of image URLs in a ViewPager, with one inflated cover view and loading spinner per
 * page. Each page starts a Glide load whose callbacks toggle the spinner and set the image.
 * Tapping a page opens ViewPhotoActivity at that index with the full list. setImages swaps the
 * list, and because getItemPosition always reports POSITION_NONE, every page is rebuilt rather
 * than kept.
 */
package com.alvotra.android.create_order.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.android.create_order.R;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.ArrayList;

public class CarDetailPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, which gives zero pages. instantiateItem indexes it directly.
     */
    private ArrayList<String> mImages;

    public CarDetailPagerAdapter(Context context, ArrayList<String> images) {
        mContext = context;
        mImages = images;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setImages(ArrayList<String> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so pages never keep old images after setImages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object returned by instantiateItem, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View view = mInflater.inflate(R.layout.adapter_indicator_cover, container, false);
        final ProgressBar spinner = view.findViewById(R.id.loading);
        final ImageView imageView = view.findViewById(R.id.im_cover);
        // The click reads mImages at tap time and passes it with this page's index under the keys
        // "IMAGES" and "IMAGE_POSITION".
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ViewPhotoActivity.class);
            intent.putStringArrayListExtra("IMAGES", mImages);
            intent.putExtra("IMAGE_POSITION", position);
            mContext.startActivity(intent);
        });
        GlideApp.with(mContext)
                .load(mImages.get(position))
                .error(R.drawable.ic_car_wide)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        spinner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        spinner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                        spinner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        spinner.setVisibility(View.VISIBLE);
                    }
                });
        // Index 0 places the page first among the container's children. The returned view is the
        // key later given to isViewFromObject and destroyItem.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
