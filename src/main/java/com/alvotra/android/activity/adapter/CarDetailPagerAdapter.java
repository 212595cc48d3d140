/*
 * Supplies the pages of a car photo ViewPager, one page per image URL. Each page inflates a cover
 * view, loads a resized image through Glide and shows a spinner while loading. Tapping a page
 * opens ViewPhotoActivity with the whole list and the tapped index. instantiateItem returns the
 * page view itself, and isViewFromObject and destroyItem depend on that identity.
 */
package com.alvotra.android.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.ViewPhotoActivity;
import com.alvotra.android.manager.ImageCacheManager;

import java.util.ArrayList;

public class CarDetailPagerAdapter extends PagerAdapter {
	private final Context mContext;
	private ArrayList<String> mImages;
	private LayoutInflater mInflater = null;
	private final String cid;

	public CarDetailPagerAdapter(Context context, ArrayList<String> images, String cid) {
		mContext = context;
		mImages = images;
		mInflater = LayoutInflater.from(mContext);
		this.cid = cid;
	}

	/**
	 * Swaps the whole list and tells the pager that its count may have changed.
	 */
	public void setImages(ArrayList<String> images) {
		mImages = images;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mImages == null ? 0 : mImages.size();
	}

	@Override
	public View instantiateItem(ViewGroup container, final int position) {
		View indicatorView = mInflater.inflate(R.layout.adapter_indicator_cover, container, false);
		final ProgressBar spinner = indicatorView.findViewById(R.id.loading);
		final ImageView imageView = indicatorView.findViewById(R.id.im_cover);

		// The listener reads mImages when the tap happens, so after setImages it sends the newer
		// list with the old position.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, ViewPhotoActivity.class);
				intent.putExtra("IMAGES", mImages);
				intent.putExtra("IMAGE_POSITION", position);
				mContext.startActivity(intent);
			}
		});

		// The URL is passed through ImageCacheManager.resizeImage before loading, and ic_car_wide
		// is set as the error image.
		GlideApp.with(mContext)
				.load(ImageCacheManager.resizeImage(mImages.get(position), 2))
				.error(R.drawable.ic_car_wide)
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						imageView.setImageDrawable(resource);
						spinner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						spinner.setVisibility(View.GONE);
					}

					@Override
					public void onLoadStarted(@Nullable Drawable placeholder) {
						spinner.setVisibility(View.VISIBLE);
					}
				});

		// Pages are inserted at index 0 of the container, and ViewPager arranges them itself.
		container.addView(indicatorView, 0);
		return indicatorView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object here is the view returned by instantiateItem, so it can be removed directly.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
