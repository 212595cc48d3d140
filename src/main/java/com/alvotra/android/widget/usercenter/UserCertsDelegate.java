/*
 * Adapter delegate that claims modules whose type is "certificates" and binds each one to a
 * UserCertsView through setData.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserCertsDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;

    public UserCertsDelegate(Context context) {
        mContext = context;
    }
    @Override
    public Object getItemViewLayout() {
        // Returns a new view on each call, for the adapter to wrap in a holder.
        return new UserCertsView(mContext);
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        // With the constant first, a null type gives false instead of throwing.
        return "certificates".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule module, int position) {
        // Binds only when the holder's view is this delegate's view type.
        if (holder.getConvertView() instanceof UserCertsView) {
            ((UserCertsView) holder.getConvertView()).setData(module);
        }
    }
}
