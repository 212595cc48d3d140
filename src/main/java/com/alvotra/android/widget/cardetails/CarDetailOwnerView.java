/*
 * Fills the owner section of a car detail page from one DataCarInfo: owner statistics, a
 * collapsible description, an optional video card, the latest review and a row of configuration
 * labels. setData stores the car and sets the description, then refreshes each section in turn.
 * Each section hides its own container when its data is absent. Clicks on the owner row, the
 * review area and the description go through onClick, and label clicks go through their own
 * listeners. All of them call the RCarDetailInterface given to setOperationCallback, which is read
 * at click time, so it may be set before or after setData.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.common.view.PPBorderImageView;
import com.alvotra.android.common.view.ppratingbar.MaterialRatingBar;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.interfaces.RCarDetailInterface;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataCarModule;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

/**
 * 功能描述： 个人车车主简介
 */
public class CarDetailOwnerView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView mOwnerName;
    private PPBorderImageView mOwnerAvatar;
    private TextView mOwnerOrderRate;
    private TextView mOwnerOrderNum;
    private TextView mOwnerOrderResTime;
    private TextView mOwnerOrderCollect;
    private CarDetailWrapLabelsView mLabelsView;
    private TextView mTvReviewMore;
    private MaterialRatingBar mRbRating;
    private PPBorderImageView mCommentAvatar;
    private View mLayoutComment;
    private View mLayoutVideo;
    private DataCarInfo mCarInfo;
    private TextView mTvDisc;
    private TextView mTvCheckAll;

    /**
     * Receives every click in this view; while it is null, clicks do nothing.
     */
    private RCarDetailInterface mOperationCallback;
    private RelativeLayout mRowOwner;
    private TextView mTvCommentName;
    private TextView mTvCommentTime;
    private TextView mTvCommentContent;
    private ImageView mVideoCover;
    private TextView mVideoDescTitle;
    private TextView mVideoDesc;
    private TextView mVideoPlayCount;
    private TextView mVideoLikeCount;
    private TextView mTvNumberUnit;

    public CarDetailOwnerView(Context context) {
        this(context, null);
    }

    public CarDetailOwnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation and a white background are applied before inflation, and the
        // layout's children are then attached to this LinearLayout.
        setOrientation(VERTICAL);
        setBackgroundColor(ResourceUtil.getColor(R.color.white));
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_owner, this);
        mRowOwner = (RelativeLayout) findViewById(R.id.layout_owner_row);
        mOwnerName = (TextView) findViewById(R.id.owner_name);
        mOwnerAvatar = (PPBorderImageView) findViewById(R.id.owner_avatar);
        mOwnerOrderRate = (TextView) findViewById(R.id.owner_oder_rate);
        mOwnerOrderNum = (TextView) findViewById(R.id.owner_oder_num);
        mOwnerOrderCollect = (TextView) findViewById(R.id.owner_collect_num);
        mOwnerOrderResTime = (TextView) findViewById(R.id.owner_oder_respond_time);
        mLabelsView = (CarDetailWrapLabelsView) findViewById(R.id.layout_labels);
        mTvReviewMore = (TextView) findViewById(R.id.tv_comment_more);
        mTvCommentName = (TextView) findViewById(R.id.tv_comment_name);
        mTvCommentTime = (TextView) findViewById(R.id.tv_comment_time);
        mTvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
        mRbRating = (MaterialRatingBar) findViewById(R.id.rb_rating_car_detail_owner);
        mCommentAvatar = (PPBorderImageView) findViewById(R.id.comment_owner_avatar);
        mLayoutComment = findViewById(R.id.layout_comment);

        mTvNumberUnit = (TextView) findViewById(R.id.owner_oder_num_unit);

        mTvDisc = (TextView) findViewById(R.id.tv_disc);
        // Both the description and the "check all" link open the full description through onClick;
        // whether the description stays clickable is decided after layout in setData.
        mTvDisc.setOnClickListener(this);
        mTvCheckAll = (TextView) findViewById(R.id.tv_check_all_disc);
        mTvCheckAll.setOnClickListener(this);
        // Clicking the label container itself reports index 0 with no item, unlike a single label,
        // which reports its own index and item.
        mLabelsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperationCallback != null) {
                    mOperationCallback.onClickConfig(v, 0, null);
                }
            }
        });
        mLayoutVideo = findViewById(R.id.layout_video);
        mVideoCover = (ImageView) findViewById(R.id.im_video_cover);
        mVideoDescTitle = (TextView) findViewById(R.id.tv_video_desc_title);
        mVideoDesc = (TextView) findViewById(R.id.tv_video_desc);
        mVideoPlayCount = (TextView) findViewById(R.id.tv_video_play_count);
        mVideoLikeCount = (TextView) findViewById(R.id.tv_video_like_count);
    }

    public void setData(DataCarInfo carInfo) {
        mCarInfo = carInfo;
        mTvDisc.setText(mCarInfo.getDescription());

        //需要在view加载完才算lineCount才会准
        post(new Runnable() {
            @Override
            public void run() {
                // This runs after the next layout pass, when the TextView has a Layout; before
                // then getLayout returns null and the check is skipped. The link shows when the
                // last line is ellipsized or there are more than three lines, e.g. 2 lines with an
                // ellipsis or 4 lines without one. Otherwise the link is hidden and the
                // description stops taking clicks.
                final Layout layout = mTvDisc.getLayout();
                if (layout != null) {
                    final int lineCount = layout.getLineCount();
                    final int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                    if (lineCount > 0 && ellipsisCount > 0 || lineCount > 3) {
                        mTvCheckAll.setVisibility(VISIBLE);
                        mTvDisc.setClickable(true);
                    } else {
                        mTvCheckAll.setVisibility(GONE);
                        mTvDisc.setClickable(false);
                    }
                }
            }
        });

        // The sections are independent of each other, but each one reads mCarInfo, which must be
        // set first.
        refreshOwnerInfo();
        refreshVideo();
        refreshReviews();
        refreshLabels(mCarInfo.getConfigList());
    }

    private void refreshLabels(List<DataCarModule.LimitServer> limitServers) {
        if (Utils.isEmpty(limitServers)) {
            mLabelsView.setVisibility(GONE);
            return;
        }
        // Each item becomes a CarDetailCarInfoView appended to whatever the labels container
        // already holds. Index and item are captured per iteration, so a click reports that
        // label's own position and item.
        for (int i = 0; i < limitServers.size(); i++) {
            final DataCarModule.LimitServer limit = limitServers.get(i);
            final int index = i;
            CarDetailCarInfoView infoView = new CarDetailCarInfoView(mContext);
            infoView.setData(limit.getIcon(), limit.getTitle());
            infoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOperationCallback != null) {
                        mOperationCallback
                                .onClickConfig(v, index, limit);
                    }
                }
            });
            mLabelsView.addView(infoView);
        }
        // The remain count passed on is the full number of items.
        mLabelsView.setRemainCount(limitServers.size());
    }

    private void refreshVideo() {
        final DataCarInfo.VideoInfo video = mCarInfo.getVideo();
        if (video == null) {
            mLayoutVideo.setVisibility(GONE);
            return;
        } else {
            mLayoutVideo.setVisibility(VISIBLE);
        }
        mVideoDescTitle.setText(video.getDescTitle());
        mVideoDesc.setText(video.getDesc());
        mVideoPlayCount.setText(video.getPlayCount());
        mVideoLikeCount.setText(video.getLikeCount());
        // The cover loads through Glide bound to this view. Tapping the card opens the video URL
        // in the web view with the video's title.
        GlideApp.with(this).load(video.getCover()).into(mVideoCover);
        mLayoutVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpCenter.getJumpHelper().toWebView(mContext, video.getVideoUrl(), video.getTitle());
            }
        });
    }

    private void refreshOwnerInfo() {
        DataCarModule.Owner owner = mCarInfo.getOwner();
        if (owner == null) {
            mRowOwner.setVisibility(GONE);
            return;
        }
        mOwnerName.setText(owner.getAppellation());
        GlideApp.with(this).load(owner.getImgUrl()).imgAvatar().into(mOwnerAvatar);

        // The rate text has its percent sign removed, e.g. "98%" becomes "98"; an empty rate
        // leaves the previous text in place.
        if (!Utils.isEmpty(owner.getConfirmedRate())) {
            mOwnerOrderRate.setText("" + owner.getConfirmedRate().replace("%", ""));
        }

        // When the rate equals the no-order string, the unit label is hidden; nothing here makes
        // it visible again.
        if (ResourceUtil.getString(R.string.car_details_current_no_order).equals(owner.getConfirmedRate())) {
            mTvNumberUnit.setVisibility(GONE);
        }

        mOwnerOrderNum.setText("" + owner.getFinishedOrderNum());
        String responseTime = owner.getResponseTime();
        // The response time loses its last two characters when it is longer than two, e.g. a
        // five-character string keeps its first three. Shorter values are shown as they are.
        if (!Utils.isEmpty(responseTime) && responseTime.length() > 2) {
            responseTime = responseTime.substring(0, responseTime.length() - 2);
        }
        mOwnerOrderResTime.setText("" + responseTime);
        mOwnerOrderCollect.setText("" + owner.getCollectedNum());
        mRowOwner.setOnClickListener(this);
    }

    private void refreshReviews() {
        DataCarInfo.CommentLatest comment = mCarInfo.getComments();

        // Without a latest comment, both the comment block and the separator next to the video are
        // hidden.
        if (comment == null) {
            mLayoutComment.setVisibility(GONE);
            findViewById(R.id.layout_video_sep).setVisibility(GONE);
            return;
        }
        mRbRating.setRating(mCarInfo.getRating());
        // The more-reviews link reads "查看N条评论" with the comment count and is hidden when the count
        // is 0.
        mTvReviewMore.setText("查看" + comment.getCnt() + "条评论");
        mTvReviewMore.setVisibility(comment.getCnt() == 0 ? GONE : VISIBLE);
        mTvReviewMore.setOnClickListener(this);
        mLayoutComment.setOnClickListener(this);
        mTvCommentName.setText(comment.getName());
        mTvCommentTime.setText(comment.getTime());
        mTvCommentContent.setText(comment.getComment());

        GlideApp.with(this).load(comment.getAvatar()).imgAvatar().into(mCommentAvatar);
    }

    public void setOperationCallback(RCarDetailInterface operationCallback) {
        this.mOperationCallback = operationCallback;
    }

    @Override
    public void onClick(View v) {
        if (mOperationCallback == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_comment:
            case R.id.tv_comment_more:
                mOperationCallback.onActionClickAllReview(v);
                break;
            case R.id.layout_owner_row:
                mOperationCallback.onActionClickToUserCenter(v);
                break;
            case R.id.tv_check_all_disc:
            case R.id.tv_disc:
                mOperationCallback.onClickAllDisc(v);
                break;
        }
    }
}
