/*
 * Shows one tab of the car owner's orders as a paged list. onCreate reads the tab type from the
 * arguments and injects orderDetailService, onCreateView wires the list and the empty text, and
 * onViewCreated starts the first load through initData. Each request gets an OwnerListCallback
 * that remembers its page: page 1 replaces the rows, later pages append, and every success
 * broadcasts order counts on RxBus for the parent's badges. A static RecycledViewPool is shared by
 * all instances, and the parent creates and destroys it through initRecyclerViewPool and
 * destoryRecyclerViewPool. When an order's state changes, its row is removed and the tab reloads.
 */
package com.alvotra.android.carowner_order.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.carowner_order.R;
import com.alvotra.android.carowner_order.controller.CarOwnerOrderRequest;
import com.alvotra.android.carowner_order.databinding.CarDetailOrderFragmentBinding;
import com.alvotra.android.carowner_order.model.OrderCount;
import com.alvotra.android.carowner_order.model.bean.DataOwnerOrderList;
import com.alvotra.android.carowner_order.view.adapter.CarOrderDetailAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.arouter.OrderDetailService;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.RejectReasonDialog;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class CarOrderListFragment extends BaseFragment implements CarOrderDetailAdapter.IOrderStateListener {
    private static final String EXTRA_TYPE = "type";
    /**
     * Tab types 0 to 4 match the parent's tab order; getServerOrderType adds one to them before a
     * request.
     */
    public static final int TYPE_PENDING = 0;
    public static final int TYPE_DOING = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_DONE = 3;
    public static final int TYPE_CANCEL_REJECT = 4;
    /**
     * Shared by every tab's RecyclerView, and null until initRecyclerViewPool runs; when it is
     * null, each RecyclerView falls back to its own pool.
     */
    private static RecyclerView.RecycledViewPool recycledViewPool;

    private CarDetailOrderFragmentBinding mDataBinding;
    private CarOrderDetailAdapter mCarOrderDetailAdapter;
    /**
     * Overwritten in onCreate from the arguments, so instances must come from newInstance, since
     * onCreate dereferences getArguments().
     */
    private int mOrderType = TYPE_PENDING;
    /**
     * Last page that loaded successfully, 0 before any success; only onSuccess advances it, so a
     * failed load-more asks for the same page again.
     */
    private int mCurrentPage = 0;
    public OnOrderStatusChangeListener mOrderStatusChangeListener;

    /**
     * Package-private so the ARouter injector in this package can assign it; it is set in onCreate
     * before onOrderStateChanged reads it.
     */
    OrderDetailService orderDetailService;

    public static CarOrderListFragment newInstance(int orderType) {
        CarOrderListFragment fragment = new CarOrderListFragment();
        Bundle bundle = new Bundle();
        // Arguments survive the fragment being re-created, unlike a constructor parameter.
        bundle.putInt(EXTRA_TYPE, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything reads orderDetailService.
        ARouter.getInstance().inject(this);
        mOrderType = getArguments().getInt(EXTRA_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Event EVENT_CODE_SYNC_USER_ME reloads the list after a login status change.
        RxBus.withFragment(this)
                .setEventCode(RxBusConstant.EVENT_CODE_SYNC_USER_ME)
                .onNext(event -> onLoginStatusChanged())
                .create();
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_detail_order, null, false);
        // Both init calls need the binding, and initNoOrderTip also needs mOrderType from
        // onCreate.
        initViews();
        initNoOrderTip();
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the static pool, which outlives the view.
        mDataBinding.recyclerView.setRecycledViewPool(null);
    }

    private void initViews() {
        // Retry goes through initData, so it shows the loading state again before requesting page
        // 1.
        mDataBinding.skeletonLayout.setErrorRetryListener(onClickView -> initData());
        mDataBinding.refreshHeaderView.setOnRefreshListener(refreshLayout -> refreshData());
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_gray_light_12));
        mDataBinding.recyclerView.addItemDecoration(divider);

        mCarOrderDetailAdapter = new CarOrderDetailAdapter((BaseActivity) getActivity(), this, mOrderType, this);
        mCarOrderDetailAdapter.setOnLoadMoreListener(() -> loadMore(), mDataBinding.recyclerView);
        mDataBinding.recyclerView.setAdapter(mCarOrderDetailAdapter);
        // Null here if the parent has not called initRecyclerViewPool.
        mDataBinding.recyclerView.setRecycledViewPool(recycledViewPool);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Event EVENT_CODE_ACTION_CAR_ORDER triggers a pull-to-refresh; registered in onAttach, so it assumes the
        // binding exists by the time the event arrives.
        RxBus.withFragment(this).setEventCode(RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER).onNext(event -> {
            mDataBinding.refreshHeaderView.autoRefresh();
        }).create();
    }

    private void initNoOrderTip() {
        // Any other type leaves the empty text unchanged.
        switch (mOrderType) {
            case TYPE_PENDING:
                mDataBinding.skeletonLayout.setEmptyText(getString(R.string.car_info_order_type_pending_empty));
                break;
            case TYPE_DOING:
                mDataBinding.skeletonLayout.setEmptyText(getString(R.string.car_info_order_type_doing_empty));
                break;
            case TYPE_COMMENT:
                mDataBinding.skeletonLayout.setEmptyText(getString(R.string.car_info_order_type_comment_empty));
                break;
            case TYPE_DONE:
                mDataBinding.skeletonLayout.setEmptyText(getString(R.string.car_info_order_type_done_empty));
                break;
            case TYPE_CANCEL_REJECT:
                mDataBinding.skeletonLayout.setEmptyText(getString(R.string.car_info_order_type_cancel_reject_empty));
                break;
        }
    }

    protected void onLoginStatusChanged() {
        initData();
    }

    private void initData() {
        // While a pull-to-refresh is running, its own request is already pending, so this skips a
        // second request and the loading overlay.
        if (mDataBinding.refreshHeaderView.getState() == RefreshState.Refreshing) return;
        // Hides the list and shows loading; a pull-to-refresh calls refreshData directly and keeps
        // the current rows visible.
        setProgressStatus();
        refreshData();
    }

    /**
     * Always restarts at page 1, so the callback replaces the adapter data.
     */
    public void refreshData() {
        mDataBinding.skeletonLayout.hideState();
        getOwnerList(1);
    }

    private void loadMore() {
        // After pages 1 and 2 have loaded, mCurrentPage is 2 and this requests page 3.
        getOwnerList(mCurrentPage + 1);
    }

    public void setOnOrderStatusChangeListener(OnOrderStatusChangeListener orderStatusChangeListener) {
        this.mOrderStatusChangeListener = orderStatusChangeListener;
    }

    private void getOwnerList(int page) {
        // Each request gets its own callback that carries the page number, and that number decides
        // whether rows are replaced or appended.
        RXLifeCycleUtil.request(CarOwnerOrderRequest.getInstance().getOwnerOrderList(getServerOrderType(), page),
                this, new OwnerListCallback(page));
    }

    // Server-side order types are one higher than the local tab types
    private int getServerOrderType() {
        // For example, TYPE_PENDING 0 is sent as 1 and TYPE_CANCEL_REJECT 4 as 5.
        return mOrderType + 1;
    }

    @Override
    public void onOrderStateChanged(DataOwnerOrderList.OwnerOrderItem orderItem, int orderState) {
        // Matches by identity, so only the same object the adapter holds is removed, and only its
        // first occurrence.
        for (int i = 0; i < mCarOrderDetailAdapter.getData().size(); i++) {
            if (mCarOrderDetailAdapter.getData().get(i) == orderItem) {
                mCarOrderDetailAdapter.remove(i);
                break;
            }
        }
        // Switches to the empty state if that was the last row.
        showOrder();
        if (mOrderStatusChangeListener != null) {
            mOrderStatusChangeListener.onChanged(orderState, orderItem.getOrderId());
        }
        // Then reloads the tab from page 1 with the loading state, unless a pull-to-refresh is
        // running.
        initData();
        // A rejection also opens the reject-reason dialog with the order and car ids.
        if (orderState == orderDetailService.getTypeRejectOrder()) {
            RejectReasonDialog.showOrderRejectListDialog(mContext, orderItem.getOrderId(),orderItem.getCarId());
        }
    }

    private class OwnerListCallback implements RXLifeCycleUtil.RequestCallback3<DataOwnerOrderList> {
        /**
         * Fixed at construction; page 1 means replace, any other page means append.
         */
        private int mPage;

        public OwnerListCallback(int page) {
            mPage = page;
        }

        @Override
        public void onSuccess(DataOwnerOrderList data) {
            if (mPage == 1) {
                mCarOrderDetailAdapter.setNewData(data.getOwnerOrderItemList());
            } else {
                // A null list on a later page adds nothing, but mCurrentPage still advances below.
                if (data.getOwnerOrderItemList() != null)
                    mCarOrderDetailAdapter.addData(data.getOwnerOrderItemList());
            }
            mCurrentPage = mPage;
            // Only the value 1 keeps load-more enabled; any other value ends it.
            if (data.getHasNextPage() == 1) {
                mCarOrderDetailAdapter.loadMoreComplete();
            } else {
                mCarOrderDetailAdapter.loadMoreEnd();
            }
            // Counts are broadcast after every successful page, not only page 1.
            sendBroadcast(data);
            showOrder();
            onComplete();
        }

        @Override
        public void onFail(int code, String error) {
            // Shows the full error screen only when there are no rows; otherwise it keeps the rows
            // and shows a toast, and marks load-more failed only for later pages.
            if (mCarOrderDetailAdapter.getData().isEmpty()) {
                showError(error);
            } else {
                showOrder();
                ToastUtil.show(error);
                if (mPage != 1) {
                    mCarOrderDetailAdapter.loadMoreFail();
                }
            }
            onComplete();
        }

        private void onComplete() {
            // Called on both success and failure, even when no pull-to-refresh was running.
            mDataBinding.refreshHeaderView.refreshComplete();
        }
    }

    private void sendBroadcast(DataOwnerOrderList data) {
        // Only three counts are filled in; the done and cancel/reject tabs get none.
        OrderCount orderCount = new OrderCount();
        orderCount.pendingCount = data.getTodoCnt();
        orderCount.doingCount = data.getDoingCnt();
        orderCount.reviewCount = data.getReviewCnt();
        // Event EVENT_CODE_UPDATE_ORDER_COUNT is consumed by the parent to show tab badges.
        RxBus.getInstance().send(RxBusConstant.EVENT_CODE_UPDATE_ORDER_COUNT, orderCount);
    }

    private void setProgressStatus() {
        mDataBinding.skeletonLayout.showLoading();
        // Clears any empty or error state left from an earlier load.
        mDataBinding.skeletonLayout.hideState();
        mDataBinding.recyclerView.setVisibility(View.GONE);
    }

    private void showOrder() {
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.recyclerView.setVisibility(View.VISIBLE);
        // The recycler view is made visible even when empty, and the empty state goes on top of
        // it.
        if (mCarOrderDetailAdapter.getData().isEmpty()) {
            // The empty state's text was set per tab in initNoOrderTip.
            mDataBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
        } else {
            mDataBinding.skeletonLayout.hideState();
        }
    }

    private void showError(String error) {
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.recyclerView.setVisibility(View.GONE);
        mDataBinding.skeletonLayout.setErrorText(error);
        // The error state offers retry via initData.
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }

    /**
     * Does nothing if the pool exists; the parent calls it before the tab fragments create their
     * views, so they all share one pool.
     */
    public static void initRecyclerViewPool() {
        if (recycledViewPool == null) {
            recycledViewPool = new RecyclerView.RecycledViewPool();
        }
    }

    /**
     * Clears and drops the pool; a later initRecyclerViewPool call makes a fresh one.
     */
    public static void destoryRecyclerViewPool() {
        if (recycledViewPool != null) {
            recycledViewPool.clear();
            recycledViewPool = null;
        }
    }

    public interface OnOrderStatusChangeListener {
        /**
         * Receives the new state and the order's id after its row has been removed.
         */
        void onChanged(int orderState, String orderId);
    }
}
