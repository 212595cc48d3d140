/*
 * Shows two insurance entries, each with a title, an icon loaded by Glide and a tap that opens the
 * entry's URL in a web view. setData stores the car info and rebuilds both entries. The view hides
 * itself when fewer than two entries exist.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.GlideApp;
import com.alvotra.android.R;
import com.alvotra.android.handlercenter.JumpCenter;
import com.alvotra.android.net.json.DataCarInfo;

import java.util.List;

public class CarDetailInsuranceView extends RelativeLayout {

    private DataCarInfo mCarInfo;
    private Context mContext;

    private LayoutInflater mInflater;
    private TextView mTvInsurance1;
    private TextView mTvInsurance2;
    private ImageView mImInsurance1;
    private ImageView mImInsurance2;

    public CarDetailInsuranceView(Context context) {
        this(context, null);
    }

    public CarDetailInsuranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mInflater.inflate(R.layout.layout_car_detail_insurance_view, this);
        mTvInsurance1 = (TextView) findViewById(R.id.tv_insurance1);
        mTvInsurance2 = (TextView) findViewById(R.id.tv_insurance2);
        mImInsurance1 = (ImageView) findViewById(R.id.img_insurance1);
        mImInsurance2 = (ImageView) findViewById(R.id.img_insurance2);
    }

    public void setData(DataCarInfo carInfo) {
        mCarInfo = carInfo;
        refreshInsurance();
    }

    private void refreshInsurance() {
        List<DataCarInfo.CarInfoInsuranceTip> list = mCarInfo.getInsurance();
        // Fewer than two entries hides the whole view; only the first two of a longer list are
        // shown.
        if (list == null || list.size() < 2) {
            setVisibility(GONE);
            return;
        }

        // Made visible again here so a later setData with enough entries undoes an earlier hide.
        setVisibility(VISIBLE);
        // The tips are final so the click listeners below can capture them. Each listener keeps
        // the URL from the setData call that created it.
        final DataCarInfo.CarInfoInsuranceTip tip1 = list.get(0);
        mTvInsurance1.setText(tip1.getTitle());
        GlideApp.with(this).load(tip1.getIcon()).into(mImInsurance1);

        final DataCarInfo.CarInfoInsuranceTip tip2 = list.get(1);
        mTvInsurance2.setText(tip2.getTitle());
        GlideApp.with(this).load(tip2.getIcon()).into(mImInsurance2);

        // The listeners are replaced on each refresh, so only the latest entries' URLs are opened.
        mTvInsurance1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpCenter.getJumpHelper().toWebView(mContext, tip1.getUrl(), null);
            }
        });
        mTvInsurance2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpCenter.getJumpHelper().toWebView(mContext, tip2.getUrl(), null);
            }
        });
    }

}
