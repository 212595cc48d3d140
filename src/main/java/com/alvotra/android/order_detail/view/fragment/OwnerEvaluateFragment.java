/*
 * Shows a paged list of car-owner evaluations in a RecyclerView, with an optional header of
 * overall score, star rows and labels built from the first page's cells. The first page is loaded
 * once per view, either in onViewCreated or when the fragment becomes visible. Later pages come
 * from the adapter's load-more callback, which uses mNextPage. Tapping reply or evaluate on a
 * comment opens another activity and remembers that comment and its position; onActivityResult
 * then writes the returned data into the comment and refreshes its row. CommentsCallback keeps the
 * page it asked for and moves each response into the skeleton states and the adapter.
 */
package com.alvotra.android.order_detail.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.activity.evaluate.EvaluateReplyActivity;
import com.alvotra.android.activity.evaluate.EvaluateWriteActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.EvaluateRequest;
import com.alvotra.android.order_detail.databinding.FragmentOwnerEvaluateBinding;
import com.alvotra.android.order_detail.databinding.LayoutEvaluateStarAndLabelBinding;
import com.alvotra.android.order_detail.databinding.LayoutOwnerEvaluateHeaderBinding;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluatePrepare;
import com.alvotra.android.order_detail.model.bean.evaluate.DataEvaluateShow;
import com.alvotra.android.order_detail.view.adapter.EvaluateAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.List;

