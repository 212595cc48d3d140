/*
 * Shows exactly two insurance tips, each a title with an icon loaded by Glide, and opens a tip's
 * URL in a web view when its title is tapped. setData stores the car info and calls
 * refreshInsurance, which hides the whole view unless the list has at least two entries, and which
 * makes the view visible again when it has enough.
 */
package com.alvotra.android.create_order.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.create_order.R;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.model.DataCarInfo;
import com.alvotra.common.utils.glide.GlideApp;

import java.util.List;

public class CarDetailInsuranceView extends RelativeLayout {

    private Context mContext;
    private TextView mTvInsurance1, mTvInsurance2;
    private ImageView mImInsurance1, mImInsurance2;
    private DataCarInfo mCarInfo;
    private LayoutInflater mInflater;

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

    public void setData(DataCarInfo data) {
        mCarInfo = data;
        refreshInsurance();
    }

    private void refreshInsurance() {
        List<DataCarInfo.CarInfoInsuranceTip> tips = mCarInfo.getInsurance();
        // A null list or one with fewer than two entries hides the view; any entries beyond the
        // second are ignored.
        if (tips == null || tips.size() < 2) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Tips are declared final so the click listeners below can capture them; each setData call
        // replaces those listeners with ones bound to the new tips.
        final DataCarInfo.CarInfoInsuranceTip tip1 = tips.get(0);
        mTvInsurance1.setText(tip1.getTitle());
        GlideApp.with(this).load(tip1.getIcon()).into(mImInsurance1);

        final DataCarInfo.CarInfoInsuranceTip tip2 = tips.get(1);
        mTvInsurance2.setText(tip2.getTitle());
        GlideApp.with(this).load(tip2.getIcon()).into(mImInsurance2);

        mTvInsurance1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read when the title is tapped, from the tip object captured at the
                // time setData last ran.
                new WebViewHelper.Builder().setContext(mContext).setUrl(tip1.getUrl()).toWebView();
            }
        });

        mTvInsurance2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebViewHelper.Builder().setContext(mContext).setUrl(tip2.getUrl()).toWebView();
            }
        });
    }

}
