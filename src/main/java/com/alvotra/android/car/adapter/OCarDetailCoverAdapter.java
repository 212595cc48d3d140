/*
 * Builds the pages of a banner that shows a car's cover photos. getView inflates one page and
 * stores a CoverHolder in the view's tag. The holder's refreshView fills that page from mData at
 * the holder's position. When the list holds exactly one cover, the page shows a status mask and a
 * blurred copy of the image, which BlurLoadTarget makes on a worker thread. With any other count
 * the page shows the plain image. Tapping the cover on any page opens SetCarPhotosActivity with
 * details taken from the adapter's car, not from the tapped cover.
 */
package com.alvotra.android.car.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.car.R;
import com.alvotra.common.controller.ImageCacheManager;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.utils.ContextUtil;
import com.alvotra.common.utils.ThreadPoolUtil;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.utils.statistic.BitmapHelper;
import com.alvotra.android.widget.BaseBannerAdapter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class OCarDetailCoverAdapter extends BaseBannerAdapter {
    /**
     * May be null, in which case getCount reports zero pages.
     */
    private List<DataOCarCover> mData;
    private DataOwnerCarInfo.OwnerCar mCar;
    private Context mContext;

    public OCarDetailCoverAdapter(List<DataOCarCover> data, DataOwnerCarInfo.OwnerCar car, Context context) {
        mData = data;
        mCar = car;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public View getView(LayoutInflater layoutInflater, final int position) {
        // The holder is saved as the view's tag, and refreshView later fills these views in.
        View view = layoutInflater.inflate(R.layout.adapter_ocar_detail_cover, null);
        CoverHolder holder = new CoverHolder();
        holder.imgCover = view.findViewById(R.id.img_cover);
        holder.mask = view.findViewById(R.id.layout_mask);
        holder.tvState = view.findViewById(R.id.tv_state);
        holder.imgState = view.findViewById(R.id.img_state);
        holder.spinner = view.findViewById(R.id.loading);
        view.setTag(holder);
        return view;
    }

    /**
     * A non-static inner class, so it reads the adapter's mData, mCar and mContext directly.
     */
    class CoverHolder extends BaseBannerHolder {
        ImageView imgCover;
        View mask;
        TextView tvState;
        ImageView imgState;
        ProgressBar spinner;

        @Override
        public void refreshView() {
            final DataOCarCover coverInfo = mData.get(position);
            // Only a single cover gets the mask: a state of "1" shows the auditing text and icon,
            // and any other state, including null, shows the add-photo prompt.
            if (mData.size() == 1) {
                mask.setVisibility(View.VISIBLE);
                if ("1".equals(coverInfo.getState())) {
                    tvState.setText(ResourceUtil.getString(R.string.auditing));
                    imgState.setImageResource(R.drawable.ic_ocar_photo_checking);
                } else {
                    tvState.setText(ResourceUtil.getString(R.string.ret_car_pending_add_photo));
                    imgState.setImageResource(R.drawable.ic_ocar_photo_upload);
                }
                // With a null or empty image the load is skipped and imgCover keeps whatever it
                // already showed.
                if (!TextUtils.isEmpty(coverInfo.getImg())) {
                    // asBitmap is needed because the result goes to BlurLoadTarget, a Bitmap
                    // target, instead of straight into the view.
                    GlideApp.with(imgCover)
                            .asBitmap()
                            .placeholder(R.drawable.ic_car_wide)
                            .error(R.drawable.ic_car_wide)
                            .load(ImageCacheManager.resizeImage(coverInfo.getImg(), 2))
                            .into(new BlurLoadTarget(imgCover));
                }
            } else {
                // With two or more covers the mask and spinner are hidden. Glide loads the image
                // directly into the view, without any blur.
                mask.setVisibility(View.GONE);
                spinner.setVisibility(View.GONE);
                GlideApp.with(imgCover).load(ImageCacheManager.resizeImage(coverInfo.getImg(), 2))
                        .placeholder(R.drawable.ic_car_wide)
                        .error(R.drawable.ic_car_wide)
                        .into(imgCover);
            }

            // Replaced on every refresh. The extras come from mCar, so every page opens the same
            // screen with the same data.
            imgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SetCarPhotosActivity.class);
                    intent.putExtra("car_id", mCar.getId());
                    intent.putExtra("car_photos", mCar.getPhotos());
                    intent.putExtra("photos_status", mCar.getPhotosCheckStatus());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Static, and it holds the ImageView only weakly, so a blur still running on the pool does not
     * keep a discarded view alive.
     */
    private static class BlurLoadTarget extends SimpleTarget<Bitmap> {

        private final WeakReference<ImageView> imgCover;

        public BlurLoadTarget(ImageView view) {
            imgCover = new WeakReference<>(view);
        }

        @Override
        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // The blur runs on a ThreadPoolUtil thread, and the result is handed back with
            // View.post because views may only be changed on the main thread.
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (resource == null) return;
                    final Bitmap overlay;
                    long start = System.currentTimeMillis();
                    // The bitmap is first scaled down by getScaleCompressImg, and the blur runs on
                    // that smaller copy.
                    overlay = BitmapHelper.fastblur(ContextUtil.getApplicationContext(), BitmapHelper.getScaleCompressImg(resource), 24);
                    // The weak reference is read only after the blur finishes. If the view is gone
                    // by then, the result is dropped and no time is printed.
                    final ImageView imageView = imgCover.get();
                    if (imageView != null) {
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null blur result leaves the view's current image in place.
                                if (overlay != null) {
                                    imageView.setImageBitmap(overlay);
                                }
                            }
                        });
                        // The time printed covers the blur and the post call, not the moment the
                        // image appears on screen.
                        System.out.println("blur time: " + (System.currentTimeMillis() - start) + "ms");
                    }
                }
            });
        }
    }

    /**
     * Holds one page's image address and review state as strings. It is Serializable, so it can
     * travel in an Intent or Bundle.
     */
    public static class DataOCarCover implements Serializable {
        String img;
        String state;

        public DataOCarCover(String img, String state) {
            this.img = img;
            this.state = state;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
