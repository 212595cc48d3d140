/*
 * An owner's accept-order panel: a stack of HTML description lines separated by one-pixel
 * dividers, plus agree and deny buttons. The host context must be a BasePPOrderDetailActivity. The
 * buttons get fixed ops built here rather than taken from the data, and they are bound through the
 * activity's setActionOp, so their click behaviour lives in that activity.
 */
package com.alvotra.android.widget.order;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.activity.base.BasePPOrderDetailActivity;
import com.alvotra.android.net.json.DataOrderDetail;
import com.alvotra.common.model.DataUserInfo;
import com.alvotra.android.util.Utils;

public class PPOrderAcceptOrderView extends LinearLayout {
    private BasePPOrderDetailActivity mContext;

    private View mLayoutBtns;
    private TextView mBtnAgree;
    private TextView mBtnDeny;
    private LinearLayout mLayoutDescs;

    public PPOrderAcceptOrderView(Context context) {
        this(context, null);
    }

    public PPOrderAcceptOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws ClassCastException if the view is inflated with a context that is not a
        // BasePPOrderDetailActivity.
        mContext = (BasePPOrderDetailActivity) context;
        setOrientation(VERTICAL);
        LayoutInflater.from(mContext).inflate(R.layout.widget_order_detail_accept_order, this);

        mLayoutBtns = findViewById(R.id.layout_accept_order_btns);
        mBtnAgree = (TextView) findViewById(R.id.btn_accept_order_agree);
        mBtnDeny = (TextView) findViewById(R.id.btn_accept_order_deny);
        mLayoutDescs = (LinearLayout) findViewById(R.id.layout_accept_order_descs);

    }

    public void setData(final DataOrderDetail.OrderDetailAcceptOrder data) {
        // A null payload hides the panel with GONE. A later non-null call does not set it back to
        // VISIBLE.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        // Existing description rows are cleared before the new ones are appended.
        mLayoutDescs.removeAllViews();
        if (data.getDescs() != null) {
            for (int i = 0; i < data.getDescs().length; i++) {
                String desc = data.getDescs()[i];
                TextView tvDesc = new TextView(mContext);
                // Each description row uses 14sp startblue text, and its content is parsed as
                // HTML.
                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.startblue));
                tvDesc.setText(Utils.fromHtml(desc));
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets 16dp above and below, so two adjacent rows are 32dp apart around
                // the divider.
                params.topMargin = Utils.dip2px(16);
                params.bottomMargin = Utils.dip2px(16);
                mLayoutDescs.addView(tvDesc, params);

                // A divider goes only between rows. For example, three descriptions give five
                // children: row, divider, row, divider, row.
                if (i < data.getDescs().length - 1) {
                    LayoutParams paramsDivider = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    View viewDevider = new View(mContext);
                    viewDevider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_line_color_2));
                    mLayoutDescs.addView(viewDevider, paramsDivider);
                }
            }
        }

        // Both buttons are bound on every non-null call, even when there are no descriptions. Only
        // the op name is set, and the other BaseOp arguments are null.
        DataOrderDetail.OrderAction actionAgree = new DataOrderDetail.OrderAction();
        actionAgree.setOp(new DataUserInfo.BaseOp("custom_owner_accept_order", null, null));
        mContext.setActionOp(mBtnAgree, mBtnAgree, null, actionAgree);

        DataOrderDetail.OrderAction actionDeny = new DataOrderDetail.OrderAction();
        actionDeny.setOp(new DataUserInfo.BaseOp("custom_owner_reject_order", null, null));
        mContext.setActionOp(mBtnDeny, mBtnDeny, null, actionDeny);
    }
}
