/*
 * Shows a paged, pull-to-refresh list of records for one order, filtered by a status string and an
 * infoFrom value. onCreate reads the arguments, onCreateView wires the refresh header to load page
 * 1, the adapter's load-more to load the next page and the error-retry button to trigger a
 * refresh, and onViewCreated starts the first load. Every load goes through requestData, which
 * updates the adapter, mCurrentPage and the skeleton empty/error state.
 */
package com.alvotra.android.order_detail.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.IllegalRequest;
import com.alvotra.android.order_detail.databinding.FragmentIllegalListBinding;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegalList;
import com.alvotra.android.order_detail.view.adapter.IllegalListAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class IllegalListFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate and getTitle.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_ORDER_ID = "orderId";
    private static final String EXTRA_INFO_FROM = "infoFrom";

    private FragmentIllegalListBinding mDataBinding;
    private String mStatus;
    private String mOrderId;
    private String mInfoFrom;
    /**
     * Last page that loaded successfully; it starts at 0 and load-more asks for mCurrentPage + 1.
     */
    private int mCurrentPage;
    private IllegalListAdapter mAdapter;

    public IllegalListFragment() {
    }

    public static IllegalListFragment newInstance(String title, String status, String orderId, String infoFrom) {
        IllegalListFragment fragment = new IllegalListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_STATUS, status);
        bundle.putString(EXTRA_ORDER_ID, orderId);
        bundle.putString(EXTRA_INFO_FROM, infoFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        // Assumes the arguments set by newInstance; without them, bundle is null and these reads
        // throw.
        Bundle bundle = getArguments();
        mStatus = bundle.getString(EXTRA_STATUS);
        mOrderId = bundle.getString(EXTRA_ORDER_ID);
        mInfoFrom = bundle.getString(EXTRA_INFO_FROM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the fragment manager adds the root
        // later.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_illegal_list, null, false);
        // A refresh always restarts at page 1, which replaces the list rather than appending to
        // it.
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
        mAdapter = new IllegalListAdapter(getActivity());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(mCurrentPage + 1);
            }
        }, mDataBinding.recyclerView);
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // The retry button on the error state goes through autoRefresh, so it reaches
        // requestData(1) via the refresh listener above.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> mDataBinding.refreshHeaderView.autoRefresh());

        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here, once the adapter and listeners from onCreateView are in
        // place.
        mDataBinding.refreshHeaderView.autoRefresh();
    }

    /**
     * Reads the title from the arguments, so it works before the view exists.
     */
    public String getTitle() {
        return getArguments().getString(EXTRA_TITLE);
    }

    private void requestData(int page) {
        RXLifeCycleUtil.request(IllegalRequest.getInstance().getIllegalList(mStatus, page, mOrderId, mInfoFrom), this, new RXLifeCycleUtil.RequestCallback3<DataIllegalList>() {
            @Override
            public void onSuccess(DataIllegalList data) {
                // Page 1 replaces the adapter data; later pages append only a non-null list, so a
                // null page leaves the existing items untouched.
                if (page == 1) {
                    mAdapter.setNewData(data.getIllegalList());
                } else {
                    if (data.getIllegalList() != null) {
                        mAdapter.addData(data.getIllegalList());
                    }
                }
                // Updated only on success. For example, at page 2 the next load-more asks for page
                // 3; if that fails, mCurrentPage stays 2 and the next attempt asks for page 3
                // again.
                mCurrentPage = page;
                // Only a value of 1 means more pages exist; any other value ends load-more.
                if (data.getHasNextPage() == 1) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }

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
                // With nothing loaded, the failure message goes onto the full-screen error state.
                // Otherwise the items stay visible and a toast is shown; a failed later page also
                // marks load-more as failed so it can be retried.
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
                // The refresh header is stopped on both success and failure, so it never stays
                // spinning.
                mDataBinding.refreshHeaderView.refreshComplete();
            }
        });
    }
}
