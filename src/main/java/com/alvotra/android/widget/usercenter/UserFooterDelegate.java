/*
 * Supplies the logout footer row in a list of user modules: rows typed "user_footer" get a fresh
 * UserFooterView whose logout text carries the click listener given at construction.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.view.View;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserFooterDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;
    private View.OnClickListener onClickListener;

    public UserFooterDelegate(Context mContext, View.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.onClickListener = onClickListener;
    }

    @Override
    public Object getItemViewLayout() {
        // Builds a new view on each call; the listener is attached here because convert binds
        // nothing.
        UserFooterView userFooterView = new UserFooterView(mContext);
        userFooterView.setOnLogoutClickCallback(onClickListener);
        return userFooterView;
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "user_footer".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule userModule, int position) {

    }
}
