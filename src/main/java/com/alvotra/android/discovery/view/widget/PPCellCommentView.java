/*
 * Shows one comment card inflated by data binding, with a label, title, text, author, counts, up
 * to three photos and a block for a recommended car. initView sets the padding, the photo ratios
 * and the car block's border once. setData rebinds every field on each call. It also wires two
 * click targets: the car block routes through ARouter to the car detail page with the car id, and
 * the comment_params layout opens the model's params URL in a web view. onMeasure fixes the width
 * at seven eighths of the screen minus 30px.
 */
package com.alvotra.android.discovery.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.discovery.R;
import com.alvotra.android.discovery.databinding.WidgetDiscoveryCommentBinding;
import com.alvotra.android.discovery.model.TaSayItemModel;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.RatioImageView;

import java.util.List;

/**
 * @description 发现-评论View
 */

public class PPCellCommentView extends FrameLayout {

    private WidgetDiscoveryCommentBinding mBinding;
    private Context mContext;
    /**
     * Looked up by id rather than through the binding, and used only as the click target that
     * opens the comment's web page.
     */
    private LinearLayout linearLayout;

    public PPCellCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPCellCommentView(@NonNull Context context) {
        super(context);
    }

    private void initView(@NonNull Context context) {
        mContext = context;
        // 6dp on every side frames the inflated card inside this FrameLayout.
        setPadding(Utils.dip2px(6), Utils.dip2px(6), Utils.dip2px(6), Utils.dip2px(6));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.widget_discovery_comment, this, true);
        linearLayout = (LinearLayout) findViewById(R.id.comment_params);
        // The three photo slots get their 1.5 width-fixed ratio once here because it does not
        // depend on the bound data.
        mBinding.imgComment1.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mBinding.imgComment2.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mBinding.imgComment3.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        // The border is 1px wide (setStroke takes pixels) with 1dp corners, drawn around the
        // recommended car block.
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(1, ContextCompat.getColor(mContext, R.color.common_line_color_2));
        gd.setCornerRadius(Utils.dip2px(1));
        ViewCompat.setBackground(mBinding.layoutRecommend, gd);
    }


    public void setData(final TaSayItemModel taSayItemModel) {
        List<String> labels = taSayItemModel.labels;
        // Only the first label is shown; with no labels the view becomes INVISIBLE rather than
        // GONE, so its space is kept and the title does not shift.
        if (labels != null && labels.size() > 0) {
            mBinding.tvCommentLabel.setVisibility(VISIBLE);
            mBinding.tvCommentLabel.setText(labels.get(0));
        } else {
            mBinding.tvCommentLabel.setVisibility(INVISIBLE);
        }
        mBinding.tvCommentTitle.setText(taSayItemModel.title);
        mBinding.tvCommentDesc.setText(taSayItemModel.content);
        // The like and read counts fall back to "0" when Utils.isEmpty reports them empty.
        mBinding.tvCommentThumb.setText(Utils.isEmpty(taSayItemModel.laudNum) ? "0" : taSayItemModel.laudNum);
        mBinding.tvCommentTime.setText(taSayItemModel.time);
        mBinding.tvCommentUsername.setText(taSayItemModel.author);
        mBinding.tvCommentRead.setText(Utils.isEmpty(taSayItemModel.readNum) ? "0" : taSayItemModel.readNum);
        GlideApp.with(PPCellCommentView.this).load(taSayItemModel.authorHeadUrl).imgAvatar().into(mBinding.imgAvatar);
        // Only a positive isLaud selects the liked icon.
        mBinding.ivCommentThumb.setImageDrawable(ContextCompat.getDrawable(mContext, taSayItemModel.isLaud > 0 ? R.drawable.ic_discovery_comment_thumb : R.drawable.ic_discovery_comment_unthumb));

        List<String> imgArr = taSayItemModel.carPhotos;
        // A null or empty photo list clears the three image views and hides them.
        if (imgArr != null && imgArr.size() > 0) {
            // Unused slots are made INVISIBLE, not GONE, so the filled slots keep their places;
            // two photos fill slots 1 and 2 and slot 3 keeps its width.
            if (imgArr.size() == 1) {
                mBinding.imgComment1.setVisibility(VISIBLE);
                mBinding.imgComment2.setVisibility(INVISIBLE);
                mBinding.imgComment3.setVisibility(INVISIBLE);
                GlideApp.with(PPCellCommentView.this).load(imgArr.get(0)).imageWithCorner(4).
                        thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgComment1);

            } else if (imgArr.size() == 2) {
                mBinding.imgComment1.setVisibility(VISIBLE);
                mBinding.imgComment2.setVisibility(VISIBLE);
                mBinding.imgComment3.setVisibility(INVISIBLE);
                GlideApp.with(PPCellCommentView.this).load(imgArr.get(0)).imageWithCorner(4).
                        thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgComment1);
                GlideApp.with(PPCellCommentView.this).load(imgArr.get(1)).imageWithCorner(4).
                        thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgComment2);
            } else {
                mBinding.imgComment1.setVisibility(VISIBLE);
                mBinding.imgComment2.setVisibility(VISIBLE);
                mBinding.imgComment3.setVisibility(VISIBLE);
                GlideApp.with(PPCellCommentView.this).load(imgArr.get(0)).imageWithCorner(4).
                        thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgComment1);
                GlideApp.with(PPCellCommentView.this).load(imgArr.get(1)).imageWithCorner(4).
                        thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgComment2);
                GlideApp.with(PPCellCommentView.this).load(imgArr.get(2)).imageWithCorner(4).
                        thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgComment3);

            }
        } else {
            // Clearing cancels any pending load and drops the old image before the slots are
            // hidden, so a reused card does not show stale photos.
            GlideApp.with(PPCellCommentView.this).clear(mBinding.imgComment1);
            GlideApp.with(PPCellCommentView.this).clear(mBinding.imgComment2);
            GlideApp.with(PPCellCommentView.this).clear(mBinding.imgComment3);
            mBinding.imgComment1.setVisibility(GONE);
            mBinding.imgComment2.setVisibility(GONE);
            mBinding.imgComment3.setVisibility(GONE);
        }

        // The recommended car photo is loaded whether or not the comment has photos, using the
        // same rounded placeholder.
        GlideApp.with(PPCellCommentView.this).load(taSayItemModel.carPhoto).imageWithCorner(4).
                thumbnail(GlideApp.with(PPCellCommentView.this).load(R.drawable.ic_car_wide).imageWithCorner(4)).into(mBinding.imgCommentRecommend);
        mBinding.tvCarMake.setText(taSayItemModel.brandGenre);
        // collectNum is set as given, without the "0" fallback used for the read and like counts.
        mBinding.tvCarLikeCount.setText(taSayItemModel.collectNum);
        mBinding.tvCarPrice.setText(taSayItemModel.price);
        Drawable drawable;
        int isCollect = taSayItemModel.isCollect;
        // A positive isCollect selects the filled like icon; zero or negative selects the outline.
        if (isCollect > 0) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_like);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_discovery_comment_unlike);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its minimum size first or the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBinding.tvCarLikeCount.setCompoundDrawables(drawable, null, null, null);

        // Replaced on each bind; the route carries this model's carId under "car_id".
        mBinding.layoutRecommend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", taSayItemModel.carId).navigation(mContext);
            }
        });

        // Tapping the comment area opens this model's params URL in the app's web view.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewHelper.Builder().setContext(mContext).setUrl(taSayItemModel.params).toWebView();
            }
        });

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced EXACTLY, 30px narrower than the other cards; on a 1080px screen that is
        // 945 − 30 = 915px.
        super.onMeasure(MeasureSpec.makeMeasureSpec(Utils.getScreenWidth() * 7 / 8 - 30, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

}
