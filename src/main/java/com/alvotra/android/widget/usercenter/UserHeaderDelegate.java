/*
 * Supplies the profile header row for modules typed "user_header", creating each UserHeaderView
 * with the show-status fixed at construction and binding it to the module's header data.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserHeaderDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;
    /**
     * Passed unchanged to every header view this delegate creates.
     */
    private int mShowStatus;

    public UserHeaderDelegate(Context context, int showStatus) {
        this.mContext = context;
        this.mShowStatus = showStatus;
    }

    @Override
    public Object getItemViewLayout() {
        return new UserHeaderView(mContext, mShowStatus);
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "user_header".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule userModule, int position) {
        // Binds getHeader rather than the whole module, and only when the recycled view is a
        // UserHeaderView.
        if (holder.getConvertView() instanceof UserHeaderView) {
            ((UserHeaderView) holder.getConvertView()).setData(userModule.getHeader());
        }
    }
}
