/*
 * Delegate for "blank" modules: it returns a spacer TextView as wide as the screen, with the
 * height given to the constructor, colored with R.color.blue. Binding does nothing because the
 * spacer shows no module data.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserBlankDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {
    private Context mContext;
    private int mHeight;

    public UserBlankDelegate(Context context, int height) {
        mContext = context;
        mHeight = height;
    }

    @Override
    public Object getItemViewLayout() {
        TextView textView = new TextView(mContext);
        // setHeight takes pixels, so mHeight must already be a pixel value.
        textView.setHeight(mHeight);
        textView.setWidth(Utils.getScreenWidth());
        textView.setBackgroundColor(ResourceUtil.getColor(R.color.blue));
        return textView;
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "blank".equals(item.getType());
    }

    /**
     * Left empty because the spacer's look does not depend on the module.
     */
    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule module, int position) {

    }
}
