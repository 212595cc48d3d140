/*
 * Builds a vertical list of SettingEntryRowView rows from row descriptors and wires their clicks.
 * setDatas wraps each inner list in a nested SettingEntryView that fills its rows through setData.
 * Each row's dot is decided in a task posted to this view's queue, so the lookup runs after the
 * current layout pass. A "once" dot is remembered per row key and car id with OwnerDialogDao. When
 * a car is given, clicking the row marks that dot as seen, checks the GPS precondition, and hands
 * the row to JumpUtil. Without a car, clicks only open the row URL.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotra.android.car.R;
import com.alvotra.android.car.util.JumpUtil;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.db.dao.OwnerDialogDao;
import com.alvotra.common.model.DataBaseRowOp;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class SettingEntryView extends LinearLayout {
    private Context mContext;

    private boolean needHeadDevider = true;
    private boolean needFooterDevider = true;
    private LayoutInflater mInflater;

    public SettingEntryView(Context context) {
        this(context, null);
    }

    public SettingEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public SettingEntryView setDeviders(boolean needHeadDevider, boolean needFooterDevider) {
        this.needFooterDevider = needFooterDevider;
        this.needHeadDevider = needHeadDevider;
        return this;
    }

    /**
     * Old children are removed before the empty check. A null or empty outer list therefore leaves
     * this view empty but still visible.
     */
    public void setDatas(List<List<DataSettingList.DataRowOp>> datas, final DataOwnerCarInfo.OwnerCar car) {
        removeAllViews();
        if (Utils.isEmpty(datas)) {
            return;
        }

        for (int i=0;i<datas.size();i++) {
            List<DataSettingList.DataRowOp> data = datas.get(i);

            // An empty inner list makes its nested view GONE through setData, so it takes no
            // space.
            SettingEntryView view = new SettingEntryView(mContext);
            view.setDeviders(true, true);
            view.setData(data, car);

            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setData(List<DataSettingList.DataRowOp> data) {
        setData(data, null);
    }

    /**
     * An empty list hides this view but returns before removeAllViews, so any earlier rows stay
     * attached while hidden.
     */
    public void setData(List<DataSettingList.DataRowOp> data, final DataOwnerCarInfo.OwnerCar car) {
        if (Utils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        removeAllViews();
        setVisibility(VISIBLE);
        for (final DataSettingList.DataRowOp op : data) {
            final SettingEntryRowView rowView = new SettingEntryRowView(mContext);
            rowView.setTitleText(op.getTitle()).setStatusText(op.getSubTitle());
            final DataBaseRowOp.DataRedPoint redPoint = op.getRedPoint();
            if(redPoint != null){
                // The dot state is computed later on the UI thread, and the row is added without a
                // dot for now.
                post(new Runnable() {
                    @Override
                    public void run() {
                        boolean needShowDot = false;
                        // Only "dot" and "new" types can show a mark. Any other type leaves
                        // needShowDot false.
                        if("dot".equals(redPoint.getType()) || "new".equals(redPoint.getType())){
                            // "once" 类型只在未记录过时显示，其余仅 "always" 显示
                            if("once".equals(redPoint.getDiplayTime()) && !Utils.isEmpty(redPoint.getKey())){
                                // A null car leaves the dot hidden, since no record can be kept
                                // for it.
                                needShowDot = car != null && !(OwnerDialogDao.isExist("dot_" + redPoint.getKey() + car.getId()) != 0);
                            }else{
                                // A "once" entry with an empty key also ends up here, and it is
                                // not shown because its display time is not "always".
                                needShowDot = "always".equals(redPoint.getDiplayTime());
                            }
                        }
                        if (needShowDot) {
                            // The type chooses the drawable: "dot" shows the orange dot, and "new"
                            // shows the new icon.
                            rowView.setRedDotStyle("dot".equals(redPoint.getType()) ?R.drawable.common_row_orange_dot : R.drawable.ic_new);
                        }
                    }
                });
            }
            // Without a car, clicks go to OnClickRowListener, which never records a dot as seen.
            if (car == null) {
                rowView.setOnClickListener(new OnClickRowListener(op));
            } else {
                rowView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record key is built the same way as in the display check. For
                        // example, key "abc" and car id 7 give "dot_abc7". Storing 1 there hides
                        // the dot on later builds, and it is also hidden right away.
                        if (redPoint != null && "once".equals(redPoint.getDiplayTime()) && !Utils.isEmpty(redPoint.getKey()) ) {
                            OwnerDialogDao.updateDialogDao("dot_" + redPoint.getKey() + car.getId(), 1);
                            rowView.setRedDotVisible(false);
                        }
                        // A "car_gps" row needs getHasIcarbox() to be 1. Otherwise an alert is
                        // shown and the jump is skipped, though the dot was already cleared above.
                        if ("car_gps".equals(op.getType()) && car.getHasIcarbox() != 1) {
                            ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.ret_car_position_no);
                            return;
                        }
                        new JumpUtil(mContext).operateByType(op, car.getId());
                    }
                });
            }
            // The height comes from a dimension resource, but the row's own onMeasure still forces
            // its fixed height.
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.common_list_row_height_4)));
        }
    }

    class OnClickRowListener implements OnClickListener {
        private DataSettingList.DataRowOp rowOp;
        OnClickRowListener(DataSettingList.DataRowOp rowOp) {
            this.rowOp = rowOp;
        }

        @Override
        public void onClick(View v) {
            // Rows of type "qrcode" do nothing on click. Every other type opens the row URL in a
            // web view.
            if (!"qrcode".equals(rowOp.getType())) {
                new WebViewHelper.Builder().setContext(mContext).setUrl(rowOp.getUrl()).toWebView();
            }
        }
    }

}
