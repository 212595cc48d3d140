/*
 * An order summary card whose layout and content depend on the host activity's isFromOwner flag.
 * The owner's view shows the renter's avatar, name, VIP and credit images and the address. The
 * renter's view shows the car cover, make, plate and owner name. Both views show the duration and
 * the pickup and return times. Tapping the address opens CarPayedLocationActivity with the car's
 * delivery-service info. The constructor picks the layout from the flag and setData branches on it
 * again, so both must agree for the views each branch touches to exist.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.activity.CarPayedLocationActivity;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity;
import com.alvotra.android.common.view.PPBorderImageView;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataCarInfo;
import com.alvotra.android.net.json.DataOrderDetail;
import com.alvotra.android.util.DateUtil;
import com.alvotra.android.util.Utils;
import com.alvotra.common.controller.arouter.ARouterPath;

public class PPOrderCommonView extends FrameLayout {
    /**
     * These fields are package-private because ButterKnife cannot assign private fields. As
     * required bindings, they must exist in both layouts or bind fails.
     */
    @BindView(R.id.tv_role_credit)
    TextView mTvRoleAndCredit;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_time_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_time_begin)
    TextView mTvTimeBegin;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    private BasePPOrderDetailActivity mContext;
    /**
     * These role-specific views are looked up with findViewById, which returns null when the
     * chosen layout lacks an id. Each branch of setData touches only the views for its own role.
     */
    PPBorderImageView mImgAvatar;
    TextView mTvName;
    ImageView mImgCover;
    TextView mTvBrand;
    TextView mTvPlate;


    public PPOrderCommonView(@NonNull Context context) {
        this(context, null);
    }

    public PPOrderCommonView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the context is not a BasePPOrderDetailActivity.
        // isFromOwner picks which layout is inflated.
        mContext = (BasePPOrderDetailActivity) context;
        LayoutInflater.from(mContext).inflate(mContext.isFromOwner() ? R.layout.widget_order_common : R.layout.widget_order_common_renter, this);
        ButterKnife.bind(this);

        mImgAvatar = (PPBorderImageView) findViewById(R.id.img_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mImgCover = (ImageView) findViewById(R.id.img_cover);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mTvPlate = (TextView) findViewById(R.id.tv_plate);
    }

    public void setData(final DataOrderDetail.OrderDetailCommon data) {
        if (data == null) {
            return;
        }
        if (mContext.isFromOwner()) {
            final DataOrderDetail.OrderDetailUser userInfo = data.getUser();
            // Without a user, the owner branch sets nothing, not even the address.
            if (userInfo != null) {
                GlideApp.with(this).load(userInfo.getAvatar()).imgAvatar().into(mImgAvatar);
                mImgAvatar.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the user's profile in the owner view.
                        JumpCenter.getJumpHelper().toUserInfo(mContext, userInfo.getUid(), ARouterPath.ROUTE_MINE_USER_CENTER_VALUE_SHOW_STATUS_OWNER_VIEW);
                    }
                });
                mTvName.setText(userInfo.getName());
                // The role line gets a fixed label, and the credit image is then loaded from the
                // network onto it as a text drawable.
                mTvRoleAndCredit.setText("车友");
                Utils.setTextDrawableFromNet(mTvName, userInfo.getImgVip());
                Utils.setTextDrawableFromNet(mTvRoleAndCredit, userInfo.getCredit());

                // The address gets a tinted prefix through getModifyFontSpan, unlike the renter
                // branch, which shows it plain.
                mTvAddress.setText(getModifyFontSpan("地址:  ", data.getAddress()));
            }
        } else {
            final DataOrderDetail.OrderDetailCar carInfo = data.getCar();
            if (carInfo != null) {
                GlideApp.with(this).load(carInfo.getCover()).imgCarList().into(mImgCover);
                mImgCover.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpCenter.getJumpHelper().toCarDetail(mContext, carInfo.getCarId());
                    }
                });
                mTvBrand.setText(carInfo.getRcMake());
                mTvPlate.setText(carInfo.getPlate());

                // The owner name is shown only when the car is present as well as the user.
                DataOrderDetail.OrderDetailUser userInfo = data.getUser();
                if (userInfo != null) {
                    mTvRoleAndCredit.setText("车主:  " + userInfo.getName());
                }
            }
            // This is set even when the car is null, so the renter always sees the address.
            mTvAddress.setText(data.getAddress());
        }

        mTvDuration.setText(data.getTimeDuration());
        // Both times go through DateUtil.string2Time with a month-day hour:minute pattern before
        // their prefix is tinted.
        mTvTimeBegin.setText(getModifyFontSpan("取车:  ", DateUtil.string2Time("M月d日 HH:mm", data.getTimeBegin())));
        mTvTimeEnd.setText(getModifyFontSpan("还车:  ", DateUtil.string2Time("M月d日 HH:mm", data.getTimeEnd())));

        // The address listener is attached in both roles. It sends a DataCarInfo holding the
        // delivery-service info, and the car id only when a car is present.
        mTvAddress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCarInfo carInfo = new DataCarInfo();
                carInfo.setCarSendServiceInfo(data.getCarSendServiceInfo());
                if (data.getCar() != null) {
                    carInfo.setId(data.getCar().getCarId());
                }
                Intent intent = new Intent(mContext, CarPayedLocationActivity.class);
                intent.putExtra("extra_car", carInfo);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Only the prefix is tinted, over [0, prefix.length()). For example, the five-character
     * address prefix colours characters 0 to 4, and the content keeps the default colour. A null
     * content becomes the text "null" through string concatenation.
     */
    private SpannableString getModifyFontSpan(String prefix, String content) {
        SpannableString spannableString = new SpannableString(prefix + content);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.startblue_50)), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
