/*
 * Renders a section header with a main title, an optional subtitle and an optional right-hand
 * button, all taken from the cell's params when the cell is initialized. Only the right button
 * forwards taps to the cell.
 */
package com.alvotra.android.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.android.R;
import com.alvotra.android.util.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class PPCellTitleView extends RelativeLayout implements ITangramViewLifeCycle {

    private TextView mTvMainTitle;

    private TextView mTvSubTitle;

    private TextView mBtnRight;

    private Context mContext;

    public PPCellTitleView(Context context) {
        this(context, null);
    }


    public PPCellTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.widget_home_module_header, this);

        mTvMainTitle = findViewById(R.id.tv_title);
        // This field holds tv_small_title, while tv_sub_title becomes the right button below, so
        // the view ids do not line up with the param names read in cellInited.
        mTvSubTitle = findViewById(R.id.tv_small_title);
        mBtnRight = findViewById(R.id.tv_sub_title);
    }

    @Override
    public void cellInited(BaseCell cell) {
        mTvMainTitle.setText(cell.optStringParam("main_title"));
        // Subtitle and button text go through Utils.setTextAndVisble, while the main title is
        // always set, even when it is empty.
        Utils.setTextAndVisble(cell.optStringParam("sub_title"), mTvSubTitle);
        Utils.setTextAndVisble(cell.optStringParam("right_btn"), mBtnRight);
        mBtnRight.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
