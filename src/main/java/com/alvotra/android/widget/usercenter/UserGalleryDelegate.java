/*
 * Builds the owned-cars gallery row for modules typed "owner_cars" and binds each such module into
 * it.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;

import com.alvotra.common.model.DataUserInfo;
import com.alvotra.common.view.holder.ViewHolder;
import com.alvotra.common.view.widget.ItemViewDelegate;

public class UserGalleryDelegate implements ItemViewDelegate<DataUserInfo.UserModule> {

    private Context mContext;

    public UserGalleryDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Object getItemViewLayout() {
        UserGalleryView userGalleryView = new UserGalleryView(mContext);
        // Sizes cards before any are created: about 2.04 cards across the screen, each image 0.67
        // times the card width; setScale in UserGalleryView shows the arithmetic.
        userGalleryView.setScale(2.04f, 0.67f);
        return userGalleryView;
    }

    @Override
    public boolean isForViewType(DataUserInfo.UserModule item, int position) {
        return "owner_cars".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, DataUserInfo.UserModule userModule, int position) {
        // Binding is skipped if the recycled view is not a gallery.
        if (holder.getConvertView() instanceof UserGalleryView) {
            ((UserGalleryView) holder.getConvertView()).setData(userModule);
        }
    }
}
