/*
 * Full-screen image viewer that pages through a list of image URLs passed in the launching Intent
 * and opens at a given index. onCreate reads both extras and binds the layout. initView then
 * installs a pager adapter over the URL list, adds a page indicator only when there is more than
 * one image, and jumps to the start page. Each page inflates a zoomable PhotoView, shows a spinner
 * while Glide loads the URL, and closes the viewer when the photo is tapped.
 */
package com.alvotra.android.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alvotra.common.R;
import com.alvotra.common.databinding.ActivityCarPhotoBinding;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ViewPhotoActivity extends BaseActivity {

    public static final String EXTRA_IMAGES = "IMAGES";
    public static final String EXTRA_IMAGE_POSITION = "IMAGE_POSITION";
    /**
     * URL list from EXTRA_IMAGES. It is null when the extra is absent, and the adapter then
     * reports zero pages instead of failing.
     */
    private ArrayList<String> mData;

    private int mPagePosition;
    private ActivityCarPhotoBinding mBinding;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // Defaults to 0, the first page, when the caller passes no position.
        mPagePosition = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_photo);
        initView();
    }

    private void initView() {
        mBinding.btnLeft.setOnClickListener(view -> finish());
        mBinding.viewpager.setAdapter(new SamplePagerAdapter(mData));
        // With one image or none, no indicator is built, so a single page shows no dots.
        if (mData != null && mData.size() > 1) {
            mBinding.viewpager.initIndicator(Color.WHITE, mContext.getResources().getColor(R.color.gray),
                    Utils.dip2px(3), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    .setIndicatorPadding(Utils.dip2px(4))
                    .setMargin(0, 0, 0, Utils.dip2px(10))
                    .build();
        }
        // Runs after setAdapter so that the pager already has pages to select.
        mBinding.viewpager.setCurrentItem(mPagePosition);
    }

    class SamplePagerAdapter extends PagerAdapter {

        private final LayoutInflater mInflater;

        private final ArrayList<String> mImages;

        SamplePagerAdapter(ArrayList<String> images) {
            mInflater = getLayoutInflater();
            mImages = images;
        }

        @Override
        public int getCount() {
            return mImages != null ? mImages.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View view = mInflater.inflate(R.layout.adapter_car_photo, container, false);
            final ProgressBar spinner = view.findViewById(R.id.loading);
            PhotoView photoView = view.findViewById(R.id.image);
            // Tapping the photo behaves like Back and leaves the viewer.
            photoView.setOnViewTapListener((view1, x, y) -> onBackPressed());
            spinner.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(mImages.get(position))
                    .error(R.drawable.ic_car_wide)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            spinner.setVisibility(View.GONE);
                            // Returning false, here and in onResourceReady, lets Glide go on to
                            // put the loaded image, or the error drawable on failure, into
                            // photoView. The listener only hides the spinner on either outcome.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            spinner.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(photoView);
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException raised while dispatching a touch is dropped and the event is
        // reported as handled, so the activity keeps running instead of crashing.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException ignored) {
        }
        return true;
    }
}
