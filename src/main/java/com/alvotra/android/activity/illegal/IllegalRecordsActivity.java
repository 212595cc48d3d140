/*
 * Screen that shows an order's records page by page, fetched for the caller's role, with
 * pull-to-refresh, load-more and an add button that opens the submit screen. onCreate and
 * onActivityResult do not hold their own logic: they build a join point, wrap their arguments in a
 * closure and hand it to the TraceActivity advice, and the static aroundBody methods hold the real
 * work. Both initial load and refresh go through requestRecordData, which shares mCurrentListPage
 * with the load-more listener. An OK result from the submit screen reloads from page 1.
 */
package com.alvotra.android.activity.illegal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.IllegalRequest;
import com.alvotra.android.order_detail.databinding.ActivityIllegalRecordBinding;
import com.alvotra.android.order_detail.model.bean.illegal.DataIllegalRecords;
import com.alvotra.android.order_detail.model.bean.illegal.Declare;
import com.alvotra.android.order_detail.view.adapter.PeccancyAdapter;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.controller.UserInfoController;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class IllegalRecordsActivity extends BaseActivity {

    /**
     * Request code for the submit screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private static final int REQUEST_FROM_RECORDS = 0x10;

    // join points for the TraceActivity aspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Assigned only after onCreate's checks pass, so initViews and initData always see it set.
     */
    private ActivityIllegalRecordBinding mDataBinding;

    /**
     * The order id, declare and role come from the launching intent and are passed on unchanged to
     * the submit screen in onAddClick.
     */
    private String mOrderId;
    public static final String EXTRA_ROLE = "role";
    /**
     * Falls back to the user's current role when the intent carries no role extra; getRole turns
     * it into the request string.
     */
    private int mRole;

    /**
     * Last page that loaded successfully, 0 before the first success; a failed request leaves it
     * as is, so load-more retries the same page.
     */
    private int mCurrentListPage = 0;

    private Declare mDataDeclare;

    private PeccancyAdapter mIllegalAdapter;

    static {
        // Builds the static join-point parts before any instance can reach onCreate or
        // onActivityResult.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part records a method's name, declaring type, parameter types and names, and
        // return type; Factory.makeJP combines it with the runtime arguments on each call.
        Factory factory = new Factory("IllegalRecordsActivity.java", IllegalRecordsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.illegal.IllegalRecordsActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 50);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                        "com.alvotra.android.activity.illegal.IllegalRecordsActivity", "int:int:android.content.Intent",
                        "requestCode:resultCode:data", "", "void"), 105);
    }

    /**
     * Real onCreate body, reached through the closure's run; the superclass onCreate runs first
     * through super$onCreate.
     */
    static final void onCreate_aroundBody0(IllegalRecordsActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.mOrderId = activity.getIntent().getStringExtra("order_id");
        activity.mRole = activity.getIntent().getIntExtra(EXTRA_ROLE, UserInfoController.get().getCurrentRole());
        activity.mDataDeclare = (Declare) activity.getIntent().getSerializableExtra("declare");

        // Missing order id or declare ends the screen before any layout is set or request is sent.
        if (TextUtils.isEmpty(activity.mOrderId) || activity.mDataDeclare == null) {
            activity.finish();
            return;
        }

        activity.mDataBinding = DataBindingUtil.setContentView(activity, R.layout.activity_illegal_record);
        activity.initViews();
        activity.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The state array must keep the order the closure reads: activity at 0, bundle at 1,
            // join point at 2.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.activityOnXXXAdvice(new IllegalRecordsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown as is rather than
            // wrapped.
            throw rethrow$(throwable);
        }
    }

    private void initViews() {
        mDataBinding.setOption(new TitleBarOption(getString(R.string.illegal_area_records_tittle)));
        // Retrying from the error state goes through initData, so the loading skeleton shows again
        // before page 1 is requested.
        mDataBinding.skeletonLayout.setErrorRetryListener(view -> initData());
        // Pull-to-refresh asks for page 1, whose success replaces the whole list.
        mDataBinding.refreshHeaderView.setOnRefreshListener(refreshLayout -> requestRecordData(1));
        // recycler view
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_gray_light_12);
        dividerItemDecoration.setDrawable(drawable);
        mDataBinding.recyclerView.addItemDecoration(dividerItemDecoration);
        mIllegalAdapter = new PeccancyAdapter(this, this);
        mIllegalAdapter.setOnLoadMoreListener(() -> {
            // Asks for the page after the last success, e.g. after page 3 loaded it requests page
            // 4.
            requestRecordData(mCurrentListPage + 1);
        }, mDataBinding.recyclerView);
        mDataBinding.recyclerView.setAdapter(mIllegalAdapter);
    }

    private void initData() {
        mDataBinding.skeletonLayout.showLoading();
        // Clears any earlier empty or error state while the loading skeleton is shown.
        mDataBinding.skeletonLayout.hideState();
        requestRecordData(1);
    }

    private void requestRecordData(int page) {
        RXLifeCycleUtil.request(IllegalRequest.getInstance().getPencanceRecord(mOrderId, page, getRole()), this,
                new RXLifeCycleUtil.RequestCallback3<DataIllegalRecords>() {
            @Override
            public void onSuccess(DataIllegalRecords result) {
                // The page counter moves only here, on success, so it always matches what the
                // adapter holds.
                mCurrentListPage = page;
                // Page 1 replaces the data and ends loading and refresh, showing the empty state
                // when nothing came back; later pages append, skipping a null record list.
                if (mCurrentListPage == 1) {
                    mIllegalAdapter.setNewData(result.getRecords());
                    mDataBinding.skeletonLayout.hideLoading();
                    mDataBinding.refreshHeaderView.refreshComplete();
                    if (mIllegalAdapter.getData().isEmpty()) {
                        mDataBinding.skeletonLayout.showState(SkeletonLayout.EMPTY);
                    }
                } else {
                    if (result.getRecords() != null) {
                        mIllegalAdapter.addData(result.getRecords());
                    }
                }
                // A next page of 0 is taken as the last page and stops load-more; any other value
                // lets the next load-more fire.
                if (result.getNextPage() == 0) {
                    mIllegalAdapter.loadMoreEnd();
                } else {
                    mIllegalAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                ToastUtil.show(msg);
                // Failures on later pages show the toast and mark the load-more as failed, so it
                // can be tapped to retry, and the loaded rows stay. A page-1 failure shows the
                // error state with the server message.
                if (page != 1) {
                    mIllegalAdapter.loadMoreFail();
                }
                if (page == 1) {
                    mDataBinding.skeletonLayout.hideLoading();
                    mDataBinding.refreshHeaderView.refreshComplete();
                    mDataBinding.skeletonLayout.setErrorText(msg);
                    mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
                }
            }
        });
    }

    private String getRole() {
        // Any role other than ROLE_RENTER is sent as "owner".
        return mRole == RxBusConstant.ROLE_RENTER ? "renter" : "owner";
    }

    /**
     * Real onActivityResult body; after the superclass call, only RESULT_OK with
     * REQUEST_FROM_RECORDS reloads from page 1, resetting the skeleton.
     */
    static final void onActivityResult_aroundBody2(IllegalRecordsActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        if (REQUEST_FROM_RECORDS == requestCode && resultCode == Activity.RESULT_OK) {
            activity.initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The int codes are boxed with Conversions.intObject because the join point and state
            // hold Objects; the closure unboxes indices 1 and 2 with intValue.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data,
                    joinPoint};
            aspect.activityOnXXXAdvice(new IllegalRecordsActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public void onAddClick(View view) {
        Intent intent = new Intent(this, IllegalSubmitActivity.class);
        intent.putExtra("order_id", mOrderId);
        intent.putExtra("declare", mDataDeclare);
        intent.putExtra(EXTRA_ROLE, mRole);
        // Waits for a result under REQUEST_FROM_RECORDS so a successful submit refreshes this
        // list.
        startActivityForResult(intent, REQUEST_FROM_RECORDS);
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These helpers let the static aroundBody methods reach the superclass implementations, which
     * a static method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
