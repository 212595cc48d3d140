/*
 * A help dialog that shows an optional title and an image carousel from an OwnerHelpAlert.
 * onCreate inflates the layout and finds the views, so setData and setIndex work only after the
 * first show(). setData splits the comma-separated image field into URLs and hands them to
 * AlertAdapter. It turns on auto-scroll, infinite looping and the indicator only when there is
 * more than one image. The adapter sizes the pager once, from the first bitmap it receives, so
 * that the image fits the screen with its aspect ratio kept. Touching outside the dialog does not
 * dismiss it.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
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
    String TAG = OwnerHelpAlertDialog.class.getSimpleName();
    private Context mContext;
    private TextView mBtnOk;
    private TextView mTvTitle;
    private UltraViewPager mAlertView;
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
        initView();
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mAlertView = findViewById(R.id.banner);
        mBtnOk = findViewById(R.id.btn_got_it);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnOk.setOnClickListener(view -> dismiss());
    }

    public void setData(DataConfiguration.OwnerHelpAlert help) {
        // The title is shown only when it is non-empty; otherwise it keeps the visibility set in
        // the layout.
        if(!TextUtils.isEmpty(help.getTitle())) {
            mTvTitle.setVisibility(View.VISIBLE);
            Utils.setTextAndVisible(help.getTitle(), mTvTitle);
        }
        // mUrls is null when the image field is empty, and the adapter then reports zero pages.
        mUrls = getPhotos(help.getImg());
        mAdapter = new AlertAdapter(mUrls);
        mAlertView.setAdapter(mAdapter);

        if(mUrls != null && mUrls.size() > 1){
            // Advances every 3000ms, and looping wraps from the last image back to the first.
            mAlertView.setAutoScroll(3000);
            mAlertView.setInfiniteLoop(true);
            mAlertView.initIndicator(mContext.getResources().getColor(R.color.purple_assist_light)
                    , Color.WHITE,Utils.dip2px(3),Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM).setIndicatorPadding(Utils.dip2px(4)).setMargin(0,0,0,Utils.dip2px(10)).build();
        }
    }

    private List<String> mUrls;
    private AlertAdapter mAdapter;
    public void setIndex(int index) {
        if(mUrls == null) {
            return;
        }
        // An index past the end is ignored rather than passed to the pager.
        if(index >= mUrls.size()) {
            return;
        }
        mAlertView.setCurrentItem(index);
    }

    public static  List<String> getPhotos(String url) {
        List<String> imgs = null;
        if(!TextUtils.isEmpty(url)){
            // A limit of 8 gives at most eight pieces, and the eighth keeps any further commas.
            // For example, "a,b" gives [a, b]. The list is backed by the array and has a fixed
            // size.
            imgs = Arrays.asList(url.split(",", 8));
        }
        return imgs;
    }

    class AlertAdapter extends BaseBannerAdapter {

        /**
         * Both are 0 until the first bitmap arrives. After that they are shared by every page.
         */
        private int displayWidth, displayHeight;
        List<String> mDatas;

        AlertAdapter(List<String> mDatas) {
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @NonNull
        @Override
        public View getView(int i, @Nullable View convertView, @NonNull ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = new ImageView(mContext);
            }
            // Pages created before any bitmap has loaded get 0×0 params; pages created later use
            // the computed size.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(displayWidth, displayHeight));
            String imgUrl = mDatas.get(i);
            final ImageView finalConvertView = (ImageView) convertView;
            GlideApp.with(mContext).asBitmap().imageWithCorner(12).load(imgUrl).into(new SimpleTarget<Bitmap>(){
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Sizing happens only once, from whichever bitmap loads first, and later
                    // images reuse that size.
                    if(displayHeight == 0) {
                        int bitHeight = bitmap.getHeight();
                        int bitWidth = bitmap.getWidth();
                        float maxAlertWidth = Utils.getScreenWidth() - Utils.dip2px(54);
                        float maxAlertHeight = Utils.getScreenHeight() - Utils.dip2px(140);
                        // The larger of the two ratios decides the scale, so the image fits both
                        // limits. With limits of 900×1500px, a 1800×1200 bitmap gives max(2, 0.8)
                        // = 2 and becomes 900×600. A 450×300 bitmap gives 0.5 and is enlarged to
                        // the same 900×600.
                        float scale = Math.max((float)bitWidth/maxAlertWidth, (float)bitHeight/maxAlertHeight);
                        displayWidth = Math.round((float)bitWidth/scale);
                        displayHeight = Math.round((float)bitHeight/scale);
                        // The pager itself is resized so the dialog wraps the scaled image.
                        ViewGroup.LayoutParams layoutParams = mAlertView.getLayoutParams();
                        layoutParams.width = displayWidth;
                        layoutParams.height = displayHeight;
                        mAlertView.requestLayout();
                    }
                    finalConvertView.setImageBitmap(bitmap);
                }
            });
            return convertView;
        }
    }
}
