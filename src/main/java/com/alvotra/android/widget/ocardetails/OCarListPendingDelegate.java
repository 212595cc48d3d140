/*
 * Binds list items whose show type is pending into a compact row. The list adapter asks
 * isForViewType to pick this delegate, inflates the layout that getItemViewLayout returns, and
 * then calls convert for each matching car. convert writes the make and model, the plate, the
 * cover photo and a title. It shows an upload-certificate hint only for the "certificate" status
 * mark.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.ItemViewDelegate;
import com.alvotra.android.common.view.pprecyclerview.ViewHolder;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.android.util.Utils;

public class OCarListPendingDelegate implements ItemViewDelegate<DataOwnerCarList.OwnerCarItem> {
    private Context mContext;

    public OCarListPendingDelegate(Context context) {
        mContext = context;
    }

    @Override
    public Object getItemViewLayout() {
        return R.layout.adapter_ocar_list_useless;
    }

    @Override
    public boolean isForViewType(DataOwnerCarList.OwnerCarItem item, int position) {
        // Claims only pending items; other delegates take the rest.
        return DataOwnerCarList.OwnerCarType.TYPE_PENDING == item.getShowType();
    }

    @Override
    public void convert(ViewHolder holder, final DataOwnerCarList.OwnerCarItem car, int position) {
        holder.setText(R.id.tv_make_useless, car.getMake() + " " + car.getModule());
        holder.setText(R.id.tv_plate_no_useless, car.getLicencePlateNo());
        // 车辆照片
        ImageCacheManager.resizeCarListImage(car.getCoverPhoto(), (ImageView) holder.getView(R.id.im_car_avatar_useless));

        DataOwnerCarInfo.StatusInfo statusInfo = car.getStatusInfo();

        // For "rejected", a non-empty text replaces the title; in every other case the title is
        // shown.
        if ("rejected".equals(statusInfo.getStatusMark())) {
            if (Utils.isEmpty(statusInfo.getText())) {
                holder.setText(R.id.tv_title_useless, statusInfo.getTitle());
            } else {
                holder.setText(R.id.tv_title_useless, statusInfo.getText());
            }
        } else {
            holder.setText(R.id.tv_title_useless, statusInfo.getTitle());
        }

        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc_useless);

        // Both branches set visibility because holders are reused: a row that showed the hint for
        // one car must hide it for the next.
        if ("certificate".equals(statusInfo.getStatusMark())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText("上传证件");
            Utils.setTextViewDrawableImg(tvDesc, R.drawable.ic_arrow_right_white_tiny, 2);
        } else {
            holder.setVisible(R.id.tv_desc_useless, View.GONE);
        }
    }
}
