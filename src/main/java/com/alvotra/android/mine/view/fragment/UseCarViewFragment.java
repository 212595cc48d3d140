/*
 * Shows one paged list of renter orders for a single status type. getRenterList does all loading:
 * a refresh requests offset 0 and replaces the rows, while load-more requests from the current row
 * count and appends. The page size is 15. Each new request disposes one that is still running. The
 * skeleton layout shows an empty or error state over the list, and its retry action starts a
 * pull-to-refresh. Tapping a row opens the order detail route with that order's id.
 */
package com.alvotra.android.mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.databinding.FragmentUseCarViewBinding;
import com.alvotra.android.mine.model.DataRenterList;
import com.alvotra.android.mine.model.Renter;
import com.alvotra.android.mine.view.adapter.RenterListAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.SkeletonLayout;

import io.reactivex.disposables.Disposable;

public class UseCarViewFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These codes are sent as the status argument of renterOrderList. Canceled is 2 and completed
     * is 3, even though completed is declared first.
     */
    static final int TYPE_ACTIVE = 1;
    static final int TYPE_COMPLETED = 3;
    static final int TYPE_CANCELED = 2;
    private FragmentUseCarViewBinding binding;
    private int mType;
    private RenterListAdapter mAdapter;
    private Disposable mRenterListDisposable;
    /**
     * The type is stored under "type", the same key onCreate reads back.
     */
    public static UseCarViewFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        UseCarViewFragment useCarViewFragment = new UseCarViewFragment();
        useCarViewFragment.setArguments(bundle);
        return useCarViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            // A Bundle without the key falls back to TYPE_ACTIVE. With no arguments at all, mType
            // keeps its default 0, and the empty-state text then takes the closed label.
            mType = arguments.getInt("type",TYPE_ACTIVE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_use_car_view, container, false);
        // Retry calls autoRefresh, which fires the refresh listener set in onViewCreated and
        // reloads from offset 0.
        binding.skeletonLayout.setErrorRetryListener(view -> binding.refreshHeaderView.autoRefresh());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new RenterListAdapter();
        mAdapter.setOnItemClickListener(this);
        // Scrolling to the end asks for the next page through getRenterList(true).
        mAdapter.setOnLoadMoreListener(() -> getRenterList(true),binding.orderList);
        binding.orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderList.setAdapter(mAdapter);
        binding.refreshHeaderView.setOnRefreshListener(refreshLayout -> getRenterList(false));
        // The first data load happens here, through the refresh listener set just above.
        binding.refreshHeaderView.autoRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Renter item = mAdapter.getItem(position);
        ARouter.getInstance().build("/order_detail/order_detail_renter")
                .withString("order_id",item.getOrderId())
                .navigation(mContext);
    }

    private void getRenterList(boolean isLoadMore) {

        // Disposing the earlier request stops an older response from adding rows or replacing the
        // list. For example, a refresh started during a load-more cancels the load-more.
        if (mRenterListDisposable != null && !mRenterListDisposable.isDisposed()) {
            mRenterListDisposable.dispose();
        }
        // With 30 rows held, load-more asks for offset 30 and expects rows 31 to 45.
        final int offset = isLoadMore ? mAdapter.getData().size() : 0;
        // page size is 15
        mRenterListDisposable = RXLifeCycleUtil.request(MineRequest.getInstance()
                .renterOrderList(mType, offset, 15), this, new RXLifeCycleUtil.RequestCallback3<DataRenterList>() {
            @Override
            public void onSuccess(DataRenterList data) {
                if (isLoadMore) {
                    if (data.getList() != null) {
                        mAdapter.addData(data.getList());
                    }
                    // A missing page or one shorter than 15 means the server has no more rows, so
                    // load more is switched off.
                    if (data.getList() == null || data.getList().size() < 15) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    // A refresh replaces every row and ends the pull-to-refresh animation,
                    // whatever the result count.
                    mAdapter.setNewData(data.getList());
                    binding.refreshHeaderView.refreshComplete();
                    if (mAdapter.getData().size() == 0) {
                        // The empty message embeds the label for this list's type into
                        // use_car_no_order.
                        String string = "";
                        if (mType == TYPE_ACTIVE){
                            string = getString(R.string.use_car_type_active);
                        }else if(mType == TYPE_CANCELED){
                            string = getString(R.string.use_car_type_cancel);
                        } else{
                            string = getString(R.string.use_car_type_closed);
                        }
                        binding.skeletonLayout.setEmptyText(getString(R.string.use_car_no_order,string));
                        // empty state
                        binding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                    } else {
                        // A first page shorter than 15 rows is the whole list. For example, with 8
                        // rows, load-more is switched off at once and never fires.
                        if(data.getList().size() < 15){
                            mAdapter.loadMoreEnd();
                        }
                        binding.skeletonLayout.hideState();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A load-more failure keeps the rows already shown, marks the load as failed and
                // shows the server message as a toast.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                    ToastUtil.show(msg);
                } else {
                    // error state
                    binding.skeletonLayout.showState(SkeletonLayout.ERROR);
                    binding.skeletonLayout.setErrorText(msg);
                    binding.refreshHeaderView.refreshComplete();
                }
            }
        });
    }

    /**
     * The pager adapter's refreshData calls this method, which reloads the list from offset 0.
     */
    public void clearAndRefreshData(){
        getRenterList(false);
    }
}
