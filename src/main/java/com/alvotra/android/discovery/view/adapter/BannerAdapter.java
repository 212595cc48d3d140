/*
 * Pages banner images: each position shows one ImageView whose picture Glide loads from the URL at
 * that index, centre-cropped to fill the view.
 */
package com.alvotra.android.discovery.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.alvotra.common.view.adapter.BaseBannerAdapter;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter {

    /**
     * Kept as the caller's list reference; getCount reads its size on each call.
     */
    private List<String> imageUrls;
    private Context context;

    public BannerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup container) {
        ImageView imageView;
        // A recycled view is reused and must be an ImageView; otherwise a new one is built, and in
        // either case Glide replaces its image.
        if (convertView == null) {
            imageView = new ImageView(context);
        } else {
            imageView = ((ImageView) convertView);
        }
        Glide.with(context).load(imageUrls.get(position)).centerCrop().into(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches only when the object passed in is that very view instance.
        return view == object;
    }

}
