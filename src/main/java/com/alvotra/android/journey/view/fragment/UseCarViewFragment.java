/*
 * Shows a paged list of renter orders for one status type. newInstance stores the type in the
 * arguments, onCreate reads it back, onCreateView inflates the layout and the retry option, and
 * onViewCreated wires the adapter, load-more and pull-to-refresh before the first fetch. Every
 * fetch goes through getRenterList, which cancels any request still running, asks for up to mLimit
 * rows from an offset, and then updates the rows, empty state, error view and phone footer.
 * Tapping a row opens the order detail route with that order's id.
 */
package com.alvotra.android.journey.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.journey.R;
import com.alvotra.android.journey.controller.JourneyRequest;
import com.alvotra.android.journey.databinding.FragmentUseCarViewBinding;
import com.alvotra.android.journey.databinding.LayoutFooterviewAlternateNumberBinding;
import com.alvotra.android.journey.model.DataRenterList;
import com.alvotra.android.mine.model.Renter;
import com.alvotra.android.journey.view.adapter.RenterListAdapter;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.model.DataUserMe;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.fragment.BaseFragment;
import com.alvotra.common.view.widget.ErrorViewOption;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class UseCarViewFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These codes go to the request as the status filter; note that completed is 3 and canceled is
     * 2.
     */
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_COMPLETED = 3;
    public static final int TYPE_CANCELED = 2;

    /**
     * Page size: each request asks for at most 15 rows, and a shorter page ends load-more.
     */
    private final int mLimit = 15;

    private int mType;

    /**
     * True while phoneBinding's root is attached as an adapter footer, so it is added only once.
     */
    private boolean isAddFooterViewPhone;

    private FragmentUseCarViewBinding binding;
    private LayoutFooterviewAlternateNumberBinding phoneBinding;

    private RenterListAdapter mAdapter;
    /**
     * Last successful response; refreshAlternateNumber does nothing until it is set.
     */
    private DataRenterList mRequestData;
    private ErrorViewOption mErrorOption;

    private Disposable mRenterListDisposable;

    public static UseCarViewFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        UseCarViewFragment instance = new UseCarViewFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "type" key falls back to TYPE_ACTIVE; with no arguments at all, mType
            // keeps its default of 0.
            mType = bundle.getInt("type", TYPE_ACTIVE);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_use_car_view, container, false);
        // Retry reloads the first page and shows the progress overlay.
        mErrorOption = new ErrorViewOption().setOnRetryClickListener(view -> getRenterList(false, true));
        binding.setErrorOption(mErrorOption);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mErrorOption.setErrorMsg(getString(R.string.use_car_error));
        mAdapter = new RenterListAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more continues after the rows already held.
                getRenterList(true, false);
            }
        }, binding.orderList);
        binding.orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderList.setAdapter(mAdapter);
        binding.refreshHeaderView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // canScrollVertically(-1) is false only at the top of the list, so a pull only
                // starts a refresh from there.
                return !binding.orderList.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh reloads from offset 0 without the overlay, since the header
                // already shows progress.
                getRenterList(false, false);
            }
        });
        getRenterList(false, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Renter item = mAdapter.getItem(position);
        ARouter.getInstance().build("/order_detail/order_detail_renter")
                .withString("order_id", item.getOrderId())
                .navigation(mContext);
    }

    private void getRenterList(final boolean isLoadMore, boolean showProgress) {
        // Disposing the running request first keeps a late reply from an earlier call from
        // overwriting this one; a pull refresh during load-more, for example, drops the load-more.
        if (mRenterListDisposable != null && !mRenterListDisposable.isDisposed()) {
            mRenterListDisposable.dispose();
        }
        // With 30 rows loaded, load-more asks for offset 30 and 15 rows; a refresh always asks for
        // offset 0.
        int offset = isLoadMore ? mAdapter.getData().size() : 0;
        if (showProgress)
            binding.layoutProgress.setVisibility(View.VISIBLE);
        mRenterListDisposable = RXLifeCycleUtil.request(JourneyRequest.getInstance().renterOrderList(mType, offset, mLimit), this, new RXLifeCycleUtil.RequestCallback3<DataRenterList>() {
            @Override
            public void onSuccess(DataRenterList data) {
                mRequestData = data;
                mErrorOption.setVisible(false);
                binding.layoutProgress.setVisibility(View.GONE);
                if (isLoadMore) {
                    if (mRequestData.getList() != null) {
                        mAdapter.addData(mRequestData.getList());
                    }
                } else {
                    // setNewData replaces all rows, whereas the load-more branch appends.
                    mAdapter.setNewData(mRequestData.getList());
                }
                // 15 rows returned gives loadMoreComplete, so another page can be requested; 9
                // rows, or an empty or null list, gives loadMoreEnd and stops further load-more.
                if (Utils.isEmpty(mRequestData.getList()) || mRequestData.getList().size() < mLimit) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                binding.refreshHeaderView.refreshComplete();
                if (mAdapter.getData().size() == 0) {
                    // The empty-state text names the tab: active, canceled, or the closed string
                    // for any other type.
                    String type = mType == TYPE_ACTIVE ? getString(R.string.use_car_type_active) : mType == TYPE_CANCELED ? getString(R.string.use_car_type_cancel) : getString(R.string.use_car_type_closed);
                    binding.tvNoOrderTip.setText(getString(R.string.use_car_no_order, type));
                    binding.layoutNoOrder.setVisibility(View.VISIBLE);
                    binding.orderList.setVisibility(View.GONE);
                } else {
                    binding.layoutNoOrder.setVisibility(View.GONE);
                    binding.orderList.setVisibility(View.VISIBLE);
                }
                refreshAlternateNumber();
            }

            @Override
            public void onFail(int errCode, String msg) {
                binding.layoutProgress.setVisibility(View.GONE);
                // A failed load-more keeps the existing rows and only marks load-more failed with
                // a toast; a failed first load or refresh hides the list behind the error view
                // showing the server message.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                    ToastUtil.show(msg);
                } else {
                    mErrorOption.setErrorMsg(msg);
                    mErrorOption.setVisible(true);
                    binding.orderList.setVisibility(View.GONE);
                }
                binding.refreshHeaderView.refreshComplete();
            }
        });

    }

    /**
     * The footer appears only on the active tab once data is loaded, and only when the user has no
     * backup phone number but has a backup description; in every other case with loaded active
     * data it is removed.
     */
    public void refreshAlternateNumber() {
        if (mType != TYPE_ACTIVE || mRequestData == null)
            return;
        DataUserMe user = UserInfoController.get().getUser();
        if (user != null && Utils.isEmpty(user.getBackupPhoneNumber()) && !Utils.isEmpty(user.getBackupDescription())) {
            if (!isAddFooterViewPhone) {
                // The footer binding is inflated once and reused; its click opens the web view
                // route with the url string resource plus a from=FromNative query.
                if (phoneBinding == null) {
                    phoneBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_footerview_alternate_number, null, false);
                    phoneBinding.tvAlternateNumber.setOnClickListener(v -> ARouter.getInstance().build("/app/web_view")
                            .withString("url", getString(R.string.url_backupPhoneInfo) + "?from=FromNative").navigation(mContext));
                }
                mAdapter.addFooterView(phoneBinding.getRoot());
                isAddFooterViewPhone = true;
            }
            // The text is set on each call, even when the footer is already attached, so a changed
            // description shows.
            phoneBinding.tvAlternateNumber.setText(user.getBackupDescription());
        } else {
            // Resetting the flag lets the footer be added again once the conditions hold.
            isAddFooterViewPhone = false;
            if (phoneBinding != null) {
                mAdapter.removeFooterView(phoneBinding.getRoot());
            }
        }
    }

    /**
     * Used by the pager adapter; reloads from offset 0 with the progress overlay.
     */
    public void clearAndRefreshData() {
        getRenterList(false, true);
    }

}
