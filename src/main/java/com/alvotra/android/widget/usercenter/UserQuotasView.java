/*
 * Shows a module of quota counts as a row of equal-width cells under the shared title. init
 * inflates the layout and binds the views. setData hides the RecyclerView and rebuilds mContentLl
 * with one QuotasItemView per quota. Each cell shows a description, value and unit, and passes
 * taps with the quota's BaseOp to the base class's onClickCell.
 */
package com.alvotra.android.widget.usercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvotra.android.R;
import com.alvotra.android.common.view.pprecyclerview.BaseRvAdapter;
import com.alvotra.android.util.Utils;
import com.alvotra.common.model.DataUserInfo;

public class UserQuotasView extends BaseUserModuleView {

    private RecyclerView mRecyclerView;
    private BaseRvAdapter mAdapter;
    private LinearLayout mContentLl;


    public UserQuotasView(Context context) {
        super(context);
    }

    public UserQuotasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mInflater.inflate(R.layout.widget_user_medals, this);
        mContentLl = findViewById(R.id.ll_content);
        mRecyclerView = findViewById(R.id.recycler_view);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSubTitle = findViewById(R.id.tv_sub_title);
        mLayoutTitle = findViewById(R.id.layout_user_title);
        mBlandView = findViewById(R.id.blank_view);
    }

    @Override
    public void setData(DataUserInfo.UserModule data) {
        super.setData(data);

        // The cells are built in mContentLl instead of the RecyclerView. Old cells are cleared so
        // that a rebind does not stack them.
        mRecyclerView.setVisibility(GONE);
        mContentLl.removeAllViews();
        // data.getQuotas() must be non-null. An empty list leaves an empty row under the title.
        for (DataUserInfo.UserQuota quota : data.getQuotas()) {
            QuotasItemView itemView = new QuotasItemView(mContext);
            itemView.setData(quota);
            mContentLl.addView(itemView);
        }
    }

    class QuotasItemView extends LinearLayout {

        TextView desc;
        TextView unit;
        TextView value;
        public QuotasItemView(Context context) {
            super(context);

            View view = mInflater.inflate(R.layout.adapter_user_quota, this);
            desc = view.findViewById(R.id.desc);
            unit = view.findViewById(R.id.unit);
            value = view.findViewById(R.id.value);

            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // Zero width with weight 1 splits the row evenly. For example, three quotas each take
            // a third of the width at 62dp height.
            LayoutParams lp = new LayoutParams(0, Utils.dip2px(62));
            lp.weight = 1;
            setLayoutParams(lp);
        }

        public void setData(DataUserInfo.UserQuota quota) {
            desc.setText(quota.getDisc());
            unit.setText(quota.getUnit());
            value.setText(quota.getCnt());
            setOnClickListener(v -> {
                onClickCell(quota.getBaseOp(), null);
            });
        }
    }
}
