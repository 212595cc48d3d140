/*
 * Shows a section header row inflated from the common module's header layout. setData sets the
 * main title, and sets the subtitle and the right-hand button through Utils.setTextAndVisibility.
 * A tap on the right-hand button routes through ARouter to the common web view with the model's
 * params as page_url.
 */
package com.alvotra.android.discovery.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.discovery.model.TitleModel;
import com.alvotra.common.R;
import com.alvotra.common.utils.Utils;

public class PPCellTitleView extends RelativeLayout {

    private TextView mTvMainTitle;
    private TextView mTvSubTitle;
    private TextView mBtnRight;
    private Context mContext;

    public PPCellTitleView(Context context) {
        this(context, null);
    }

    public PPCellTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the header's views directly to this layout.
        LayoutInflater.from(mContext).inflate(R.layout.widget_home_module_header, this);
        mTvMainTitle = (TextView) findViewById(R.id.tv_title);
        mTvSubTitle = (TextView) findViewById(R.id.tv_small_title);
        // The right-hand button is the view with id tv_sub_title, while the subtitle is
        // tv_small_title.
        mBtnRight = (TextView) findViewById(R.id.tv_sub_title);
    }

    public void setData(final TitleModel titleModel) {
        mTvMainTitle.setText(titleModel.title);
        Utils.setTextAndVisibility(titleModel.subTitle, mTvSubTitle);
        Utils.setTextAndVisibility(titleModel.rightBtn, mBtnRight);
        // The listener is replaced on each bind, so it always sends the params of the latest
        // model.
        mBtnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/web_view")
                        .withString("page_url", titleModel.params).navigation(mContext);
            }
        });

    }
}
