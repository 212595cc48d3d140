/*
 * Small cell that shows a value and a title from one user-detail item, with a red dot that starts
 * hidden and can be turned on or off.
 */
package com.alvotra.android.mine.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.mine.R;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.utils.Utils;

public class UserInfoCellView extends RelativeLayout {

    TextView mTvNum;
    ImageView mImRedDot;
    TextView mTvTitle;

    public UserInfoCellView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Only this attribute constructor adds 6 dp of vertical padding and the row background; the
     * one-argument constructor, used when cells are built in code, skips both.
     */
    public UserInfoCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, Utils.dip2px(6), 0, Utils.dip2px(6));
        setBackgroundResource(R.drawable.common_row_bg);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_info_cell, this);
        mTvNum = rootView.findViewById(R.id.cell_num);
        mImRedDot = rootView.findViewById(R.id.cell_red_dot);
        mTvTitle = rootView.findViewById(R.id.cell_title);
        mImRedDot.setVisibility(View.GONE);
    }

    /**
     * 设置cell数据
     */
    public void setData(DataUserMe.UserInfoDetail userInfoDetail) {
        mTvNum.setText(userInfoDetail.getValue());
        mTvTitle.setText(userInfoDetail.getTitle());
    }

    public TextView getNumView() {
        return mTvNum;
    }

    public void setRedDotVisible(boolean visible) {
        if (visible) mImRedDot.setVisibility(VISIBLE);
        else mImRedDot.setVisibility(GONE);
    }

    public void setSize(int width, int height) {
        // Layout params must match the parent's type: a LinearLayout parent gets LinearLayout
        // params, and any other parent, or none, gets RelativeLayout params.
        if (getParent() instanceof LinearLayout) {
            setLayoutParams(new LinearLayout.LayoutParams(width, height));
        } else {
            setLayoutParams(new LayoutParams(width, height));
        }
    }

}
