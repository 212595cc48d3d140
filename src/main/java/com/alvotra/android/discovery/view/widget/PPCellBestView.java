/*
 * Shows one featured card, inflated by data binding from widget_discovery_best into this view.
 * setData fills the cover image, title, read and like counts, like icon and up to three labels. It
 * also makes a tap on the image open the model's params URL through WebViewHelper. onMeasure
 * forces the card's width to seven eighths of the screen width, whatever width the parent offers.
 */
package com.alvotra.android.discovery.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alvotra.android.discovery.R;
import com.alvotra.android.discovery.databinding.WidgetDiscoveryBestBinding;
import com.alvotra.android.discovery.model.BestModel;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.RatioImageView;

import java.util.List;

public class PPCellBestView extends RelativeLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card and all
     * access goes through the binding.
     */
    private WidgetDiscoveryBestBinding mBinding;
    private Context mContext;

    public PPCellBestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.widget_discovery_best, this, true);
    }

    public void setData(final BestModel bestModel) {

        // The width is fixed and the height is derived from it at 1.5, so a 300px wide image is
        // 200px tall.
        mBinding.imgBest.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        // The local car placeholder is loaded as the thumbnail with the same 4 corner radius, so
        // the card shows a rounded placeholder until the cover arrives.
        GlideApp.with(PPCellBestView.this).load(bestModel.coverPhoto).imageWithCorner(4).
                thumbnail(GlideApp.with(PPCellBestView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgBest);
        mBinding.tvBestDesc.setText(bestModel.title);
        // When Utils.isEmpty reports a missing count, "0" is shown instead of blank text, and the
        // like count below is handled the same way.
        mBinding.tvReadNum.setText(Utils.isEmpty(bestModel.readNum) ? "0" : bestModel.readNum);
        mBinding.tvLaudNum.setText(Utils.isEmpty(bestModel.laudNum) ? "0" : bestModel.laudNum);
        // Only a positive isLaud shows the liked icon; zero or negative shows the unliked one.
        mBinding.iconLaud.setImageDrawable(ContextCompat.getDrawable(mContext, bestModel.isLaud > 0 ? R.drawable.ic_discovery_comment_thumb : R.drawable.ic_discovery_comment_unthumb));

        List<String> labels = bestModel.labels;

        // With a null or empty list all label views are hidden, so a recycled card shows no
        // labels from an earlier bind.
        if (labels != null && labels.size() > 0) {
            // Each branch sets the visibility of all three label views, so a reused card never
            // keeps labels from an earlier bind.
            if (labels.size() == 1) {
                mBinding.tvBestLabel1.setVisibility(VISIBLE);
                mBinding.tvBestLabel2.setVisibility(GONE);
                mBinding.tvBestLabel3.setVisibility(GONE);
                mBinding.tvBestLabel1.setText(labels.get(0));
                refreshLabelBg(mBinding.tvBestLabel1);
            } else if (labels.size() == 2) {
                mBinding.tvBestLabel1.setVisibility(VISIBLE);
                mBinding.tvBestLabel2.setVisibility(VISIBLE);
                mBinding.tvBestLabel3.setVisibility(GONE);
                mBinding.tvBestLabel1.setText(labels.get(0));
                mBinding.tvBestLabel2.setText(labels.get(1));
                refreshLabelBg(mBinding.tvBestLabel1);
                refreshLabelBg(mBinding.tvBestLabel2);

            } else {
                mBinding.tvBestLabel1.setVisibility(VISIBLE);
                mBinding.tvBestLabel2.setVisibility(VISIBLE);
                mBinding.tvBestLabel3.setVisibility(VISIBLE);
                mBinding.tvBestLabel1.setText(labels.get(0));
                mBinding.tvBestLabel2.setText(labels.get(1));
                mBinding.tvBestLabel3.setText(labels.get(2));
                refreshLabelBg(mBinding.tvBestLabel1);
                refreshLabelBg(mBinding.tvBestLabel2);
                refreshLabelBg(mBinding.tvBestLabel3);

            }
        } else {
            mBinding.tvBestLabel1.setVisibility(GONE);
            mBinding.tvBestLabel2.setVisibility(GONE);
            mBinding.tvBestLabel3.setVisibility(GONE);
        }

        // The listener is replaced on each bind and captures this bestModel, so a tap opens the
        // URL of the latest data.
        mBinding.imgBest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewHelper.Builder().setContext(mContext).setUrl(bestModel.params).toWebView();
            }
        });

    }

    /**
     * Each label gets its own new white drawable with 2dp corners, so no two label views share a
     * drawable.
     */
    private void refreshLabelBg(View view) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(Utils.dip2px(2));
        gd.setColor(Color.WHITE);
        view.setBackground(gd);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced EXACTLY to screen width × 7 / 8 and the height spec is passed through;
        // on a 1080px screen, 1080 × 7 = 7560 and 7560 / 8 = 945px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Utils.getScreenWidth() * 7 / 8, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
