/*
 * Builds a vertical list of tappable rows from row operations, optionally framed by divider lines
 * above and below. setDeviders has to come before setData, because dividers are only added while
 * rows are built. Each row shows a title and subtitle and may show a dot or "new" badge, which is
 * decided in a posted task. A tap either opens the row's URL in a web view when there is no car,
 * or clears a one-time badge and dispatches the operation for the car. A "once" badge's seen state
 * is kept in OwnerDialogDao under "dot_" + key + car id: taps write it and later builds read it.
 */
package com.alvotra.android.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.alvotra.android.car.R;
import com.alvotra.android.car.util.JumpUtil;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.common.controller.WebViewHelper;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.db.dao.OwnerDialogDao;
import com.alvotra.common.model.DataBaseRowOp;
import com.alvotra.common.model.DataOwnerCarInfo;
import com.alvotra.common.model.DataSettingList;
import com.alvotra.common.utils.ShowDialogUtil;
import com.alvotra.common.utils.Utils;

import java.util.List;

public class CarDetailRowsView extends LinearLayout {
    private LayoutInflater mInflater;
    private Context mContext;
    private boolean needHeadDevider = true;
    private boolean needFooterDevider = true;

    public CarDetailRowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public CarDetailRowsView(Context context) {
        this(context, null);
    }

    /**
     * Returns this so it can be chained, e.g. setDeviders(false, true).setData(list).
     */
    public CarDetailRowsView setDeviders(boolean isNeedHeadDevider, boolean isNeedFootDevider) {
        needFooterDevider = isNeedFootDevider;
        needHeadDevider = isNeedHeadDevider;
        return this;
    }

    public void setData(List<DataSettingList.DataRowOp> data) {
        setData(data, null);
    }

    public void setData(List<DataSettingList.DataRowOp> data, DataOwnerCarInfo.OwnerCar ocar) {
        // Empty data hides the view and keeps the old rows. Non-empty data makes the view visible
        // again.
        if (Utils.isEmpty(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Rows are rebuilt from scratch, so calling setData twice shows only the second list.
        removeAllViews();
        if (needHeadDevider) {
            addView(generateDivider());
        }
        for (final DataSettingList.DataRowOp op : data) {
            final CommonListRowB row = new CommonListRowB(mContext);
            row.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_item));
            row.getTitleView().setTextColor(ResourceUtil.getColor(R.color.startblue));
            row.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.common_font_size_4));
            row.getStatusView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimen(R.dimen.pp_font_14));
            row.setBackgroundResource(R.drawable.bg_item);
            // Hides the bottom divider only for the position indexOf reports as last; for three
            // ops that is index 2. indexOf returns the first equal element, so an op that appears
            // twice is judged by its first position.
            row.setFootDividerVisible(data.indexOf(op) != data.size() - 1);
            row.setTitleText(op.getTitle());
            row.setStatusText(op.getSubTitle());
            final DataBaseRowOp.DataRedPoint redPoint = op.getRedPoint();
            if (redPoint != null) {
                // Queued with post, so the badge check runs on the UI thread after this build
                // returns and all rows have already been added.
                post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isDot = "dot".equals(redPoint.getType());
                        boolean isNew = "new".equals(redPoint.getType());
                        boolean isOnce = false;
                        String key = redPoint.getKey();
                        boolean isAlways = "always".equals(redPoint.getDiplayTime());
                        // A "once" point stays shown until the key "dot_" + key + car id exists.
                        // Without a car, ocar is null and a "once" point is not shown.
                        if ("once".equals(redPoint.getDiplayTime()) && !Utils.isEmpty(key) && ocar != null) {
                            String id = ocar.getId();
                            isOnce = OwnerDialogDao.isExist("dot_" + key + id) == 0;
                        } else if (isAlways) {
                            isOnce = true;
                        }
                        // A type other than "dot" or "new" never shows a badge; "dot" uses the
                        // orange dot drawable and "new" uses the new icon.
                        if ((isDot || isNew) && isOnce) {
                            row.setRedDotStyle(isDot ? R.drawable.common_row_orange_dot : R.drawable.ic_new);
                        }
                    }
                });
            }
            // With no car, the row only opens its URL. With a car, the tap also clears a "once"
            // badge and goes through JumpUtil with the car id.
            if (ocar == null) {
                row.setOnClickListener(new OnClickRowListener(op));
            } else {
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (redPoint != null) {
                            String id = ocar.getId();
                            if ("once".equals(redPoint.getDiplayTime())) {
                                String key = redPoint.getKey();
                                if (!Utils.isEmpty(key)) {
                                    // Stores the value under the same key the badge check reads,
                                    // then hides the dot on this row at once instead of waiting
                                    // for a rebuild.
                                    OwnerDialogDao.updateDialogDao("dot_" + key + id, 1);
                                    row.setRedDotVisible(false);
                                }
                            }
                        }
                        // A GPS row jumps only when getHasIcarbox() is exactly 1; any other value
                        // shows an alert instead.
                        if ("car_gps".equals(op.getType()) && ocar.getHasIcarbox() != 1) {
                            ShowDialogUtil.showDefaultAlertDialog(mContext, R.string.ret_car_position_no);
                        } else {
                            new JumpUtil(mContext).operateByType(op, ocar.getId());
                        }
                    }
                });
            }
            // Every row gets the fixed height of the edittext_height dimension and the full width.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtil.getDimen(R.dimen.edittext_height)));
        }
        if (needFooterDevider) {
            addView(generateDivider());
        }
    }

    private View generateDivider() {
        return mInflater.inflate(R.layout.layout_line, null);
    }

    class OnClickRowListener implements OnClickListener {
        private DataSettingList.DataRowOp op;

        OnClickRowListener(DataSettingList.DataRowOp op) {
            this.op = op;
        }

        @Override
        public void onClick(View v) {
            // A "qrcode" row does nothing here. Every other type opens op.getUrl() with no title.
            if (!"qrcode".equals(op.getType())) {
                //为H5
                new WebViewHelper.Builder().setContext(mContext).setUrl(op.getUrl()).toWebView();
            }
        }
    }
}
