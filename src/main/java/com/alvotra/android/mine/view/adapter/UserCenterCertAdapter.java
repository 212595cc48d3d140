/*
 * Binds each certificate entry into layout_user_cert_item, showing its subtitle as the title and
 * loading its image URL into the icon.
 */
package com.alvotra.android.mine.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.mine.R;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;

public class UserCenterCertAdapter  extends BaseQuickAdapter<DataUserInfo.UserCert, BaseViewHolder> {

    public UserCenterCertAdapter() {
        super(R.layout.layout_user_cert_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataUserInfo.UserCert item) {
        helper.setText(R.id.title, item.getSubTitle());

        // While the image is loading, a transparent placeholder fills the icon, so the row shows
        // an empty slot instead of another picture.
        GlideApp.with(mContext).load(item.getImg())
                .placeholder(new ColorDrawable(Color.TRANSPARENT))
                .into((ImageView) helper.getView(R.id.icon));
    }
}