public class OwnerEvaluateFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These three fields are filled from the argument bundle by ARouter.getInstance().inject in
     * onCreate, so they are valid only after onCreate has run.
     */
    @Autowired(name = "extra_car_id")
    String mCarId;
    @Autowired(name = "extra_crole")
    int mCrole;
    @Autowired(name = "extra_pagetype")
    String mPageType;
    /**
     * These request codes tell the reply result apart from the write-evaluation result in
     * onActivityResult.
     */
    private static final int REQUEST_REPLY_CODE = 0x8083;
    private static final int REQUEST_COMMENT_CODE = 0x8084;
    private FragmentOwnerEvaluateBinding mDataBinding;
    private EvaluateAdapter mAdapter;
    /**
     * This is the page requested on load-more. Each successful response replaces it with the
     * server's next page, where 0 means there are no more pages.
     */
    private int mNextPage = 1;
    private boolean isInitialized = false;
    /**
     * This index and mReplyComment name the comment whose reply or evaluate screen was last
     * opened. -1 and null mean nothing is pending, and both are cleared once a result is applied.
     */
    private int mReplyPosition = -1;
    private DataEvaluateShow.ModuleComment mReplyComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_owner_evaluate, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A retry after an error reloads page 1, which rebuilds the header and replaces the list.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> requestData(1));
        // The empty-state text depends on whether the page type is "car_detail".
        mDataBinding.skeletonLayout.setEmptyText("car_detail".equals(mPageType) ? "还没有车友的评价~" : "抱歉！\n您还没有来自车主的评价...");
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EvaluateAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // Loads at once only when already visible; otherwise setUserVisibleHint starts the first
        // load, and isInitialized stops both paths from requesting twice for this view.
        isInitialized = false;
        if (getUserVisibleHint()) {
            isInitialized = true;
            requestData(1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can change before the view exists. The getView() check leaves that
        // case to onViewCreated, which reads the same hint.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null && !isInitialized) {
            isInitialized = true;
            requestData(1);
        }
    }

    /**
     * Page 1 shows the loading skeleton, and its response rebuilds the header and list; any other
     * page appends. Each request asks for 15 items, and the CommentsCallback records which page
     * was requested.
     */
    public void requestData(int page) {
        if (page == 1) {
            mDataBinding.skeletonLayout.hideState();
            mDataBinding.skeletonLayout.showLoading();
        }
        RXLifeCycleUtil.request(EvaluateRequest.getInstance().comments(mCarId, mCrole, mPageType, page, 15), this, new CommentsCallback(page));
    }


    @Override
    public void onLoadMoreRequested() {
        // This asks for the page named by the last successful response, not for a page count kept
        // locally.
        requestData(mNextPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item and position are stored before the view id is checked, so a click on any other
        // child view also overwrites them.
        mReplyComment = mAdapter.getItem(position);
        mReplyPosition = position;
        if (view.getId() == R.id.tv_reply) {
            Intent intent = new Intent(mContext, EvaluateReplyActivity.class);
            intent.putExtra("extra_reply_id", mReplyComment.getCid());
            intent.putExtra("extra_reply_role", mReplyComment.getCrole());
            startActivityForResult(intent, REQUEST_REPLY_CODE);
        } else if (view.getId() == R.id.tv_evaluate) {
            Intent intent = new Intent(mContext, EvaluateWriteActivity.class);
            intent.putExtra("order_id", mReplyComment.getOrderId());
            intent.putExtra("role", 1);
            startActivityForResult(intent, REQUEST_COMMENT_CODE);
        }
    }

    /**
     * The subtitle is filled first and the title second, each from a header description. For
     * example, cells with headers A then B give subtitle A and title B. A third header is dropped
     * because both views already have text. A null header changes nothing.
     */
    private void addHeaderText(LayoutOwnerEvaluateHeaderBinding headerBinding, DataEvaluatePrepare.ModuleHeader header) {
        if (header == null) {
            return;
        }
        if (headerBinding.tvSubTitle.getText().length() == 0) {
            headerBinding.tvSubTitle.setText(header.getAvatarDesc());
        } else if (headerBinding.tvTitle.getText().length() == 0) {
            headerBinding.tvTitle.setText(header.getAvatarDesc());
        }
    }

    @SuppressLint("InflateParams")
    private void addLayoutStars(LayoutInflater inflater, LayoutEvaluateStarAndLabelBinding headerBinding, List<DataEvaluatePrepare.ModuleStar> stars) {
        if (stars == null) {
            return;
        }
        for (DataEvaluatePrepare.ModuleStar star : stars) {
            View view = inflater.inflate(R.layout.layout_evaluate_header_stars, headerBinding.flowLayoutStars, false);
            ((TextView) view.findViewById(R.id.tv_title)).setText(star.getStarTitle());
            ((TextView) view.findViewById(R.id.tv_count)).setText(String.valueOf(star.getCount()));
            headerBinding.flowLayoutStars.addView(view);
        }
    }

    @SuppressLint("InflateParams")
    private void addLayoutLabels(LayoutInflater inflater, LayoutEvaluateStarAndLabelBinding headerBinding, List<String> labels) {
        if (labels == null) {
            return;
        }
        for (String text : labels) {
            View view = inflater.inflate(R.layout.layout_evaluate_header_labels, headerBinding.flowLayoutLabels, false);
            ((TextView) view).setText(text);
            headerBinding.flowLayoutLabels.addView(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or missing data returns early and leaves the pending comment and
        // position in place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_REPLY_CODE) {
            DataEvaluateShow.CommentReply reply = (DataEvaluateShow.CommentReply) data.getSerializableExtra("extra_reply_result");
            if (reply != null && mReplyComment != null && mReplyPosition > -1) {
                mReplyComment.setReply(reply);
                mReplyComment.setCanReply(0);
                // The stored position indexes the data list, while notifyItemChanged takes an
                // adapter position that counts header views. For example, position 2 with one
                // header refreshes adapter row 3.
                mAdapter.notifyItemChanged(mReplyPosition + mAdapter.getHeaderLayoutCount());
                mReplyPosition = -1;
                mReplyComment = null;
            }
        } else if (requestCode == REQUEST_COMMENT_CODE) {
            DataEvaluatePrepare.DataEvaluateSubmit comment = (DataEvaluatePrepare.DataEvaluateSubmit) data.getSerializableExtra("extra_comment_result");
            if (comment != null) {
                DataEvaluateShow.ModuleComment feedComment = comment.getComment();
                // The returned comment's fields are copied into the existing item, so only that
                // row is redrawn and no reload is needed.
                if (feedComment != null && mReplyComment != null && mReplyPosition > -1) {
                    mReplyComment.setCanReply(feedComment.getCanReply());
                    mReplyComment.setReply(feedComment.getReply());
                    mReplyComment.setCanGoReview(feedComment.getCanGoReview());
                    mReplyComment.setContent(feedComment.getContent());
                    mReplyComment.setSpecial(feedComment.getSpecial());
                    mAdapter.notifyItemChanged(mReplyPosition + mAdapter.getHeaderLayoutCount());
                    mReplyPosition = -1;
                    mReplyComment = null;
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private class CommentsCallback implements RXLifeCycleUtil.RequestCallback3<DataEvaluateShow.DataEvaluateCar> {
        private int page;

        CommentsCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSuccess(DataEvaluateShow.DataEvaluateCar carComments) {
            // A nextPage of 0 marks the last page; every branch below tests it against 0.
            int nextPage = carComments.getNextPage();
            List<DataEvaluateShow.ModuleComment> comments = carComments.getComments();
            if (page == 1) {
                List<DataEvaluateShow.EvaluateCell> cells = carComments.getCells();
                // Headers are removed on every page-1 response, including retries, so headers
                // never stack.
                mAdapter.removeAllHeaderView();
                // The header is built only when the first cell has a non-empty star list. That
                // first star supplies the overall score, tip and rating.
                if (cells != null && cells.size() > 0 && cells.get(0).getStars() != null && cells.get(0).getStars().size() > 0) { // 车友评价星级，标签
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    LayoutOwnerEvaluateHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_owner_evaluate_header, mAdapter.getHeaderLayout(), false);
                    LayoutEvaluateStarAndLabelBinding labelBinding = headerBinding.layoutStarAndLabel;
                    DataEvaluatePrepare.ModuleStar star = cells.get(0).getStars().get(0);
                    labelBinding.tvScore.setText(String.valueOf(star.getCount()));
                    labelBinding.tvTip.setText(star.getTip());
                    labelBinding.starRating.setRating(star.getCount());
                    // The summary cell is removed from the response's own list, so the loop below
                    // handles only the remaining cells.
                    cells.remove(0);
                    for (DataEvaluateShow.EvaluateCell cell : cells) {
                        addHeaderText(headerBinding, cell.getInnerHeader());
                        addLayoutStars(inflater, labelBinding, cell.getStars());
                        addLayoutLabels(inflater, labelBinding, cell.getLabels());
                    }
                    // The title, subtitle and divider are hidden together when no cell supplied
                    // header text.
                    if (headerBinding.tvTitle.getText().length() == 0 && headerBinding.tvSubTitle.getText().length() == 0) {
                        headerBinding.tvTitle.setVisibility(View.GONE);
                        headerBinding.tvSubTitle.setVisibility(View.GONE);
                        headerBinding.viewLine.setVisibility(View.GONE);
                    }
                    mAdapter.addHeaderView(headerBinding.getRoot());
                    // When a header exists, the empty state is never shown. A null comment list
                    // here leaves the adapter's previous data in place and enables no load-more.
                    if (comments != null) {
                        mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                        mAdapter.setNewData(comments);
                        if (nextPage != 0) {
                            mAdapter.setOnLoadMoreListener(OwnerEvaluateFragment.this, mDataBinding.recyclerView);
                        }
                    }
                } else if (comments == null || comments.size() == 0) {
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                    // empty state
                    mDataBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                } else {
                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(comments);
                    if (nextPage != 0) {
                        mAdapter.setOnLoadMoreListener(OwnerEvaluateFragment.this, mDataBinding.recyclerView);
                    }
                }
                // This ends the loading state that requestData started for page 1, whichever
                // branch ran.
                mDataBinding.skeletonLayout.hideLoading();
            } else if (nextPage != 0 && comments != null) {
                mAdapter.addData(comments);
                mAdapter.loadMoreComplete();
            } else {
                // last page: keep its comments before ending
                if (comments != null) {
                    mAdapter.addData(comments);
                }
                // loadMoreEnd marks the list as finished, so the adapter stops calling
                // onLoadMoreRequested.
                mAdapter.loadMoreEnd();
            }
            // The value is stored after every success, so the next load-more asks for the page the
            // server named.
            mNextPage = nextPage;
        }

        @Override
        public void onFail(int code, String msg) {
            // If the adapter holds no rows, the failure message replaces the empty text and the
            // error state is shown. Otherwise the existing rows stay and a toast is shown instead.
            if (mAdapter.getData().size() == 0) {
                mDataBinding.skeletonLayout.setEmptyText(msg);
                // error state
                mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
            } else {
                ToastUtil.show(msg);
                // Only a failed later page resets the load-more footer to its failed state; a
                // failed page 1 with existing rows just shows the toast.
                if (page > 1) {
                    mAdapter.loadMoreFail();
                }
            }
            // Loading is hidden after every failure, matching the success path for page 1.
            mDataBinding.skeletonLayout.hideLoading();
        }
    }
}
