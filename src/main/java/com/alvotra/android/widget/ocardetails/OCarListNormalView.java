/*
 * Shows one owner car as a list row. The constructor inflates the row layout into this view and
 * binds its child views. setData then fills those views from a single OwnerCarItem: it picks which
 * of the price, status, expiry-tip and garage views show from the item's fields, and passes the
 * item on to the function bar and the weekly calendar. Two tap targets start screens with the
 * car's id under the "car_id" extra. Call setFuncOp before setData, because setData only hands the
 * function bar the callback it holds at that moment.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.R;
import com.alvotra.android.activity.SetCarCertNewActivity;
import com.alvotra.android.activity.SetNotRentActivity;
import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.manager.ImageCacheManager;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.net.json.DataOwnerCarList;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

public class OCarListNormalView extends RelativeLayout {
    /**
     * Callback handed to the function bar in setData; it stays null until setFuncOp is called.
     */
    private OCarOpInterface mCarListOp;

    @BindView(R.id.tv_make)
    TextView mTvMake;
    @BindView(R.id.tv_plate_no)
    TextView mTvPlateNumber;
    @BindView(R.id.tv_price_day)
    TextView mTvPriceDay;
    @BindView(R.id.tv_price_unit)
    TextView mTvPriceUnit;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.fl_tip_adapter_ocar_list)
    FrameLayout mFlTip;
    @BindView(R.id.tv_tip_adapter_ocar_list)
    TextView mTvTip;
    @BindView(R.id.tv_garage_apply_content)
    TextView mTvGarage;
    @BindView(R.id.tv_module_info)
    TextView mTvModuleInfo;
    @BindView(R.id.img_at_mt)
    ImageView mIvAtMt;
    @BindView(R.id.funcs_bar)
    OCarFuncsBar mFuncsBarView;
    @BindView(R.id.view_calendar_ocar_list)
    OCarListCalendarView mCalendarView;
    @BindView(R.id.im_car_avatar_useless)
    ImageView mIvAvatar;
    private Context mContext;

    public OCarListNormalView(Context context) {
        this(context, null);
    }

    public OCarListNormalView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute, so every construction path runs through the
        // three-argument constructor.
        this(context, attrs, -1);
    }

    public OCarListNormalView(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        mContext = context;
        setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_car_list));
        // Inflating with attachToRoot true adds the layout under this view and returns this view,
        // so the bound fields are found among its own children.
        ButterKnife.bind(LayoutInflater.from(mContext).inflate(R.layout.adapter_ocar_list, this, true));
    }

    /**
     * 设置操作回调
     */
    public void setFuncOp(OCarOpInterface op) {
        this.mCarListOp = op;
    }

    /**
     * 设置数据
     */
    public void setData(final DataOwnerCarList.OwnerCarItem car) {
        mTvMake.setText(car.getMake() + " " + car.getModule());
        mTvPlateNumber.setText(car.getLicencePlateNo());
        DataOwnerCarInfo.StatusInfo statusInfo = car.getStatusInfo();
        // With no status info, the price and status views are hidden.
        if (null != statusInfo) {
            // Only the "active" mark shows a price and the fixed per-day label, both tinted with
            // the title color; any other mark, null included, takes the else branch.
            if ("active".equals(statusInfo.getStatusMark())) {
                mTvPriceDay.setVisibility(VISIBLE);
                mTvPriceUnit.setVisibility(VISIBLE);
                mTvStatus.setVisibility(GONE);
                String title = statusInfo.getTitle();
                mTvPriceUnit.setText(Html.fromHtml((Utils.getColorText(ResourceUtil.getString(R.string.price_day_today), statusInfo.getTitleColor()))));
                mTvPriceDay.setText(Html.fromHtml(Utils.getColorText(title, statusInfo.getTitleColor())));
            } else {
                // INVISIBLE rather than GONE keeps the price views' space in the row while the
                // status text shows instead.
                mTvPriceDay.setVisibility(INVISIBLE);
                mTvPriceUnit.setVisibility(INVISIBLE);
                mTvStatus.setVisibility(VISIBLE);
                String title = statusInfo.getTitle();
                mTvStatus.setText(Html.fromHtml(Utils.getColorText(title, statusInfo.getTitleColor())));
            }
        } else {
            mTvPriceDay.setVisibility(INVISIBLE);
            mTvPriceUnit.setVisibility(INVISIBLE);
            mTvStatus.setVisibility(GONE);
        }

        // The tip needs both a non-null expiry info and a non-empty message; the listener is set
        // again on each call, so a reused row opens the certificate screen for the current car.
        if (car.getExpireInfo() != null && !TextUtils.isEmpty(car.getExpireInfo().getExpireMsg())) {
            mFlTip.setVisibility(VISIBLE);
            mTvTip.setText(car.getExpireInfo().getExpireMsg());
            mFlTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mContext, SetCarCertNewActivity.class);
                    it.putExtra("car_id", car.getId());
                    mContext.startActivity(it);
                }
            });
        } else {
            mFlTip.setVisibility(GONE);
        }


        String garageApplyMsg = car.getGarageApplyMsg();
        if (Utils.isEmpty(garageApplyMsg)) {
            mTvGarage.setVisibility(GONE);
        } else {
            mTvGarage.setVisibility(VISIBLE);
            mTvGarage.setText(Html.fromHtml(garageApplyMsg));
        }

        mTvModuleInfo.setText(car.getModuleInfo());

        // 功能列表
        if (Utils.isEmpty(car.getFuncList())) {
            mFuncsBarView.setVisibility(GONE);
        } else {
            // The callback is set before setData so the bar already holds it when it lays out the
            // item's functions.
            mFuncsBarView.setOcarOpCallback(mCarListOp);
            mFuncsBarView.setVisibility(VISIBLE);
            mFuncsBarView.setData(car);
        }

        // Transmission is compared with a string resource; any other value, null included, gets
        // the manual icon.
        if (ResourceUtil.getString(R.string.browse_list_filter_more_show_at).equals(car.getTransmission())) {
            mIvAtMt.setImageResource(R.drawable.ic_home_car_at);
        } else {
            mIvAtMt.setImageResource(R.drawable.ic_home_car_mt);
        }
        // 车辆照片
        ImageCacheManager.resizeCarListImage(car.getCoverPhoto(), mIvAvatar);
        // 租车日期
        mCalendarView.setData(car.getWeeklyInfo());
        // Set again on each call, so the listener captures the car from the latest setData.
        mCalendarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SetNotRentActivity.class);
                intent.putExtra("car_id", car.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
