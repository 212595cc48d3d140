/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped record. onCreate passes the real setup to TraceActivity's around advice
 * through a closure, which calls performOnCreate: the base onCreate, the layout, initViews, then
 * autoRefresh. getRecordsList fetches one page. Page 1 replaces the adapter data and picks the
 * skeleton state, while later pages append. mCurrentPage holds the last page that loaded, so
 * load-more asks for the one after it.
 */
package com.alvotra.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.mine.R;
import com.alvotra.android.mine.controller.MineRequest;
import com.alvotra.android.mine.model.DataBillingGeneral;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.utils.glide.GlideApp;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.PPPullRefreshHeaderView;
import com.alvotra.common.view.widget.SkeletonLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WithdrawRecordsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Static description of onCreate's execution, built once by the static initializer; each
     * onCreate call joins it with the instance and argument to make a runtime join point.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    private PPPullRefreshHeaderView mPullRefreshHeaderView;
    private SkeletonLayout mSkeletonLayout;
    private RecordAdapter mRecordAdapter;
    private TextView mTvFooter;
    /**
     * Last page that loaded without error. It is set only in onSuccess, so a failed load-more
     * retries the same next page. It starts at 0 and becomes 1 after the first successful refresh.
     */
    private int mCurrentPage;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WithdrawRecordsActivity.java", WithdrawRecordsActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.WithdrawRecordsActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 41);
    }

    /**
     * Body of onCreate, reached only through the closure's run; the joinPoint argument is not used
     * here. Views must be inflated before initViews looks them up, and autoRefresh comes after
     * initViews has registered the refresh listener that loads page 1.
     */
    static final void performOnCreate(WithdrawRecordsActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Goes through a helper because a static method cannot call super itself.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_withdraw_records);
        activity.initViews();
        activity.mPullRefreshHeaderView.autoRefresh();
    }

    // onCreate runs through the TraceActivity advice, which invokes performOnCreate via the closure
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Adds this activity and the bundle to the static part, giving the join point the
            // advice receives.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            // This order must match the casts in the closure's run: activity, bundle, join point.
            Object[] state = {this, savedInstanceState, joinPoint};
            traceActivity.activityOnXXXAdvice(new WithdrawRecordsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable, checked ones included, without wrapping it, even though
            // onCreate declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    protected void initViews() {
        findViewById(R.id.btn_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("转出记录");

        mPullRefreshHeaderView = findViewById(R.id.refresh_header_view);
        // A pull, or autoRefresh, always reloads from page 1 and replaces the list.
        mPullRefreshHeaderView.setOnRefreshListener(refreshLayout -> getRecordsList(1));
        mSkeletonLayout = findViewById(R.id.skeleton_layout);
        // Retrying from the error state restarts the page-1 refresh.
        mSkeletonLayout.setErrorRetryListener(v -> mPullRefreshHeaderView.autoRefresh());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecordAdapter = new RecordAdapter();
        mRecordAdapter.setOnItemClickListener(this);
        // Asks for the page after the last one that loaded; a failed load leaves mCurrentPage
        // unchanged.
        mRecordAdapter.setOnLoadMoreListener(() -> getRecordsList(mCurrentPage + 1), recyclerView);
        recyclerView.setAdapter(mRecordAdapter);
        // Built once here, but added to the adapter only when page 1 returns no records and a
        // footer tip.
        mTvFooter = new TextView(this);
        int padding = ResourceUtil.getDimen(R.dimen.common_margin_default);
        mTvFooter.setPadding(padding, padding, padding, padding);
        mTvFooter.setTextColor(ResourceUtil.getColor(R.color.common_font_color_4));
        mTvFooter.setTextSize(13);
        mTvFooter.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void getRecordsList(int page) {
        // The callback captures page, so each reply knows whether it is a refresh or an append.
        RXLifeCycleUtil.request(MineRequest.getInstance().transferRecords(page), this, new RXLifeCycleUtil.RequestCallback3<DataBillingGeneral.DataWithdrawRecords>() {
            @Override
            public void onSuccess(DataBillingGeneral.DataWithdrawRecords response) {
                List<DataBillingGeneral.DataRecordItem> records = response.getRecordList();
                // Page 1 is a refresh: end the pull animation, replace the data, then choose what
                // the skeleton layout shows.
                if (page == 1) {
                    mPullRefreshHeaderView.refreshComplete();
                    mRecordAdapter.setNewData(records);
                    if (records != null && !records.isEmpty()) {
                        mSkeletonLayout.hideState();
                    } else if (!Utils.isEmpty(response.getFooterTip())) {
                        mSkeletonLayout.hideState();
                        mTvFooter.setText(response.getFooterTip());
                        // Keeps repeated refreshes from adding the same footer twice.
                        if(mRecordAdapter.getFooterLayoutCount() == 0) {
                            mRecordAdapter.addFooterView(mTvFooter);
                        }
                    } else {
                        // Neither records nor a tip: show the empty state, with the server message
                        // as its text when one is present.
                        mSkeletonLayout.showState(SkeletonLayout.EMPTY);
                        if(!Utils.isEmpty(response.getResponseMessage())) {
                            mSkeletonLayout.setEmptyText(response.getResponseMessage());
                        }
                    }
                } else {
                    // Later pages append. A null list adds nothing but still sets the load-more
                    // state below.
                    if(records != null) {
                        mRecordAdapter.addData(response.getRecordList());
                    }
                }
                // Lets load-more fire again only while the server reports another page; otherwise
                // loadMoreEnd stops further load-more calls.
                if (response.isHaveNextPage()) {
                    mRecordAdapter.loadMoreComplete();
                } else {
                    mRecordAdapter.loadMoreEnd(true);
                }
                // Set only after success. For example, a reply for page 3 sets it to 3, so the
                // next load-more requests page 4.
                mCurrentPage = page;
            }

            @Override
            public void onFail(int code, String message) {
                // Falls back to a stock error string when the server gives no message.
                ToastUtil.show(Utils.isEmpty(message) ? ResourceUtil.getString(R.string.browse_car_get_cars_error) : message);
                // A failed refresh shows the error state, whose retry listener refreshes again. A
                // failed append only marks load-more as failed.
                if (page == 1) {
                    mPullRefreshHeaderView.refreshComplete();
                    mSkeletonLayout.hideLoading();
                    mSkeletonLayout.showState(SkeletonLayout.ERROR);
                } else {
                    mRecordAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, WithdrawDetailActivity.class);
        // position indexes the adapter's data list; the record's id goes to the detail screen
        // under extra_record_id.
        intent.putExtra("extra_record_id", mRecordAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class RecordAdapter extends BaseQuickAdapter<DataBillingGeneral.DataRecordItem, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.adapter_withdraw_record);
        }

        /**
         * Maps a status to a label: paying and success have their own, and anything else, null
         * included, shows as failure.
         */
        private String getStatusText(String status) {
            if ("paying".equals(status)) {
                return "（处理中...）";
            } else if ("success".equals(status)) {
                return "（成功）";
            }
            return "（失败）";
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBillingGeneral.DataRecordItem item) {
            // Loads the bank logo into the row and shows the default bank icon if loading fails.
            GlideApp.with(WithdrawRecordsActivity.this)
                    .load(item.getLogoUrl())
                    .error(R.drawable.ic_default_bank)
                    .into((ImageView) helper.getView(R.id.iv_bank_logo));
            helper.setText(R.id.tv_bank_name, item.getBankMessage());
            helper.setText(R.id.tv_value, item.getAmount());
            helper.setText(R.id.tv_status, getStatusText(item.getStatus()));
            // Only records still paying get the highlight colour; success and failure share the
            // other colour.
            if ("paying".equals(item.getStatus())) {
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.common_font_color_a));
            } else {
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.common_font_color_5));
            }
            helper.setText(R.id.tv_card_number, item.getBankCard());
            helper.setText(R.id.tv_time, item.getTime());
        }
    }

    /**
     * Exposes BaseActivity.onCreate to the static performOnCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
