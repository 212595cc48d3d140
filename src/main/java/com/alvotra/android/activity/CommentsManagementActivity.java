/*
 * Shows the review-management menu, reachable through the router path on the class, and turns taps
 * on its three rows into navigation. onCreate inflates the layout and then wires the back button
 * and rows. The activity is the click listener for all three rows, and onClick picks the
 * destination from the tapped view's id.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.mine.R;
import com.alvotra.android.ui.common.layout.CommonListRowB;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;

/**
 * 我的-评价管理
 */

@Route(path = "/mine/user_comments")
public class CommentsManagementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_management);
        initView();
    }

    private void initView() {
        // The back button closes the soft keyboard for the tapped view first, then finishes the
        // screen.
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftInput(v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("评价管理");

        CommonListRowB commentsRowToOther = (CommonListRowB) findViewById(R.id.comments_row_to_other);
        CommonListRowB commentsRowFromRenter = (CommonListRowB) findViewById(R.id.comments_row_from_renter);
        CommonListRowB commentsRowFromOwner = (CommonListRowB) findViewById(R.id.comments_row_from_owner);
        commentsRowToOther.setOnClickListener(this);
        commentsRowFromRenter.setOnClickListener(this);
        commentsRowFromOwner.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that match none of the three rows do nothing. Reviews the user has written open a
        // local activity by class. The other two go through router paths, and only the
        // owner-review path is sent the extra_crole int and the extra_pagetype string.
        int id = v.getId();
        if (id == R.id.comments_row_to_other) {
            // 给他人评价
            Intent intentToOther = new Intent();
            intentToOther.setClass(mContext, CommentsToOtherActivity.class);
            startActivity(intentToOther);
        } else if (id == R.id.comments_row_from_renter) {
            // 看租客对我的评价
            ARouter.getInstance().build("/order_detail/evaluate_from_renter").navigation(CommentsManagementActivity.this);
        } else if (id == R.id.comments_row_from_owner) {
            // 看车主对我的评价
            ARouter.getInstance().build("/order_detail/evaluate_car")
                    .withInt("extra_crole", 1)
                    .withString("extra_pagetype", "from_review")
                    .navigation(CommentsManagementActivity.this);
        }
    }
}
