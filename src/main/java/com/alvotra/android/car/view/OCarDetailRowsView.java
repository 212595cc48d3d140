/*
 * A vertical stack of CarDetailRowsView groups, one per inner list, each given the same owner car.
 * setData clears the old groups first, so a null or empty list leaves the view blank rather than
 * stale.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class OCarDetailRowsView extends LinearLayout {

    private Context mContext;

    public OCarDetailRowsView(Context context) {
        this(context, null);
    }

    public OCarDetailRowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
    }

    public void setData(List<List<DataSettingList.DataRowOp>> rows, DataOwnerCarInfo.OwnerCar ownerCar) {
        removeAllViews();
        if(Utils.isEmpty(rows)) return;
        for(int i = 0; i < rows.size(); i++) {
            List<DataSettingList.DataRowOp> row = rows.get(i);
            CarDetailRowsView rowView = new CarDetailRowsView(mContext);
            rowView.setDeviders(true, true);
            rowView.setData(row, ownerCar);

            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The first group sits flush with the top, and each later group is pushed down by 16dp
            // converted to pixels.
            params.topMargin = i == 0 ? 0 : Utils.dip2px(16);
            addView(rowView, params);
        }
    }
}
