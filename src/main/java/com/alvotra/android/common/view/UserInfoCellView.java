/*
 * Shows one cell of user info: a number, a title and a red dot that starts hidden. ButterKnife
 * fills the annotated fields from the inflated layout. setData copies a detail's value and title
 * into those fields, and setSize sizes the cell for a LinearLayout parent or for any other parent.
 * Only the attribute constructor adds vertical padding and the row background.
 */
package com.alvotra.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvotra.android.R;
import com.alvotra.android.net.json.DataUserMe;
import com.alvotra.android.util.Utils;

/**
 * 描述：个人中心首页用户信息格子view
 */
public class UserInfoCellView extends RelativeLayout {

    @BindView(R.id.cell_num)
    TextView mTvNum;
    @BindView(R.id.cell_red_dot)
    ImageView mImRedDot;
    @BindView(R.id.cell_title)
    TextView mTvTitle;
    private Context mContext;

    public UserInfoCellView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public UserInfoCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Adds 6 dp of padding at the top and at the bottom, converted to pixels.
        setPadding(0, Utils.dip2px(6), 0, Utils.dip2px(6));
        setBackgroundResource(R.drawable.common_row_bg);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_user_info_cell, this);
        // The layout is inflated into this view, so the returned view is this cell; binding it
        // fills the annotated fields before the red dot is hidden on the next line.
        ButterKnife.bind(view);
        mImRedDot.setVisibility(View.GONE);
    }

    public void setData(DataUserMe.UserInfoDetail detail) {
        mTvNum.setText(detail.getValue());
        mTvTitle.setText(detail.getTitle());
    }

    public TextView getNumView() {
        return mTvNum;
    }

    public void setRedDotVisible(boolean visible) {
        if (visible) {
            mImRedDot.setVisibility(View.VISIBLE);
        } else {
            mImRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Meant to be called after the cell has a parent; without a parent, the RelativeLayout form of
     * the params is used.
     */
    public void setSize(int width, int height) {
        // Replaces any existing layout params with params of the given pixel size for the parent's type.
        if (getParent() instanceof LinearLayout) {
            setLayoutParams(new LinearLayout.LayoutParams(width, height));
        } else {
            setLayoutParams(new LayoutParams(width, height));
        }
    }
}
