/*
 * Shows a horizontal strip of description tabs, one DescTabView per list entry, each with a value,
 * unit and description. setData rebuilds the strip from scratch each time. A tap passes that tab
 * and the given car id to the listener set through setOcarOpCallback.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.util.Utils;

import java.util.ArrayList;

public class OCarDetailDescTabsView extends LinearLayout{

    private Context mContext;
    /**
     * Read at tap time rather than when tabs are built, so the callback may be set before or after
     * setData.
     */
    private OCarOpInterface mListener;

    public OCarDetailDescTabsView(Context context) {
        this(context, null);
    }

    public OCarDetailDescTabsView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(HORIZONTAL);
    }


    public void setData(ArrayList<DataOwnerCarInfo.DescTab> list, final String carId) {
        // An empty or null list hides the view. Old tabs are removed first; a later non-empty
        // call shows the view again.
        removeAllViews();
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Every tab gets a 64dp height and weight 1 with matching widths, so the tabs share
            // the width equally. For example, three tabs each take a third.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(64), 1);
            for (int i = 0; i < list.size(); i ++) {
                DescTabView tabView = new DescTabView(mContext);
                final DataOwnerCarInfo.DescTab tab = list.get(i);
                tabView.setData(tab);
                // Each listener captures its own tab and the car id passed to this call.
                tabView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mListener!=null){
                            mListener.oprateByType(tab, carId);
                        }
                    }
                });
                addView(tabView, params);
            }
        }
    }

    private class DescTabView extends RelativeLayout {

        TextView tvDesc;
        TextView tvUnit;
        TextView tvValue;

        public DescTabView(Context context) {
            this(context, null);
        }

        public DescTabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // These params are replaced by the ones passed to addView when the tab is attached.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundResource(R.drawable.bg_car_list);
            LayoutInflater.from(context).inflate(R.layout.layout_o_car_detail_desc_tab, this);
            tvDesc = (TextView) findViewById(R.id.cell_title);
            tvUnit = (TextView) findViewById(R.id.cell_unit);
            tvValue = (TextView) findViewById(R.id.cell_num);
        }

        public void setData(DataOwnerCarInfo.DescTab tab) {
            // Values go in as given; formatting is left to DescTab's getters.
            tvValue.setText(tab.getValue());
            tvUnit.setText(tab.getUnit());
            tvDesc.setText(tab.getDesc());
        }
    }

    public void setOcarOpCallback(OCarOpInterface listener) {
        mListener = listener;
    }

}
