/*
 * Shows an image carousel of owner help pictures with a title and a single button that closes it.
 * The content view is set in the constructor, so setData and setIndex can be called before show().
 * setData turns the image field into a list of URLs and hands it to AlertAdapter, and the
 * SlideBannerView asks the adapter for views and holders. The first bitmap that loads fixes the
 * banner's height for the whole carousel.
 */
package com.alvotra.android.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.net.json.DataConfiguration;
import com.alvotra.common.view.dialog.CommonBaseDialog;
import com.alvotra.android.util.L;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.BaseBannerAdapter;
import com.alvotra.android.widget.SlideBannerView;

import java.util.List;

public class DialogOwnerHelpAlert extends CommonBaseDialog {


    private Context mContext;
    private SlideBannerView mAlertView;
    private AlertAdapter mAdapter;
    private TextView mBtnOk;
    private TextView mTvTitle;
    private List<String> mUrls;

    public DialogOwnerHelpAlert(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        // Tapping outside does not close the dialog; the button does.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_owner_help_alert);
        initView();
    }

    private void initView(){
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

    public void setData(DataConfiguration.OwnerHelpAlert ownerHelpAlert){
        // Utils.setTextAndVisble sets the title text and its visibility together.
        Utils.setTextAndVisble(ownerHelpAlert.getTitle(), mTvTitle);//title
        mUrls = Utils.getPhotos(ownerHelpAlert.getImg());
        // A new adapter is created on each call, which also resets the stored display height.
        mAdapter = new AlertAdapter(mUrls);
        mAlertView.setAdapter(mAdapter);
    }

    public void setIndex(int index) {
        // Does nothing before setData has supplied the URL list.
        if(mUrls == null || index > mUrls.size()){
            return;
        }
        mAlertView.setCurrentIndex(index);
    }

    class AlertAdapter extends BaseBannerAdapter {
        /**
         * Stays 0 until the first bitmap arrives; after that it is the banner height in dp shared
         * by all pages.
         */
        private float displayHeight;

        List<String> mDatas;

        AlertAdapter(List<String> list){
            mDatas = list;
        }

        @Override
        public View getView(LayoutInflater inflater, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT));
            imageView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
            // FIT_XY stretches each picture to the banner size set from the first image.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            AlertHolder holder = new AlertHolder();
            holder.img = imageView;
            // The holder is kept in the view's tag for the banner to call refreshView on.
            imageView.setTag(holder);
            return imageView;
        }

        @Override
        public int getCount() {
            return mDatas == null?0:mDatas.size();
        }

        class AlertHolder extends BaseBannerAdapter.BaseBannerHolder {
            ImageView img;

            @Override
            public void refreshView() {
                // position comes from BaseBannerHolder and indexes mDatas.
                String url = mDatas.get(position);
                GlideApp.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if(displayHeight == 0){
                            int height = resource.getHeight();
                            // The bitmap is scaled to a 280 dp width; for example, 560x800 gives
                            // zoom 2 and a display height of 400 dp.
                            float zoom = resource.getWidth() / 280f;
                            L.i("alert height:" + height);
                            displayHeight = height / zoom;//按宽280等比缩放后的高度
                            L.i("alert height display:" + displayHeight);
                            // The banner is resized only once, so images with other aspect ratios
                            // are stretched to this first height.
                            mAlertView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(displayHeight)));
                        }
                        img.setImageBitmap(resource);
                    }
                });
            }
        }
    }



}
