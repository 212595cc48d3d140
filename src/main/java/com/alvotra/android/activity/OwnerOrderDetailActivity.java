/*
 * Shows one order's details to the car owner. Creation passes through the trace advice into
 * onCreateBody. That method needs a non-empty injected order id; it binds the layout and title
 * bar, then builds the presenter and requests data while a loading skeleton shows. The presenter
 * answers through OrderDetailCallback: success stores the order and calls showContentLayout, which
 * redraws every section through refreshData, and failure switches to the error state.
 * Pull-to-refresh, error retry, RxBus events, task acceptance and request code 4097 all call back
 * into the presenter. Every order operation from child views runs through one lazily built
 * ImpDefaultOrderOp.
 */
package com.alvotra.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.alvotra.android.order_detail.R;
import com.alvotra.android.order_detail.controller.ImpDefaultOrderOp;
import com.alvotra.android.order_detail.databinding.OwnerOrderDetailActivityBinding;
import com.alvotra.android.order_detail.model.bean.DataOrderDetail;
import com.alvotra.android.order_detail.presenter.CarOwnerOrderOpPresenter;
import com.alvotra.android.order_detail.view.widget.intf.ICommonOrderView;
import com.alvotra.common.RxBusConstant;
import com.alvotra.common.model.DataCommonDialog;
import com.alvotra.common.net.RXLifeCycleUtil;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.RxBus;
import com.alvotra.common.utils.ToastUtil;
import com.alvotra.common.utils.Utils;
import com.alvotra.common.view.activity.BaseActivity;
import com.alvotra.common.view.dialog.CommonOperationDialog;
import com.alvotra.common.view.widget.SkeletonLayout;
import com.alvotra.common.view.widget.TitleBarOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class OwnerOrderDetailActivity extends BaseActivity implements ICommonOrderView {

    /**
     * Filled once by the static initializer and passed to Factory.makeJP on every traced call.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    private static JoinPoint.StaticPart onActivityResultStaticPart = null;

    /**
     * Package-private so the ARouter injector in this package can assign it from the "order_id"
     * extra.
     */
    String mOrderId;

    private OwnerOrderDetailActivityBinding mDataBinding;
    /**
     * Null until the first successful load; refreshData does nothing while it is null.
     */
    private DataOrderDetail mDataOrder;
    /**
     * Created on the first getImpOrderOp call and then reused, so the child layouts, the common
     * dialog and the interrupt listener share one instance.
     */
    private ImpDefaultOrderOp mDefaultOrderOp;
    /**
     * Kept so the loading, content and error states can show or hide the right-hand title action.
     */
    private TitleBarOption mTitleBarOption;

    // 订单操作事件处理
    private CarOwnerOrderOpPresenter mOrderOpPresenter;

    static {
        initStaticParts();
    }

    // Join point descriptions used by the APM trace advice
    private static void initStaticParts() {
        Factory factory = new Factory("OwnerOrderDetailActivity.java", OwnerOrderDetailActivity.class);
        // The signatures describe onCreate and onActivityResult, so the trace advice receives
        // metadata that matches the method it wraps.
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.alvotra.android.activity.OwnerOrderDetailActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 59);
        onActivityResultStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult",
                "com.alvotra.android.activity.OwnerOrderDetailActivity", "int:int:android.content.Intent",
                "requestCode:resultCode:data", "", "void"), 201);
    }

    // Runs onCreateBody through the APM trace advice
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The real body is packed into a closure together with this, the bundle and the join
            // point; onCreateBody is called from the closure's run, not directly here.
            JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            traceActivity.activityOnXXXAdvice(new OwnerOrderDetailActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables unwrapped while onCreate keeps its plain signature.
            throw sneakyThrow(throwable);
        }
    }

    final void onCreateBody(Bundle savedInstanceState, JoinPoint point) {
        super.onCreate(savedInstanceState);
        // Injection must run before the emptiness check below reads mOrderId.
        ARouter.getInstance().inject(this);
        // With no order id there is nothing to request, so the activity closes before mDataBinding
        // exists; every later method relies on the binding being set.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
            return;
        }

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_owner);
        // The right-hand action opens RenterOrderInfoActivity with the same order id under the
        // same "order_id" key.
        mTitleBarOption = new TitleBarOption("")
                .setRightVisible(true)
                .setTitleText("订单信息")
                .setRightOpText("详细信息")
                .setRightTextColor(ResourceUtil.getColor(R.color.startblue_75))
                .setRightTextSize((int) Utils.sp2px(16))
                .setRightOpListener(v -> {
                    Intent intent = new Intent(getApplicationContext(), RenterOrderInfoActivity.class);
                    intent.putExtra("order_id", mOrderId);
                    startActivity(intent);
                });
        mDataBinding.setOption(mTitleBarOption);
        // Retry puts the screen back into the loading state and requests the full data again.
        mDataBinding.skeletonLayout.setErrorRetryListener(v -> {
            showProgressLayout();
            mOrderOpPresenter.requestData();
        });

        // The presenter is created here, before requestData runs; showProgressLayout also needs
        // mTitleBarOption, which was built above.
        initOrderOpHandler();
        bindData();
        showProgressLayout();
        mOrderOpPresenter.requestData();

        initRxBusReceivers();
        // Both layouts receive the same handler, because getImpOrderOp returns the cached instance
        // once it exists.
        mDataBinding.layoutOrderTask.setBaseOp(getImpOrderOp());
        mDataBinding.layoutOrderGuideAssist.setBaseOp(getImpOrderOp());
    }

    private void initOrderOpHandler() {
        // The order id and data callback are set before onCreateBody calls requestData, so the
        // first request already knows both.
        mOrderOpPresenter = new CarOwnerOrderOpPresenter(mContext, this, this);
        mOrderOpPresenter.setOrderId(mOrderId);
        mOrderOpPresenter.setRequestDataCallback(new OrderDetailCallback());
    }

    @SuppressLint("CheckResult")
    private void initRxBusReceivers() {
        // Either event code triggers refreshOrder; the receiver is registered through withActivity
        // on this activity.
        RxBus.withActivity(this)
                .setEventCodeArray(new int[]{RxBusConstant.EVENT_CODE_ODER_DETAIL_REFRESH, RxBusConstant.EVENT_CODE_ACTION_CAR_ORDER})
                .onNext(rxEvent -> mOrderOpPresenter.refreshOrder())
                .create();
    }

    private void bindData() {
        // Pull-to-refresh requests the data again without showing the skeleton; both callback
        // paths end the pull through refreshComplete.
        mDataBinding.refreshHeaderView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mOrderOpPresenter.requestData();
            }
        });
    }

    /**
     * Redraws every section from mDataOrder and runs after each successful load from
     * showContentLayout.
     */
    public void refreshData() {
        if (mDataOrder == null) {
            return;
        }
        // 1. 通用信息
        mDataBinding.layoutOrderCommon.setData(mDataOrder);

        // 2. 进度
        float lineMargin = 100.0F;
        // lineMargin stays 100 when there is no status list. Otherwise, with a screen width of
        // 1080 px, 20 dp equal to 60 px, four statuses and a current index of 2: (1080 - 60) / 3.8
        // ≈ 268.4, multiplied by 1.4 ≈ 375.8.
        DataOrderDetail.OrderDetailStatus status = mDataOrder.getStatus();
        if (status != null && status.getStatusList() != null) {
            // The status layout receives the current index minus one.
            mDataBinding.layoutOrderStatus.setData(status.getStatusList(), status.getCurrentStatusIndex() - 1);
            lineMargin = (Utils.getScreenWidth() - Utils.dip2px(20.0F)) / (status.getStatusList().length - 0.2F) * (status.getCurrentStatusIndex() - 1 + 0.4F);
        }

        // 3. 订单待办
        mDataBinding.layoutOrderTask.setData(mDataOrder.getCommon().getOrderId(), mDataOrder.getCommon().getCar().getCarId(), mDataOrder.getFirstTask(), lineMargin);
        // Accepting a task asks the presenter to refresh the order.
        mDataBinding.layoutOrderTask.setOrderAcceptListener(() -> {
            mOrderOpPresenter.refreshOrder();
        });

        // 4. 订单 guide & assist
        mDataBinding.layoutOrderGuideAssist.setData(mDataOrder.getGuide(), mDataOrder.getAssist());

        // 5. 通用弹窗
        if (mDataOrder.getAlert() != null) {
            // showCommonOpDialog ignores a null pre-dialog. Because refreshData runs on every
            // successful load, the dialog appears again after each reload whose data still carries
            // an alert.
            showCommonOpDialog(mDataOrder.getAlert().getPreDialog());
        }
    }

    @Override
    public ImpDefaultOrderOp getImpOrderOp() {
        if (mDefaultOrderOp == null) {
            // The handler is built once with this activity and the current order id.
            mDefaultOrderOp = new ImpDefaultOrderOp(this, mOrderId, 1);
            // Maps each op type to a presenter call. It returns true when the type is handled and
            // false for any other type.
            mDefaultOrderOp.setInterruptOpListener(op -> {
                switch (op.getType()) {
                    case "ViewCarPositon":
                        mOrderOpPresenter.viewCarPosition();
                        break;
                    case "CommentGuide":
                        mOrderOpPresenter.commentGuide();
                        break;
                    case "ResumeOrder":
                        // Only ResumeOrder and request_api forward the op's params to the
                        // presenter.
                        mOrderOpPresenter.resumeOrder(op.getParams());
                        break;
                    case "OpenDoor":
                        mOrderOpPresenter.requestOpenDoor();
                        break;
                    case "CloseDoor":
                        mOrderOpPresenter.requestCloseDoor();
                        break;
                    case "EndTheTripGuide":
                        mOrderOpPresenter.endTripGuide();
                        break;
                    case "refresh":
                        mOrderOpPresenter.refreshOrder();
                        break;
                    case "request_api":
                        mOrderOpPresenter.requestCustomApi(op.getParams());
                        break;
                    default:
                        return false;
                }
                return true;
            });
        }
        return mDefaultOrderOp;
    }

    // 刷新数据
    @Override
    public void autoRefresh() {
        // Starts the refresh header's refresh in code, so it runs the same onRefresh listener as a
        // manual pull.
        mDataBinding.refreshHeaderView.autoRefresh();
    }

    // Runs onActivityResultBody through the APM trace advice
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // The ints are boxed through Conversions because the join point arguments and the
            // closure state are Object arrays; the closure unboxes them again.
            JoinPoint point = Factory.makeJP(onActivityResultStaticPart, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, point};
            traceActivity.activityOnXXXAdvice(new OwnerOrderDetailActivity$OnActivityResultClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    final void onActivityResultBody(int requestCode, int resultCode, Intent data, JoinPoint point) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4097 refreshes the order; any other code reaches just the superclass.
        switch (requestCode) {
            case 4097:
                mOrderOpPresenter.refreshOrder();
                break;
        }
    }

    private void showCommonOpDialog(DataCommonDialog dialog) {
        // Missing dialog data shows nothing.
        if (dialog == null) return;
        CommonOperationDialog commonOperationDialog = new CommonOperationDialog(this);
        // Back presses and outside taps don't dismiss the dialog; its operations run through the
        // shared op handler.
        commonOperationDialog.setCancelable(false);
        commonOperationDialog.setDefaultBaseOp(getImpOrderOp());
        commonOperationDialog.show();
        commonOperationDialog.setData(dialog);
    }


    /**
     * Receives the presenter's results for requestData; both paths stop the refresh header and the
     * loading skeleton.
     */
    private class OrderDetailCallback implements RXLifeCycleUtil.RequestCallback3<DataOrderDetail> {

        @Override
        public void onSuccess(DataOrderDetail data) {
            // The order is stored and handed to the presenter before the layout redraws, so later
            // presenter operations work on the same data.
            mDataOrder = data;
            mOrderOpPresenter.setDataOrder(mDataOrder);
            // Makes sure the op handler exists before the content, including a possible alert
            // dialog, is shown.
            getImpOrderOp(); // 设置规则
            showContentLayout();
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            // An empty server message falls back to a fixed default text.
            String showMsg = TextUtils.isEmpty(errorMsg) ? "获取订单失败，请稍后再试" : errorMsg;
            showErrorLayout(showMsg);
        }
    }

    private void showContentLayout() {
        // Redraws first, then clears the loading and error states and shows the title action that
        // the loading state hid.
        refreshData();
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.refreshHeaderView.refreshComplete();
        mDataBinding.nestedScrollView.setVisibility(View.VISIBLE);
        mDataBinding.skeletonLayout.hideState();
        mTitleBarOption.setRightVisible(true);
    }

    private void showProgressLayout() {
        // Hides the content and the title action; hideState clears any earlier error view, so a
        // retry starts from plain loading.
        mDataBinding.nestedScrollView.setVisibility(View.GONE);
        mDataBinding.skeletonLayout.showLoading();
        mDataBinding.skeletonLayout.hideState();
        mTitleBarOption.setRightVisible(false);
    }

    private void showErrorLayout(String msg) {
        // The message appears twice: as a toast and as the skeleton's error text, where the retry
        // listener can request again.
        mDataBinding.skeletonLayout.hideLoading();
        mDataBinding.refreshHeaderView.refreshComplete();
        ToastUtil.show(msg);
        mDataBinding.nestedScrollView.setVisibility(View.GONE);
        mTitleBarOption.setRightVisible(false);
        mDataBinding.skeletonLayout.setErrorText(msg);
        mDataBinding.skeletonLayout.showState(SkeletonLayout.ERROR);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without being declared. The
        // method never returns, so callers write "throw sneakyThrow(...)" to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
