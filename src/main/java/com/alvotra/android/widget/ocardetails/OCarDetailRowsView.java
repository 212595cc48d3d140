/*
 * Stacks one CardetailRowsView vertically per inner list of row operations, passing each group the
 * car and the current operation callback. setData clears the old groups first, so every call
 * rebuilds the whole stack.
 */
package com.alvotra.android.widget.ocardetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.net.json.DataSettingList;
import com.alvotra.android.util.Utils;
import com.alvotra.android.widget.cardetails.CardetailRowsView;

import java.util.List;

/**
 *  @description rows
 */

public class OCarDetailRowsView extends LinearLayout {

    private Context mContext;
    private OCarOpInterface mOcarOpCallback;

    public OCarDetailRowsView(Context context){
        this(context, null);

    }

    public OCarDetailRowsView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
    }


    public void setData(List<List<DataSettingList.DataRowOp>> data, DataOwnerCarInfo.OwnerCar car) {
        removeAllViews();
        // Empty data leaves the view with no children, already cleared by removeAllViews.
        if (Utils.isEmpty(data)) {
            return;
        } else {
            for (int i = 0; i < data.size(); i ++) {
                List<DataSettingList.DataRowOp> rows = data.get(i);
                CardetailRowsView rowsView = new CardetailRowsView(mContext);
                rowsView.setDeviders(true, true);
                // The callback is copied into each group when it is built. setOcarOpCallback must
                // therefore be called before setData; a later change does not reach existing
                // groups.
                rowsView.setOcarOpCallback(mOcarOpCallback);
                rowsView.setData(rows, car);
                LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The first group sits flush at the top, and each later group is separated by a
                // 16dp gap.
                params.topMargin = i == 0 ? 0 : Utils.dip2px(16);
                addView(rowsView, params);
            }
        }
    }


    public void setOcarOpCallback(OCarOpInterface listener) {
        mOcarOpCallback = listener;
    }
}
