/*
 * Adds three user-page actions to the inherited operator handling; operateByType always runs the
 * base class's handling first, then compares the operator's type string and either routes to a car
 * list or opens one of two activities with the context held by the base class.
 */
package com.alvotra.android.mine.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.activity.AccountSettingActivity;
import com.alvotra.android.activity.WeiboEntryActivity;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.old.controller.ImpDefaultBaseOp;

public class ImpDefaultUserOp extends ImpDefaultBaseOp {

    public ImpDefaultUserOp(Context context) {
        super(context);
    }

    @Override
    public void operateByType(DataUserInfo.BaseOp operator){
        super.operateByType(operator);

        // The params string becomes the list id for the same-owner car list route; null or empty
        // params return here without navigating.
        if("owner_cars".equals(operator.getType())) {
            if (TextUtils.isEmpty(operator.getParams()))
                return;
            ARouter.getInstance().build("/mine/history_car")
                    .withString("extra_list_type", "type_same_owner")
                    .withString("extra_list_type_id", operator.getParams())
                    .navigation();
        } else if ("weibo".equals(operator.getType())) {
            // The weibo and user_third_status types each start a plain activity with no extras;
            // any other type gets only the base handling.
            mContext.startActivity(new Intent(mContext, WeiboEntryActivity.class));
        } else if ("user_third_status".equals(operator.getType())) {
            mContext.startActivity(new Intent(mContext, AccountSettingActivity.class));
        }

    }

}
