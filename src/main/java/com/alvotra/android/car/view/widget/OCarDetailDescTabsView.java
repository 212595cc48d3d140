/*
 * A row of equal-width stat tabs, each showing a value, unit and description from one DescTab.
 * setData replaces all existing tabs, and tapping a tab passes its DescTab and the given id to
 * JumpUtil.operateByType.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.android.car.util.JumpUtil;
import com.alvotra.common.model.DataOwnerCarInfo;

import java.util.ArrayList;

public class OCarDetailDescTabsView extends LinearLayout {

    private Context mContext;

    public OCarDetailDescTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public void setData(ArrayList<DataOwnerCarInfo.DescTab> data, String id) {
        // Hidden here when there is no data; a later call with data makes the view visible again.
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        removeAllViews();
        // Weight 1 on one shared params object gives every tab an equal share of the row's width.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,1);
        for (int i = 0; i < data.size(); i++) {
            DescTabView tab = new DescTabView(mContext);
            DataOwnerCarInfo.DescTab desc = data.get(i);
            tab.setData(desc);
            // desc is a fresh local on each loop pass, so each listener acts on its own tab's
            // data.
            tab.setOnClickListener(v -> {
                JumpUtil jumpUtil = new JumpUtil(mContext);
                jumpUtil.operateByType(desc, id);
            });
            addView(tab,layoutParams);
        }
    }

    /**
     * Inflates the tab layout into itself and only copies text from a DescTab; it holds no state
     * beyond its views.
     */
    private class DescTabView extends RelativeLayout {
        private TextView tvDesc, tvUnit, tvValue;

        public DescTabView(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.layout_o_car_detail_desc_tab, this);
            tvDesc = (TextView) findViewById(R.id.cell_title);
            tvUnit = (TextView) findViewById(R.id.cell_unit);
            tvValue = (TextView) findViewById(R.id.cell_num);
        }

        public void setData(DataOwnerCarInfo.DescTab data) {
            tvValue.setText(data.getValue());
            tvUnit.setText(data.getUnit());
            tvDesc.setText(data.getDesc());
        }
    }
}
