/*
 * Handles profile action rows. After the base class processes a row, three type strings open the
 * owner's car list, the Weibo entry screen or account settings. The owner car list takes the owner
 * id from the row's params.
 */
package com.alvotra.android.interfaces;

import android.content.Context;
import android.content.Intent;

import com.alvotra.android.activity.AccountSettingActivity;
import com.alvotra.android.activity.HistoryCarActivity;
import com.alvotra.android.activity.WeiboEntryActivity;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.android.util.Utils;

public class ImpDefaultUserOp extends ImpDefaultBaseOp {
    /**
     * Label category, replaced by the two-argument constructor; stays "Profile" otherwise.
     */
    private String mGACatogry = "Profile";

    public ImpDefaultUserOp(Context context) {
        super(context);
    }

    public ImpDefaultUserOp(Context context, String gaCatogry) {
        super(context);
        this.mGACatogry = gaCatogry;
    }

    public void toOwnerCars(String ownerId) {
        // An empty owner id opens nothing, so an "owner_cars" row without params is ignored.
        if (Utils.isEmpty(ownerId)) {
            return;
        }
        Intent intent = new Intent(mContext, HistoryCarActivity.class);
        // Asks the car list to filter by owner, with the id in "extra_list_type_id".
        intent.putExtra("extra_list_type", "type_same_owner");
        intent.putExtra("extra_list_type_id", ownerId);
        mContext.startActivity(intent);
    }

    public void certWeibo() {
        Intent intent = new Intent(mContext, WeiboEntryActivity.class);
        mContext.startActivity(intent);
    }

    public void toAccountSetting() {
        Intent intent = new Intent(mContext, AccountSettingActivity.class);
        mContext.startActivity(intent);
    }

    public void oprateByType(DataUserInfo.BaseOp row) {
        super.oprateByType(row);
        String type = row.getType();
        if ("owner_cars".equals(type)) {
            toOwnerCars(row.getParams());
        } else if ("weibo".equals(type)) {
            certWeibo();
        }  else if ("user_third_status".equals(type)) {
            toAccountSetting();
        }
    }
}
