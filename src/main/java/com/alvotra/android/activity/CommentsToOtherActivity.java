/*
 * Lists the reviews the user has written to others, with pull-to-refresh and load-more paging. The
 * first load and every pull call getCommentsList with a page number. Its success callback records
 * the page the server returns, replaces the list on page 0 or appends to it otherwise, and turns
 * load-more off when the server reports no next page. A failure before any list has loaded swaps
 * the list for an error view, whose retry button reruns initData. Tapping an item opens an
 * order-detail screen chosen by who the review was for.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.model.CommentsToOther;
import com.alvotra.android.mine.model.DataCommentsToOther;
import com.alvotra.android.mine.view.adapter.CommentsToOtherAdapter;
import com.alvotra.common.db.ResourceUtil;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.android.common.view.PPPullRefreshHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class CommentsToOtherActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    private PPPullRefreshHeaderView mPullRefreshHeaderView;
    private ListView mListView;
    private LinearLayout mLayoutError;
    /**
     * Holds the page from the last response, not the page that was requested; load-more asks for
     * this value plus one.
     */
    private int mCurrentListPage = 0;

    private CommentsToOtherAdapter mAdapter = null;
    /**
     * Backs the adapter and stays null until the first successful response, which is how onFail
     * tells a first-load failure from a later one.
     */
    private ArrayList<CommentsToOther> mCommentsList = null;
    private DataCommentsToOther mRequestData = null; // 存放传过来的list数据以及一些必要参数
    private ArrayList<CommentsToOther> mRequestComments = null; // 存放需要添加到listview中的comments

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_to_other);
        initViews();
        initData();
    }

    protected void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftInput(v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("给他人评价");

        mPullRefreshHeaderView = (PPPullRefreshHeaderView) findViewById(R.id.refresh_header_view);
        mListView = (ListView) findViewById(R.id.listview);
        // BOTH allows pull-down refresh and pull-up load-more. After each response the mode is
        // narrowed or restored according to whether more pages exist.
        mPullRefreshHeaderView.setMode(PtrFrameLayout.Mode.BOTH);
        mPullRefreshHeaderView.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getCommentsList(0);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getCommentsList(mCurrentListPage + 1);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setDividerHeight(ResourceUtil.getDimen(R.dimen.line));
        mLayoutError = (LinearLayout) findViewById(R.id.layout_error);
        ((Button) findViewById(R.id.btn_retry)).setOnClickListener(this);
    }

    protected void initData() {
        // Hides both the list and the error view and resets paging before the progress dialog, so
        // a retry starts again from page 0.
        mPullRefreshHeaderView.setVisibility(View.GONE);
        mLayoutError.setVisibility(View.GONE);
        mCurrentListPage = 0;
        showProgressDialog();
        getCommentsList(this.mCurrentListPage);
    }

    // 接口请求
    private void getCommentsList(final int _page) {
        RXLifeCycleUtil.<DataCommentsToOther>request(MineRequest.getInstance().userCreateReviews(_page), this, new RXLifeCycleUtil.RequestCallback3<DataCommentsToOther>() {
            @Override
            public void onSuccess(DataCommentsToOther dataCommentsToOther) {
                hideProgressDialog();
                mRequestData = dataCommentsToOther;
                mRequestComments = mRequestData.getList();
                mPullRefreshHeaderView.setVisibility(View.VISIBLE);
                mLayoutError.setVisibility(View.GONE);
                // The page in the response picks the branch below. For example, a request for page
                // 2 whose response carries page 0 replaces the list instead of appending to it.
                mCurrentListPage = mRequestData.get_pn();
                if (mCurrentListPage == 0) {
                    mCommentsList = mRequestComments;
                } else {
                    mCommentsList.addAll(mRequestComments);
                }

                // The adapter and its empty view are created once; later loads hand the new list
                // to setData.
                if (mAdapter == null) {
                    mAdapter = new CommentsToOtherAdapter(mContext, mCommentsList);
                    mListView.setAdapter(mAdapter);
                    mListView.setEmptyView(findViewById(R.id.layout_no_comments_to_other));
                } else {
                    mAdapter.setData(mCommentsList);
                }

                mPullRefreshHeaderView.refreshComplete();
                // With no next page, only pull-down refresh stays enabled. With one, load-more is
                // switched back on, for example after a refresh reopens paging.
                if (!mRequestData.isHasNext()) {
                    mPullRefreshHeaderView.setMode(PtrFrameLayout.Mode.REFRESH);
                } else {
                    mPullRefreshHeaderView.setMode(PtrFrameLayout.Mode.BOTH);
                }

            }

            @Override
            public void onFail(int errorCode, String raw) {
                // A null list means nothing has loaded yet, so the error layout replaces the list
                // area. Otherwise the loaded rows stay, the raw message is shown as a toast and
                // the pull indicator is reset.
                if (mCommentsList == null) {
                    mPullRefreshHeaderView.setVisibility(View.GONE);
                    mLayoutError.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(raw);
                    mPullRefreshHeaderView.refreshComplete();
                }
                hideProgressDialog();
            }

        });
    }

    /**
     * 访问不同评价详情页面
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A review whose reviewTo is "owner" opens the renter-side order detail, and any other
        // value opens the owner-side one. Both pass the item id as order_id.
        CommentsToOther item = mAdapter.getItem(position);
        if (item != null) {
            if ("owner".equals(item.getReviewTo())) {
                ARouter.getInstance().build("/order_detail/order_detail_renter")
                        .withString("order_id", item.getId())
                        .navigation(mContext);
            } else {
                ARouter.getInstance().build("/order_detail/order_detail_owner")
                        .withString("order_id", item.getId())
                        .navigation(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            initData();
        }
    }
}
