/*
 * Lists the coupons a user can apply to an order, paging them in from the server with
 * pull-to-refresh and load-more. The fee, order, car and limit values arrive once as intent extras
 * and are passed unchanged into each page request. Every refresh, whether started on open, by
 * pulling, by an error retry or by an event bus message, goes through the refresh header and loads
 * page 1. Later pages come from the adapter's load-more callback, and mCurrentPage tracks the last
 * page that loaded. Tapping a coupon's child view opens the detail page of the car that owns it.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.controller.ShareFactory;
import com.alvotra.android.mine.model.DataCoupons;
import com.alvotra.android.mine.view.adapter.CouponAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.List;

public class CouponActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    public static final String EXTRA_RENT_FEE = "total_fee";
    public static final String EXTRA_INSURANCE_FEE = "insurance_fee";
    public static final String EXTRA_INSURANCE_LOW_40_FEE = "insurance_low_40_fee";
    public static final String EXTRA_ORDER_ID = "order_id";
    /**
     * 车辆id
     */
    public static final String EXTRA_CARID = "extra_id";
    public static final String EXTRA_TIME_LIMIT_AMOUNT = "time_limit_amount";

    /**
     * These values are only read from the intent and forwarded to the coupon request, which uses
     * them to fetch the coupons for this order.
     */
    private String mRentFee;
    private String mInsuranceFee;
    private String mInsuranceLow40Fee;
    private String mOid;
    private String mCarId;
    private float mTimeLimitAmount;

    private RecyclerView mRecyclerView;
    private CouponAdapter mCouponAdapter;
    private SkeletonLayout mSkeletonLayout;
    private PPPullRefreshHeaderView mPullRefreshHeaderView;
    /**
     * Holds the last page that loaded successfully. A failed page leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int mCurrentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counpon);
        Intent intent = getIntent();
        mRentFee = intent.getStringExtra(EXTRA_RENT_FEE);
        mInsuranceFee = intent.getStringExtra(EXTRA_INSURANCE_FEE);
        mInsuranceLow40Fee = intent.getStringExtra(EXTRA_INSURANCE_LOW_40_FEE);
        mOid = intent.getStringExtra(EXTRA_ORDER_ID);
        mCarId = intent.getStringExtra(EXTRA_CARID);
        mTimeLimitAmount = intent.getFloatExtra(EXTRA_TIME_LIMIT_AMOUNT, 0);
        // Another screen can post this event code to make the list reload from page 1 through the
        // refresh header.
        RxBus.withActivity(this).setEventCode(RxBusConstant.EVENT_CODE_REFRESH_COUPON)
                .onNext(s -> mPullRefreshHeaderView.autoRefresh()).create();
        initViews();
        // This starts the first load: the header's refresh listener calls getCouponData(1).
        mPullRefreshHeaderView.autoRefresh();
    }

    private void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("代金券");
        mPullRefreshHeaderView = findViewById(R.id.refresh_header_view);
        mPullRefreshHeaderView.setOnRefreshListener(refreshLayout -> getCouponData(1));
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        mSkeletonLayout.setErrorRetryListener(v -> mPullRefreshHeaderView.autoRefresh());
        mRecyclerView = findViewById(R.id.recycler_view);
        mCouponAdapter = new CouponAdapter();
        mCouponAdapter.setOnItemChildClickListener(this);
        mCouponAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mCouponAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_coupon_help).setOnClickListener(this);
    }

    /**
     * Page 1 replaces the whole list and ends the refresh animation. Any later page is appended,
     * and the adapter's load-more state is then updated from the total count.
     */
    private void getCouponData(int page) {
        RXLifeCycleUtil.request(MineRequest.getInstance().userCoupon(6, page, 15, mRentFee, mInsuranceFee,
                mInsuranceLow40Fee, mOid, mTimeLimitAmount, mCarId), this,
                new RXLifeCycleUtil.RequestCallback3<DataCoupons>() {
                    @Override
                    public void onSuccess(DataCoupons result) {
                        List<DataCoupons.Coupon> newData = result.getCoupons();
                        ShareFactory.getInstance().setCouponShareText(result.getShareButton());
                        if (page == 1) {
                            mPullRefreshHeaderView.refreshComplete();
                            // A refresh can run many times, so the history footer is added only
                            // when none exists yet.
                            if (mCouponAdapter.getFooterLayoutCount() == 0) {
                                View footer = LayoutInflater.from(CouponActivity.this).inflate(R.layout.layout_coupon_footer_history, mRecyclerView, false);
                                footer.findViewById(R.id.tv_coupon_history).setOnClickListener(CouponActivity.this);
                                mCouponAdapter.addFooterView(footer);
                            }
                            mCouponAdapter.setNewData(newData);
                            // The empty state depends only on page 1. Later pages never change the
                            // skeleton state.
                            if (newData == null || newData.isEmpty()) {
                                mSkeletonLayout.showState(SkeletonLayout.EMPTY);
                            } else {
                                mSkeletonLayout.hideState();
                            }
                        } else if (newData != null) {
                            mCouponAdapter.addData(newData);
                        }
                        // Paging stops once the loaded rows reach the server's count. For example,
                        // with a count of 20, page 1 loads 15 rows and load-more stays open. Page
                        // 2 adds 5, and since 20 >= 20 loading ends.
                        if (mCouponAdapter.getData().size() >= result.getCount()) {
                            mCouponAdapter.loadMoreEnd(true);
                        } else {
                            mCouponAdapter.loadMoreComplete();
                        }
                        mCurrentPage = page;
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        ToastUtil.show(errorMessage);
                        // A failed refresh keeps any rows already shown and shows the error state
                        // only when the list is empty. A failed later page only marks load-more as
                        // failed, so the user can retry it.
                        if (page == 1) {
                            mPullRefreshHeaderView.refreshComplete();
                            if (mCouponAdapter.getData().isEmpty()) {
                                mSkeletonLayout.showState(SkeletonLayout.ERROR);
                            }
                        } else {
                            mCouponAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_coupon_history) {
            startActivity(new Intent(this, CouponHistoryActivity.class));
        } else if (id == R.id.btn_coupon_help) {
            // The remote static resource wins. The bundled string is used only when that resource
            // is empty or missing.
            String url = ResourceUtil.getStaticResource("url_coupon_intro");
            if (TextUtils.isEmpty(url)) {
                url = getResources().getString(R.string.url_coupon_intro);
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("page_title", "代金券帮助");
            intent.putExtra("page_url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // This depends on mCurrentPage being set by the last successful load.
        getCouponData(mCurrentPage + 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is used directly as an index into the adapter's data.
        DataCoupons.Coupon coupon = mCouponAdapter.getData().get(position);
        // The car id comes from the coupon's owner, not from the car id passed in the intent.
        String heid = coupon.getCouponOwner().getCarId();
        ARouter.getInstance().build("/create_order/car_detail_new").withString("car_id", heid).navigation(this);
    }
}
