/*
 * Shows one of an owner's cars as a list item. The constructor inflates the adapter_ocar_list
 * layout into this view through data binding, and setData fills it from an OwnerCarItem, showing
 * or hiding each optional part by whether its data is present. The embedded week calendar receives
 * the car's WeeklyInfo. Tapping the expiry tip or the calendar starts another screen with the
 * car's id under "car_id".
 */
package com.alvotra.android.car.ocardetails;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.car.R;
import com.alvotra.android.car.databinding.AdapterOcarListBinding;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataOwnerCarList;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;

public class OCarListNormalView extends RelativeLayout {

    private Context mContext;
    private AdapterOcarListBinding mBinding;

    public OCarListNormalView(Context context) {
        this(context, null);
    }

    public OCarListNormalView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public OCarListNormalView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        // Passing this with true attaches the inflated layout as a child, and mBinding keeps
        // references to its views for setData.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_ocar_list, this, true);
    }

    /**
     * Each call sets the visibility of every optional view and replaces both click listeners, so
     * calling again with another car keeps nothing from the previous one.
     */
    public void setData(DataOwnerCarList.OwnerCarItem car) {
        mBinding.tvMake.setText(car.getMake() + " " + car.getModule());
        mBinding.tvPlateNo.setText(car.getLicencePlateNo());
        DataOwnerCarInfo.StatusInfo statusInfo = car.getStatusInfo();
        // With no status info, the price and status views are hidden.
        if (statusInfo != null) {
            // Only the status mark "active" shows the price pair. Any other mark hides the pair
            // with INVISIBLE, which keeps its space, and shows the title in tvStatus instead.
            if ("active".equals(statusInfo.getStatusMark())) {
                mBinding.tvPriceDay.setVisibility(VISIBLE);
                mBinding.tvPriceUnit.setVisibility(VISIBLE);
                mBinding.tvStatus.setVisibility(GONE);
                String statusText = statusInfo.getTitle();
                mBinding.tvPriceUnit.setText(Html.fromHtml(getColorText(ResourceUtil.getString(R.string.price_day_today), statusInfo.getTitleColor())));
                mBinding.tvPriceDay.setText(Html.fromHtml(getColorText(statusText, statusInfo.getTitleColor())));
            } else {
                mBinding.tvPriceDay.setVisibility(INVISIBLE);
                mBinding.tvPriceUnit.setVisibility(INVISIBLE);
                mBinding.tvStatus.setVisibility(VISIBLE);
                String statusText = statusInfo.getTitle();
                mBinding.tvStatus.setText(Html.fromHtml(getColorText(statusText, statusInfo.getTitleColor())));
            }
        } else {
            mBinding.tvPriceDay.setVisibility(INVISIBLE);
            mBinding.tvPriceUnit.setVisibility(INVISIBLE);
            mBinding.tvStatus.setVisibility(GONE);
        }
        // The tip, and its link to SetCarCertNewActivity, appear only when an expiry message
        // exists and is not empty.
        if (car.getExpireInfo() != null && !TextUtils.isEmpty(car.getExpireInfo().getExpireMsg())) {
            mBinding.tvTip.setVisibility(VISIBLE);
            mBinding.tvTip.setText(car.getExpireInfo().getExpireMsg());
            mBinding.tvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SetCarCertNewActivity.class);
                    intent.putExtra("car_id", car.getId());
                    mContext.startActivity(intent);
                }
            });
        } else {
            mBinding.tvTip.setVisibility(GONE);
        }
        String garageApplyMsg = car.getGarageApplyMsg();
        if (Utils.isEmpty(garageApplyMsg)) {
            mBinding.tvGarageApplyContent.setVisibility(View.GONE);
        } else {
            mBinding.tvGarageApplyContent.setVisibility(View.VISIBLE);
            mBinding.tvGarageApplyContent.setText(Html.fromHtml(garageApplyMsg));
        }
        // Module info "1.5L" with transmission "manual" shows "1.5L/manual". An empty module info
        // leaves only the transmission.
        mBinding.tvModuleInfo.setText(Utils.isEmpty(car.getModuleInfo()) ? car.getTransmission() : car.getModuleInfo() + "/" + car.getTransmission());
        if (!Utils.isEmpty(car.getOrderMsg())) {
            mBinding.tvOrderMsg.setVisibility(View.VISIBLE);
            mBinding.tvOrderMsg.setText(car.getOrderMsg());
        } else {
            mBinding.tvOrderMsg.setVisibility(View.GONE);
        }
        if (Utils.isEmpty(car.getFuncList())) {
            mBinding.funcsBar.setVisibility(GONE);
        } else {
            mBinding.funcsBar.setVisibility(VISIBLE);
            mBinding.funcsBar.setData(car);
        }
        // Loads the cover photo with rounded corners. The ic_car_wide drawable, with the same
        // corner setting, is shown as a thumbnail until the photo is ready.
        GlideApp.with(mContext)
                .load(car.getCoverPhoto())
                .imageWithCorner(4f)
                .thumbnail(GlideApp.with(mContext)
                        .load(R.drawable.ic_car_wide)
                        .imageWithCorner(4f))
                .into(mBinding.imCarAvatarUseless);

        // The calendar makes itself visible in setData and hides itself again if drawing fails,
        // for example when the weekly info is null.
        mBinding.viewCalendarOcarList.setData(car.getWeeklyInfo());

        mBinding.viewCalendarOcarList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SetNotRentActivity.class);
                intent.putExtra("car_id", car.getId());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Builds markup for Html.fromHtml: ("5", "#FF0000") gives "<font color=#FF0000>5</font>", and
     * a color without # gets one added. An empty or null color returns the text unwrapped, with
     * null text becoming "".
     */
    public static String getColorText(String text, String color) {
        if (TextUtils.isEmpty(color)) {
            return text == null ? "" : text;
        }
        color = color.startsWith("#") ? color.replace("#", "") : color;
        return "<font color=#" + color + ">" + text + "</font>";
    }

}
