/*
 * Shows a paged list of cars: either the user's browsing history or, when the intent asks for the
 * same-owner list, one owner's cars. Pull to refresh loads page 1 and replaces the list, while
 * load more asks for the page after mCurrentPage and appends it. Both go through getCarList, which
 * picks the request from mOwnerId and records the page only after success. The skeleton layout
 * shows empty and error states for page 1 only.
 */
package com.alvotra.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.view.adapter.HistoryCarAdapter;
import com.alvotra.common.model.DataFavoritesCar;
import com.alvotra.common.model.DataVehicleGlist;
import com.alvotra.common.net.AlvoTraResponse;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

import io.reactivex.Observable;

import java.util.List;

/**
 * 浏览过的车, or with extra_list_type "type_same_owner" the cars of the owner in
 * extra_list_type_id; paged, with pull to refresh and load more.
 */
public class HistoryCarActivity extends BaseActivity {
    private PPPullRefreshHeaderView mRefreshView;
    private SkeletonLayout mSkeletonLayout;
    private HistoryCarAdapter mAdapter;
    private String mOwnerId;
    /**
     * The last page loaded successfully. Example: after pages 1 and 2, load more asks for 3. A
     * successful pull refresh sets it back to 1, and a failed load leaves it unchanged, so the
     * next try asks for the same page.
     */
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_car);
        if ("type_same_owner".equals(getIntent().getStringExtra("extra_list_type"))) {
            // Stays null for any other list type, which selects the history request and title.
            mOwnerId = getIntent().getStringExtra("extra_list_type_id");
        }
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(mOwnerId != null ? "TA的车" : "浏览过的车");
        mRefreshView = findViewById(R.id.refresh_header_view);
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        mRefreshView.setOnRefreshListener(layout -> getCarList(1));
        // Retry goes through autoRefresh, so the pull header animates and the refresh listener
        // loads page 1.
        mSkeletonLayout.setErrorRetryListener(v -> mRefreshView.autoRefresh());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new HistoryCarAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DataVehicleGlist.Vehicle item = mAdapter.getData().get(position);
            // Only rows of item type 0 open the car detail; taps on other row types are ignored.
            if (item.getItemType() == 0) {
                ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", item.getId()).navigation(this);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> getCarList(mCurrentPage + 1), recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Starts the first load through the refresh listener, which calls getCarList(1).
        mRefreshView.autoRefresh();
    }

    private void getCarList(int page) {
        Observable<AlvoTraResponse<DataFavoritesCar>> request = TextUtils.isEmpty(mOwnerId)
                ? MineRequest.getInstance().historyCarList(page)
                : MineRequest.getInstance().sameOwnerCarList(page, mOwnerId);
        RXLifeCycleUtil.request(request, this, new RXLifeCycleUtil.RequestCallback3<DataFavoritesCar>() {
            @Override
            public void onSuccess(DataFavoritesCar data) {
                List<DataVehicleGlist.Vehicle> cars = data.getFavoritesCar();
                // Page 1 replaces the data, even with null or empty cars, and chooses the empty
                // state; later pages append only non-null lists.
                if (page == 1) {
                    mRefreshView.refreshComplete();
                    mAdapter.setNewData(cars);
                    if (cars == null || cars.isEmpty()) {
                        mSkeletonLayout.showState(SkeletonLayout.EMPTY);
                    } else {
                        mSkeletonLayout.hideState();
                    }
                } else if (cars != null) {
                    mAdapter.addData(cars);
                }
                // A next page of 0 ends paging; any other value allows another load more.
                if (data.getNextPage() == 0) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                }
                mCurrentPage = page;
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.show(TextUtils.isEmpty(message) ? "无法获取车辆，请稍后再试" : message);
                if (page == 1) {
                    mRefreshView.refreshComplete();
                    // A failed refresh keeps existing rows visible and shows the error view only
                    // when the list is empty.
                    if (mAdapter.getData().isEmpty()) {
                        mSkeletonLayout.showState(SkeletonLayout.ERROR);
                    }
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }
}
