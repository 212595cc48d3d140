/*
 * Adapter delegate that claims modules whose type is "base_info" and binds each one to a
 * UserBaseInfoView.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserBaseInfoDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {
    private Context mContext;

    public UserBaseInfoDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        // Returns a new view on each call; the Object return type lets a delegate supply either a
        // view or a layout id, as UserCenterEmptyDelegate does.
        return new UserBaseInfoView(mContext);
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        // With the constant first, a null type gives false instead of throwing.
        return "base_info".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule module, int position) {
        // Binds only when the holder's view is this delegate's view type.
        if (holder.getConvertView() instanceof UserBaseInfoView) {
            ((UserBaseInfoView) holder.getConvertView()).setData(module);
        }
    }
}
