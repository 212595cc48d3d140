package com.alvotra.android.handlercenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The jump helper JumpCenter hands out; adds the user page opened at an anchor.
 */
public class DefaultJumpHelper extends JumpHelper {

    /** The user's page; anchor (e.g. "renter"/"owner") picks the section to open at. */
    public void toUserInfo(Context context, String userId, int showStatus, String anchor) {
        // Without a context or a user id nothing opens. A null anchor is passed on as it is.
        if (context == null || TextUtils.isEmpty(userId)) {
            return;
        }
        // Same route and extras as JumpHelper.toUserInfo, plus the anchor.
        ARouter.getInstance().build("/mine/mine_user_center").withString("extra_user_id", userId)
                .withInt("extra_show_status", showStatus).withString("extra_anchor", anchor)
                .navigation(context);
    }
}
