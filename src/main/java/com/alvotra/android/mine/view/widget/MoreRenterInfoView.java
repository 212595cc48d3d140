/*
 * Header view for the renter role. setData fills the name, the credit and status images and the
 * avatar, then rebuilds a row of equal-width info cells from the user's detail list; each cell
 * runs its op when tapped. Tapping the status image picks one action by order of checks: a member
 * page, a tip dialog, or the apply-for-renter flow. Tapping the avatar records a click event and
 * opens the user center for the current user.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.ImpDefaultUserOp;
import com.alvotra.android.ui.common.dialog.CommonDialog;
import com.alvotra.common.constant.PageType;
import com.alvotra.common.controller.LoginManager;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.controller.statistic.TrackingUtil;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.PPBorderImageView;

public class MoreRenterInfoView extends FrameLayout {

    private Context mContext;
    PPBorderImageView mIvAvatar;
    TextView mTvUserName;
    ImageView mIvCredit;
    ImageView mIvAuthStatus;
    LinearLayout mLlInfo;

    public MoreRenterInfoView(Context context) {
        this(context, null);
    }

    public MoreRenterInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setForegroundGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.color.white);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initViews() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_more_renter_header, this);
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mTvUserName = rootView.findViewById(R.id.tv_user_name_more);
        mIvCredit = rootView.findViewById(R.id.iv_credit_more);
        mIvAuthStatus = rootView.findViewById(R.id.iv_auth_status_more);
        mLlInfo = rootView.findViewById(R.id.ll_renter_info);
    }

    public void setData(DataUserMe dataUserMe) {
        if (dataUserMe == null)
            return;

        mTvUserName.setText(TextUtils.isEmpty(dataUserMe.getDisplayName()) ? dataUserMe.getHp() : dataUserMe.getDisplayName());
        // Both fields are handed to Glide as image sources and loaded straight into their image
        // views.
        GlideApp.with(this).load(dataUserMe.getAttachInfo().getCreditLevel()).into(mIvCredit);
        GlideApp.with(this).load(dataUserMe.getUserStatus()).into(mIvAuthStatus);
        GlideApp.with(this).load(dataUserMe.getAttachInfo().getHeadImg())
                .imgAvatar()
                .into(mIvAvatar);

        // An absent or empty list hides the whole row. Otherwise old cells are removed first, so
        // repeated setData calls do not stack extra cells.
        if (dataUserMe.getUserInfoDetailList() == null ||
                dataUserMe.getUserInfoDetailList().size() == 0) {
            mLlInfo.setVisibility(View.GONE);
        } else {
            mLlInfo.setVisibility(View.VISIBLE);
            mLlInfo.removeAllViews();
            for (int i = 0; i < dataUserMe.getUserInfoDetailList().size(); i++) {
                final DataUserMe.UserInfoDetail userInfoDetail = dataUserMe.getUserInfoDetailList().get(i);
                UserInfoCellView infoCell = new UserInfoCellView(mContext);
                // A width of 0 with weight 1 gives every cell the same share of the row; three
                // items get a third each.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                infoCell.setLayoutParams(params);
                infoCell.setData(userInfoDetail);
                // userInfoDetail is final within each pass of the loop, so each listener keeps its
                // own item; an item with no op does nothing on tap.
                infoCell.setOnClickListener(v -> {
                    DataUserInfo.BaseOp op = userInfoDetail.getOp();
                    if (op != null)
                        new ImpDefaultUserOp(mContext).operateByType(op);
                });

                mLlInfo.addView(infoCell);
            }
        }
        // The listener captures this dataUserMe, so taps act on the record from the latest setData
        // call. Checks run in order and the first match returns. For the "member" role, the page
        // from the vip info opens in a web view, and nothing happens when there is no vip info.
        mIvAuthStatus.setOnClickListener(v -> {
            if ("member".equals(dataUserMe.getRole())) {
                if (dataUserMe.getVipInfo() == null)
                    return;
                new WebViewHelper.Builder()
                        .setContext(mContext)
                        .setUrl(dataUserMe.getVipInfo().getUrl())
                        .toWebView();
                return;
            }
            // A non-member with a non-empty click message sees only a tip dialog and no
            // navigation.
            String renterStatusClickMsg = dataUserMe.getRenterStatusClickMsg();
            if (!TextUtils.isEmpty(renterStatusClickMsg)) {
                new CommonDialog(mContext)
                        .setTitleTxt(R.string.dialog_title_tip)
                        .setContentTxt(renterStatusClickMsg)
                        .setBtnOkText(R.string.button_got_it, null)
                        .show();
                return;
            }

            if ("member".equals(dataUserMe.getRole()) && dataUserMe.getLevelUp() == 0) {
                String verifyUrl = ResourceUtil.getStaticResource("url_hybrid_verify");
                if (TextUtils.isEmpty(verifyUrl))
                    return;
                new WebViewHelper.Builder()
                        .setContext(mContext)
                        .setUrl(verifyUrl)
                        .toWebView();
                return;
            }

            // The remaining case starts the apply-for-renter flow; the cast needs this view's
            // context to be a BaseActivity, or it throws ClassCastException.
            new LoginManager().gotoApplyRenter((com.alvotra.common.view.activity.BaseActivity) mContext);

        });
        mIvAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded first, with the tracking id string and page type passed as
                // given, and then the user center route opens with the current user's id.
                TrackingUtil.trackingClick("901545642861", PageType.MINE, getClass().getSimpleName());
                ARouter.getInstance().build("/app/mine_user_center")
                        .withString("extra_user_id", UserInfoController.get().getUser().getId())
                        .withInt("extra_show_status", 1)
                        .navigation(mContext);
            }
        });
    }
}
