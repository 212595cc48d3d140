/*
 * Builds a sectioned settings list from a list of lists. setDatas clears this view and adds one
 * child SettingEntryView per inner list, then fills it through the private setData. setData adds
 * one SettingEntryRowView per entry, showing its title, subtitle and an optional marker chosen
 * from the entry's red point. A row click may hide a marker whose display time is "once", stops
 * GPS entries when the owner car lacks the box flag, and otherwise hands the entry and the car id
 * to JumpUtil. The same class serves both as the outer container and as each section.
 */
package com.alvotra.android.car.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotra.android.car.R;
import com.alvotra.android.car.util.JumpUtil;
import com.alvotra.common.model.DataBaseRowOp;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class SettingEntryView extends LinearLayout {

    /**
     * Kept from construction and used to build child views, dialogs and JumpUtil.
     */
    private Context mContext;

    public SettingEntryView(Context context) {
        this(context, null);
    }

    public SettingEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    public void setDatas(List<List<DataSettingList.DataRowOp>> datas, DataOwnerCarInfo.OwnerCar ownCar) {
        removeAllViews();
        // A null or empty list leaves the container empty but does not hide it, unlike an empty
        // section in setData.
        if (Utils.isEmpty(datas))
            return;
        // one nested group view per section
        for (int i = 0; i < datas.size(); i++) {
            List<DataSettingList.DataRowOp> items = datas.get(i);
            // Each section is a new instance of this class, so it also gets vertical orientation
            // from its constructor.
            SettingEntryView entryView = new SettingEntryView(mContext);
            entryView.setData(items, ownCar);
            addView(entryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void setData(List<DataSettingList.DataRowOp> datas, DataOwnerCarInfo.OwnerCar ownerCar) {
        removeAllViews();
        if (Utils.isEmpty(datas)) {
            // An empty section hides itself, so it takes up no space between the other sections.
            setVisibility(View.GONE);
            return;
        }

        for (DataSettingList.DataRowOp model : datas) {
            final SettingEntryRowView row = new SettingEntryRowView(mContext);
            row.setTitleText(model.getTitle());
            row.setStatusText(model.getSubTitle());
            final DataBaseRowOp.DataRedPoint redPoint = model.getRedPoint();
            // The marker is shown at build time only for type "dot" or "new" with display time
            // "always". For example, type "new" with "always" gives ic_new, while type "dot" with
            // "once" shows nothing.
            if (redPoint != null && ("dot".equals(redPoint.getType()) || "new".equals(redPoint.getType()))
                    && "always".equals(redPoint.getDiplayTime())) {
                row.setRedDotStyle("dot".equals(redPoint.getType()) ? R.drawable.common_row_orange_dot : R.drawable.ic_new);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Display time "once" with a non-empty key hides the marker on click, before
                    // the GPS check below.
                    if (redPoint != null && "once".equals(redPoint.getDiplayTime()) && !Utils.isEmpty(redPoint.getKey())) {
                        row.setRedDotVisible(false);
                    }
                    // GPS entries need getHasIcarbox() to equal 1; any other value shows the alert
                    // and returns without navigating.
                    if ("car_gps".equals(model.getType()) && ownerCar.getHasIcarbox() != 1) {
                        ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.ret_car_position_no);
                        return;
                    }

                    // A new JumpUtil is made on each click and gets the entry plus the owner car's
                    // id.
                    JumpUtil jumpUtil = new JumpUtil(mContext);
                    jumpUtil.operateByType(model, ownerCar.getId());
                }
            });
            // Each row gets a fixed height from a dimension resource instead of wrapping its
            // content.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT,
                    ResourceUtil.getDimen(R.dimen.common_list_row_height_4)));
        }
    }
}
