/*
 * A help dialog showing a swipeable banner of images under an optional title. onCreate binds the
 * banner, title and "got it" button. setData then fills the title, splits the comma-separated
 * image string into mUrls and attaches an AlertAdapter that reads mUrls. setData uses views bound
 * in onCreate, so it must run after the dialog has been created. The adapter loads each URL with
 * Glide as a bitmap, and the first bitmap to arrive sizes the banner to fit the screen.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.car.R;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.Arrays;
import java.util.List;

public class OwnerHelpAlertDialog extends CommonBaseDialog {

    private List<String> mUrls;
    private UltraViewPager mAlertView;
    private Context mContext;
    private TextView mTvTitle;

    public OwnerHelpAlertDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_owner_help_alert);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping outside does not close the dialog; only the button does.
        setCanceledOnTouchOutside(false);
        mAlertView = findViewById(R.id.banner);
        TextView mBtnGotIt = findViewById(R.id.btn_got_it);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnGotIt.setOnClickListener(v -> dismiss());
    }

    public void setData(DataConfiguration.OwnerHelpAlert data) {
        // An empty title leaves the title view as the layout defines it.
        if (!TextUtils.isEmpty(data.getTitle())) {
            mTvTitle.setVisibility(View.VISIBLE);
            Utils.setTextAndVisible(data.getTitle(), mTvTitle);
        }
        if (!TextUtils.isEmpty(data.getImg())) {
            // A positive limit of 8 gives at most eight entries, with the last holding the unsplit
            // rest. It also keeps trailing empties, so "a,b," yields three entries, the last
            // empty. An empty image string leaves mUrls from any earlier call.
            mUrls = Arrays.asList(data.getImg().split(",", 8));
        }
        mAlertView.setAdapter(new AlertAdapter());
        // Auto-scroll every 3000 ms, infinite looping and the indicator are set up only when there
        // is more than one image.
        if (mUrls != null && mUrls.size() > 1) {
            mAlertView.setAutoScroll(3000);
            mAlertView.setInfiniteLoop(true);
            mAlertView.initIndicator(mContext.getResources().getColor(R.color.purple_assist_light), Color.WHITE, Utils.dip2px(3), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                    .setIndicatorPadding(Utils.dip2px(4)).setMargin(0, 0, 0, Utils.dip2px(10)).build();
        }
    }

    public void setIndex(int index) {
        // Out-of-range indexes, or a call before any URLs are set, are ignored.
        if (mUrls != null && index >= 0 && index < mUrls.size()) {
            mAlertView.setCurrentItem(index);
        }
    }


    private class AlertAdapter extends BaseBannerAdapter {
        /**
         * Kept per adapter instance, so only the first bitmap to finish loading, not necessarily
         * position 0, sets the banner size.
         */
        private boolean calculateSuitableDimens;

        @Override
        public int getCount() {
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new ImageView(mContext);
            }
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView finalConvertView = (ImageView) convertView;
            GlideApp.with(mContext).asBitmap().imageWithCorner(12).load(mUrls.get(position)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (!calculateSuitableDimens) {
                        calculateSuitableDimens = true;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The space left for the image is the screen minus 54dp in width and 140dp
                        // in height.
                        int widthWindow = Utils.getScreenWidth() - Utils.dip2px(54);
                        int heightWindow = Utils.getScreenHeight() - Utils.dip2px(140);
                        // Takes the larger ratio so the image fits both ways. Example: a 1000x2000
                        // bitmap in a 900x1600 area gives ratios 1.11 and 1.25, so scale is 1.25
                        // and the banner becomes 800x1600.
                        float scale = Math.max(width / (float) widthWindow, height / (float) heightWindow);
                        ViewGroup.LayoutParams layoutParams = mAlertView.getLayoutParams();
                        layoutParams.width = Math.round(width / scale);
                        layoutParams.height = Math.round(height / scale);
                        // The layout request is posted so it runs after this Glide callback
                        // returns.
                        mAlertView.post(() -> mAlertView.requestLayout());
                    }
                    finalConvertView.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });

            return convertView;
        }
    }
}
