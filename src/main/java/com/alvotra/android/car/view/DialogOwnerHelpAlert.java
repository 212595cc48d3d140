/*
 * Shows a dialog with a title and a sliding strip of images whose URLs arrive as one
 * comma-separated string, and only the button dismisses it from inside. setData splits the URLs,
 * builds a fresh AlertAdapter and hands it to the banner view, and setIndex does nothing until
 * that has happened. Each page is an ImageView tagged with a holder that loads its URL as a bitmap
 * through Glide. The first bitmap that arrives sets the banner's height from its aspect ratio.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.car.R;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataConfiguration;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.adapter.BaseBannerAdapter;
import com.alvotra.common.view.widget.SlideBannerView;

import java.util.Arrays;
import java.util.List;

public class DialogOwnerHelpAlert extends CommonBaseDialog {

    private Context mContext;
    private TextView mTvTitle;
    private SlideBannerView mAlertView;
    private TextView mBtnOk;
    private AlertAdapter mAdapter;
    private List<String> mUrls;

    public DialogOwnerHelpAlert(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_owner_help_alert);
        initView();
    }

    private void initView() {
        mAlertView = (SlideBannerView) findViewById(R.id.banner);
        mBtnOk = (TextView) findViewById(R.id.btn_got_it);
        mTvTitle = (TextView) findViewById(R.id.tv_title);

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(DataConfiguration.OwnerHelpAlert data) {
        Utils.setTextAndVisible(data.getTitle(), mTvTitle);
        mUrls = getPhotos(data.getImg());
        mAdapter = new AlertAdapter(mUrls);
        mAlertView.setAdapter(mAdapter);
    }

    /**
     * 将值赋给banner
     */
    public void setIndex(int value) {
        // Returns early before setData has stored URLs, or when value is greater than the URL
        // count.
        if (mUrls == null || value > mUrls.size()) {
            return;
        }
        mAlertView.setCurrentIndex(value);
    }

    public static List<String> getPhotos(String value) {
        if (!TextUtils.isEmpty(value)) {
            // The limit of 8 caps the result at eight entries, with the last one keeping any
            // further commas; "a,b,c" gives [a, b, c]. Arrays.asList returns a fixed-size list.
            return Arrays.asList(value.split(",", 8));
        }
        // Null or empty input yields null, which the adapter counts as zero pages.
        return null;
    }

    class AlertAdapter extends BaseBannerAdapter {
        List<String> mDatas;
        /**
         * Stays zero until the first bitmap loads. Because setData builds a new adapter each time,
         * each new data set sizes the banner again.
         */
        private float displayHeight;

        AlertAdapter(List<String> datas) {
            mDatas = datas;
        }

        @Override
        public View getView(LayoutInflater inflater, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            AlertHolder holder = new AlertHolder();
            holder.img = imageView;
            imageView.setTag(holder);
            return imageView;
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        class AlertHolder extends BaseBannerHolder {
            ImageView img;

            @Override
            public void refreshView() {
                String url = mDatas.get(position);
                GlideApp.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        img.setImageBitmap(resource);
                        // banner height is sized once, from the first loaded image at 280dp width
                        if (displayHeight == 0) {
                            int nativeHeight = resource.getHeight();
                            // Scales the bitmap to 280 units wide. A 560x840 bitmap gives rate 2
                            // and displayHeight 420, which Utils.dip2px converts before it becomes
                            // the banner's height. A bitmap of zero height leaves displayHeight at
                            // 0, so the next load sizes the banner again.
                            float rate = resource.getWidth() / 280f;
                            displayHeight = nativeHeight / rate;
                            mAlertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(displayHeight)));
                        }
                    }
                });
            }
        }
    }
}
