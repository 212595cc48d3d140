/*
 * A horizontal row of equal-width tabs, one per description entry, each showing a value, a unit
 * and a label, and routing its click through JumpUtil together with the car id. setData hides the
 * whole row on null or empty input and otherwise rebuilds every child from scratch. The
 * constructors only fix the orientation and keep the context that the tab views and click handlers
 * reuse.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.car.R;
import com.alvotra.android.car.util.JumpUtil;
import com.alvotra.common.model.DataOwnerCarInfo;

import java.util.ArrayList;

public class OCarDetailDescTabsView extends LinearLayout {
    private Context mContext;

    public void setData(ArrayList<DataOwnerCarInfo.DescTab> descTabs, String carid) {
        // Returns before removeAllViews, so tabs from an earlier call stay attached but hidden.
        if(descTabs == null || descTabs.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();
        setVisibility(View.VISIBLE);
        // One shared params object with weight 1 splits the width evenly, so three tabs each take
        // a third.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        for(int i = 0; i < descTabs.size(); i++) {
            DescTabView descTabView = new DescTabView(mContext);
            DataOwnerCarInfo.DescTab descTab = descTabs.get(i);
            descTabView.setData(descTab);
            // descTab is a fresh local on each pass, so each tab's click jumps with its own entry
            // rather than the last one.
            descTabView.setOnClickListener(view -> {
                new JumpUtil(mContext).operateByType(descTab, carid);
            });
            addView(descTabView, params);
        }
    }

    public OCarDetailDescTabsView(Context context) {
        this(context, null);
    }

    public OCarDetailDescTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private class DescTabView extends RelativeLayout{

        TextView tvDesc;
        TextView tvValue;
        TextView tvUnit;

        public DescTabView(Context context) {
            this(context, null);
        }

        public DescTabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // These params are replaced when setData adds the tab through addView with its
            // weighted params.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setGravity(Gravity.CENTER_VERTICAL);
            LayoutInflater.from(context).inflate(R.layout.layout_o_car_detail_desc_tab, this);
            tvDesc = findViewById(R.id.cell_title);
            tvUnit = findViewById(R.id.cell_unit);
            tvValue = findViewById(R.id.cell_num);
        }
        /**
         * Expects a non-null entry; each of the three getters fills the matching view found in the
         * constructor.
         */
        public void setData(DataOwnerCarInfo.DescTab descTab) {
            tvValue.setText(descTab.getValue());
            tvUnit.setText(descTab.getUnit());
            tvDesc.setText(descTab.getDesc());
        }
    }
}
