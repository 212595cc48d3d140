/*
 * Fallback delegate for any module whose type is not in USER_CENTER_SUPPORT_TYPES: it inflates a
 * line layout and sets its height to zero, so unknown types take up no space in the list.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.android.R;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserCenterEmptyDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {
    private Context mContext;

    public UserCenterEmptyDelegate(Context context) {
        mContext = context;
    }
    @Override
    public Object getItemViewLayout() {
        // Returns a layout id rather than a view; the adapter does the inflating.
        return R.layout.layout_line;
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        String type = item.getType();
        // Supported types go to the other delegates and everything else comes here, so this test
        // must stay in step with that set.
        return !DataUserInfo.UserModule.USER_CENTER_SUPPORT_TYPES.contains(type);
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule module, int position) {
        // Changes the existing layout params in place; this needs the converted view to already
        // have layout params.
        holder.getConvertView().getLayoutParams().height = 0;
    }
}
