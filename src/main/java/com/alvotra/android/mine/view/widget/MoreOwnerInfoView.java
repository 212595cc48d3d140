/*
 * Header view for the owner role: it inflates its layout into itself, and setData fills the name,
 * balance and avatar from a user record. setData also wires two taps: the avatar opens the user
 * center route with the current user's id, and the balance opens the account activity.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.KtUserAccountActivity;
import com.alvotra.android.mine.R;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.widget.PPBorderImageView;

public class MoreOwnerInfoView extends FrameLayout {

    PPBorderImageView mIvAvatar;
    TextView mTvUserName;
    TextView mTvAmount;

    public MoreOwnerInfoView(Context context) {
        this(context, null);
    }

    public MoreOwnerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.white);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_more_owner_header, this);
        mIvAvatar = rootView.findViewById(R.id.iv_avatar_more);
        mTvUserName = rootView.findViewById(R.id.tv_user_name_more);
        mTvAmount = rootView.findViewById(R.id.tv_amount_more);
    }

    public void setData(DataUserMe dataUserMe) {
        if (dataUserMe == null)
            return;

        // Shows the display name when it is non-empty, otherwise the value of getHp.
        mTvUserName.setText(TextUtils.isEmpty(dataUserMe.getDisplayName()) ? dataUserMe.getHp() : dataUserMe.getDisplayName());
        // The balance is written only when the detail list is non-empty; otherwise the amount text
        // keeps what it showed before.
        if (dataUserMe.getUserInfoDetailList() != null && dataUserMe.getUserInfoDetailList().size() > 0) {
            String amount = "¥" + dataUserMe.getBalenceAvailable();
            mTvAmount.setText(Utils.setTextSizeSpan(amount, 0, 1, 20));
        }

        GlideApp.with(this).load(dataUserMe.getAttachInfo().getHeadImg())
                .imgAvatar()
                .into(mIvAvatar);
        // Listeners are set again on each setData call. The route uses the logged-in user's id,
        // not the id in the record passed in.
        mIvAvatar.setOnClickListener(v -> ARouter.getInstance().build("/app/mine_user_center")
                .withString("extra_user_id", UserInfoController.get().getUser().getId())
                .withInt("extra_show_status", 1)
                .navigation(getContext()));
        mTvAmount.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), KtUserAccountActivity.class)));
    }
}
