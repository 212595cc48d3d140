/*
 * Shows a paged, pull-to-refresh list of records for one order in a given numeric status. The
 * arguments are read in onCreate. onCreateView connects the refresh header to page 1, the
 * adapter's load-more to the page after the last loaded one and the error retry to a refresh, and
 * onViewCreated triggers the initial load. requestData is the single loading path and keeps the
 * adapter, mCurrentPage and the skeleton state in step.
 */
package com.alvotra.android.order_detail.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.InsuranceRequest;
import com.alvotra.android.order_detail.databinding.FragmentInsuranceListBinding;
import com.alvotra.android.order_detail.model.bean.insurance.DataInsuranceList;
import com.alvotra.android.order_detail.view.adapter.InsuranceListAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class InsuranceListFragment extends BaseFragment {
    /**
     * Status values meant for newInstance; they are passed to postInsuranceList unchanged.
     */
    public static final int STATUS_PROGRESSING = 1;
    public static final int STATUS_DONE = 2;
    /**
     * Keys under which newInstance stores its arguments for onCreate and getTitle.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_ORDER_ID = "orderId";

    private FragmentInsuranceListBinding mDataBinding;
    private int mStatus;
    private String mOrderId;
    /**
     * Highest page loaded successfully, starting at 0; load-more requests one past it.
     */
    private int mCurrentPage;
    private InsuranceListAdapter mAdapter;

    public InsuranceListFragment() {
    }

    public static InsuranceListFragment newInstance(String title, int status, String orderId) {
        InsuranceListFragment fragment = new InsuranceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putInt(EXTRA_STATUS, status);
        bundle.putString(EXTRA_ORDER_ID, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        // The bundle comes from newInstance; without it, this is null and the reads throw. A
        // missing status reads as 0.
        Bundle bundle = getArguments();
        mStatus = bundle.getInt(EXTRA_STATUS);
        mOrderId = bundle.getString(EXTRA_ORDER_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and without attaching; the fragment manager attaches the root.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_list, null, false);
        // Every refresh loads page 1 again and replaces the current list.
        mDataBinding.refreshHeaderView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(1);
            }
        });
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_gray_light_12));
        mDataBinding.recyclerView.addItemDecoration(itemDecoration);
        mAdapter = new InsuranceListAdapter(getActivity());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(mCurrentPage + 1);
            }
        }, mDataBinding.recyclerView);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // Retry on the error state calls autoRefresh, which reaches requestData(1) through the
        // refresh listener.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> mDataBinding.refreshHeaderView.autoRefresh());

        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load after onCreateView has set up the adapter and listeners.
        mDataBinding.refreshHeaderView.autoRefresh();
    }

    /**
     * The title is read from the arguments, so it is available even before the view is created.
     */
    public String getTitle() {
        return getArguments().getString(EXTRA_TITLE);
    }

    private void requestData(int page) {
        RXLifeCycleUtil.request(InsuranceRequest.getInstance().postInsuranceList(mStatus, page, mOrderId), this, new RXLifeCycleUtil.RequestCallback3<DataInsuranceList>() {
            @Override
            public void onSuccess(DataInsuranceList data) {
                // The first page resets the adapter; later pages are appended only when their list
                // is non-null.
                if (page == 1) {
                    mAdapter.setNewData(data.getInsuranceList());
                } else {
                    if (data.getInsuranceList() != null) {
                        mAdapter.addData(data.getInsuranceList());
                    }
                }
                // Set only after success, so a failed load-more retries the same page. For
                // example, after page 1, load-more asks for 2; on failure it asks for 2 again.
                mCurrentPage = page;
                // A hasNextPage value of 1 keeps load-more active; any other value marks the list
                // as ended.
                if (data.getHasNextPage() == 1) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

                // Decided from the adapter's total count after the update, so an empty first page
                // shows the empty state.
                if (mAdapter.getItemCount() == 0) {
                    // empty state
                    mDataBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                } else {
                    mDataBinding.skeletonLayout.hideState();
                }
                mDataBinding.refreshHeaderView.refreshComplete();
            }

            @Override
            public void onFail(int errorCode, String message) {
                // An empty list turns the failure into a full-screen error with the message.
                // Otherwise a toast is shown, the loaded items remain, and a failed later page
                // marks load-more as failed so scrolling can retry it.
                if (mAdapter.getItemCount() == 0) {
                    mDataBinding.skeletonLayout.setErrorText(message);
                    // error state
                    mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                } else {
                    ToastUtil.show(message);
                    if (page != 1) {
                        mAdapter.loadMoreFail();
                    }
                }
                // The header is stopped on every outcome so the refresh indicator never stays
                // active.
                mDataBinding.refreshHeaderView.refreshComplete();
            }
        });
    }
}
