/*
 * Connects label modules to a multi-type list. A module whose type is "rent_history" or
 * "review_labels" gets a new UserLabelsView as its item view, and convert passes the module to
 * that view's setData for each bind.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserLabelsDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;

    public UserLabelsDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return new UserLabelsView(mContext);
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "rent_history".equals(item.getType()) || "review_labels".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule item, int position) {
        // If the convert view is some other view type, binding is skipped and no cast is
        // attempted.
        if (holder.getConvertView() instanceof UserLabelsView) {
            UserLabelsView view = (UserLabelsView) holder.getConvertView();
            view.setData(item);
        }
    }
}
