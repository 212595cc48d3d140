/*
 * Builds a vertical list of tappable rows from a list of row descriptions, with an optional
 * divider above and below the rows. Each row can show a red dot or a "new" badge, and whether it
 * shows is checked against a per-key, per-car record in OwnerDialogDao. When no car is passed, a
 * click is handled by OnClickRowListener, which opens a QR-code callback or a web view. When a car
 * is passed, a click goes to the OCarOpInterface callback. Dividers and callbacks are read at bind
 * or click time, so setDeviders must be called before setData to have any effect.
 */
package com.alvotra.android.widget.cardetails;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPActivity;
import com.alvotra.android.db.dao.OwnerDialogDao;
import com.alvotra.android.interfaces.OCarOpInterface;
import com.alvotra.android.interfaces.RCarDetailInterface;
import com.alvotra.android.messagecenter.MessageCenter;
import com.alvotra.android.net.json.DataBaseRowOp;
import com.alvotra.android.net.json.DataOwnerCarInfo;
import com.alvotra.android.net.json.DataSettingList;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.android.util.ResourceUtil;
import com.alvotra.android.util.Utils;

import java.util.List;

public class CardetailRowsView extends LinearLayout {
    private String mCatogry;
    private Context mContext;
    private RCarDetailInterface mOperationCallback;
    private OCarOpInterface mOcarOpCallback;
    private boolean needHeadDevider = true;
    private boolean needFooterDevider = true;

    private LayoutInflater mInflater;

    public CardetailRowsView(Context context) {
        this(context, null);
    }

    public CardetailRowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only read inside setData, so a change shows on the next setData call and leaves the current
     * children as they are.
     */
    public CardetailRowsView setDeviders(boolean head, boolean footer) {
        needFooterDevider = footer;
        needHeadDevider = head;
        return this;
    }

    public CardetailRowsView setGaCatogry(String category) {
        mCatogry = category;
        return this;
    }

    public void setData(List<DataSettingList.DataRowOp> rows) {
        setData(rows, null);
    }

