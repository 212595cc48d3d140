/*
 * Shows a Tangram cell for a user car review: title, first label, text, author, avatar, time, read
 * and like counts, up to three photos, and an optional recommended-car block that opens car
 * details on tap. The constructor sets the card background and padding, inflates and binds the
 * children, and does the one-time setup of the image ratios and the bordered recommend block.
 * cellInited only attaches the cell as the click listener, and all content is written in
 * postBindView. Every branch there sets the visibility of each view it touches, so a recycled view
 * carries nothing over from its previous cell.
 */
package com.alvotra.android.widget.discovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.RatioImageView;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.util.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PPCellCommentView extends FrameLayout implements ITangramViewLifeCycle {
    @BindView(R.id.tv_comment_title)
    TextView mTvCommentTitle;
    @BindView(R.id.tv_comment_label)
    TextView mTvCommentLabel;
    @BindView(R.id.tv_comment_desc)
    TextView mTvCommentDesc;
    @BindView(R.id.tv_comment_read)
    TextView mTvCommentRead;
    @BindView(R.id.tv_comment_thumb)
    TextView mTvCommentThumb;
    @BindView(R.id.iv_comment_thumb)
    ImageView mIVCommentThumb;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.tv_comment_username)
    TextView mTvUserName;
    @BindView(R.id.tv_comment_time)
    TextView mTvCommentTime;
    @BindView(R.id.img_comment1)
    RatioImageView mImgComment1;
    @BindView(R.id.img_comment2)
    RatioImageView mImgComment2;
    @BindView(R.id.img_comment3)
    RatioImageView mImgComment3;
    @BindView(R.id.img_comment_recommend)
    ImageView mImgRecommend;
    @BindView(R.id.tv_car_price)
    TextView mTvPrice;
    @BindView(R.id.tv_car_make)
    TextView mTvMake;
    @BindView(R.id.tv_car_like_count)
    TextView mTvLike;
    @BindView(R.id.layout_recommend)
    View mLayoutRecommend;
    private Context mContext;

    public PPCellCommentView(@NonNull Context context) {
        super(context);
        mContext = context;
        setBackgroundResource(R.drawable.ic_discovery_comment_shadow);
        // Uses 6dp of padding on every side, converted to pixels.
        setPadding(Utils.dip2px(6.0f), Utils.dip2px(6.0f), Utils.dip2px(6.0f),
                Utils.dip2px(6.0f));
        LayoutInflater.from(mContext).inflate(R.layout.widget_discovery_comment, this);
        ButterKnife.bind(this);
        // The ratios are set once here instead of on each bind, because they do not depend on cell
        // data.
        mImgComment1.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mImgComment2.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        mImgComment3.setRatio(1.5f, RatioImageView.MODE_WIDTH_FIXED);
        GradientDrawable gd = new GradientDrawable();
        // The stroke width is 1 raw pixel, while the corner radius is 1dp converted to pixels.
        gd.setStroke(1, ContextCompat.getColor(mContext, R.color.common_line_color_2));
        gd.setCornerRadius(Utils.dip2px(1.0f));
        ViewCompat.setBackground(mLayoutRecommend, gd);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Content is filled in postBindView, so this method only routes taps on the whole card to
        // the cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        JSONArray labels = cell.optJsonArrayParam("labels");
        // Only the first label is shown. When there is none, INVISIBLE keeps the label's space so
        // the row layout does not shift.
        if (labels != null && labels.length() > 0) {
            mTvCommentLabel.setVisibility(VISIBLE);
            mTvCommentLabel.setText(labels.optString(0));
        } else {
            mTvCommentLabel.setVisibility(INVISIBLE);
        }
        mTvCommentTitle.setText(cell.optStringParam("title"));
        mTvCommentDesc.setText(cell.optStringParam("content"));
        // A missing or empty like count or read count shows "0".
        mTvCommentThumb.setText(Utils.isEmpty(cell.optStringParam("laud_num")) ? "0" : cell
                .optStringParam("laud_num"));
        mTvCommentTime.setText(cell.optStringParam("time"));
        mTvUserName.setText(cell.optStringParam("author"));
        mTvCommentRead.setText(Utils.isEmpty(cell.optStringParam("read_num")) ? "0" : cell
                .optStringParam("read_num"));
        // Loading through GlideApp.with(this) ties the avatar request to this view's lifecycle.
        GlideApp.with(this).load(cell.optStringParam("author_head_url"))
                .imgAvatar().into(mImgAvatar);
        mIVCommentThumb.setImageDrawable(ContextCompat.getDrawable(mContext,
                cell.optIntParam("is_laud") > 0 ? R.drawable.ic_discovery_comment_thumb : R
                        .drawable.ic_discovery_comment_unthumb));
        JSONArray imgs = cell.optJsonArrayParam("car_photos");
        // When the photo array is null or empty the three image views are hidden, so a recycled
        // view shows no stale photos.
        if (imgs != null && imgs.length() > 0) {
            // Unused photo slots become INVISIBLE and not GONE, so the shown photos keep the same
            // width as in a full row. Three or more photos fill all three slots and any extra is
            // ignored.
            if (imgs.length() == 1) {
                mImgComment1.setVisibility(VISIBLE);
                mImgComment2.setVisibility(INVISIBLE);
                mImgComment3.setVisibility(INVISIBLE);
                setImgCar(mImgComment1, imgs.optString(0));
            } else if (imgs.length() == 2) {
                mImgComment1.setVisibility(VISIBLE);
                mImgComment2.setVisibility(VISIBLE);
                mImgComment3.setVisibility(INVISIBLE);
                setImgCar(mImgComment1, imgs.optString(0));
                setImgCar(mImgComment2, imgs.optString(1));
            } else {
                mImgComment1.setVisibility(VISIBLE);
                mImgComment2.setVisibility(VISIBLE);
                mImgComment3.setVisibility(VISIBLE);
                setImgCar(mImgComment1, imgs.optString(0));
                setImgCar(mImgComment2, imgs.optString(1));
                setImgCar(mImgComment3, imgs.optString(2));
            }
        } else {
            mImgComment1.setVisibility(GONE);
            mImgComment2.setVisibility(GONE);
            mImgComment3.setVisibility(GONE);
        }
        final JSONObject recommend = cell.optJsonObjectParam("recommend");
        // With no recommend object, the recommend block is hidden, so the values and click
        // listener from the previous item bound to this view are not shown.
        if (recommend != null) {
            mLayoutRecommend.setVisibility(VISIBLE);
            setImgCar(mImgRecommend, recommend.optString("car_photo"));
            mTvMake.setText(recommend.optString("brand_genre"));
            mTvLike.setText(recommend.optString("collect_num"));
            mTvPrice.setText(recommend.optString("price"));
            // optInt gives 0 when "is_coolect" is absent, so a missing flag shows the unlike icon.
            int like = recommend.optInt("is_coolect");
            Drawable dra = ContextCompat.getDrawable(mContext, like > 0 ? R.drawable
                    .ic_discovery_comment_like : R
                    .drawable.ic_discovery_comment_unlike);
            // setCompoundDrawables draws a drawable at its own bounds, so without setting the
            // bounds here the icon would have zero size.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            mTvLike.setCompoundDrawables(dra, null, null, null);
            // A new listener is attached on each bind and captures this cell's recommend object,
            // so the tap opens the car_id of the current item.
            mLayoutRecommend.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpCenter.getJumpHelper().toCarDetail(mContext, recommend
                            .optString("car_id"));
                }
            });
        } else {
            mLayoutRecommend.setVisibility(GONE);
        }
    }

    /**
     * Every photo, including the recommend image, is resized through ImageCacheManager before
     * Tangram's ImageUtils loads it.
     */
    private void setImgCar(ImageView img, String imgUrl) {
        imgUrl = ImageCacheManager.resizeImage(imgUrl, 1);
        ImageUtils.doLoadImageUrl(img, imgUrl);
    }

    /**
     * Has no body, so unbinding does not clear images or listeners; the next postBindView
     * overwrites them.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
