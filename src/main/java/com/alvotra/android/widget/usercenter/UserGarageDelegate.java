/*
 * Creates a UserGarageView for modules typed "garage_cars" and passes each such module to it when
 * bound, skipping views of another class.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserGarageDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;

    public UserGarageDelegate(Context context) {
        mContext = context;
    }


    @Override
    public Object getItemViewLayout() {
        // Builds a new garage view on every call; all data arrives later through convert.
        return new UserGarageView(mContext);
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "garage_cars".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule userModule, int position) {
        if (holder.getConvertView() instanceof UserGarageView) {
            ((UserGarageView) holder.getConvertView()).setData(userModule);
        }
    }
}