    /**
     * With no rows the view is hidden and the old children are left in place. A later non-empty
     * call clears the old children and makes the view visible again.
     */
    public void setData(List<DataSettingList.DataRowOp> rows, DataOwnerCarInfo.OwnerCar mcar) {
        if (Utils.isEmpty(rows)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Clearing first keeps repeated setData calls from stacking new rows under the old
            // ones.
            removeAllViews();
            if (needHeadDevider) {
                addView(generateDivider());
            }

            for (final DataSettingList.DataRowOp ca : rows) {
                final CommonListRowB tl = new CommonListRowB(mContext);
                Utils.setBackground(tl, ContextCompat.getDrawable(mContext, R.drawable.bg_item));
                tl.getTitleView().setTextColor(ResourceUtil.getColor(R.color.startblue));
                tl.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtil.getDimen(R.dimen.common_font_size_4));
                tl.getStatusView().setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtil.getDimen(R.dimen.pp_font_14));
                tl.setBackgroundResource(R.drawable.bg_item);
                // The last row hides its own foot divider, so it does not sit next to the view's
                // footer divider. With three rows, only index 2 equals size minus one.
                tl
                        .setFootDividerVisible(rows.indexOf(ca) == rows.size() - 1 ? false
                                : true);
                tl.setTitleText(ca.getTitle());
                tl.setStatusText(ca.getSubTitle());
                final DataBaseRowOp.DataRedPoint redPoint = ca.getRedPoint();
                if (redPoint != null) {
                    // The red-dot decision, which can include a database lookup, is queued on the
                    // UI thread's message queue and so runs after setData has returned.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the "dot" and "new" types can show anything. A red point of any
                            // other type leaves the row without a badge.
                            boolean isNew = "dot".equals(redPoint.getType())
                                    || "new".equals(redPoint.getType());
                            boolean canShow;
                            if (!isNew) {
                                canShow = false;
                            } else {
                                if (mcar != null && "once".equals(redPoint.getDiplayTime())
                                        && !Utils.isEmpty(redPoint.getKey())) {
                                    // The record key joins "dot_", the red point key and the car
                                    // id, so key "a" with car 5 gives "dot_a5". A result of 0
                                    // means no record, so the dot shows until a click writes that
                                    // record.
                                    canShow = OwnerDialogDao.isExist("dot_" + redPoint.getKey()
                                            + mcar.getId()) == 0;
                                } else {
                                    // Without a car, or with any display time other than "once"
                                    // with a key, or "always", the dot is suppressed.
                                    canShow = "always".equals(redPoint.getDiplayTime());
                                }
                            }
                            if (canShow) {
                                // "dot" uses the small red dot drawable and "new" uses the "new"
                                // badge drawable.
                                tl.setRedDotStyle("dot".equals(redPoint.getType()) ? R.drawable
                                        .common_row_red_dot : R.drawable.ic_new);
                            }
                        }
                    });
                }
                if (mcar == null) {
                    tl.setOnClickListener(new OnClickRowListener(ca));
                } else {
                    tl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a car bound but no OCarOpInterface set, the click returns at
                            // once, so it neither marks the dot seen nor runs the operation.
                            if (mOcarOpCallback != null) {
                                if (redPoint != null && "once".equals(redPoint.getDiplayTime())
                                        && !Utils.isEmpty(redPoint.getKey())) {
                                    // Writing the record stops the "once" dot from showing on
                                    // later binds for this car, and hiding it now updates the
                                    // current row without a rebind.
                                    OwnerDialogDao.updateDialogDao("dot_" + redPoint.getKey() +
                                            mcar.getId(), 1);
                                    tl.setRedDotVisible(false);
                                }
                            } else {
                                return;
                            }
                            // A "car_gps" row needs getHasIcarbox to equal 1. Any other value
                            // shows an alert when the context is a BasePPActivity and never
                            // reaches the callback.
                            if ("car_gps".equals(ca.getType())
                                    && mcar.getHasIcarbox() != 1) {
                                if (mContext instanceof BasePPActivity) {
                                    ((BasePPActivity) mContext).
                                            showDefaultAlertDialog(R.string.ret_car_position_no);
                                }
                                return;
                            }
                            mOcarOpCallback
                                    .oprateByType(ca, mcar.getId());
                        }
                    });
                }
                // Each row fills the width and gets the fixed edittext_height dimension as its
                // height.
                addView(tl, new LayoutParams(LayoutParams.MATCH_PARENT,
                        ResourceUtil.getDimen(R.dimen.edittext_height)));
            }
            if (needFooterDevider) {
                addView(generateDivider());
            }
        }
    }

    /**
     * Only OnClickRowListener reads this, and only for "qrcode" rows, so it matters only when
     * setData is called without a car.
     */
    public void setOperationCallback(RCarDetailInterface operationCallback) {
        mOperationCallback = operationCallback;
    }

    /**
     * Without this callback, clicks on rows bound with a car do nothing.
     */
    public void setOcarOpCallback(OCarOpInterface ocarOpCallback) {
        mOcarOpCallback = ocarOpCallback;
    }

    private View generateDivider() {
        // Because the inflate has no parent, the layout_* attributes of the XML root are dropped,
        // and addView gives the divider default LinearLayout params.
        return mInflater.inflate(R.layout.layout_line, null);
    }

    /**
     * Handles clicks for rows bound without a car. A "qrcode" row calls the operation callback,
     * and does nothing if that callback is unset. Every other type opens the row's URL in a web
     * view.
     */
    class OnClickRowListener implements OnClickListener {
        private DataSettingList.DataRowOp ca;

        OnClickRowListener(DataSettingList.DataRowOp ca) {
            this.ca = ca;
        }

        @Override
        public void onClick(View v) {
            if ("qrcode".equals(ca.getType())) {
                if (mOperationCallback != null) {
                    mOperationCallback.onActionClickQRCode(v);
                }
            } else {
                MessageCenter.toWebView(mContext, ca.getUrl());
            }
        }
    }
}
