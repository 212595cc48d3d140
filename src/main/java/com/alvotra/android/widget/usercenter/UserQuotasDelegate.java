/*
 * Connects quota modules to a multi-type list. A module whose type is "owner_quotas" or
 * "renter_quotas" gets a new UserQuotasView as its item view, and convert passes the module to
 * that view's setData.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserQuotasDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;

    public UserQuotasDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return new UserQuotasView(mContext);
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "owner_quotas".equals(item.getType()) || "renter_quotas".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule item, int position) {
        // If the convert view is not a UserQuotasView, binding is skipped and no cast is
        // attempted.
        if (holder.getConvertView() instanceof UserQuotasView) {
            UserQuotasView view = (UserQuotasView) holder.getConvertView();
            view.setData(item);
        }
    }
}
