/*
 * Fills each UserMedal row with a car picture and its brand text, using the
 * adapter_user_center_share_car layout.
 */
package com.alvotra.android.mine.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvotra.android.mine.R;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.utils.glide.GlideApp;

public class UserCenterShareCarAdapter extends BaseQuickAdapter<DataUserInfo.UserMedal, BaseViewHolder> {

    public UserCenterShareCarAdapter() {
        super(R.layout.adapter_user_center_share_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataUserInfo.UserMedal item) {
        // The bundled ic_car_wide drawable, with the same 4-unit corner option, loads as the
        // thumbnail and shows until the remote car image arrives.
        GlideApp.with(mContext).load(item.getCarImg()).imageWithCorner(4)
                .thumbnail(GlideApp.with(mContext).load(R.drawable.ic_car_wide).imageWithCorner(4))
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title_item_user_gallery, item.getBrandStr());
    }
}
