/*
 * Supplies the pages of a banner that shows a car's cover photos. getView inflates one page and
 * stores a CoverHolder on it as its tag, and CoverHolder.refreshView later binds the cover at the
 * holder's position. When there is exactly one cover, the page shows a status mask, and the photo
 * is decoded as a bitmap and blurred off the main thread by BlurLoadTarget. When there are several
 * covers, each photo loads straight into its view with the mask hidden. Tapping any page opens
 * SetCarPhotosActivity with the car's id, photo status and photos.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.GlideApp;
import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.activity.SetCarPhotosActivity;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.util.BitmapHelper;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.ThreadPoolUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.BaseBannerAdapter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 *  @description ocar covers slider bar
 */

public class OCarDetailCoverAdapter extends BaseBannerAdapter {

    private Context mContext;
    private List<DataOCarCover> mData;
    private DataOwnerCarInfo.OwnerCar mCar;

    /**
     * Only references are kept. The click handler reads the car's getters at tap time, so it sees
     * the car's state at the moment of the tap.
     */
    public OCarDetailCoverAdapter(List<DataOCarCover> data, DataOwnerCarInfo.OwnerCar car,Context context) {
        this.mData = data;
        this.mCar = car;
        this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, int position) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied here.
        View view = inflater.inflate(R.layout.adapter_ocar_detail_cover, null);
        CoverHolder holder = new CoverHolder();
        holder.imgCover = (ImageView) view.findViewById(R.id.img_cover);
        holder.mask = view.findViewById(R.id.layout_mask);
        holder.tvState = (TextView) view.findViewById(R.id.tv_state);
        holder.imgState = (ImageView) view.findViewById(R.id.img_state);
        holder.spinner = (ProgressBar) view.findViewById(R.id.loading);
        // No data is bound at this point; the holder kept in the tag is what refreshView later
        // fills.
        view.setTag(holder);
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    class CoverHolder extends BaseBannerHolder{

        ImageView imgCover;
        View mask;
        TextView tvState;
        ImageView imgState;
        ProgressBar spinner;

        @Override
        public void refreshView() {
            // The holder's position must lie within 0 to size minus 1, or get throws.
            DataOCarCover cover = mData.get(position);

            // Only a single-cover list gets the status mask. State "1" shows the checking text and
            // icon, and any other state, including null, shows the upload prompt.
            if (mData.size() == 1) {
                mask.setVisibility(View.VISIBLE);
                if ("1".equals(cover.getState())) {
                    tvState.setText(ResourceUtil.getString(R.string.driver_info_checking));
                    imgState.setImageResource(R.drawable.ic_ocar_photo_checking);
                } else {
                    tvState.setText(ResourceUtil.getString(R.string.ret_car_pending_add_photo));
                    imgState.setImageResource(R.drawable.ic_ocar_photo_upload);
                }
                // An empty image URL skips loading entirely, so the view keeps whatever it showed
                // before. The spinner's visibility is not touched in this branch.
                if (!Utils.isEmpty(cover.getImg())) {
                    // The decoded bitmap is handed to BlurLoadTarget instead of the view, so the
                    // view only ever receives the blurred copy.
                    GlideApp.with(imgCover)
                            .asBitmap()
                            .placeholder(R.drawable.ic_car_wide)
                            .error(R.drawable.ic_car_wide)
                            .load(ImageCacheManager.resizeImage(cover.getImg(), 2))
                            .into(new BlurLoadTarget(imgCover));
                }
            } else {
                // With several covers, the mask and spinner are hidden and no empty check is made
                // before loading.
                mask.setVisibility(View.GONE);
                spinner.setVisibility(View.GONE);
                GlideApp.with(imgCover).load(ImageCacheManager.resizeImage(cover.getImg(), 2))
                        .placeholder(R.drawable.ic_car_wide)
                        .error(R.drawable.ic_car_wide)
                        .into(imgCover);
            }

            // A new listener replaces the old one on each refresh. mCar must be non-null by the
            // time of a tap.
            imgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, SetCarPhotosActivity.class);
                    i.putExtra("car_id", mCar.getId());
                    i.putExtra("photos_status", mCar.getPhotosCheckStatus());
                    i.putExtra("car_photos", mCar.getPhotos());
                    mContext.startActivity(i);
                }
            });
        }
    }

    /**
     * Serializable so a cover can be placed in an Intent or Bundle.
     */
    public static class DataOCarCover implements Serializable {
        String img;
        String state;

        public DataOCarCover(String img, String state){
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

    /**
     * Static, and holds the view only weakly, so a pending load or blur task does not keep the
     * ImageView alive.
     */
    private static class BlurLoadTarget extends SimpleTarget<Bitmap> {

        private final WeakReference<ImageView> imgCover;

        public BlurLoadTarget(ImageView view) {
            this.imgCover = new WeakReference<>(view);
        }

        @Override
        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // The blur runs on the thread pool so it stays off the main thread. The result is
            // posted back to the view.
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (resource == null)
                        return;
                    long time = System.currentTimeMillis();
                    // The bitmap is first passed through getScaleCompressImg, and that smaller
                    // result is what gets blurred.
                    final Bitmap overlay = BitmapHelper.fastblur(AlvoTraApplication.getContext(), BitmapHelper.getScaleCompressImg(resource), 24);
                    // The view is fetched only after the blur finishes. If it has been collected
                    // by then, the result is dropped.
                    final ImageView imageView = imgCover.get();
                    if (imageView != null) {
                        // The post moves setImageBitmap onto the view's UI thread, because views
                        // may not be changed from the pool thread.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (overlay != null) {
                                    imageView.setImageBitmap(overlay);
                                }
                            }
                        });

                        // The elapsed time covers the blur only, and it is printed only when the
                        // view still exists.
                        System.out.println("blur time: " + (System.currentTimeMillis() - time) + "ms");
                    }
                }
            });
        }
    }
}
