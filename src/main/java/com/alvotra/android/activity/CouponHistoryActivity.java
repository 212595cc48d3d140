/*
 * Lists the user's historical coupons with pull-to-refresh and paged loading, and opens help or
 * car details from them. onCreate runs its body through the tracing advice via a closure that
 * calls onCreate_aroundBody0, which inflates the layout, wires views in initViews and starts the
 * first refresh. Refreshes request page 1 and replace the list; load-more requests ask for
 * mCurrentPage + 1 and append. Both go through getCouponData, whose callbacks set the skeleton's
 * empty or error state, the one-time footer and the load-more end state.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.controller.ShareFactory;
import com.alvotra.android.mine.model.DataCoupons;
import com.alvotra.android.mine.view.adapter.CouponAdapter;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.activity.WebViewActivity;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponHistoryActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Static descriptor of the onCreate join point, built once in ajc$preClinit and passed to
     * makeJP on each onCreate call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private PPPullRefreshHeaderView mPullRefreshHeaderView;
    private SkeletonLayout mSkeletonLayout;
    private RecyclerView mRecyclerView;
    private CouponAdapter mCouponAdapter;
    /**
     * Last page that loaded successfully; failed requests leave it unchanged, so the next
     * load-more retries the same page.
     */
    private int mCurrentPage;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponHistoryActivity.java", CouponHistoryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.CouponHistoryActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 46);
    }

    /**
     * Real onCreate body: BaseActivity setup first, then layout, then views, and autoRefresh last
     * because its refresh listener calls getCouponData(1), which needs the adapter and skeleton
     * from initViews.
     */
    static final void onCreate_aroundBody0(CouponHistoryActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_counpon_history);
        activity.initViews();
        activity.mPullRefreshHeaderView.autoRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs the body through the tracing aspect's around advice
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new CouponHistoryActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or body threw, checked or not, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    private void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(v -> this.finish());
        ((TextView)findViewById(R.id.tv_title)).setText("历史代金券");
        mPullRefreshHeaderView = findViewById(R.id.refresh_header_view);
        // Pull-to-refresh always restarts from page 1, which replaces the list in onSuccess.
        mPullRefreshHeaderView.setOnRefreshListener(refreshLayout -> getCouponData(1));
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        mSkeletonLayout.setErrorRetryListener(v -> mPullRefreshHeaderView.autoRefresh());
        mRecyclerView = findViewById(R.id.recycler_view);
        mCouponAdapter = new CouponAdapter();
        mCouponAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to this RecyclerView; scrolling to the list's end calls
        // onLoadMoreRequested.
        mCouponAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mCouponAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ImageButton btnHelp = findViewById(R.id.btn_coupon_help);
        btnHelp.setOnClickListener(this);
    }

    /**
     * Loads one page of coupons; page 1 means refresh (replace data, reset states) and any other
     * page means load-more (append).
     */
    private void getCouponData(final int page) {
        RXLifeCycleUtil.request(MineRequest.getInstance()
                .userCoupon(4, page, 15, null, null, null, null, 0.f, null), this, new RXLifeCycleUtil.RequestCallback3<DataCoupons>() {
            @Override
            public void onSuccess(DataCoupons dataCoupons) {
                List<DataCoupons.Coupon> coupons = dataCoupons.getCoupons();
                ShareFactory.getInstance().setCouponShareText(dataCoupons.getShareButton());
                if (page == 1) {
                    mPullRefreshHeaderView.refreshComplete();
                    // The footer is added only on the first successful refresh; later refreshes
                    // find it present and skip re-adding.
                    if (mCouponAdapter.getFooterLayoutCount() == 0) {
                        View footer = LayoutInflater.from(CouponHistoryActivity.this).inflate(R.layout.layout_coupon_footer_history, mRecyclerView, false);
                        TextView tvUnlimitedCoupon = footer.findViewById(R.id.tv_coupon_history);
                        tvUnlimitedCoupon.setText("查看可用代金券");
                        tvUnlimitedCoupon.setOnClickListener(CouponHistoryActivity.this);
                        mCouponAdapter.addFooterView(footer);
                    }
                    mCouponAdapter.setNewData(coupons);
                    // The empty state is decided on page 1 only; an empty later page just appends
                    // nothing.
                    if (coupons == null || coupons.isEmpty()) {
                        mSkeletonLayout.showState(SkeletonLayout.EMPTY);
                    } else {
                        mSkeletonLayout.hideState();
                    }
                } else {
                    if (coupons != null)
                        mCouponAdapter.addData(coupons);
                }
                // Compares rows shown with the server count, e.g. count 20: page 1 brings 15, 15 <
                // 20 keeps load-more open; page 2 brings 5, 20 >= 20 ends it.
                if (mCouponAdapter.getData().size() >= dataCoupons.getCount()) {
                    mCouponAdapter.loadMoreEnd(true);
                } else {
                    mCouponAdapter.loadMoreComplete();
                }
                // Recorded only after success, so the next load-more asks for the page after the
                // one that actually arrived.
                mCurrentPage = page;
            }

            @Override
            public void onFail(int rescode, String msg) {
                // A failed refresh keeps any rows already shown and shows the error state only
                // when the list is empty.
                if (page == 1) {
                    mPullRefreshHeaderView.refreshComplete();
                    if (mCouponAdapter.getData().isEmpty())
                        mSkeletonLayout.showState(SkeletonLayout.ERROR);
                } else {
                    // A failed load-more marks the footer failed and shows the server message;
                    // mCurrentPage stays put.
                    mCouponAdapter.loadMoreFail();
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_coupon_history) {
            this.finish();
        } else if (id == R.id.btn_coupon_help) {
            String couponHelpUrl = ResourceUtil.getStaticResource("url_coupon_intro");
            // Without a configured help URL the tap does nothing.
            if (TextUtils.isEmpty(couponHelpUrl)) {
                return;
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("page_title", "代金券帮助");
            intent.putExtra("page_url", couponHelpUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        getCouponData(mCurrentPage + 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, so the tapped coupon's owner car id selects
        // the car detail page.
        DataCoupons.Coupon coupon = mCouponAdapter.getData().get(position);
        ARouter.getInstance().build("/create_order/car_detail_new")
                .withString("car_id", coupon.getCouponOwner().getCarId())
                .navigation(this);
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; it never returns,
     * and its return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body call BaseActivity's onCreate, since super can't be used from a static
     * method.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
