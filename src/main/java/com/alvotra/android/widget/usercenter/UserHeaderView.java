/*
 * Draws the user-center header: avatar, name, honour badge, and either a profile-completion bar
 * with an edit button or a credit image. The constructor inflates the layout and caches the child
 * views, and setData fills them from a UserHeader. mShowStatus picks the mode: 1 shows progress
 * and edit, any other value shows the credit image and hides edit. Avatar and edit taps go through
 * the inner listener to the hosting UserCenterActivity, and they only act when the context is that
 * activity.
 */
package com.alvotra.android.widget.usercenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvotra.android.R;
import com.alvotra.android.activity.UserCenterActivity;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.PPBorderImageView;

public class UserHeaderView extends FrameLayout {
    PPBorderImageView mIvAvatar;
    TextView mTvUserName;
    ImageView mIvAuthStatus, mIvCredit;
    LinearLayout mLlProgress;
    ProgressBar mPbProgress;
    TextView mTvProgress;
    FloatingActionButton mBtnEdit;
    private int mShowStatus;
    private Context mContext;

    public UserHeaderView(Context context, int status) {
        this(context, null);
        // Set after the delegating constructor has run. It is read only in setData. Views built
        // from XML keep the default 0, so they take the credit-image branch.
        mShowStatus = status;
    }

    public UserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.setBackgroundResource(R.color.white);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_user_center_header, this);

        mIvAvatar = view.findViewById(R.id.iv_avatar_user_center_header);
        mTvUserName = view.findViewById(R.id.tv_name_user_center_header);
        mIvAuthStatus = view.findViewById(R.id.iv_auth_status_user_center_header);
        mIvCredit = view.findViewById(R.id.iv_credit_user_center_header);
        mLlProgress = view.findViewById(R.id.ll_progress_user_center_header);
        mPbProgress = view.findViewById(R.id.pb_progress_user_center_header);
        mTvProgress = view.findViewById(R.id.tv_progress_user_center_header);
        mBtnEdit = view.findViewById(R.id.btn_edit_user_center_header);
    }

    public void setData(DataUserInfo.UserHeader data) {

        // mContext must be an Activity, because it is cast here. Binding is skipped while the
        // activity is finishing, so no Glide loads start for a closing screen.
        if (((Activity) mContext).isFinishing()) {
            return;
        }

        GlideApp.with(mContext).load(data.getAvatarImg()).imgAvatar().into(mIvAvatar);
        // The badge is hidden when there is no honour image, or in mode 1 while the current role
        // is 1. INVISIBLE keeps its space, so the name row does not shift.
        if (TextUtils.isEmpty(data.getHonourImg()) || (mShowStatus == 1 && UserInfoController.get().getCurrentRole() == 1)) {
            mIvAuthStatus.setVisibility(View.INVISIBLE);
        } else {
            mIvAuthStatus.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(data.getHonourImg()).into(mIvAuthStatus);
        }
        if (mShowStatus == 1) {
            // A value of 100 or more means the profile is complete, so the whole progress row is
            // removed. For example, 85 sets the bar to 85 and the text to the string resource
            // prefix followed by "85%".
            if (data.getProgress() >= 100) {
                mLlProgress.setVisibility(View.GONE);
            } else {
                mLlProgress.setVisibility(View.VISIBLE);
                mPbProgress.setProgress(data.getProgress());
                mTvProgress.setText(ResourceUtil.getString(R.string.more_user_info_progress) + data.getProgress() + "%");
            }
            mBtnEdit.setVisibility(View.VISIBLE);
        } else {
            mIvCredit.setVisibility(View.VISIBLE);
            mBtnEdit.setVisibility(View.GONE);
            GlideApp.with(this).load(data.getCreditLevel()).into(mIvCredit);
        }

        mTvUserName.setText(data.getUserName());
        // Both listeners carry the same BaseOp. onClick tells the avatar and the edit button apart
        // by view id.
        mBtnEdit.setOnClickListener(new OnClickListener(data.getBaseOp()));
        mIvAvatar.setOnClickListener(new OnClickListener(data.getBaseOp()));
    }

    class OnClickListener implements View.OnClickListener {
        private DataUserInfo.BaseOp mBaseOp;

        OnClickListener(DataUserInfo.BaseOp baseOp) {
            mBaseOp = baseOp;
        }

        @Override
        public void onClick(View v) {
            // Other hosts get no click behaviour, and a null context also fails the instanceof
            // test.
            if (mContext != null && mContext instanceof UserCenterActivity) {
                try {
                    if (v.getId() == R.id.iv_avatar_user_center_header) {
                        ((UserCenterActivity) mContext).onBtnAvatarClick(mIvAvatar);
                    } else if (v.getId() == R.id.btn_edit_user_center_header) {
                        ((UserCenterActivity) mContext).clickOp(mBaseOp, null);
                    }
                } catch (Exception e) {
                    // Errors thrown by the activity handlers are printed and swallowed, so a
                    // failed tap does not crash the screen.
                    e.printStackTrace();
                }
            }
        }
    }
}
