/*
 * Builds a white vertical panel for a car detail page that shows the car description, the owner's
 * stats, an optional video card, the latest review and a row of configuration labels. The
 * constructor inflates the layout and caches its child views once. setData then stores the car
 * info and refreshes the description, owner, video, review and label sections in that order, and
 * each refresh hides its section when its data is missing. Taps on the owner row, review area,
 * description and labels are forwarded to the callback given to setOperationCallback, and do
 * nothing while it is unset. The video card instead opens its web page directly.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvotra.android.create_order.R;
import com.alvotra.android.create_order.view.interfaces.RCarDetailInterface;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.model.DataCarModule;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.PPBorderImageView;
import com.alvotra.common.view.widget.ppratingbar.MaterialRatingBar;

import java.util.List;

public class CarDetailOwnerView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout mRowOwner;
    private TextView mOwnerName;
    private PPBorderImageView mOwnerAvatar;
    private TextView mOwnerOrderRate;
    private TextView mOwnerOrderNum;
    private TextView mOwnerOrderCollect;
    private TextView mOwnerOrderResTime;

    private Context mContext;
    private DataCarInfo mCarInfo;
    private CarDetailWrapLabelsView mLabelsView;
    private TextView mTvReviewMore;

    private TextView mTvCommentName;
    private TextView mTvCommentTime;
    private TextView mTvCommentContent;
    private MaterialRatingBar mRbRating;
    private PPBorderImageView mCommentAvatar;

    private View mLayoutComment;
    private TextView mTvNumberUnit;

    // video
    private View mLayoutVideo;
    private ImageView mVideoCover;
    private TextView mVideoDescTitle;
    private TextView mVideoDesc;
    private TextView mVideoPlayCount;
    private TextView mVideoLikeCount;

    private TextView mTvDisc;
    private TextView mTvCheckAll;

    /**
     * Stays null until setOperationCallback is called. Every forwarding path checks it first, so
     * taps made before then are ignored rather than failing.
     */
    private RCarDetailInterface mOperationCallback;

    public CarDetailOwnerView(Context context) {
        this(context, null);
    }

    public CarDetailOwnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ResourceUtil.getColor(R.color.white));
        initView(context);
    }

    /**
     * Runs once from the constructor. Every later method relies on these cached views, so the
     * inflated layout must contain each id looked up here.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_car_detail_owner, this);

        mRowOwner = findViewById(R.id.layout_owner_row);
        mOwnerName = findViewById(R.id.owner_name);
        mOwnerAvatar = findViewById(R.id.owner_avatar);
        mOwnerOrderRate = findViewById(R.id.owner_oder_rate);
        mOwnerOrderNum = findViewById(R.id.owner_oder_num);
        mOwnerOrderCollect = findViewById(R.id.owner_collect_num);
        mOwnerOrderResTime = findViewById(R.id.owner_oder_respond_time);
        mLabelsView = findViewById(R.id.layout_labels);
        mTvReviewMore = findViewById(R.id.tv_comment_more);

        mTvCommentName = findViewById(R.id.tv_comment_name);
        mTvCommentTime = findViewById(R.id.tv_comment_time);
        mTvCommentContent = findViewById(R.id.tv_comment_content);
        mRbRating = findViewById(R.id.rb_rating_car_detail_owner);
        mCommentAvatar = findViewById(R.id.comment_owner_avatar);
        mLayoutComment = findViewById(R.id.layout_comment);
        mTvNumberUnit = findViewById(R.id.owner_oder_num_unit);

        mTvDisc = findViewById(R.id.tv_disc);
        mTvDisc.setOnClickListener(this);
        mTvCheckAll = findViewById(R.id.tv_check_all_disc);
        mTvCheckAll.setOnClickListener(this);
        //车配置
        mLabelsView.setOnClickListener((v) -> {
            // A tap handled by the label container itself, rather than by a child tile, reports
            // index 0 with a null item.
            if (mOperationCallback != null) {
                mOperationCallback.onClickConfig(v, 0, null);
            }
        });

        //video
        mLayoutVideo = findViewById(R.id.layout_video);
        mVideoCover = findViewById(R.id.im_video_cover);
        mVideoDescTitle = findViewById(R.id.tv_video_desc_title);
        mVideoDesc = findViewById(R.id.tv_video_desc);
        mVideoPlayCount = findViewById(R.id.tv_video_play_count);
        mVideoLikeCount = findViewById(R.id.tv_video_like_count);
    }

    /**
     * carInfo must be non-null because it is dereferenced at once. Descriptions longer than 60
     * characters are cut. For a 100-character text, the first 60 characters plus the 6-character
     * suffix give 66 characters, and the colour span covers characters 63 to 66, the three after
     * the dots.
     */
    public void setData(DataCarInfo carInfo) {
        mCarInfo = carInfo;
        String carDesc = mCarInfo.getDescription();
        if (carDesc != null && carDesc.length() > 60) {
            String shortDesc = carDesc.substring(0, 60).concat("...展开+");
            SpannableString ss = new SpannableString(shortDesc);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.purple_assist_dark)), shortDesc.length() - 3, shortDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvDisc.setText(ss);
            mTvDisc.setClickable(true);
        } else {
            mTvDisc.setText(carDesc);
            mTvDisc.setClickable(false);
        }
        // The section refreshes are independent of each other. Each one reads mCarInfo, so it must
        // be assigned first.
        refreshOwnerInfo();
        refreshVideo();
        refreshReviews();
        refreshLabels(mCarInfo.getConfigList());
    }

    /**
     * A null or empty list hides the container and adds no tiles. Otherwise existing tiles are
     * removed first, so repeated setData calls do not stack tiles.
     */
    private void refreshLabels(List<DataCarModule.LimitServer> labels) {
        if (Utils.isEmpty(labels)) {
            mLabelsView.setVisibility(GONE);
            return;
        }
        mLabelsView.removeAllViews();

        // With more than four labels, only the first three are shown and a "more" tile is added,
        // giving four tiles in all. With four or fewer, every label gets a tile. For example, 6
        // labels give 3 tiles plus "more", and 4 labels give 4 tiles.
        final int countToShow = labels.size() > 4 ? 3 : labels.size();
        final int count = Math.min(countToShow, labels.size());
        for (int i = 0; i < count; i++) {
            DataCarModule.LimitServer limit = labels.get(i);
            CarDetailCarInfoView v = new CarDetailCarInfoView(mContext);
            v.setData(limit.getIcon(), limit.getTitle());
            // The final copy lets each listener report its own position instead of the loop's
            // final value.
            final int index = i;
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOperationCallback != null) {
                        mOperationCallback.onClickConfig(view, index, limit);
                    }
                }
            });
            mLabelsView.addView(v);
        }

        // The "more" tile uses the icon key no_limit and reports index 4 with a null item, so the
        // callback can tell it apart from real labels at indices 0 to 2.
        if (labels.size() > 4) {
            CarDetailCarInfoView v = new CarDetailCarInfoView(mContext);
            v.setData("no_limit", "更多配置");
            v.setOnClickListener(view -> {
                if (mOperationCallback != null) {
                    mOperationCallback.onClickConfig(view, 4, null);
                }
            });
            mLabelsView.addView(v);
        }

        // Receives the full label count, not the number of tiles shown.
        mLabelsView.setRemainCount(labels.size());
    }

    /**
     * With no video info the card is hidden. Otherwise it is made visible again, in case an
     * earlier setData had hidden it.
     */
    private void refreshVideo() {
        DataCarInfo.VideoInfo videoInfo = mCarInfo.getVideo();
        if (videoInfo == null) {
            mLayoutVideo.setVisibility(GONE);
            return;
        } else {
            mLayoutVideo.setVisibility(VISIBLE);
        }
        mVideoDescTitle.setText(videoInfo.getDescTitle());
        mVideoDesc.setText(videoInfo.getDesc());

        mVideoPlayCount.setText(videoInfo.getPlayCount());
        mVideoLikeCount.setText(videoInfo.getLikeCount());
        // Loads the cover with 4-unit rounded corners, and shows the local wide-car drawable with
        // the same rounding as a thumbnail while the cover loads.
        GlideApp.with(this)
                .load(videoInfo.getCover()).imageWithCorner(4)
                .thumbnail(GlideApp.with(this).load(R.drawable.ic_car_wide).imageWithCorner(4))
                .into(mVideoCover);
        // Opens the video URL in a web view under the video's title. This does not go through
        // mOperationCallback, so it works even with no callback set.
        mLayoutVideo.setOnClickListener((v) -> {
            new WebViewHelper.Builder().setContext(mContext).setUrl(videoInfo.getVideoUrl()).setTitle(videoInfo.getTitle()).toWebView();
        });
    }

    private void refreshOwnerInfo() {
        DataCarModule.Owner owner = mCarInfo.getOwner();
        // With no owner the whole row is hidden and gets no click listener.
        if (owner == null) {
            mRowOwner.setVisibility(GONE);
            return;
        }
        mOwnerName.setText(owner.getAppellation());
        GlideApp.with(this)
                .load(owner.getImgUrl())
                .imgAvatar()
                .into(mOwnerAvatar);

        if (!Utils.isEmpty(owner.getConfirmedRate())) {
            // Removes every percent sign, so "98%" shows as "98". An empty rate leaves the view's
            // existing text unchanged.
            mOwnerOrderRate.setText(owner.getConfirmedRate().replace("%", ""));
        }

        // When the rate equals the string resource for having no orders, the unit label next to
        // the order count is hidden.
        if (ResourceUtil.getString(R.string.car_details_current_no_order).equals(owner.getConfirmedRate())) {
            mTvNumberUnit.setVisibility(GONE);
        }
        mOwnerOrderNum.setText(owner.getFinishedOrderNum());

        String respondTime = owner.getResponseTime();
        // Drops the last two characters, so a five-character value keeps its first three. Values
        // of two characters or fewer, and empty or null ones, are shown unchanged.
        if (!Utils.isEmpty(respondTime) && respondTime.length() > 2) {
            respondTime = respondTime.substring(0, respondTime.length() - 2);
        }
        mOwnerOrderResTime.setText(respondTime);
        mOwnerOrderCollect.setText(owner.getCollectedNum());
        mRowOwner.setOnClickListener(this);
    }


    /**
     * With no latest comment, both the comment block and the separator with id layout_video_sep
     * are hidden.
     */
    private void refreshReviews() {
        DataCarInfo.CommentLatest commentLatest = mCarInfo.getComments();
        if (commentLatest == null) {
            mLayoutComment.setVisibility(GONE);
            findViewById(R.id.layout_video_sep).setVisibility(GONE);
            return;
        }
        // The star rating comes from the car info, not from the comment.
        mRbRating.setRating(mCarInfo.getRating());
        mTvReviewMore.setText("查看" + commentLatest.getCnt() + "条评论");
        // A comment count of zero hides the "view N reviews" link, while the latest comment itself
        // stays visible.
        mTvReviewMore.setVisibility(commentLatest.getCnt() == 0 ? GONE : VISIBLE);
        mTvReviewMore.setOnClickListener(this);
        mLayoutComment.setOnClickListener(this);

        mTvCommentName.setText(commentLatest.getName());
        mTvCommentTime.setText(commentLatest.getTime());
        mTvCommentContent.setText(commentLatest.getComment());

        GlideApp.with(this)
                .load(commentLatest.getAvatar())
                .imgAvatar()
                .into(mCommentAvatar);
    }

    public void setOperationCallback(RCarDetailInterface operationCallback) {
        mOperationCallback = operationCallback;
    }

    /**
     * Dispatches by view id. Only the owner row, the comment block, the review link and the two
     * description views register this listener, so any other id is ignored.
     */
    @Override
    public void onClick(View view) {
        if (mOperationCallback == null) return;

        int id = view.getId();
        if (id == R.id.layout_owner_row) {
            mOperationCallback.onActionClickToUserCenter(view);
        } else if (id == R.id.layout_comment || id == R.id.tv_comment_more) {
            mOperationCallback.onActionClickAllReview(view);
        } else if (id == R.id.tv_disc || id == R.id.tv_check_all_disc) {
            mOperationCallback.onClickAllDisc(view);
        }
    }
}
