/*
 * Shows a module header inside a Tangram list, with a main title, an optional subtitle and an
 * optional right-hand button. The constructor inflates the header layout into this view and looks
 * up the three text views. cellInited fills them from the cell's "main_title", "sub_title" and
 * "right_btn" params and routes taps on the right button to the cell.
 */
package com.alvotra.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class PPCellTitleView extends RelativeLayout implements ITangramViewLifeCycle {
    private Context mContext;
    private TextView mTvMainTitle;
    private TextView mTvSubTitle;
    private TextView mBtnRight;

    public PPCellTitleView(Context context) {
        this(context, null);
    }

    public PPCellTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        LayoutInflater.from(mContext).inflate(R.layout.widget_home_module_header, this);
        mTvMainTitle = findViewById(R.id.tv_title);
        mTvSubTitle = findViewById(R.id.tv_small_title);
        mBtnRight = findViewById(R.id.tv_sub_title);
    }

    @Override
    public void cellInited(BaseCell cell) {
        mTvMainTitle.setText(cell.optStringParam("main_title"));
        // The subtitle and the right button go through Utils.setTextAndVisibility, while the main
        // title is set directly.
        Utils.setTextAndVisibility(cell.optStringParam("sub_title"), mTvSubTitle);
        Utils.setTextAndVisibility(cell.optStringParam("right_btn"), mBtnRight);
        // Only the right button gets the cell as its listener; the rest of the header has none set
        // here.
        mBtnRight.setOnClickListener(cell);
    }

    /**
     * This lifecycle hook is empty; nothing needs refreshing after binding.
     */
    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
