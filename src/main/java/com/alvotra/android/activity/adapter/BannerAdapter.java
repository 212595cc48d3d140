/*
 * Supplies image pages for a banner widget from a list of DataCommonDialog entries. getView builds
 * a full-size, centre-cropped ImageView and tags it with a BannerHolder. The holder's refreshView
 * loads the image for its position and sets a click that runs the entry's operation through
 * ImpDefaultBaseOp.
 */
package com.alvotra.android.activity.adapter;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.interfaces.ImpDefaultBaseOp;
import com.alvotra.android.net.json.DataCommonDialog;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.android.widget.BaseBannerAdapter;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter {
    private BasePPActivity mContext;
    /**
     * Kept by reference; getCount treats null as no pages.
     */
    private List<DataCommonDialog> mDatas;

    public BannerAdapter(BasePPActivity context, List<DataCommonDialog> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public View getView(LayoutInflater inflater, int position) {
        ImageView img = new ImageView(mContext);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerHolder holder = new BannerHolder();
        holder.img = img;
        // No image or click is set here; both come from the holder's refreshView.
        img.setTag(holder);
        return img;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class BannerHolder extends BaseBannerHolder {
        ImageView img;

        @Override
        public void refreshView() {
            // A null or empty URL shows the bundled banner drawable instead of a Glide load.
            String url = mDatas.get(position).getImgUrl();
            if (!TextUtils.isEmpty(url)) {
                GlideApp.with(mContext)
                        .load(url)
                        .imgBanner()
                        .into(img);
            } else {
                img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.long_rent_car_banner));
            }

            // The operation is read when the page is bound, so a click runs the one bound most
            // recently; a null operation makes the click do nothing.
            final DataUserInfo.BaseOp op = mDatas.get(position).getOp();
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (op != null) {
                        // An empty anonymous subclass of ImpDefaultBaseOp is built with the
                        // activity and handles the operation by its type.
                        new ImpDefaultBaseOp(mContext) {
                        }.oprateByType(op);
                    }
                }
            });
        }
    }
}
